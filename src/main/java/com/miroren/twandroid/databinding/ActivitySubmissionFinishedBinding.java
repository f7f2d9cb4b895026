/*
 * Binds the submission-finished layout to typed fields: an image button, the RelativeLayout that
 * holds it, and three text views. The flow is inflate, then bind, which checks each child in a set
 * order. bind either returns a fully filled holder or throws a NullPointerException naming the
 * first missing id.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivitySubmissionFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton button;

  /**
   * Typed as RelativeLayout, so the view with id button_container must be of that class, or bind
   * fails with a ClassCastException when it assigns it.
   */
  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final TextView createReportText;

  @NonNull
  public final TextView serverWarning;

  @NonNull
  public final TextView textView;

  private ActivitySubmissionFinishedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton button, @NonNull RelativeLayout buttonContainer,
      @NonNull TextView createReportText, @NonNull TextView serverWarning,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.createReportText = createReportText;
    this.serverWarning = serverWarning;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise parent.addView dereferences
   * it.
   */
  @NonNull
  public static ActivitySubmissionFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submission_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionFinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The id is button_container while the field is camel case; if the id is renamed in the
      // layout, R.id.button_container no longer exists and this line stops compiling.
      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.createReportText;
      TextView createReportText = ViewBindings.findChildViewById(rootView, id);
      if (createReportText == null) {
        break missingId;
      }

      id = R.id.serverWarning;
      TextView serverWarning = ViewBindings.findChildViewById(rootView, id);
      if (serverWarning == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivitySubmissionFinishedBinding((RelativeLayout) rootView, button,
          buttonContainer, createReportText, serverWarning, textView);
    }
    // Reached only through a break, so id holds the first missing view; looking up its name lets
    // the message show, for example, id/createReportText instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
