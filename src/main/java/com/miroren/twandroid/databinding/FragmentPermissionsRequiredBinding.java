/*
 * Gives typed access to the permissions-required layout: a RelativeLayout root with a grant
 * button, a scroll view, a logo image and two text views. Either inflate overload builds the tree
 * and hands the root to bind. bind checks the five children by ID in a fixed order and passes them
 * to the private constructor. It throws a NullPointerException naming the first view it cannot
 * find, so a binding never holds a null field.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentPermissionsRequiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGrantPermissions;

  /**
   * Found by the lookup under the root like the others; recordingRationale and recordingTitle are
   * separate fields, not read through this view.
   */
  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView recordingRationale;

  @NonNull
  public final TextView recordingTitle;

  /**
   * Private, so only bind creates instances, after all five lookups succeed.
   */
  private FragmentPermissionsRequiredBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGrantPermissions, @NonNull ScrollView contentScrollView,
      @NonNull ImageView imgLogo, @NonNull TextView recordingRationale,
      @NonNull TextView recordingTitle) {
    this.rootView = rootView;
    this.btnGrantPermissions = btnGrantPermissions;
    this.contentScrollView = contentScrollView;
    this.imgLogo = imgLogo;
    this.recordingRationale = recordingRationale;
    this.recordingTitle = recordingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with attachToParent true, the root is added to
    // parent here, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_permissions_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsRequiredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Layout IDs use underscores, e.g. btn_grant_permissions for btnGrantPermissions, and the
      // error message reports the underscore form.
      id = R.id.btn_grant_permissions;
      Button btnGrantPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermissions == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.recording_rationale;
      TextView recordingRationale = ViewBindings.findChildViewById(rootView, id);
      if (recordingRationale == null) {
        break missingId;
      }

      id = R.id.recording_title;
      TextView recordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordingTitle == null) {
        break missingId;
      }

      // Expects a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentPermissionsRequiredBinding((RelativeLayout) rootView, btnGrantPermissions,
          contentScrollView, imgLogo, recordingRationale, recordingTitle);
    }
    // id holds the failed lookup, so with only img_logo missing the message ends in id/img_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
