/*
 * Turns the fragment_activity_modifiers layout into one object that holds its two buttons and
 * three spinners. Both inflate overloads lead to bind. bind looks up each child by id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. The holder
 * keeps no other state: callers read the public final fields and pass getRoot to whatever hosts
 * the layout.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

/**
 * Instances come only from bind, so once an instance exists every field is non-null.
 */
public final class FragmentActivityModifiersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final AppCompatSpinner spinnerFirst;

  @NonNull
  public final AppCompatSpinner spinnerSecond;

  @NonNull
  public final AppCompatSpinner spinnerThird;

  private FragmentActivityModifiersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button saveButton,
      @NonNull AppCompatSpinner spinnerFirst, @NonNull AppCompatSpinner spinnerSecond,
      @NonNull AppCompatSpinner spinnerThird) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.spinnerThird = spinnerThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityModifiersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityModifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_activity_modifiers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityModifiersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id still holds
    // the id of the lookup that failed.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spinner_first;
      AppCompatSpinner spinnerFirst = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFirst == null) {
        break missingId;
      }

      id = R.id.spinner_second;
      AppCompatSpinner spinnerSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSecond == null) {
        break missingId;
      }

      id = R.id.spinner_third;
      AppCompatSpinner spinnerThird = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThird == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentActivityModifiersBinding((ConstraintLayout) rootView, cancelButton,
          saveButton, spinnerFirst, spinnerSecond, spinnerThird);
    }
    // Turns the numeric id into its resource name, so a missing spinner_second gives a message
    // that ends in that name rather than in a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
