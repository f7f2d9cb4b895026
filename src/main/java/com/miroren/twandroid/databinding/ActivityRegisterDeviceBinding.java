/*
 * Binds the activity_register_device layout, a log-in screen with username and password fields, a
 * log-in button, a progress bar and several status texts, into one object of typed view
 * references. inflate builds the layout from the inflater and passes the root to bind; bind can
 * also be called directly on a tree that was inflated elsewhere. bind checks ten required children
 * in a fixed order and stops at the first that is missing, throwing with that view's resource
 * name. The private constructor only stores the references, so a binding exists only once every
 * view has been found.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityRegisterDeviceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; typed as PercentRelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final Button buttonLogIn;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUsername;

  /**
   * A second PercentRelativeLayout found among the root's children by id, so it is a separate view
   * from rootView.
   */
  @NonNull
  public final PercentRelativeLayout logInForm;

  /**
   * Container around the password field, held apart from editPassword so the group can be handled
   * as one view.
   */
  @NonNull
  public final LinearLayout passwordGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView serverWarning;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textStatus;

  /**
   * Container around the username field, the counterpart of passwordGroup.
   */
  @NonNull
  public final LinearLayout usernameGroup;

  private ActivityRegisterDeviceBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull Button buttonLogIn, @NonNull EditText editPassword, @NonNull EditText editUsername,
      @NonNull PercentRelativeLayout logInForm, @NonNull LinearLayout passwordGroup,
      @NonNull ProgressBar progressBar, @NonNull TextView serverWarning,
      @NonNull TextView textForgotPassword, @NonNull TextView textStatus,
      @NonNull LinearLayout usernameGroup) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.logInForm = logInForm;
    this.passwordGroup = passwordGroup;
    this.progressBar = progressBar;
    this.serverWarning = serverWarning;
    this.textForgotPassword = textForgotPassword;
    this.textStatus = textStatus;
    this.usernameGroup = usernameGroup;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and its XML layout parameters are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below with addView, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_register_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterDeviceBinding bind(@NonNull View rootView) {
    // Holds the id being searched; because it is set before each lookup, it names the first
    // missing view when control breaks out. If buttonLogIn and editPassword are present but
    // editUsername is not, the exception reports editUsername and the remaining seven lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.buttonLogIn;
      Button buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editUsername;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      // This lookup searches below the root, so it cannot return the root itself even if the root
      // carried this id.
      id = R.id.logInForm;
      PercentRelativeLayout logInForm = ViewBindings.findChildViewById(rootView, id);
      if (logInForm == null) {
        break missingId;
      }

      id = R.id.passwordGroup;
      LinearLayout passwordGroup = ViewBindings.findChildViewById(rootView, id);
      if (passwordGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.serverWarning;
      TextView serverWarning = ViewBindings.findChildViewById(rootView, id);
      if (serverWarning == null) {
        break missingId;
      }

      id = R.id.textForgotPassword;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.usernameGroup;
      LinearLayout usernameGroup = ViewBindings.findChildViewById(rootView, id);
      if (usernameGroup == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly, since several share a type and a
      // swap would still compile; the cast fails with ClassCastException unless the root is a
      // PercentRelativeLayout.
      return new ActivityRegisterDeviceBinding((PercentRelativeLayout) rootView, buttonLogIn,
          editPassword, editUsername, logInForm, passwordGroup, progressBar, serverWarning,
          textForgotPassword, textStatus, usernameGroup);
    }
    // Resolves the integer id back to its resource name for a readable message; the lookup runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
