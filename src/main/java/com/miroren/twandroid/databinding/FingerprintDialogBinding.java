/*
 * Binds the fingerprint_dialog layout, a RelativeLayout with a title TextView, an ImageView and a
 * status TextView. inflate creates the views and passes the root to bind. bind looks up
 * fingerprint_dialog_title, fingerprint_icon and fingerprint_status in that order and returns a
 * binding only when all three exist. Otherwise it throws NullPointerException naming the first id
 * that is missing. The result keeps these views in final fields for the caller to update.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FingerprintDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from id fingerprint_dialog_title; Java field names drop the underscores and use camel
   * case.
   */
  @NonNull
  public final TextView fingerprintDialogTitle;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView fingerprintStatus;

  private FingerprintDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fingerprintDialogTitle, @NonNull ImageView fingerprintIcon,
      @NonNull TextView fingerprintStatus) {
    this.rootView = rootView;
    this.fingerprintDialogTitle = fingerprintDialogTitle;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fingerprint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is title, then icon, then status. With both the icon and the status
      // absent, the message names fingerprint_icon.
      id = R.id.fingerprint_dialog_title;
      TextView fingerprintDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDialogTitle == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_status;
      TextView fingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintStatus == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all three children are found.
      return new FingerprintDialogBinding((RelativeLayout) rootView, fingerprintDialogTitle,
          fingerprintIcon, fingerprintStatus);
    }
    // Resolves the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
