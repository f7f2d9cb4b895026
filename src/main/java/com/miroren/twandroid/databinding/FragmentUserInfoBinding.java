/*
 * Binds the user info layout, a LinearLayout holding an instructional TextView, TextViews with lbl
 * and ri prefixes, a Spinner and seven EditText inputs, to final typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up all twenty-three child views by id in a
 * fixed order and hands them to the private constructor. A single absent view aborts binding with
 * a NullPointerException that names the first missing id, so a returned binding has every field
 * set.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

/**
 * Only bind can create instances because the constructor is private; fields never change after
 * construction.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView instructionalTextView;
    @NonNull
    public final TextView lblAddress;
    @NonNull
    public final TextView lblCity;
    @NonNull
    public final TextView lblEmail;
    @NonNull
    public final TextView lblName;
    @NonNull
    public final TextView lblOrg;
    @NonNull
    public final TextView lblPhone;
    @NonNull
    public final TextView lblState;
    @NonNull
    public final TextView lblZip;
    @NonNull
    public final TextView riAddress;
    @NonNull
    public final TextView riCity;
    @NonNull
    public final TextView riName;
    @NonNull
    public final TextView riPhone;
    @NonNull
    public final TextView riState;
    @NonNull
    public final TextView riZip;
    @NonNull
    public final Spinner spnStateID;
    @NonNull
    public final EditText textAddress;
    @NonNull
    public final EditText textCity;
    @NonNull
    public final EditText textEmail;
    @NonNull
    public final EditText textName;
    @NonNull
    public final EditText textOrganization;
    @NonNull
    public final EditText textTelephone;
    @NonNull
    public final EditText textZip;

    /**
     * Parameters mirror the field order; most are TextView or EditText, so swapping two of the
     * same type still compiles and silently binds the wrong view.
     */
    private FragmentUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView instructionalTextView, @NonNull TextView lblAddress,
            @NonNull TextView lblCity, @NonNull TextView lblEmail, @NonNull TextView lblName,
            @NonNull TextView lblOrg, @NonNull TextView lblPhone, @NonNull TextView lblState,
            @NonNull TextView lblZip, @NonNull TextView riAddress, @NonNull TextView riCity,
            @NonNull TextView riName, @NonNull TextView riPhone, @NonNull TextView riState,
            @NonNull TextView riZip, @NonNull Spinner spnStateID, @NonNull EditText textAddress,
            @NonNull EditText textCity, @NonNull EditText textEmail, @NonNull EditText textName,
            @NonNull EditText textOrganization, @NonNull EditText textTelephone,
            @NonNull EditText textZip) {
        // Plain field assignments; no view is re-checked here, so the non-null guarantee rests
        // entirely on bind.
        this.rootView = rootView;
        this.instructionalTextView = instructionalTextView;
        this.lblAddress = lblAddress;
        this.lblCity = lblCity;
        this.lblEmail = lblEmail;
        this.lblName = lblName;
        this.lblOrg = lblOrg;
        this.lblPhone = lblPhone;
        this.lblState = lblState;
        this.lblZip = lblZip;
        this.riAddress = riAddress;
        this.riCity = riCity;
        this.riName = riName;
        this.riPhone = riPhone;
        this.riState = riState;
        this.riZip = riZip;
        this.spnStateID = spnStateID;
        this.textAddress = textAddress;
        this.textCity = textCity;
        this.textEmail = textEmail;
        this.textName = textName;
        this.textOrganization = textOrganization;
        this.textTelephone = textTelephone;
        this.textZip = textZip;
    }

    /**
     * Returns the LinearLayout passed to bind, the same instance rather than a copy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the root is left detached and gets no parent-derived layout params.
     */
    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with false lets the inflater use parent to make the root's
        // layout params while keeping the root detached until the check below.
        View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must not be null at this point or
            // addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from fragment_user_info and binds it without inflating
     * again.
     */
    @NonNull
    public static FragmentUserInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id in "id".
        int id;
        // Lookups run top to bottom in this order; if both lbl_city and textZip were absent, only
        // lbl_city would reach the message, since the break happens at the first failure.
        missingId: {
            id = R.id.instructionalTextView;
            TextView instructionalTextView = ViewBindings.findChildViewById(rootView, id);
            if (instructionalTextView == null) {
                break missingId;
            }

            // Label ids use underscores, such as lbl_address, while the fields use camel case;
            // error messages show the id form.
            id = R.id.lbl_address;
            TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
            if (lblAddress == null) {
                break missingId;
            }

            id = R.id.lbl_city;
            TextView lblCity = ViewBindings.findChildViewById(rootView, id);
            if (lblCity == null) {
                break missingId;
            }

            id = R.id.lbl_email;
            TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
            if (lblEmail == null) {
                break missingId;
            }

            id = R.id.lbl_name;
            TextView lblName = ViewBindings.findChildViewById(rootView, id);
            if (lblName == null) {
                break missingId;
            }

            id = R.id.lbl_org;
            TextView lblOrg = ViewBindings.findChildViewById(rootView, id);
            if (lblOrg == null) {
                break missingId;
            }

            id = R.id.lbl_phone;
            TextView lblPhone = ViewBindings.findChildViewById(rootView, id);
            if (lblPhone == null) {
                break missingId;
            }

            id = R.id.lbl_state;
            TextView lblState = ViewBindings.findChildViewById(rootView, id);
            if (lblState == null) {
                break missingId;
            }

            id = R.id.lbl_zip;
            TextView lblZip = ViewBindings.findChildViewById(rootView, id);
            if (lblZip == null) {
                break missingId;
            }

            // The ri_ views are TextViews, looked up and checked exactly like the lbl_ ones.
            id = R.id.ri_address;
            TextView riAddress = ViewBindings.findChildViewById(rootView, id);
            if (riAddress == null) {
                break missingId;
            }

            id = R.id.ri_city;
            TextView riCity = ViewBindings.findChildViewById(rootView, id);
            if (riCity == null) {
                break missingId;
            }

            id = R.id.ri_name;
            TextView riName = ViewBindings.findChildViewById(rootView, id);
            if (riName == null) {
                break missingId;
            }

            id = R.id.ri_phone;
            TextView riPhone = ViewBindings.findChildViewById(rootView, id);
            if (riPhone == null) {
                break missingId;
            }

            id = R.id.ri_state;
            TextView riState = ViewBindings.findChildViewById(rootView, id);
            if (riState == null) {
                break missingId;
            }

            id = R.id.ri_zip;
            TextView riZip = ViewBindings.findChildViewById(rootView, id);
            if (riZip == null) {
                break missingId;
            }

            // If the view with this id is not a Spinner, the implicit cast on assignment throws
            // ClassCastException instead of taking the missing-view path.
            id = R.id.spnStateID;
            Spinner spnStateID = ViewBindings.findChildViewById(rootView, id);
            if (spnStateID == null) {
                break missingId;
            }

            // The seven EditText lookups follow; their ids match their field names, unlike the
            // underscored label ids.
            id = R.id.textAddress;
            EditText textAddress = ViewBindings.findChildViewById(rootView, id);
            if (textAddress == null) {
                break missingId;
            }

            id = R.id.textCity;
            EditText textCity = ViewBindings.findChildViewById(rootView, id);
            if (textCity == null) {
                break missingId;
            }

            id = R.id.textEmail;
            EditText textEmail = ViewBindings.findChildViewById(rootView, id);
            if (textEmail == null) {
                break missingId;
            }

            id = R.id.textName;
            EditText textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textOrganization;
            EditText textOrganization = ViewBindings.findChildViewById(rootView, id);
            if (textOrganization == null) {
                break missingId;
            }

            id = R.id.textTelephone;
            EditText textTelephone = ViewBindings.findChildViewById(rootView, id);
            if (textTelephone == null) {
                break missingId;
            }

            // textZip is the last lookup, so reaching the return below means all twenty-three
            // views were found.
            id = R.id.textZip;
            EditText textZip = ViewBindings.findChildViewById(rootView, id);
            if (textZip == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; a different root
            // type throws ClassCastException here.
            return new FragmentUserInfoBinding((LinearLayout) rootView, instructionalTextView,
                    lblAddress, lblCity, lblEmail, lblName, lblOrg, lblPhone, lblState, lblZip,
                    riAddress, riCity, riName, riPhone, riState, riZip, spnStateID, textAddress,
                    textCity, textEmail, textName, textOrganization, textTelephone, textZip);
        }
        // id holds the failed lookup's id; getResourceName gives its package-qualified name, so a
        // missing textEmail yields a message ending in id/textEmail.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked NullPointerException propagates out of bind and through inflate, so
        // callers need no try block and never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
