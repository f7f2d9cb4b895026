/*
 * Wraps the aspect_ratio_image_view layout, whose FrameLayout root must contain an
 * AspectRatioImageView with id imageView. inflate builds the layout and hands its root to bind,
 * which looks up that child and either returns a binding or throws.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.AspectRatioImageView;
import com.miroren.twandroid.R;

public final class AspectRatioImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView imageView;

  private AspectRatioImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AspectRatioImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AspectRatioImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView, never by the inflater. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.aspect_ratio_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AspectRatioImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // A null result means no view with this id exists under rootView, and control jumps to the
      // exception below.
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This root cast runs only after the child is found, and it throws ClassCastException if the
      // root is not a FrameLayout.
      return new AspectRatioImageViewBinding((FrameLayout) rootView, imageView);
    }
    // The message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
