/*
 * Shows image attachments as a grid with two cells per row, one horizontal row after another,
 * inside this layout. Each public setter rebuilds the whole grid by handing its items to the
 * shared grid builder with a callback. That callback loads the image into a square, center-cropped
 * view and makes a tap open the full-screen viewer. The items can be a conversation's server
 * attachments, locally persisted photos, or attachment details that are fetched by id.
 */
package com.miroren.twandroid.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.collect.Iterables;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.miroren.twandroid.ImageUtils;
import com.miroren.twandroid.PhotoPersister;
import com.miroren.twandroid.report.uploadable.Photo;
import com.miroren.twandroid.twapi.AttachmentDetail;
import com.miroren.twandroid.twapi.AttachmentInfo;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import rx.functions.Action2;

public class AttachmentCollectionView extends LinearLayout {

	public AttachmentCollectionView(Context context) {
		super(context);
	}

	public AttachmentCollectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AttachmentCollectionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 *
	 * @param thingsToAdd Collection of things to add that can be sent along to the passed-in action
	 * @param getImageView takes an imageview and some object and does whatever needs to be done!
	 */
	private <T> void addAttachmentsToGrid(Collection<T> thingsToAdd, Action2<ImageView, T> getImageView) {
		// Existing rows are dropped first, so a repeated call replaces the grid instead of
		// appending to it.
		removeAllViews();
		// paddedPartition splits the items into lists of two and pads the last list with null. For
		// example, three items give [a, b] and [c, null]. An empty collection gives no rows.
		Iterable<List<T>> partition = Iterables.paddedPartition(thingsToAdd, 2);

		for (List<T> photosInRow : partition) {
			LinearLayout row = new LinearLayout(getContext());
			row.setOrientation(LinearLayout.HORIZONTAL);
			boolean isFirst = true;

			for (T photoInRow : photosInRow) {
				View photoView;
				// A null padding slot becomes an empty View, so a lone last image still takes only
				// half of the row.
				if (photoInRow == null) {
					photoView = new View(getContext());
				} else {
					photoView = getImage(getContext(), photoInRow, getImageView);
				}

				// Each cell has weight 1, so the two cells in a row share its width equally.
				photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

				// Only the second cell in each row gets 10 pixels of right padding; the first cell
				// keeps none.
				if (!isFirst) {
					photoView.setPadding(0, 0, 10, 0);
				}

				row.addView(photoView);
				isFirst = false;
			}

			this.addView(row);
		}
	}

	/**
	 * Builds the square view and sets center-crop scaling before the callback runs. The callback
	 * then loads the image and wires the click.
	 */
	private static <T> ImageView getImage(Context context, T t, Action2<ImageView, T> setupImageView) {
		ImageView imageView = new SquareImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		setupImageView.call(imageView, t);
		return imageView;
	}

	public void setAttachmentsFromConversation(final Activity activity,
											   Collection<AttachmentInfo> attachments,
											   final UUID activityID) {

		addAttachmentsToGrid(attachments, new Action2<ImageView, AttachmentInfo>() {
			@Override
			public void call(ImageView imageView, final AttachmentInfo attachment) {
				DisplayMetrics displayMetrics = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
				// The thumbnail is requested at half the screen width on both sides, to match the
				// two columns. For example, a 1080-pixel-wide screen asks the server for 540x540.
				// The screen metrics are read again for each attachment.
				final int imageSize = displayMetrics.widthPixels / 2;
				ImageLoader.getInstance().displayImage(ImageUtils.getUrlOnServer(activityID, attachment.getId(), imageSize, imageSize), imageView);

				// The tap opens the server URL built without a size, unlike the thumbnail URL
				// above.
				imageView.setOnClickListener(v -> FullscreenImageActivity.startFullScreenImageActivity(activity, ImageUtils.getUrlOnServer(activityID, attachment.getId())));
			}
		});

	}

	public void setAttachments(final Activity activity, final PhotoPersister photoPersister, List<Photo> attachments) {
		addAttachmentsToGrid(attachments, (imageView, attachment) -> {
			ImageLoader.getInstance().displayImage("file://" + photoPersister.getFile(attachment).getAbsolutePath(), imageView);

			imageView.setOnClickListener(v -> FullscreenImageActivity.startFullScreenImageActivity(activity, attachment, true));
		});

	}

	public void setAttachments(final Activity activity, List<AttachmentDetail> attachments) {
		addAttachmentsToGrid(attachments, (imageView, attachment) -> {
			// The same id-based URL serves as both the thumbnail and the full-screen image.
			String absolutePath = ImageUtils.getUrlOnServer(attachment.getId());
			ImageLoader.getInstance().displayImage(absolutePath, imageView);

			imageView.setOnClickListener(v -> FullscreenImageActivity.startFullScreenImageActivity(activity, absolutePath));
		});

	}


}
