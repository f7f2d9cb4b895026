/*
 * Binds the acknowledgement_status_summary layout, rooted in a RelativeLayout, to three TextViews:
 * textAcknowledged, textAllRecipients and textUnacknowledged. inflate builds the tree and hands
 * its root to bind, which looks the three up in order and throws, naming the first missing ID.
 * layoutStatusSummary is the root itself, so it and getRoot return one object.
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

public final class AcknowledgementStatusSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutStatusSummary;

  @NonNull
  public final TextView textAcknowledged;

  @NonNull
  public final TextView textAllRecipients;

  @NonNull
  public final TextView textUnacknowledged;

  private AcknowledgementStatusSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutStatusSummary, @NonNull TextView textAcknowledged,
      @NonNull TextView textAllRecipients, @NonNull TextView textUnacknowledged) {
    this.rootView = rootView;
    this.layoutStatusSummary = layoutStatusSummary;
    this.textAcknowledged = textAcknowledged;
    this.textAllRecipients = textAllRecipients;
    this.textUnacknowledged = textUnacknowledged;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgementStatusSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgementStatusSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.acknowledgement_status_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgementStatusSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Comes from casting the root, not from a lookup, so it never sets id; a root of another
      // type throws ClassCastException here, before any TextView is searched.
      RelativeLayout layoutStatusSummary = (RelativeLayout) rootView;

      id = R.id.textAcknowledged;
      TextView textAcknowledged = ViewBindings.findChildViewById(rootView, id);
      if (textAcknowledged == null) {
        break missingId;
      }

      id = R.id.textAllRecipients;
      TextView textAllRecipients = ViewBindings.findChildViewById(rootView, id);
      if (textAllRecipients == null) {
        break missingId;
      }

      id = R.id.textUnacknowledged;
      TextView textUnacknowledged = ViewBindings.findChildViewById(rootView, id);
      if (textUnacknowledged == null) {
        break missingId;
      }

      return new AcknowledgementStatusSummaryBinding((RelativeLayout) rootView,
          layoutStatusSummary, textAcknowledged, textAllRecipients, textUnacknowledged);
    }
    // id is the first of the three IDs whose lookup returned null; a layout missing
    // textAllRecipients reports that ID and never looks for textUnacknowledged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
