/*
 * Binds the full-screen image screen: a zoomable image view from the subsampling-scale-image-view
 * library, a controls panel, and delete and close buttons. Callers either inflate the layout or
 * pass an existing root to bind. Both paths end in bind, which resolves the four children in
 * declaration order and exposes them as public final fields. No nested binding is built here, so
 * each field is the view found directly.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.miroren.twandroid.R;

public final class ActivityFullscreenImageBinding implements ViewBinding {
    /**
     * FrameLayout because bind casts the root to that type; getRoot returns it with that narrowed
     * type.
     */
    private final FrameLayout rootView;

    public final Button deletePhotoButton;

    public final Button fullscreenCloseButton;

    public final SubsamplingScaleImageView fullscreenContent;

    /**
     * The panel that holds the buttons is exposed as its own field, separate from the buttons
     * inside it.
     */
    public final LinearLayout fullscreenContentControls;

    private ActivityFullscreenImageBinding(FrameLayout rootView,
            Button deletePhotoButton, Button fullscreenCloseButton,
            SubsamplingScaleImageView fullscreenContent,
            LinearLayout fullscreenContentControls) {
        this.rootView = rootView;
        this.deletePhotoButton = deletePhotoButton;
        this.fullscreenCloseButton = fullscreenCloseButton;
        this.fullscreenContent = fullscreenContent;
        this.fullscreenContentControls = fullscreenContentControls;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFullscreenImageBinding inflate(LayoutInflater inflater) {
        // Shortcut for the case with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityFullscreenImageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; adding the view to it is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_fullscreen_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFullscreenImageBinding bind(View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // Lookups run in this order, and the first break wins: if both the delete and close
        // buttons were absent, only the delete button would be named.
        missingId: {
            id = R.id.delete_photo_button;
            Button deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (deletePhotoButton == null) {
                break missingId;
            }

            id = R.id.fullscreen_close_button;
            Button fullscreenCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenCloseButton == null) {
                break missingId;
            }

            id = R.id.fullscreen_content;
            // findChildViewById is generic, so the type check happens at this assignment; a view
            // of another type under this id throws ClassCastException instead of being treated as
            // missing.
            SubsamplingScaleImageView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenContent == null) {
                break missingId;
            }

            id = R.id.fullscreen_content_controls;
            LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenContentControls == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout throws ClassCastException for any other root type,
            // even after every child was found.
            return new ActivityFullscreenImageBinding((FrameLayout) rootView, deletePhotoButton,
                    fullscreenCloseButton, fullscreenContent, fullscreenContentControls);
        }
        // id is the first absent child, turned into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
