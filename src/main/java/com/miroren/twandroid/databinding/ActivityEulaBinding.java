/*
 * Gives typed access to the licence screen's accept button, its text view and the included
 * toolbar. inflate builds the tree from the layout, and bind looks up the three children in order.
 * bind fails with the name of the first child it cannot find, so any binding it returns has every
 * looked-up view present.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityEulaBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button acceptEula;

    public final TextView eulaText;

    public final IncludeToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ActivityEulaBinding(LinearLayout rootView, Button acceptEula,
            TextView eulaText, IncludeToolbarBinding toolbar) {
        this.rootView = rootView;
        this.acceptEula = acceptEula;
        this.eulaText = eulaText;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEulaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEulaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_eula, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEulaBinding bind(View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // Each failed lookup leaves id on the view that was not found; the code after the block
        // turns that id into a resource name and throws.
        missingId: {
            id = R.id.accept_eula;
            Button acceptEula = ViewBindings.findChildViewById(rootView, id);
            if (acceptEula == null) {
                break missingId;
            }

            id = R.id.eula_text;
            TextView eulaText = ViewBindings.findChildViewById(rootView, id);
            if (eulaText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built only after its root view is known to be present.
            IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

            // Fails with ClassCastException if rootView is not a LinearLayout.
            return new ActivityEulaBinding((LinearLayout) rootView, acceptEula, eulaText, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
