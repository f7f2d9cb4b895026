/*
 * Binds the image list item layout, whose views are inflated straight into a caller-supplied
 * container rather than under a root of their own. inflate adds the views to that parent and then
 * binds the parent itself, so getRoot() returns the container. bind finds the check button,
 * progress bar, image and selection text by id beneath the root. If any is missing, it throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

import java.util.Objects;

public final class ImageListItemBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView actionCheckButton;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView selectionInformation;

  private ImageListItemBinding(@NonNull View rootView,
      @NonNull CheckedTextView actionCheckButton, @NonNull ProgressBar imageProgress,
      @NonNull ImageView imageView, @NonNull TextView selectionInformation) {
    this.rootView = rootView;
    this.actionCheckButton = actionCheckButton;
    this.imageProgress = imageProgress;
    this.imageView = imageView;
    this.selectionInformation = selectionInformation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking variant exists, since the layout needs a container to attach to; the
   * two-argument LayoutInflater.inflate attaches the views to parent because a root is given.
   */
  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before the
    // inflater runs.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.image_list_item, parent);
    // The call binds parent rather than the inflater's return value, so all four children are
    // searched for under parent.
    return bind(parent);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_check_button;
      CheckedTextView actionCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (actionCheckButton == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selection_information;
      TextView selectionInformation = ViewBindings.findChildViewById(rootView, id);
      if (selectionInformation == null) {
        break missingId;
      }

      return new ImageListItemBinding(rootView, actionCheckButton, imageProgress, imageView,
          selectionInformation);
    }
    // Only the first missing id in lookup order is named, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
