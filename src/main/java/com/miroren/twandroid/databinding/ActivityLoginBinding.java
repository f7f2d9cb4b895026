/*
 * Binds the login screen: username and password fields, a remember-me Switch, a single button and
 * a page container that is the root itself. bind looks up four children by id and takes the
 * container directly from its argument, so only those four can be reported as missing. Both
 * inflate methods pass the new tree through bind.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityLoginBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button button;

    public final EditText editPassword;

    public final EditText editUsername;

    /**
     * The same object as rootView, so getRoot and this field return one RelativeLayout.
     */
    public final RelativeLayout pageContainer;

    /**
     * The platform android.widget.Switch, cast from the generic lookup at assignment.
     */
    public final Switch rememberMe;

    private ActivityLoginBinding(RelativeLayout rootView, Button button,
            EditText editPassword, EditText editUsername,
            RelativeLayout pageContainer, Switch rememberMe) {
        this.rootView = rootView;
        this.button = button;
        this.editPassword = editPassword;
        this.editUsername = editUsername;
        this.pageContainer = pageContainer;
        this.rememberMe = rememberMe;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; attaching follows and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // id is updated before each lookup so that a break reports the child that failed; the
        // first missing one in this order wins.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.editPassword;
            EditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.editUsername;
            EditText editUsername = ViewBindings.findChildViewById(rootView, id);
            if (editUsername == null) {
                break missingId;
            }

            // The page container is the root view itself.
            RelativeLayout pageContainer = (RelativeLayout) rootView;

            // The container above needs no lookup or break, because findChildViewById searches
            // only below the root and would not return the root itself.
            id = R.id.rememberMe;
            Switch rememberMe = ViewBindings.findChildViewById(rootView, id);
            if (rememberMe == null) {
                break missingId;
            }

            // The root was already cast for the container, so a root of the wrong type throws
            // ClassCastException there, before rememberMe is looked up, instead of producing the
            // missing-view message.
            return new ActivityLoginBinding((RelativeLayout) rootView, button, editPassword,
                    editUsername, pageContainer, rememberMe);
        }
        // getResourceName gives the missing child's package:type/name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
