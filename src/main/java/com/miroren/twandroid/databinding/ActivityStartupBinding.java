/*
 * Binds the startup screen layout (a RelativeLayout root with a center view, a background image
 * and a progress bar) to typed references. inflate builds the view tree and hands it to bind,
 * which checks for the three children in order and throws, naming the first one missing.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityStartupBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull ImageView imageBackground, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.center = center;
    this.imageBackground = imageBackground;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; any attaching happens through addView, so
    // parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the id set just before it out of the block. For example, if center and
    // imageBackground are found but progressBar is not, the error names progressBar's resource.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast throws a ClassCastException if bind is given a root of another
      // type.
      return new ActivityStartupBinding((RelativeLayout) rootView, center, imageBackground,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
