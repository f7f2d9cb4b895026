/*
 * Gives typed access to the views of the actor_attributes layout: a LinearLayout root and twelve
 * TextViews. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or by calling bind on a view that is already inflated. bind looks up all twelve children
 * by id and creates the object only when every one is found. All fields are final and set once in
 * the private constructor, so a binding always points at the views that existed when bind ran.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActorAttributesBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is the same object as actorAttributes.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, stored under the layout's id name. bind casts rootView once and
   * passes the result into both fields.
   */
  @NonNull
  public final LinearLayout actorAttributes;

  /**
   * The twelve value fields map one to one to the ids value1 to value12. They are ordered by name
   * as text, so value10 comes right after value1.
   */
  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value10;

  @NonNull
  public final TextView value11;

  @NonNull
  public final TextView value12;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView value5;

  @NonNull
  public final TextView value6;

  @NonNull
  public final TextView value7;

  @NonNull
  public final TextView value8;

  @NonNull
  public final TextView value9;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private ActorAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actorAttributes, @NonNull TextView value1, @NonNull TextView value10,
      @NonNull TextView value11, @NonNull TextView value12, @NonNull TextView value2,
      @NonNull TextView value3, @NonNull TextView value4, @NonNull TextView value5,
      @NonNull TextView value6, @NonNull TextView value7, @NonNull TextView value8,
      @NonNull TextView value9) {
    this.rootView = rootView;
    this.actorAttributes = actorAttributes;
    this.value1 = value1;
    this.value10 = value10;
    this.value11 = value11;
    this.value12 = value12;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
    this.value9 = value9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActorAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActorAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attaching, so the parent only supplies layout
    // params. The attach itself is the addView call below, and attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.actor_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActorAttributesBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing id is ever reported.
    LinearLayout actorAttributes = (LinearLayout) rootView;

    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block into the error path. A successful run
    // never falls through, because the block ends in a return.
    missingId: {
      id = R.id.value1;
      // findChildViewById searches below rootView and returns null when nothing matches.
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If value10 and value3 are both
      // absent, the error names value10, which is tried second, and not value3, which is tried
      // sixth.
      id = R.id.value10;
      TextView value10 = ViewBindings.findChildViewById(rootView, id);
      if (value10 == null) {
        break missingId;
      }

      id = R.id.value11;
      TextView value11 = ViewBindings.findChildViewById(rootView, id);
      if (value11 == null) {
        break missingId;
      }

      id = R.id.value12;
      TextView value12 = ViewBindings.findChildViewById(rootView, id);
      if (value12 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.value3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value5;
      TextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.value6;
      TextView value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.value7;
      TextView value7 = ViewBindings.findChildViewById(rootView, id);
      if (value7 == null) {
        break missingId;
      }

      id = R.id.value8;
      TextView value8 = ViewBindings.findChildViewById(rootView, id);
      if (value8 == null) {
        break missingId;
      }

      id = R.id.value9;
      TextView value9 = ViewBindings.findChildViewById(rootView, id);
      if (value9 == null) {
        break missingId;
      }

      return new ActorAttributesBinding((LinearLayout) rootView, actorAttributes, value1, value10,
          value11, value12, value2, value3, value4, value5, value6, value7, value8, value9);
    }
    // This converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with an exception, so no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
