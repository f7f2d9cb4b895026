/*
 * Inflates or wraps the report_detail layout, whose root is a ReportDetailView, and binds four
 * required children: an attachment ImageView, left and right LinearLayout columns and a
 * section-label TextView. Every inflate path ends in bind, which looks the children up in a fixed
 * order and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;
import com.miroren.twandroid.activity.ReportDetailView;

public final class ReportDetailBinding implements ViewBinding {
  @NonNull
  private final ReportDetailView rootView;

  @NonNull
  public final ImageView imageAttachment;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView textSectionLabel;

  private ReportDetailBinding(@NonNull ReportDetailView rootView,
      @NonNull ImageView imageAttachment, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn, @NonNull TextView textSectionLabel) {
    this.rootView = rootView;
    this.imageAttachment = imageAttachment;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.textSectionLabel = textSectionLabel;
  }

  @Override
  @NonNull
  public ReportDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break means a lookup failed, and id then holds that lookup's ID; the
    // only normal exit is the return inside it. With imageAttachment present but leftColumn and
    // textSectionLabel absent, leftColumn is reported, since lookups stop at the first failure.
    missingId: {
      id = R.id.imageAttachment;
      ImageView imageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.leftColumn;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.rightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.textSectionLabel;
      TextView textSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSectionLabel == null) {
        break missingId;
      }

      // The cast to ReportDetailView comes last, so it is reached only after all four children are
      // found.
      return new ReportDetailBinding((ReportDetailView) rootView, imageAttachment, leftColumn,
          rightColumn, textSectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
