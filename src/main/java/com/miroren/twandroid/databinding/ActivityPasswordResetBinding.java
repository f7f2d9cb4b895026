/*
 * Binds the activity_password_reset layout: a RelativeLayout with two buttons, three EditTexts, a
 * Material TextInputLayout and an instruction TextView. Both inflate overloads build the hierarchy
 * and pass it to bind. bind finds the seven children by id in declaration order and throws naming
 * the first missing id, or else casts the root and fills the final fields.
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

import com.google.android.material.textfield.TextInputLayout;
import com.miroren.twandroid.R;

public final class ActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonResetPassword;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editUsername;

  /**
   * inputCode holds the TextInputLayout itself, separately from editCode; each is looked up by its
   * own id, and neither is derived from the other.
   */
  @NonNull
  public final TextInputLayout inputCode;

  @NonNull
  public final TextView textCodeInstructions;

  private ActivityPasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonResetPassword,
      @NonNull EditText editCode, @NonNull EditText editEmail, @NonNull EditText editUsername,
      @NonNull TextInputLayout inputCode, @NonNull TextView textCodeInstructions) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonResetPassword = buttonResetPassword;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.editUsername = editUsername;
    this.inputCode = inputCode;
    this.textCodeInstructions = textCodeInstructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens through the addView below and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if editEmail is missing, buttonCancel, buttonResetPassword and editCode are found
      // first, then id is left at R.id.editEmail and the exception names it; the last three ids
      // are not checked.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonResetPassword;
      Button buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editUsername;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.inputCode;
      // The result is cast to the Material TextInputLayout on assignment, so a view of another
      // class with this id throws ClassCastException here, not the missing-view exception.
      TextInputLayout inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.textCodeInstructions;
      TextView textCodeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textCodeInstructions == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the three EditTexts share a type, so
      // swapping any two would compile but bind fields to the wrong views.
      return new ActivityPasswordResetBinding((RelativeLayout) rootView, buttonCancel,
          buttonResetPassword, editCode, editEmail, editUsername, inputCode, textCodeInstructions);
    }
    // getResourceName gives the full package:type/entry name of the id the lookups stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
