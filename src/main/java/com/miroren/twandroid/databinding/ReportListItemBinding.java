/*
 * Binds the report_list_item layout, a ConstraintLayout root holding a Barrier named guideline and
 * four TextViews for date and time, narrative excerpt, reference number and site. Both inflate
 * overloads funnel into bind, which resolves the five children in declaration order. It either
 * returns a fully populated binding or throws a NullPointerException for the first ID it could not
 * find.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ReportListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier guideline;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textNarrativeExcerpt;

  @NonNull
  public final TextView textReferenceNumber;

  @NonNull
  public final TextView textSite;

  private ReportListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier guideline,
      @NonNull TextView textDateTime, @NonNull TextView textNarrativeExcerpt,
      @NonNull TextView textReferenceNumber, @NonNull TextView textSite) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.textDateTime = textDateTime;
    this.textNarrativeExcerpt = textNarrativeExcerpt;
    this.textReferenceNumber = textReferenceNumber;
    this.textSite = textSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it without adding
    // the view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup so that, on break, it still names the view that was
    // missing. The five lookups run in the order below and stop at the first failure.
    missingId: {
      id = R.id.guideline;
      Barrier guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textNarrativeExcerpt;
      TextView textNarrativeExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (textNarrativeExcerpt == null) {
        break missingId;
      }

      id = R.id.textReferenceNumber;
      TextView textReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textReferenceNumber == null) {
        break missingId;
      }

      id = R.id.textSite;
      TextView textSite = ViewBindings.findChildViewById(rootView, id);
      if (textSite == null) {
        break missingId;
      }

      return new ReportListItemBinding((ConstraintLayout) rootView, guideline, textDateTime,
          textNarrativeExcerpt, textReferenceNumber, textSite);
    }
    // getResourceName turns the int ID into its package-qualified resource name, so the message
    // ends with that name. For example, when only textSite is absent, the textSite entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
