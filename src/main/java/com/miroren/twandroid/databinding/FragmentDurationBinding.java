/*
 * Binds the fragment_duration layout: three EditText fields for hours, minutes and seconds, each
 * with a TextView label, under a LinearLayout root. inflate always ends in bind, which fetches all
 * the labels first and then all the fields, and throws with the resource name of the first one
 * that is absent. No parsing or checking of entered values happens here; callers read the EditText
 * fields directly.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Label fields map to ids written with underscores; for example, lblDurationHours comes from
   * lbl_duration_hours.
   */
  @NonNull
  public final TextView lblDurationHours;

  @NonNull
  public final TextView lblDurationMinutes;

  @NonNull
  public final TextView lblDurationSeconds;

  /**
   * Input fields whose text is whatever was typed; this class does not check it.
   */
  @NonNull
  public final EditText txtDurationHours;

  @NonNull
  public final EditText txtDurationMinutes;

  @NonNull
  public final EditText txtDurationSeconds;

  private FragmentDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblDurationHours, @NonNull TextView lblDurationMinutes,
      @NonNull TextView lblDurationSeconds, @NonNull EditText txtDurationHours,
      @NonNull EditText txtDurationMinutes, @NonNull EditText txtDurationSeconds) {
    // Stores references only; no listeners or values are set on the views here.
    this.rootView = rootView;
    this.lblDurationHours = lblDurationHours;
    this.lblDurationMinutes = lblDurationMinutes;
    this.lblDurationSeconds = lblDurationSeconds;
    this.txtDurationHours = txtDurationHours;
    this.txtDurationMinutes = txtDurationMinutes;
    this.txtDurationSeconds = txtDurationSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Labels are checked before inputs, so a layout missing both lbl_duration_seconds and
      // txt_duration_hours reports the label.
      id = R.id.lbl_duration_hours;
      TextView lblDurationHours = ViewBindings.findChildViewById(rootView, id);
      if (lblDurationHours == null) {
        break missingId;
      }

      id = R.id.lbl_duration_minutes;
      TextView lblDurationMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lblDurationMinutes == null) {
        break missingId;
      }

      id = R.id.lbl_duration_seconds;
      TextView lblDurationSeconds = ViewBindings.findChildViewById(rootView, id);
      if (lblDurationSeconds == null) {
        break missingId;
      }

      id = R.id.txt_duration_hours;
      EditText txtDurationHours = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationHours == null) {
        break missingId;
      }

      id = R.id.txt_duration_minutes;
      EditText txtDurationMinutes = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationMinutes == null) {
        break missingId;
      }

      id = R.id.txt_duration_seconds;
      EditText txtDurationSeconds = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationSeconds == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments go in constructor order, each
      // already known to be non-null.
      return new FragmentDurationBinding((LinearLayout) rootView, lblDurationHours,
          lblDurationMinutes, lblDurationSeconds, txtDurationHours, txtDurationMinutes,
          txtDurationSeconds);
    }
    // id holds the last constant assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
