/*
 * Binds the acknowledgement_status_item layout, rooted in a ConstraintLayout, to typed fields for
 * two ImageViews and seven TextViews. inflate builds the tree and passes the root to bind. bind
 * resolves all nine children in a fixed order and stops at the first missing one, throwing with
 * its resource name, so a returned binding always has every field set.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class AcknowledgementStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAcknowledged;

  @NonNull
  public final ImageView imageHasMobileApp;

  @NonNull
  public final TextView textAckTime;

  @NonNull
  public final TextView textCommand;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSite;

  @NonNull
  public final TextView textSpec;

  @NonNull
  public final TextView textTitle;

  private AcknowledgementStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAcknowledged, @NonNull ImageView imageHasMobileApp,
      @NonNull TextView textAckTime, @NonNull TextView textCommand, @NonNull TextView textDistance,
      @NonNull TextView textName, @NonNull TextView textSite, @NonNull TextView textSpec,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageAcknowledged = imageAcknowledged;
    this.imageHasMobileApp = imageHasMobileApp;
    this.textAckTime = textAckTime;
    this.textCommand = textCommand;
    this.textDistance = textDistance;
    this.textName = textName;
    this.textSite = textSite;
    this.textSpec = textSpec;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcknowledgementStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcknowledgementStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, the root is added with
    // addView instead, so parent must then be non-null or this throws NullPointerException.
    View root = inflater.inflate(R.layout.acknowledgement_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcknowledgementStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and each one sets id first; the first null result breaks
    // out, so views after it are never searched. For instance, if textName is missing,
    // textAckTime, textCommand and textDistance are found, the block exits at textName, and the
    // message ends in id/textName.
    missingId: {
      id = R.id.imageAcknowledged;
      ImageView imageAcknowledged = ViewBindings.findChildViewById(rootView, id);
      if (imageAcknowledged == null) {
        break missingId;
      }

      id = R.id.imageHasMobileApp;
      ImageView imageHasMobileApp = ViewBindings.findChildViewById(rootView, id);
      if (imageHasMobileApp == null) {
        break missingId;
      }

      id = R.id.textAckTime;
      TextView textAckTime = ViewBindings.findChildViewById(rootView, id);
      if (textAckTime == null) {
        break missingId;
      }

      id = R.id.textCommand;
      TextView textCommand = ViewBindings.findChildViewById(rootView, id);
      if (textCommand == null) {
        break missingId;
      }

      id = R.id.textDistance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSite;
      TextView textSite = ViewBindings.findChildViewById(rootView, id);
      if (textSite == null) {
        break missingId;
      }

      id = R.id.textSpec;
      TextView textSpec = ViewBindings.findChildViewById(rootView, id);
      if (textSpec == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AcknowledgementStatusItemBinding((ConstraintLayout) rootView, imageAcknowledged,
          imageHasMobileApp, textAckTime, textCommand, textDistance, textName, textSite, textSpec,
          textTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
