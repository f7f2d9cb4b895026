/*
 * Binds the views of the fragment_person_pii layout to typed fields, so callers can reach each
 * form widget without their own lookups. A caller gets an instance from inflate, which inflates
 * the layout and passes its root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up all thirty child views by id in a fixed order. If one is missing, it
 * stops at the first and throws a NullPointerException naming that id. Otherwise it hands every
 * view to the private constructor. The root must be a ScrollView, because bind casts it, and
 * getRoot returns that same ScrollView.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

/**
 * Holds one final reference per bound view. All are set once in the constructor, so the fields
 * keep pointing at the views that bind found, for the whole life of the instance.
 */
public final class FragmentPersonPiiBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as ScrollView because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Date of birth is bound as a Button. There is no EditText for it among the bound views, unlike
   * most other labels.
   */
  @NonNull
  public final Button btnDateOfBirth;

  @NonNull
  public final TextView labelCity;

  @NonNull
  public final TextView labelComments;

  @NonNull
  public final TextView labelCountryID;

  @NonNull
  public final TextView labelDateOfBirth;

  @NonNull
  public final TextView labelFirstName;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView labelLicenseAndState;

  @NonNull
  public final TextView labelMiddleName;

  @NonNull
  public final TextView labelNickName;

  @NonNull
  public final TextView labelReferenceNumber;

  @NonNull
  public final TextView labelSSN;

  @NonNull
  public final TextView labelStateID;

  @NonNull
  public final TextView labelStreetAddress;

  @NonNull
  public final TextView labelTelephone;

  @NonNull
  public final TextView labelZip;

  /**
   * Country and state are bound as Spinners. Their labels, labelCountryID and labelStateID, have
   * no matching EditText.
   */
  @NonNull
  public final Spinner spnCountryID;

  @NonNull
  public final Spinner spnStateID;

  /**
   * Each EditText pairs with the label that has the same suffix, for example textCity with
   * labelCity. There are twelve such pairs, against fifteen labels.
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
  public final EditText textLicenseAndState;

  @NonNull
  public final EditText textMiddleName;

  @NonNull
  public final EditText textNickName;

  @NonNull
  public final EditText textReferenceNumber;

  @NonNull
  public final EditText textSSN;

  @NonNull
  public final EditText textStreetAddress;

  @NonNull
  public final EditText textTelephone;

  @NonNull
  public final EditText textZip;

  /**
   * Private, so only bind creates instances, and every instance has passed all thirty lookups.
   * Most parameters share the types TextView or EditText, so a swapped argument in bind's call
   * would still compile. Adding a view means changing the field, this parameter list, the
   * assignment and the call in bind together.
   */
  private FragmentPersonPiiBinding(@NonNull ScrollView rootView, @NonNull Button btnDateOfBirth,
      @NonNull TextView labelCity, @NonNull TextView labelComments, @NonNull TextView labelCountryID,
      @NonNull TextView labelDateOfBirth, @NonNull TextView labelFirstName,
      @NonNull TextView labelLastName, @NonNull TextView labelLicenseAndState,
      @NonNull TextView labelMiddleName, @NonNull TextView labelNickName,
      @NonNull TextView labelReferenceNumber, @NonNull TextView labelSSN,
      @NonNull TextView labelStateID, @NonNull TextView labelStreetAddress,
      @NonNull TextView labelTelephone, @NonNull TextView labelZip, @NonNull Spinner spnCountryID,
      @NonNull Spinner spnStateID, @NonNull EditText textCity, @NonNull EditText textComments,
      @NonNull EditText textFirstName, @NonNull EditText textLastName,
      @NonNull EditText textLicenseAndState, @NonNull EditText textMiddleName,
      @NonNull EditText textNickName, @NonNull EditText textReferenceNumber,
      @NonNull EditText textSSN, @NonNull EditText textStreetAddress,
      @NonNull EditText textTelephone, @NonNull EditText textZip) {
    this.rootView = rootView;
    this.btnDateOfBirth = btnDateOfBirth;
    this.labelCity = labelCity;
    this.labelComments = labelComments;
    this.labelCountryID = labelCountryID;
    this.labelDateOfBirth = labelDateOfBirth;
    this.labelFirstName = labelFirstName;
    this.labelLastName = labelLastName;
    this.labelLicenseAndState = labelLicenseAndState;
    this.labelMiddleName = labelMiddleName;
    this.labelNickName = labelNickName;
    this.labelReferenceNumber = labelReferenceNumber;
    this.labelSSN = labelSSN;
    this.labelStateID = labelStateID;
    this.labelStreetAddress = labelStreetAddress;
    this.labelTelephone = labelTelephone;
    this.labelZip = labelZip;
    this.spnCountryID = spnCountryID;
    this.spnStateID = spnStateID;
    this.textCity = textCity;
    this.textComments = textComments;
    this.textFirstName = textFirstName;
    this.textLastName = textLastName;
    this.textLicenseAndState = textLicenseAndState;
    this.textMiddleName = textMiddleName;
    this.textNickName = textNickName;
    this.textReferenceNumber = textReferenceNumber;
    this.textSSN = textSSN;
    this.textStreetAddress = textStreetAddress;
    this.textTelephone = textTelephone;
    this.textZip = textZip;
  }

  /**
   * Returns the exact ScrollView that bind received. The caller uses it to place the whole form in
   * a view hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated root is therefore left detached and gets no
   * LayoutParams from a parent, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentPersonPiiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonPiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies LayoutParams, and the returned View is the layout root rather than the parent,
    // which bind needs. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_person_pii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds the thirty ids. The root must also be a ScrollView, or
   * the cast at construction throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentPersonPiiBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    // Returning from inside this labeled block means success. Leaving it by break means id still
    // holds the id that failed. The lookup order decides which id is reported: if both labelCity
    // and textZip are missing, labelCity is named.
    missingId: {
      id = R.id.btnDateOfBirth;
      // The lookup result is assigned to the declared type. A view of a different class under this
      // id therefore fails with ClassCastException rather than taking the missing-id path.
      Button btnDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (btnDateOfBirth == null) {
        break missingId;
      }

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

      id = R.id.labelCountryID;
      TextView labelCountryID = ViewBindings.findChildViewById(rootView, id);
      if (labelCountryID == null) {
        break missingId;
      }

      id = R.id.labelDateOfBirth;
      TextView labelDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (labelDateOfBirth == null) {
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

      id = R.id.labelLicenseAndState;
      TextView labelLicenseAndState = ViewBindings.findChildViewById(rootView, id);
      if (labelLicenseAndState == null) {
        break missingId;
      }

      id = R.id.labelMiddleName;
      TextView labelMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (labelMiddleName == null) {
        break missingId;
      }

      id = R.id.labelNickName;
      TextView labelNickName = ViewBindings.findChildViewById(rootView, id);
      if (labelNickName == null) {
        break missingId;
      }

      id = R.id.labelReferenceNumber;
      TextView labelReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelReferenceNumber == null) {
        break missingId;
      }

      id = R.id.labelSSN;
      TextView labelSSN = ViewBindings.findChildViewById(rootView, id);
      if (labelSSN == null) {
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

      id = R.id.labelTelephone;
      TextView labelTelephone = ViewBindings.findChildViewById(rootView, id);
      if (labelTelephone == null) {
        break missingId;
      }

      id = R.id.labelZip;
      TextView labelZip = ViewBindings.findChildViewById(rootView, id);
      if (labelZip == null) {
        break missingId;
      }

      id = R.id.spnCountryID;
      // Spinners are required the same way as the text widgets. A layout variant without the
      // country spinner makes bind throw naming spnCountryID.
      Spinner spnCountryID = ViewBindings.findChildViewById(rootView, id);
      if (spnCountryID == null) {
        break missingId;
      }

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

      id = R.id.textLicenseAndState;
      EditText textLicenseAndState = ViewBindings.findChildViewById(rootView, id);
      if (textLicenseAndState == null) {
        break missingId;
      }

      id = R.id.textMiddleName;
      EditText textMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (textMiddleName == null) {
        break missingId;
      }

      id = R.id.textNickName;
      EditText textNickName = ViewBindings.findChildViewById(rootView, id);
      if (textNickName == null) {
        break missingId;
      }

      id = R.id.textReferenceNumber;
      EditText textReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textReferenceNumber == null) {
        break missingId;
      }

      id = R.id.textSSN;
      EditText textSSN = ViewBindings.findChildViewById(rootView, id);
      if (textSSN == null) {
        break missingId;
      }

      id = R.id.textStreetAddress;
      EditText textStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStreetAddress == null) {
        break missingId;
      }

      id = R.id.textTelephone;
      EditText textTelephone = ViewBindings.findChildViewById(rootView, id);
      if (textTelephone == null) {
        break missingId;
      }

      // textZip is the last lookup. Only when it is found does control reach the constructor call
      // below.
      id = R.id.textZip;
      EditText textZip = ViewBindings.findChildViewById(rootView, id);
      if (textZip == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all thirty children were found.
      return new FragmentPersonPiiBinding((ScrollView) rootView, btnDateOfBirth, labelCity,
          labelComments, labelCountryID, labelDateOfBirth, labelFirstName, labelLastName,
          labelLicenseAndState, labelMiddleName, labelNickName, labelReferenceNumber, labelSSN,
          labelStateID, labelStreetAddress, labelTelephone, labelZip, spnCountryID, spnStateID,
          textCity, textComments, textFirstName, textLastName, textLicenseAndState, textMiddleName,
          textNickName, textReferenceNumber, textSSN, textStreetAddress, textTelephone, textZip);
    }
    // Turns the int id into its full resource name, such as package:id/labelCity, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a binding with every field set or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
