/*
 * Binds the two-factor PIN screen layout: instruction texts, a WebView, a warning text, a submit
 * button, a PIN EditText, and a nested binding for an included toolbar layout. inflate hands the
 * LinearLayout root to bind, which checks each view in order and wraps the toolbar view with
 * IncludeToolbarBinding.bind. It throws a NullPointerException naming the first missing id.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityTwoFactorAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterPinInstructions;

  @NonNull
  public final WebView pinInstructions;

  @NonNull
  public final TextView serverWarning;

  @NonNull
  public final Button submitButton;

  /**
   * Held as the binding that IncludeToolbarBinding.bind returns for the view found under
   * R.id.toolbar, not as a plain View, so toolbar contents are reached through this object.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final EditText userPin;

  private ActivityTwoFactorAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enterPinInstructions, @NonNull WebView pinInstructions,
      @NonNull TextView serverWarning, @NonNull Button submitButton,
      @NonNull IncludeToolbarBinding toolbar, @NonNull EditText userPin) {
    this.rootView = rootView;
    this.enterPinInstructions = enterPinInstructions;
    this.pinInstructions = pinInstructions;
    this.serverWarning = serverWarning;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.userPin = userPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added here through addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_two_factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoFactorAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter_pin_instructions;
      TextView enterPinInstructions = ViewBindings.findChildViewById(rootView, id);
      if (enterPinInstructions == null) {
        break missingId;
      }

      id = R.id.pin_instructions;
      WebView pinInstructions = ViewBindings.findChildViewById(rootView, id);
      if (pinInstructions == null) {
        break missingId;
      }

      id = R.id.serverWarning;
      TextView serverWarning = ViewBindings.findChildViewById(rootView, id);
      if (serverWarning == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before user_pin is checked, so any exception from this call comes ahead of a
      // missing-user_pin report, and if user_pin then turns out missing, this nested binding is
      // discarded.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.user_pin;
      EditText userPin = ViewBindings.findChildViewById(rootView, id);
      if (userPin == null) {
        break missingId;
      }

      // The LinearLayout cast fails with a ClassCastException if bind is handed a root of another
      // class, even when every child was found.
      return new ActivityTwoFactorAuthBinding((LinearLayout) rootView, enterPinInstructions,
          pinInstructions, serverWarning, submitButton, binding_toolbar, userPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
