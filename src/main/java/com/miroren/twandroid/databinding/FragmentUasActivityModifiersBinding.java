/*
 * Binds the UAS activity modifiers layout, a ConstraintLayout whose views include altitude and
 * duration EditTexts, their labels and save and cancel buttons, to typed fields. inflate creates
 * the view tree from the layout resource and hands its root to bind. bind resolves each of the
 * thirteen child views by id and passes them all to the private constructor. If any lookup fails,
 * bind throws before an object exists, so a caller holding an instance can use every field without
 * null checks.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

/**
 * Instances come only from bind, since the constructor is private; the fields are final and set
 * once.
 */
public final class FragmentUasActivityModifiersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout altitudeDetails;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout durationDetails;
    @NonNull
    public final EditText editTextAltitudeMeters;
    @NonNull
    public final EditText editTextDurationHours;
    @NonNull
    public final EditText editTextDurationMinutes;
    @NonNull
    public final EditText editTextDurationSeconds;
    @NonNull
    public final TextView labelAltitude;
    @NonNull
    public final TextView labelDuration;
    @NonNull
    public final TextView labelDurationHours;
    @NonNull
    public final TextView labelDurationMinutes;
    @NonNull
    public final TextView labelDurationSeconds;
    @NonNull
    public final Button saveButton;

    /**
     * Takes views that bind has already checked are non-null, in the same order as the field list;
     * arguments of the same type, such as the three duration EditTexts, would be silently swapped
     * if reordered at a call site.
     */
    private FragmentUasActivityModifiersBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout altitudeDetails, @NonNull Button cancelButton,
            @NonNull LinearLayout durationDetails, @NonNull EditText editTextAltitudeMeters,
            @NonNull EditText editTextDurationHours, @NonNull EditText editTextDurationMinutes,
            @NonNull EditText editTextDurationSeconds, @NonNull TextView labelAltitude,
            @NonNull TextView labelDuration, @NonNull TextView labelDurationHours,
            @NonNull TextView labelDurationMinutes, @NonNull TextView labelDurationSeconds,
            @NonNull Button saveButton) {
        this.rootView = rootView;
        this.altitudeDetails = altitudeDetails;
        this.cancelButton = cancelButton;
        this.durationDetails = durationDetails;
        this.editTextAltitudeMeters = editTextAltitudeMeters;
        this.editTextDurationHours = editTextDurationHours;
        this.editTextDurationMinutes = editTextDurationMinutes;
        this.editTextDurationSeconds = editTextDurationSeconds;
        this.labelAltitude = labelAltitude;
        this.labelDuration = labelDuration;
        this.labelDurationHours = labelDurationHours;
        this.labelDurationMinutes = labelDurationMinutes;
        this.labelDurationSeconds = labelDurationSeconds;
        this.saveButton = saveButton;
    }

    /**
     * Returns the exact root view passed to bind, narrowed to ConstraintLayout by the cast made
     * there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with a null parent and no attaching; the returned root carries no
     * layout params from a parent.
     */
    @NonNull
    public static FragmentUasActivityModifiersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUasActivityModifiersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false keeps the
        // root detached so attaching happens only in the step below.
        View root = inflater.inflate(R.layout.fragment_uas_activity_modifiers, parent, false);
        // With attachToParent true, parent must be non-null; a null parent here makes addView
        // throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUasActivityModifiersBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id in "id".
        int id;
        // Lookups run in a fixed order and stop at the first absent view, so if both
        // altitudeDetails and save_button were missing, only altitudeDetails would be named in the
        // exception.
        missingId: {
            id = R.id.altitudeDetails;
            LinearLayout altitudeDetails = ViewBindings.findChildViewById(rootView, id);
            if (altitudeDetails == null) {
                break missingId;
            }

            // The layout id is cancel_button while the field is cancelButton; the id form, not the
            // field name, is what appears in an error message.
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.durationDetails;
            LinearLayout durationDetails = ViewBindings.findChildViewById(rootView, id);
            if (durationDetails == null) {
                break missingId;
            }

            id = R.id.editTextAltitudeMeters;
            EditText editTextAltitudeMeters = ViewBindings.findChildViewById(rootView, id);
            if (editTextAltitudeMeters == null) {
                break missingId;
            }

            id = R.id.editTextDurationHours;
            EditText editTextDurationHours = ViewBindings.findChildViewById(rootView, id);
            if (editTextDurationHours == null) {
                break missingId;
            }

            id = R.id.editTextDurationMinutes;
            EditText editTextDurationMinutes = ViewBindings.findChildViewById(rootView, id);
            if (editTextDurationMinutes == null) {
                break missingId;
            }

            id = R.id.editTextDurationSeconds;
            EditText editTextDurationSeconds = ViewBindings.findChildViewById(rootView, id);
            if (editTextDurationSeconds == null) {
                break missingId;
            }

            id = R.id.labelAltitude;
            TextView labelAltitude = ViewBindings.findChildViewById(rootView, id);
            if (labelAltitude == null) {
                break missingId;
            }

            id = R.id.labelDuration;
            TextView labelDuration = ViewBindings.findChildViewById(rootView, id);
            if (labelDuration == null) {
                break missingId;
            }

            id = R.id.labelDurationHours;
            TextView labelDurationHours = ViewBindings.findChildViewById(rootView, id);
            if (labelDurationHours == null) {
                break missingId;
            }

            id = R.id.labelDurationMinutes;
            TextView labelDurationMinutes = ViewBindings.findChildViewById(rootView, id);
            if (labelDurationMinutes == null) {
                break missingId;
            }

            id = R.id.labelDurationSeconds;
            TextView labelDurationSeconds = ViewBindings.findChildViewById(rootView, id);
            if (labelDurationSeconds == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout; binding any
            // other view type throws ClassCastException here instead of the missing-view error.
            return new FragmentUasActivityModifiersBinding((ConstraintLayout) rootView,
                    altitudeDetails, cancelButton, durationDetails, editTextAltitudeMeters,
                    editTextDurationHours, editTextDurationMinutes, editTextDurationSeconds,
                    labelAltitude, labelDuration, labelDurationHours, labelDurationMinutes,
                    labelDurationSeconds, saveButton);
        }
        // id still holds the last id tried, which is the one that was not found; getResourceName
        // turns it into its package-qualified name, such as one ending in id/labelDuration.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind or inflate are not forced to catch
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
