/*
 * A RelativeLayout row that combines a checkable action button, an optional info line and an image
 * with a loading spinner. The two-argument constructor inflates the image_list_item layout into
 * this view. onFinishInflate then looks up the four child views, and every setter dereferences
 * them, so the setters work only after that lookup has run. setImageUrl hands loading to the
 * Universal Image Loader singleton, whose listener hides the image and shows the spinner while
 * loading, then swaps them back when loading ends in success, failure or cancellation.
 */
package com.miroren.twandroid.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.miroren.twandroid.R;

/**
 * This looks like a list item, but has a CheckedTextView for its button.
 */
public class ImageListItem extends RelativeLayout {
    /**
     * Set in onFinishInflate from the inflated layout. They stay null until that runs.
     */
    private CheckedTextView button;
    private TextView infoText;
    private ImageView imageView;
    private ProgressBar progressView;

    public ImageListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageListItem(Context context) {
        super(context);
    }

    /**
     * Of the three constructors, only this one inflates the row layout. It attaches the layout
     * directly to this view, so the IDs looked up in onFinishInflate resolve to those inflated
     * children.
     */
    public ImageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.image_list_item, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        button = (CheckedTextView) findViewById(R.id.action_check_button);
        infoText = (TextView) findViewById(R.id.selection_information);
        imageView = (ImageView) findViewById(R.id.imageView);
        progressView = (ProgressBar) findViewById(R.id.imageProgress);
    }

    public void setActionButtonEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }

    public void setActionButtonText(String text) {
        button.setText(text);
    }

    public void setActionButtonChecked(boolean checked) {
        button.setChecked(checked);
    }

    public void setActionButtonClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setActionButtonContentDescription(String contentDescription) {
        button.setContentDescription(contentDescription);
    }

    /**
     * Resolves the string resource through the view's context and shows it through the String
     * overload.
     */
    public void setInfoText(int stringResource) {
        setInfoText(getContext().getString(stringResource));
    }

    /**
     * Setting text always makes the info line visible. hideInfoText uses GONE, so a hidden line
     * takes no space in the layout.
     */
    public void setInfoText(String text) {
        infoText.setText(text);
        infoText.setVisibility(View.VISIBLE);
    }

    public void hideInfoText() {
        infoText.setVisibility(View.GONE);
    }

    public void setImageUrl(String url) {
        // Each call builds a new listener bound to this row's image and progress views.
        ImageLoader.getInstance().displayImage(url, imageView, new SwapViewsLoadingListener(imageView, progressView));
    }

    public ImageView getImageView() {
        return imageView;
    }

    protected void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /**
     * Ignores the imageUri and view arguments and always toggles the two views given to its
     * constructor.
     */
    private static class SwapViewsLoadingListener implements ImageLoadingListener {
        private final View actorImage;
        private final View progressView;

        public SwapViewsLoadingListener(View actorImage, View progressView) {
            this.actorImage = actorImage;
            this.progressView = progressView;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // While the image loads, the image view is removed from the layout and the spinner is
            // shown in its place.
            actorImage.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // Failure, completion and cancellation all restore the same state: image visible and
            // spinner gone.
            actorImage.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            actorImage.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            actorImage.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }
}
