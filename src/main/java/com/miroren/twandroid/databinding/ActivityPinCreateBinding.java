/*
 * Holds typed references to the views of the activity_pin_create layout: a cancel button, a
 * create-PIN button, a current-PIN field and two further PIN fields. An instance comes either from
 * inflate, which builds the layout and hands its root to bind, or from bind on a view tree that is
 * already inflated. bind looks up each required child by id and either returns a fully populated
 * instance or throws, so a caller never receives a partly filled binding. All fields are final and
 * set once in the private constructor.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityPinCreateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreatePin;

  @NonNull
  public final EditText editCurrentPin;

  @NonNull
  public final EditText editPin1;

  @NonNull
  public final EditText editPin2;

  private ActivityPinCreateBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreatePin, @NonNull EditText editCurrentPin,
      @NonNull EditText editPin1, @NonNull EditText editPin2) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreatePin = buttonCreatePin;
    this.editCurrentPin = editCurrentPin;
    this.editPin1 = editPin1;
    this.editPin2 = editPin2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand below, so the same root object
    // is returned either way; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pin_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinCreateBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a break leaves the block it still holds the
    // id of the first missing view; if editCurrentPin is absent, the message names editCurrentPin
    // and editPin1 and editPin2 are never searched.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreatePin;
      Button buttonCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreatePin == null) {
        break missingId;
      }

      id = R.id.editCurrentPin;
      EditText editCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPin == null) {
        break missingId;
      }

      id = R.id.editPin1;
      EditText editPin1 = ViewBindings.findChildViewById(rootView, id);
      if (editPin1 == null) {
        break missingId;
      }

      id = R.id.editPin2;
      EditText editPin2 = ViewBindings.findChildViewById(rootView, id);
      if (editPin2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityPinCreateBinding((RelativeLayout) rootView, buttonCancel, buttonCreatePin,
          editCurrentPin, editPin1, editPin2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, of the form package:id/entry, rather than the bare
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
