/*
 * Binds the audio attachment layout, exposing its playback controls, time and file name labels,
 * loading indicator and close button as typed fields. inflate builds the tree from
 * R.layout.activity_attachment_audio and passes it to bind, which resolves each child by id in
 * field order. bind either returns a complete binding or throws a NullPointerException naming the
 * first id not found. The ConstraintLayout root is exposed twice, through getRoot and as
 * audioPlaybackCl.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityAttachmentAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout audioPlaybackCl;

  @NonNull
  public final TextView currentPlaybackTime;

  @NonNull
  public final TextView filename;

  @NonNull
  public final Button fullscreenCloseButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final SeekBar playbackProgress;

  @NonNull
  public final TextView seekTime;

  @NonNull
  public final TextView txtTotalDuration;

  /**
   * Takes the root and audioPlaybackCl as separate parameters, although bind passes the same view
   * for both.
   */
  private ActivityAttachmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioPlaybackCl, @NonNull TextView currentPlaybackTime,
      @NonNull TextView filename, @NonNull Button fullscreenCloseButton,
      @NonNull ProgressBar loading, @NonNull ImageView playPause,
      @NonNull SeekBar playbackProgress, @NonNull TextView seekTime,
      @NonNull TextView txtTotalDuration) {
    this.rootView = rootView;
    this.audioPlaybackCl = audioPlaybackCl;
    this.currentPlaybackTime = currentPlaybackTime;
    this.filename = filename;
    this.fullscreenCloseButton = fullscreenCloseButton;
    this.loading = loading;
    this.playPause = playPause;
    this.playbackProgress = playbackProgress;
    this.seekTime = seekTime;
    this.txtTotalDuration = txtTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only provides layout params; addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_attachment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is no id lookup here, so this field can never trigger the missing-id path; a root
      // that is not a ConstraintLayout throws ClassCastException at this cast, before any child is
      // searched.
      ConstraintLayout audioPlaybackCl = (ConstraintLayout) rootView;

      // From here on each id is set before its lookup, so a break leaves id naming the first
      // missing view; for example, if current_playback_time and filename are found but
      // fullscreen_close_button is absent, the message names fullscreen_close_button.
      id = R.id.current_playback_time;
      TextView currentPlaybackTime = ViewBindings.findChildViewById(rootView, id);
      if (currentPlaybackTime == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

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

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.playback_progress;
      SeekBar playbackProgress = ViewBindings.findChildViewById(rootView, id);
      if (playbackProgress == null) {
        break missingId;
      }

      id = R.id.seek_time;
      TextView seekTime = ViewBindings.findChildViewById(rootView, id);
      if (seekTime == null) {
        break missingId;
      }

      id = R.id.txt_total_duration;
      TextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDuration == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the first one already succeeded.
      return new ActivityAttachmentAudioBinding((ConstraintLayout) rootView, audioPlaybackCl,
          currentPlaybackTime, filename, fullscreenCloseButton, loading, playPause,
          playbackProgress, seekTime, txtTotalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
