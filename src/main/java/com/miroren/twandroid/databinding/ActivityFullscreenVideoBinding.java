/*
 * Binds the full-screen video screen: a VideoView, a text view for log output, and delete and
 * close buttons, all under a ConstraintLayout root. inflate creates the views, and bind collects
 * them, throwing with the resource name of the first required child it cannot find. The class only
 * holds references; it starts no playback and sets no listeners.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityFullscreenVideoBinding implements ViewBinding {
    /**
     * Private and returned by getRoot with the narrowed ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    /**
     * Required like the others: a layout without this text view makes bind throw, even though the
     * view only shows text.
     */
    public final TextView debuggingLog;

    public final Button deleteVideoButton;

    public final Button fullscreenCloseButton;

    public final VideoView videoView;

    /**
     * Private, so a binding exists only after bind has found all four children.
     */
    private ActivityFullscreenVideoBinding(ConstraintLayout rootView,
            TextView debuggingLog, Button deleteVideoButton,
            Button fullscreenCloseButton, VideoView videoView) {
        this.rootView = rootView;
        this.debuggingLog = debuggingLog;
        this.deleteVideoButton = deleteVideoButton;
        this.fullscreenCloseButton = fullscreenCloseButton;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFullscreenVideoBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityFullscreenVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching happens in the
        // next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_fullscreen_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFullscreenVideoBinding bind(View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // id is set before each lookup so that a break leaves it on the child that was missing.
        missingId: {
            id = R.id.debuggingLog;
            TextView debuggingLog = ViewBindings.findChildViewById(rootView, id);
            if (debuggingLog == null) {
                break missingId;
            }

            id = R.id.delete_video_button;
            Button deleteVideoButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteVideoButton == null) {
                break missingId;
            }

            id = R.id.fullscreen_close_button;
            Button fullscreenCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenCloseButton == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ActivityFullscreenVideoBinding((ConstraintLayout) rootView, debuggingLog,
                    deleteVideoButton, fullscreenCloseButton, videoView);
        }
        // Converts the missing child's id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
