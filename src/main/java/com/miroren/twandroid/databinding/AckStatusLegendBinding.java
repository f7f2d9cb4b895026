/*
 * Binds the ack_status_legend layout, rooted in a ConstraintLayout, to typed fields for a Barrier,
 * four ImageViews and four TextViews. inflate builds the tree and passes the root to bind. bind
 * checks the children one by one in declaration order and throws, naming the first ID it cannot
 * find. The relativeLayout field is not found by lookup: it is the root itself, so it and getRoot
 * return the same object.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class AckStatusLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier imageTextBarrier;

  @NonNull
  public final ImageView imgAck;

  @NonNull
  public final ImageView imgAckDanger;

  @NonNull
  public final ImageView imgAckSafe;

  @NonNull
  public final ImageView imgMobileUser;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private AckStatusLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier imageTextBarrier, @NonNull ImageView imgAck,
      @NonNull ImageView imgAckDanger, @NonNull ImageView imgAckSafe,
      @NonNull ImageView imgMobileUser, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageTextBarrier = imageTextBarrier;
    this.imgAck = imgAck;
    this.imgAckDanger = imgAckDanger;
    this.imgAckSafe = imgAckSafe;
    this.imgMobileUser = imgMobileUser;
    this.relativeLayout = relativeLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AckStatusLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AckStatusLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when the caller asked to attach, so the root is
    // added by the explicit addView below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.ack_status_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AckStatusLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Barrier is a ConstraintLayout helper rather than a drawn widget, yet it carries an ID
      // and is required like the other children.
      id = R.id.image_text_barrier;
      Barrier imageTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageTextBarrier == null) {
        break missingId;
      }

      id = R.id.imgAck;
      ImageView imgAck = ViewBindings.findChildViewById(rootView, id);
      if (imgAck == null) {
        break missingId;
      }

      id = R.id.imgAckDanger;
      ImageView imgAckDanger = ViewBindings.findChildViewById(rootView, id);
      if (imgAckDanger == null) {
        break missingId;
      }

      id = R.id.imgAckSafe;
      ImageView imgAckSafe = ViewBindings.findChildViewById(rootView, id);
      if (imgAckSafe == null) {
        break missingId;
      }

      id = R.id.imgMobileUser;
      ImageView imgMobileUser = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileUser == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, so it can never trigger the
      // missing-ID path; a wrong root type fails here with ClassCastException before textView2 is
      // checked.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new AckStatusLegendBinding((ConstraintLayout) rootView, imageTextBarrier, imgAck,
          imgAckDanger, imgAckSafe, imgMobileUser, relativeLayout, textView2, textView3, textView4,
          textView5);
    }
    // id still holds the ID whose lookup returned null; for example, a layout that lacks textView4
    // produces a message ending in id/textView4, even though textView2 and textView3 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
