/*
 * Binds the settings screen's layout to typed view references, so callers can reach each widget
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child in a fixed order and builds the immutable holder only after
 * all of them are found. The first absent id stops it with a NullPointerException that names that
 * resource.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The layout's top view, stored as a FrameLayout because bind casts the root to that type;
   * getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnChangePassword;

  @NonNull
  public final TextView btnChangePin;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView lblAccount;

  @NonNull
  public final TextView lblPhoneNumber;

  @NonNull
  public final TextView lblUnitSystem;

  /**
   * Not found by a child lookup: bind fills this from the root view itself, so it is the same
   * object as rootView and can never be reported missing.
   */
  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final View sepActionsLabel;

  @NonNull
  public final View sepChangePassword;

  @NonNull
  public final View sepChangePin;

  @NonNull
  public final View sepPhoneNumber;

  @NonNull
  public final View sepTextAlerts;

  @NonNull
  public final View sepUnitSystem;

  @NonNull
  public final Spinner spnUnitSystem;

  @NonNull
  public final SwitchCompat swtchTextAlerts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtEditPhoneNumber;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtTextAlertsEnabled;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after checking
   * every view; each argument is stored once into a final field.
   */
  private ActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnChangePassword, @NonNull TextView btnChangePin, @NonNull Button btnDone,
      @NonNull TextView lblAccount, @NonNull TextView lblPhoneNumber,
      @NonNull TextView lblUnitSystem, @NonNull FrameLayout pageContainer,
      @NonNull View sepActionsLabel, @NonNull View sepChangePassword, @NonNull View sepChangePin,
      @NonNull View sepPhoneNumber, @NonNull View sepTextAlerts, @NonNull View sepUnitSystem,
      @NonNull Spinner spnUnitSystem, @NonNull SwitchCompat swtchTextAlerts,
      @NonNull Toolbar toolbar, @NonNull TextView txtEditPhoneNumber,
      @NonNull TextView txtPhoneNumber, @NonNull TextView txtTextAlertsEnabled) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnChangePin = btnChangePin;
    this.btnDone = btnDone;
    this.lblAccount = lblAccount;
    this.lblPhoneNumber = lblPhoneNumber;
    this.lblUnitSystem = lblUnitSystem;
    this.pageContainer = pageContainer;
    this.sepActionsLabel = sepActionsLabel;
    this.sepChangePassword = sepChangePassword;
    this.sepChangePin = sepChangePin;
    this.sepPhoneNumber = sepPhoneNumber;
    this.sepTextAlerts = sepTextAlerts;
    this.sepUnitSystem = sepUnitSystem;
    this.spnUnitSystem = spnUnitSystem;
    this.swtchTextAlerts = swtchTextAlerts;
    this.toolbar = toolbar;
    this.txtEditPhoneNumber = txtEditPhoneNumber;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtTextAlertsEnabled = txtTextAlertsEnabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent and the caller
   * must add it to a hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up at that moment; a failed lookup breaks out with it
    // still set, and the error after the block reports that view.
    int id;
    // A labeled block used as an early exit: each break skips the remaining lookups and the return
    // and lands on the throw below. Checks run in field order, so if both btnChangePassword and
    // btnDone are absent, only btnChangePassword is named.
    missingId: {
      id = R.id.btnChangePassword;
      // The generic return type is inferred from the variable, so a view with this id but a
      // different class ends in a ClassCastException here rather than in the missing-view error.
      TextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnChangePin;
      TextView btnChangePin = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePin == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.lblAccount;
      TextView lblAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblAccount == null) {
        break missingId;
      }

      id = R.id.lblPhoneNumber;
      TextView lblPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lblUnitSystem;
      TextView lblUnitSystem = ViewBindings.findChildViewById(rootView, id);
      if (lblUnitSystem == null) {
        break missingId;
      }

      // Cast rather than looked up because the container is the root itself; a root that is not a
      // FrameLayout fails here with a ClassCastException before any later lookup runs.
      FrameLayout pageContainer = (FrameLayout) rootView;

      id = R.id.sepActionsLabel;
      View sepActionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (sepActionsLabel == null) {
        break missingId;
      }

      id = R.id.sepChangePassword;
      View sepChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (sepChangePassword == null) {
        break missingId;
      }

      id = R.id.sepChangePin;
      View sepChangePin = ViewBindings.findChildViewById(rootView, id);
      if (sepChangePin == null) {
        break missingId;
      }

      id = R.id.sepPhoneNumber;
      View sepPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (sepPhoneNumber == null) {
        break missingId;
      }

      id = R.id.sepTextAlerts;
      View sepTextAlerts = ViewBindings.findChildViewById(rootView, id);
      if (sepTextAlerts == null) {
        break missingId;
      }

      id = R.id.sepUnitSystem;
      View sepUnitSystem = ViewBindings.findChildViewById(rootView, id);
      if (sepUnitSystem == null) {
        break missingId;
      }

      id = R.id.spnUnitSystem;
      Spinner spnUnitSystem = ViewBindings.findChildViewById(rootView, id);
      if (spnUnitSystem == null) {
        break missingId;
      }

      id = R.id.swtchTextAlerts;
      SwitchCompat swtchTextAlerts = ViewBindings.findChildViewById(rootView, id);
      if (swtchTextAlerts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtEditPhoneNumber;
      TextView txtEditPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEditPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtTextAlertsEnabled;
      TextView txtTextAlertsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (txtTextAlertsEnabled == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all public fields of the result
      // hold views.
      return new ActivitySettingsBinding((FrameLayout) rootView, btnChangePassword, btnChangePin,
          btnDone, lblAccount, lblPhoneNumber, lblUnitSystem, pageContainer, sepActionsLabel,
          sepChangePassword, sepChangePin, sepPhoneNumber, sepTextAlerts, sepUnitSystem,
          spnUnitSystem, swtchTextAlerts, toolbar, txtEditPhoneNumber, txtPhoneNumber,
          txtTextAlertsEnabled);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so a missing
    // txtPhoneNumber gives a message ending in id/txtPhoneNumber instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
