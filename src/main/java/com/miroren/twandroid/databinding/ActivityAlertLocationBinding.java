/*
 * Binds the alert location layout, whose FrameLayout root has no child views bound by id, so the
 * binding holds only the root. inflate creates the tree from R.layout.activity_alert_location and
 * bind wraps it.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroren.twandroid.R;

import java.util.Objects;

public final class ActivityAlertLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAlertLocationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alert_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertLocationBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this non-null test, which throws
    // NullPointerException with the message rootView, and the FrameLayout cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityAlertLocationBinding((FrameLayout) rootView);
  }
}
