/*
 * Binds the attachment_item layout: a ConstraintLayout holding an ImageView, a SquareImageView and
 * a TextView. inflate creates the views and passes the root to bind. bind looks up
 * attachmentTypeDrawable, image and txt_document_info in that order, stops at the first one that
 * is absent, and throws NullPointerException with its resource name. When bind succeeds, the root
 * and all three children go into final fields, so getRoot and the public fields stay fixed for the
 * life of the binding.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;
import com.miroren.twandroid.activity.SquareImageView;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentTypeDrawable;

  /**
   * The declared type is SquareImageView, so a view with id image of another type makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView txtDocumentInfo;

  private AttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentTypeDrawable, @NonNull SquareImageView image,
      @NonNull TextView txtDocumentInfo) {
    this.rootView = rootView;
    this.attachmentTypeDrawable = attachmentTypeDrawable;
    this.image = image;
    this.txtDocumentInfo = txtDocumentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it instead. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachmentTypeDrawable;
      ImageView attachmentTypeDrawable = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTypeDrawable == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The field name txtDocumentInfo comes from the snake_case id txt_document_info.
      id = R.id.txt_document_info;
      TextView txtDocumentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentInfo == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type is reported only when all three children
      // exist.
      return new AttachmentItemBinding((ConstraintLayout) rootView, attachmentTypeDrawable, image,
          txtDocumentInfo);
    }
    // Reports the first id that failed; for example, with image and txt_document_info both absent,
    // image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
