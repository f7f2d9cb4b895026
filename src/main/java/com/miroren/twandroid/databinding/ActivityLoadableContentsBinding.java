/*
 * Binds a screen for content that loads: a placeholder frame, separate panels for the loading,
 * error and no-data states, their message texts, a retry button and the included toolbar. bind
 * resolves all ten children in id order and returns them in a single holder. Nothing here switches
 * panels or fills any view, so the caller decides which panel shows and what the texts say. A
 * failed lookup stops bind at the first absent id and throws with that id's resource name.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityLoadableContentsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final Button buttonRetry;

    /**
     * A FrameLayout found by id like the other children; the class adds nothing to it.
     */
    public final FrameLayout placeholder;

    /**
     * One of two error texts, separate from textErrorMessage, so a short message and its details
     * can be set independently.
     */
    public final TextView textErrorDetails;

    public final TextView textErrorMessage;

    public final TextView textLoadingMessage;

    /**
     * The message shown in the no-data panel, kept as its own field apart from the panel that
     * contains it.
     */
    public final TextView textNoDataMessage;

    public final IncludeToolbarBinding toolbar;

    /**
     * The three state panels are separate LinearLayouts; the class keeps no record of which one is
     * visible.
     */
    public final LinearLayout viewError;

    public final LinearLayout viewInProgress;

    public final LinearLayout viewNoResults;

    /**
     * Argument order must match the single call in bind; a new child needs a lookup there and an
     * argument in the same position here.
     */
    private ActivityLoadableContentsBinding(RelativeLayout rootView,
            Button buttonRetry, FrameLayout placeholder,
            TextView textErrorDetails, TextView textErrorMessage,
            TextView textLoadingMessage, TextView textNoDataMessage,
            IncludeToolbarBinding toolbar, LinearLayout viewError,
            LinearLayout viewInProgress, LinearLayout viewNoResults) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.placeholder = placeholder;
        this.textErrorDetails = textErrorDetails;
        this.textErrorMessage = textErrorMessage;
        this.textLoadingMessage = textLoadingMessage;
        this.textNoDataMessage = textNoDataMessage;
        this.toolbar = toolbar;
        this.viewError = viewError;
        this.viewInProgress = viewInProgress;
        this.viewNoResults = viewNoResults;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLoadableContentsBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root's layout parameters are not resolved
        // against a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityLoadableContentsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; the next step attaches the
        // view and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_loadable_contents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoadableContentsBinding bind(View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // Lookups run in this order; if both placeholder and viewError were absent, only
        // placeholder would appear in the message.
        missingId: {
            id = R.id.buttonRetry;
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.placeholder;
            // The generic lookup is checked against FrameLayout at this assignment, so a view of
            // another type under this id throws ClassCastException instead of counting as missing.
            FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.textErrorDetails;
            TextView textErrorDetails = ViewBindings.findChildViewById(rootView, id);
            if (textErrorDetails == null) {
                break missingId;
            }

            id = R.id.textErrorMessage;
            TextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (textErrorMessage == null) {
                break missingId;
            }

            id = R.id.textLoadingMessage;
            TextView textLoadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (textLoadingMessage == null) {
                break missingId;
            }

            id = R.id.textNoDataMessage;
            TextView textNoDataMessage = ViewBindings.findChildViewById(rootView, id);
            if (textNoDataMessage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View because it is only handed to the toolbar binding's bind.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built midway through the lookups; if a later panel is missing, this binding is
            // dropped when bind throws.
            IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

            id = R.id.viewError;
            LinearLayout viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }

            id = R.id.viewInProgress;
            LinearLayout viewInProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewInProgress == null) {
                break missingId;
            }

            // Last of the ten lookups; passing it guarantees every child field is non-null.
            id = R.id.viewNoResults;
            LinearLayout viewNoResults = ViewBindings.findChildViewById(rootView, id);
            if (viewNoResults == null) {
                break missingId;
            }

            // Needs a RelativeLayout root; any other root type throws ClassCastException even
            // after every child was found.
            return new ActivityLoadableContentsBinding((RelativeLayout) rootView, buttonRetry,
                    placeholder, textErrorDetails, textErrorMessage, textLoadingMessage,
                    textNoDataMessage, binding_toolbar, viewError, viewInProgress, viewNoResults);
        }
        // Converts the last id tried into its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
