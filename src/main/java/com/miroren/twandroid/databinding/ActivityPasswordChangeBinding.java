/*
 * Binds the activity_password_change layout: a RelativeLayout root with two buttons, three
 * EditTexts and a TextView, exposed as public final fields. Both inflate overloads pass the
 * inflated root to bind. bind looks up the six children by id in declaration order and throws at
 * the first missing one, naming it; otherwise it casts the root and constructs the binding.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final EditText editCurrentPassword;

  /**
   * editNewPassword1 and editNewPassword2 share a type and sit under separate ids. The binding
   * only holds the two views and does nothing with their text.
   */
  @NonNull
  public final EditText editNewPassword1;

  @NonNull
  public final EditText editNewPassword2;

  @NonNull
  public final TextView labelReason;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityPasswordChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangePassword, @NonNull Button buttonCancel,
      @NonNull EditText editCurrentPassword, @NonNull EditText editNewPassword1,
      @NonNull EditText editNewPassword2, @NonNull TextView labelReason) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.buttonCancel = buttonCancel;
    this.editCurrentPassword = editCurrentPassword;
    this.editNewPassword1 = editNewPassword1;
    this.editNewPassword2 = editNewPassword2;
    this.labelReason = labelReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached through addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if editCurrentPassword is absent, the two button lookups succeed, id becomes
      // R.id.editCurrentPassword, and the exception names it without checking the remaining three
      // ids.
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.editCurrentPassword;
      // The generic lookup result is cast to EditText on assignment, so a view of another class
      // with this id throws ClassCastException here.
      EditText editCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPassword == null) {
        break missingId;
      }

      id = R.id.editNewPassword1;
      EditText editNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword1 == null) {
        break missingId;
      }

      id = R.id.editNewPassword2;
      EditText editNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword2 == null) {
        break missingId;
      }

      id = R.id.labelReason;
      TextView labelReason = ViewBindings.findChildViewById(rootView, id);
      if (labelReason == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all six children were found.
      return new ActivityPasswordChangeBinding((RelativeLayout) rootView, btnChangePassword,
          buttonCancel, editCurrentPassword, editNewPassword1, editNewPassword2, labelReason);
    }
    // getResourceName turns the integer id into its full resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
