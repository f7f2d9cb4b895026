/*
 * Binds the video attachment layout: a FrameLayout root holding a close Button, a ProgressBar and
 * a VideoView, each exposed as a final field. inflate builds the tree from
 * R.layout.activity_attachment_video, and bind resolves the three children in order, returning a
 * binding only if all of them exist.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityAttachmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the id name fullscreen_close_button with the audio binding's close button; each bind
   * searches only under its own rootView, so each finds the button in its own layout.
   */
  @NonNull
  public final Button fullscreenCloseButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final VideoView videoView;

  private ActivityAttachmentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull Button fullscreenCloseButton, @NonNull ProgressBar loading,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.fullscreenCloseButton = fullscreenCloseButton;
    this.loading = loading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from attaching; attaching happens only through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_attachment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fullscreen_close_button and loading are found but videoView is not, id is R.id.videoView
    // at the break, and the exception message carries its resource name.
    missingId: {
      id = R.id.fullscreen_close_button;
      Button fullscreenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenCloseButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityAttachmentVideoBinding((FrameLayout) rootView, fullscreenCloseButton,
          loading, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
