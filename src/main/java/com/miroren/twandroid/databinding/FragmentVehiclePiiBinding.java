/*
 * Gives typed access to the views of the vehicle-owner form layout. That layout has a ScrollView
 * root that holds nine labels, two spinners and seven text fields. Callers get an instance from
 * inflate, which builds the layout and hands its root to bind, or by calling bind on a root that
 * is already inflated. bind resolves every child by resource id before the private constructor
 * runs, so a returned instance never holds a null view. All fields are final and set once, and the
 * class keeps no other state.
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

public final class FragmentVehiclePiiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the very view it was given, cast
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView labelComments;

  @NonNull
  public final TextView labelOwnerCity;

  @NonNull
  public final TextView labelOwnerCountryID;

  @NonNull
  public final TextView labelOwnerFirstName;

  @NonNull
  public final TextView labelOwnerLastName;

  @NonNull
  public final TextView labelOwnerStateID;

  @NonNull
  public final TextView labelOwnerStreetAddress;

  @NonNull
  public final TextView labelOwnerZip;

  @NonNull
  public final TextView labelVin;

  /**
   * The spinners are looked up like every other child; nothing here sets their adapter or
   * selection, so their entries come from the layout or from the caller.
   */
  @NonNull
  public final Spinner spnCountryID;

  @NonNull
  public final Spinner spnStateID;

  @NonNull
  public final EditText textComments;

  @NonNull
  public final EditText textOwnerCity;

  @NonNull
  public final EditText textOwnerFirstName;

  @NonNull
  public final EditText textOwnerLastName;

  @NonNull
  public final EditText textOwnerStreetAddress;

  @NonNull
  public final EditText textOwnerZip;

  @NonNull
  public final EditText textVin;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null; the constructor only stores the references.
   */
  private FragmentVehiclePiiBinding(@NonNull ScrollView rootView, @NonNull TextView labelComments,
      @NonNull TextView labelOwnerCity, @NonNull TextView labelOwnerCountryID,
      @NonNull TextView labelOwnerFirstName, @NonNull TextView labelOwnerLastName,
      @NonNull TextView labelOwnerStateID, @NonNull TextView labelOwnerStreetAddress,
      @NonNull TextView labelOwnerZip, @NonNull TextView labelVin, @NonNull Spinner spnCountryID,
      @NonNull Spinner spnStateID, @NonNull EditText textComments,
      @NonNull EditText textOwnerCity, @NonNull EditText textOwnerFirstName,
      @NonNull EditText textOwnerLastName, @NonNull EditText textOwnerStreetAddress,
      @NonNull EditText textOwnerZip, @NonNull EditText textVin) {
    this.rootView = rootView;
    this.labelComments = labelComments;
    this.labelOwnerCity = labelOwnerCity;
    this.labelOwnerCountryID = labelOwnerCountryID;
    this.labelOwnerFirstName = labelOwnerFirstName;
    this.labelOwnerLastName = labelOwnerLastName;
    this.labelOwnerStateID = labelOwnerStateID;
    this.labelOwnerStreetAddress = labelOwnerStreetAddress;
    this.labelOwnerZip = labelOwnerZip;
    this.labelVin = labelVin;
    this.spnCountryID = spnCountryID;
    this.spnStateID = spnStateID;
    this.textComments = textComments;
    this.textOwnerCity = textOwnerCity;
    this.textOwnerFirstName = textOwnerFirstName;
    this.textOwnerLastName = textOwnerLastName;
    this.textOwnerStreetAddress = textOwnerStreetAddress;
    this.textOwnerZip = textOwnerZip;
    this.textVin = textVin;
  }

  /**
   * Returns ScrollView rather than View, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater ignores the root's layout_ attributes and attaches the root
   * nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentVehiclePiiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps LayoutInflater.inflate returning the layout's own root rather than parent,
   * with parent only supplying layout parameters; the root is then added by hand. If
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentVehiclePiiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_pii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eighteen children one at a time in a fixed order. Each failed lookup breaks out
   * of the labeled block with id still holding the id that was just tried. rootView must be a
   * ScrollView, or the cast in the return throws ClassCastException, and that only happens after
   * every lookup has succeeded.
   */
  @NonNull
  public static FragmentVehiclePiiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump: the only normal exit from it is the return, so any
    // code after the block runs only when a lookup has failed.
    missingId: {
      id = R.id.labelComments;
      TextView labelComments = ViewBindings.findChildViewById(rootView, id);
      if (labelComments == null) {
        break missingId;
      }

      id = R.id.labelOwnerCity;
      TextView labelOwnerCity = ViewBindings.findChildViewById(rootView, id);
      if (labelOwnerCity == null) {
        break missingId;
      }

      id = R.id.labelOwnerCountryID;
      TextView labelOwnerCountryID = ViewBindings.findChildViewById(rootView, id);
      if (labelOwnerCountryID == null) {
        break missingId;
      }

      id = R.id.labelOwnerFirstName;
      TextView labelOwnerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (labelOwnerFirstName == null) {
        break missingId;
      }

      id = R.id.labelOwnerLastName;
      TextView labelOwnerLastName = ViewBindings.findChildViewById(rootView, id);
      if (labelOwnerLastName == null) {
        break missingId;
      }

      id = R.id.labelOwnerStateID;
      TextView labelOwnerStateID = ViewBindings.findChildViewById(rootView, id);
      if (labelOwnerStateID == null) {
        break missingId;
      }

      id = R.id.labelOwnerStreetAddress;
      TextView labelOwnerStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelOwnerStreetAddress == null) {
        break missingId;
      }

      id = R.id.labelOwnerZip;
      TextView labelOwnerZip = ViewBindings.findChildViewById(rootView, id);
      if (labelOwnerZip == null) {
        break missingId;
      }

      id = R.id.labelVin;
      TextView labelVin = ViewBindings.findChildViewById(rootView, id);
      if (labelVin == null) {
        break missingId;
      }

      id = R.id.spnCountryID;
      Spinner spnCountryID = ViewBindings.findChildViewById(rootView, id);
      if (spnCountryID == null) {
        break missingId;
      }

      id = R.id.spnStateID;
      Spinner spnStateID = ViewBindings.findChildViewById(rootView, id);
      if (spnStateID == null) {
        break missingId;
      }

      id = R.id.textComments;
      EditText textComments = ViewBindings.findChildViewById(rootView, id);
      if (textComments == null) {
        break missingId;
      }

      id = R.id.textOwnerCity;
      EditText textOwnerCity = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerCity == null) {
        break missingId;
      }

      id = R.id.textOwnerFirstName;
      EditText textOwnerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerFirstName == null) {
        break missingId;
      }

      id = R.id.textOwnerLastName;
      EditText textOwnerLastName = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerLastName == null) {
        break missingId;
      }

      id = R.id.textOwnerStreetAddress;
      EditText textOwnerStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerStreetAddress == null) {
        break missingId;
      }

      id = R.id.textOwnerZip;
      EditText textOwnerZip = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerZip == null) {
        break missingId;
      }

      id = R.id.textVin;
      EditText textVin = ViewBindings.findChildViewById(rootView, id);
      if (textVin == null) {
        break missingId;
      }

      return new FragmentVehiclePiiBinding((ScrollView) rootView, labelComments, labelOwnerCity,
          labelOwnerCountryID, labelOwnerFirstName, labelOwnerLastName, labelOwnerStateID,
          labelOwnerStreetAddress, labelOwnerZip, labelVin, spnCountryID, spnStateID, textComments,
          textOwnerCity, textOwnerFirstName, textOwnerLastName, textOwnerStreetAddress,
          textOwnerZip, textVin);
    }
    // Lookups stop at the first gap, so only the first missing id in lookup order is reported even
    // when several are absent. For example, if only textVin is missing, id equals R.id.textVin
    // here, and getResourceName gives its full name, of the form package:id/textVin.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing required child as a NullPointerException whose message names the
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
