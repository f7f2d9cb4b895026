/*
 * Binds the fragment_community_person_pii layout, a ScrollView form made of labels, text fields
 * and a spinner for name, address, state, zip and comments. inflate always goes through bind,
 * which looks up all sixteen children one after another and builds the holder only when each one
 * is found. The fields never change after construction, so they keep pointing at the views found
 * when bind ran.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentCommunityPersonPiiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Eight TextView labels follow, one for each input, and bind requires every one of them to exist
   * even though nothing in this class reads them.
   */
  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextView labelComments;

  @NonNull
  public final TextView labelFirstName;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView labelMiddleName;

  @NonNull
  public final TextView labelStateID;

  @NonNull
  public final TextView labelStreetAddress;

  @NonNull
  public final TextView labelZip;

  /**
   * The only input in the form that is not text; the lookup result is assigned to Spinner, so the
   * view must be a Spinner or a subclass of it.
   */
  @NonNull
  public final Spinner spnStateID;

  /**
   * Seven EditText fields hold the entered values, and callers read and write them directly.
   */
  @NonNull
  public final EditText textCity;

  @NonNull
  public final EditText textComments;

  @NonNull
  public final EditText textFirstName;

  @NonNull
  public final EditText textLastName;

  @NonNull
  public final EditText textMiddleName;

  @NonNull
  public final EditText textStreetAddress;

  @NonNull
  public final EditText textZip;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already null-checked every argument.
   */
  private FragmentCommunityPersonPiiBinding(@NonNull ScrollView rootView,
      @NonNull TextView labelCity, @NonNull TextView labelComments,
      @NonNull TextView labelFirstName, @NonNull TextView labelLastName,
      @NonNull TextView labelMiddleName, @NonNull TextView labelStateID,
      @NonNull TextView labelStreetAddress, @NonNull TextView labelZip,
      @NonNull Spinner spnStateID, @NonNull EditText textCity, @NonNull EditText textComments,
      @NonNull EditText textFirstName, @NonNull EditText textLastName,
      @NonNull EditText textMiddleName, @NonNull EditText textStreetAddress,
      @NonNull EditText textZip) {
    this.rootView = rootView;
    this.labelCity = labelCity;
    this.labelComments = labelComments;
    this.labelFirstName = labelFirstName;
    this.labelLastName = labelLastName;
    this.labelMiddleName = labelMiddleName;
    this.labelStateID = labelStateID;
    this.labelStreetAddress = labelStreetAddress;
    this.labelZip = labelZip;
    this.spnStateID = spnStateID;
    this.textCity = textCity;
    this.textComments = textComments;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.textMiddleName = textMiddleName;
    this.textStreetAddress = textStreetAddress;
    this.textZip = textZip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityPersonPiiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityPersonPiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_person_pii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityPersonPiiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run with the labels first; if both labelCity and textZip are missing, the error
      // names labelCity because the block exits at the first null.
      id = R.id.labelCity;
      TextView labelCity = ViewBindings.findChildViewById(rootView, id);
      if (labelCity == null) {
        break missingId;
      }

      id = R.id.labelComments;
      TextView labelComments = ViewBindings.findChildViewById(rootView, id);
      if (labelComments == null) {
        break missingId;
      }

      id = R.id.labelFirstName;
      TextView labelFirstName = ViewBindings.findChildViewById(rootView, id);
      if (labelFirstName == null) {
        break missingId;
      }

      id = R.id.labelLastName;
      TextView labelLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelLastName == null) {
        break missingId;
      }

      id = R.id.labelMiddleName;
      TextView labelMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (labelMiddleName == null) {
        break missingId;
      }

      id = R.id.labelStateID;
      TextView labelStateID = ViewBindings.findChildViewById(rootView, id);
      if (labelStateID == null) {
        break missingId;
      }

      id = R.id.labelStreetAddress;
      TextView labelStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelStreetAddress == null) {
        break missingId;
      }

      id = R.id.labelZip;
      TextView labelZip = ViewBindings.findChildViewById(rootView, id);
      if (labelZip == null) {
        break missingId;
      }

      // The spinner is checked between the labels and the text fields, so a layout missing only
      // spnStateID fails here before any EditText is looked up.
      id = R.id.spnStateID;
      Spinner spnStateID = ViewBindings.findChildViewById(rootView, id);
      if (spnStateID == null) {
        break missingId;
      }

      id = R.id.textCity;
      EditText textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textComments;
      EditText textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.textFirstName;
      EditText textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.textLastName;
      EditText textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.textMiddleName;
      EditText textMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textMiddleName == null) {
        break missingId;
      }

      id = R.id.textStreetAddress;
      EditText textStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStreetAddress == null) {
        break missingId;
      }

      id = R.id.textZip;
      EditText textZip = ViewBindings.findChildViewById(rootView, id);
      if (textZip == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, and each value is a local that has
      // passed its null check above.
      return new FragmentCommunityPersonPiiBinding((ScrollView) rootView, labelCity, labelComments,
          labelFirstName, labelLastName, labelMiddleName, labelStateID, labelStreetAddress, labelZip,
          spnStateID, textCity, textComments, textFirstName, textLastName, textMiddleName,
          textStreetAddress, textZip);
    }
    // With sixteen lookups, the resource name is what tells which child is missing; id was set
    // just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
