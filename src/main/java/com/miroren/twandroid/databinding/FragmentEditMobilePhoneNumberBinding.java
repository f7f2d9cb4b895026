/*
 * Gives typed access to the views of the edit-mobile-phone-number layout, so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds eight child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. If any view is absent, bind throws instead of returning a partial binding, so every
 * public field is set and non-null once an instance exists.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentEditMobilePhoneNumberBinding implements ViewBinding {
  /**
   * Root of the inflated tree, taken from bind after its cast; getRoot returns it so a caller can
   * place or show the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText editCountryCode;

  @NonNull
  public final EditText editCurrentPhoneNumber;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final TextView lblPhoneNumber;

  @NonNull
  public final TextView lblVerificationCode;

  @NonNull
  public final ProgressBar progressContinue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentEditMobilePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContinue, @NonNull EditText editCountryCode,
      @NonNull EditText editCurrentPhoneNumber, @NonNull EditText editVerificationCode,
      @NonNull TextView lblPhoneNumber, @NonNull TextView lblVerificationCode,
      @NonNull ProgressBar progressContinue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.editCountryCode = editCountryCode;
    this.editCurrentPhoneNumber = editCurrentPhoneNumber;
    this.editVerificationCode = editVerificationCode;
    this.lblPhoneNumber = lblPhoneNumber;
    this.lblVerificationCode = lblVerificationCode;
    this.progressContinue = progressContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params here, and
    // the root is added by hand below when asked. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_edit_mobile_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMobilePhoneNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first
      // one, e.g. btnCancel before btnContinue.
      id = R.id.btnCancel;
      // findChildViewById is generic, so a view with this ID that is not a Button fails with
      // ClassCastException on assignment rather than returning null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editCountryCode;
      EditText editCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editCountryCode == null) {
        break missingId;
      }

      id = R.id.editCurrentPhoneNumber;
      EditText editCurrentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editVerificationCode;
      EditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.lblPhoneNumber;
      TextView lblPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lblVerificationCode;
      TextView lblVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (lblVerificationCode == null) {
        break missingId;
      }

      id = R.id.progressContinue;
      ProgressBar progressContinue = ViewBindings.findChildViewById(rootView, id);
      if (progressContinue == null) {
        break missingId;
      }

      // Expects the layout root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentEditMobilePhoneNumberBinding((ConstraintLayout) rootView, btnCancel,
          btnContinue, editCountryCode, editCurrentPhoneNumber, editVerificationCode,
          lblPhoneNumber, lblVerificationCode, progressContinue);
    }
    // Reached only through a break, when id still holds the ID of the view that was not found;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
