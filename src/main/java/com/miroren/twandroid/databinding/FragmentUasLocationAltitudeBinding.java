/*
 * Binds the distance-and-altitude layout, a FrameLayout with one required TextView, and exposes
 * that view as a typed field. Either inflate overload feeds the new root to bind, which finds the
 * TextView by id and constructs the binding, or throws a NullPointerException naming the missing
 * id.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentUasLocationAltitudeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView txtDistanceAndAltitude;

    private FragmentUasLocationAltitudeBinding(@NonNull FrameLayout rootView,
            @NonNull TextView txtDistanceAndAltitude) {
        this.rootView = rootView;
        this.txtDistanceAndAltitude = txtDistanceAndAltitude;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUasLocationAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUasLocationAltitudeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when a parent is given, so the parent only supplies
        // layout params; attaching happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_uas_location_altitude, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUasLocationAltitudeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id in "id".
        int id;
        missingId: {
            id = R.id.txtDistanceAndAltitude;
            TextView txtDistanceAndAltitude = ViewBindings.findChildViewById(rootView, id);
            if (txtDistanceAndAltitude == null) {
                break missingId;
            }

            // Casting to FrameLayout means a root of any other type fails with ClassCastException
            // rather than the missing-view message.
            return new FragmentUasLocationAltitudeBinding((FrameLayout) rootView,
                    txtDistanceAndAltitude);
        }
        // Reached only by the break above; id then holds R.id.txtDistanceAndAltitude, turned here
        // into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
