/*
 * Binds R.layout.activity_bypassable_password_change_description, a RelativeLayout root with three
 * buttons and one text view exposed as typed fields. inflate builds the tree and hands it to bind,
 * which resolves the four children in order and throws a NullPointerException naming the first
 * missing id. Callers get either a binding with every field non-null or an exception, never a
 * partial result.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityBypassablePasswordChangeDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button buttonIssueAlert;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final TextView txtSituationExplanation;

  /**
   * Stores the references that bind found; because the constructor is private, bind is the only
   * way to get an instance.
   */
  private ActivityBypassablePasswordChangeDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangePassword, @NonNull Button buttonIssueAlert,
      @NonNull Button buttonLogout, @NonNull TextView txtSituationExplanation) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.buttonIssueAlert = buttonIssueAlert;
    this.buttonLogout = buttonLogout;
    this.txtSituationExplanation = txtSituationExplanation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBypassablePasswordChangeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBypassablePasswordChangeDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a non-null parent only supplies layout params; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_bypassable_password_change_description, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBypassablePasswordChangeDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnChangePassword, buttonIssueAlert, buttonLogout, txtSituationExplanation;
    // a layout missing both buttonLogout and txtSituationExplanation reports only buttonLogout,
    // since the first null ends the block.
    missingId: {
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonIssueAlert;
      Button buttonIssueAlert = ViewBindings.findChildViewById(rootView, id);
      if (buttonIssueAlert == null) {
        break missingId;
      }

      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.txtSituationExplanation;
      TextView txtSituationExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtSituationExplanation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityBypassablePasswordChangeDescriptionBinding((RelativeLayout) rootView,
          btnChangePassword, buttonIssueAlert, buttonLogout, txtSituationExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
