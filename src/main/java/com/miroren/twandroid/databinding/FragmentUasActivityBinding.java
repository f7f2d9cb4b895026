/*
 * Wraps the activity-list layout, whose root is a LinearLayout, and holds its one required
 * ListView. Both inflate overloads end in bind, which looks the list up by id and either builds
 * the wrapper or throws, so every instance has non-null views.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentUasActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView uasActivityList;

    private FragmentUasActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ListView uasActivityList) {
        this.rootView = rootView;
        this.uasActivityList = uasActivityList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * detached.
     */
    @NonNull
    public static FragmentUasActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUasActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached here; attaching happens below only when asked, and then
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_uas_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUasActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id in "id".
        int id;
        missingId: {
            id = R.id.uasActivityList;
            ListView uasActivityList = ViewBindings.findChildViewById(rootView, id);
            if (uasActivityList == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentUasActivityBinding((LinearLayout) rootView, uasActivityList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
