/*
 * Binds the acknowledgement_status_unloaded layout, rooted in a RelativeLayout, to its one
 * required TextView, textAllRecipients. inflate builds the tree and passes its root to bind, which
 * returns the binding or throws a NullPointerException naming the ID when the TextView is absent.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class AcknowledgementStatusUnloadedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout layoutStatusSummary;

  @NonNull
  public final TextView textAllRecipients;

  private AcknowledgementStatusUnloadedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutStatusSummary, @NonNull TextView textAllRecipients) {
    this.rootView = rootView;
    this.layoutStatusSummary = layoutStatusSummary;
    this.textAllRecipients = textAllRecipients;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgementStatusUnloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgementStatusUnloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below does it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.acknowledgement_status_unloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgementStatusUnloadedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before
      // textAllRecipients is looked up.
      RelativeLayout layoutStatusSummary = (RelativeLayout) rootView;

      id = R.id.textAllRecipients;
      TextView textAllRecipients = ViewBindings.findChildViewById(rootView, id);
      if (textAllRecipients == null) {
        break missingId;
      }

      return new AcknowledgementStatusUnloadedBinding((RelativeLayout) rootView, layoutStatusSummary,
          textAllRecipients);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
