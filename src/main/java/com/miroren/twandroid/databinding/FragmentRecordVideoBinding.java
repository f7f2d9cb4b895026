/*
 * Binds the fragment_record_video layout: a ConstraintLayout root holding a capture button, a
 * guideline, two message texts, a duration text, a progress bar, a reticle image and an
 * AutoFitSurfaceView. inflate inflates the layout, optionally attaches it, and passes the root to
 * bind. bind looks up the eight children in a fixed order and throws a NullPointerException naming
 * the first missing id. Only after all eight are found does it build the binding, whose getRoot
 * returns the ConstraintLayout.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;
import com.miroren.twandroid.camera.utils.AutoFitSurfaceView;

public final class FragmentRecordVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton captureButton;

  /**
   * A Guideline is a ConstraintLayout helper view. It is required like the visible children, so
   * removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView highMessaging;

  @NonNull
  public final TextView lowMessaging;

  @NonNull
  public final TextView recordedDuration;

  @NonNull
  public final ProgressBar recordingProgress;

  @NonNull
  public final ImageView targetReticle;

  /**
   * Typed as the project's AutoFitSurfaceView. The lookup result is assigned to that type, so a
   * different view class under view_finder fails with ClassCastException.
   */
  @NonNull
  public final AutoFitSurfaceView viewFinder;

  private FragmentRecordVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton captureButton, @NonNull Guideline guideline,
      @NonNull TextView highMessaging, @NonNull TextView lowMessaging,
      @NonNull TextView recordedDuration, @NonNull ProgressBar recordingProgress,
      @NonNull ImageView targetReticle, @NonNull AutoFitSurfaceView viewFinder) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.guideline = guideline;
    this.highMessaging = highMessaging;
    this.lowMessaging = lowMessaging;
    this.recordedDuration = recordedDuration;
    this.recordingProgress = recordingProgress;
    this.targetReticle = targetReticle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    // Lookups run in this order, so if several views are missing, the earliest one here is the id
    // reported.
    missingId: {
      // Resource ids use snake_case names while the fields use camelCase, so capture_button feeds
      // captureButton. Error messages show the snake_case form.
      id = R.id.capture_button;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.high_messaging;
      TextView highMessaging = ViewBindings.findChildViewById(rootView, id);
      if (highMessaging == null) {
        break missingId;
      }

      id = R.id.low_messaging;
      TextView lowMessaging = ViewBindings.findChildViewById(rootView, id);
      if (lowMessaging == null) {
        break missingId;
      }

      id = R.id.recorded_duration;
      TextView recordedDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordedDuration == null) {
        break missingId;
      }

      id = R.id.recording_progress;
      ProgressBar recordingProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordingProgress == null) {
        break missingId;
      }

      id = R.id.target_reticle;
      ImageView targetReticle = ViewBindings.findChildViewById(rootView, id);
      if (targetReticle == null) {
        break missingId;
      }

      id = R.id.view_finder;
      AutoFitSurfaceView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups succeeded.
      return new FragmentRecordVideoBinding((ConstraintLayout) rootView, captureButton, guideline,
          highMessaging, lowMessaging, recordedDuration, recordingProgress, targetReticle,
          viewFinder);
    }
    // Builds the message from the full resource name of the id that failed, for example one ending
    // in id/view_finder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
