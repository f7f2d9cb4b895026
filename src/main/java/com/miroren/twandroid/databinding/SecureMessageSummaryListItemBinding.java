/*
 * Inflates or wraps the secure_message_summary_list_item layout, a ConstraintLayout root with nine
 * required children. These are a Barrier, six TextViews covering body excerpt, sender name and
 * title, replies summary, subject, date and time, and an ImageView for the type icon. Both inflate
 * overloads reach bind, which locates the children one by one and hands them to the private
 * constructor. Callers get either a binding with every field set or a NullPointerException naming
 * the first missing ID.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class SecureMessageSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier allTextBarrier;

  @NonNull
  public final TextView textBodyExcerpt;

  @NonNull
  public final TextView textFromName;

  @NonNull
  public final TextView textFromTitle;

  @NonNull
  public final TextView textRepliesSummary;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final ImageView typeIcon;

  private SecureMessageSummaryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier allTextBarrier, @NonNull TextView textBodyExcerpt,
      @NonNull TextView textFromName, @NonNull TextView textFromTitle,
      @NonNull TextView textRepliesSummary, @NonNull TextView textSubject, @NonNull TextView txtDate,
      @NonNull TextView txtTime, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.allTextBarrier = allTextBarrier;
    this.textBodyExcerpt = textBodyExcerpt;
    this.textFromName = textFromName;
    this.textFromTitle = textFromTitle;
    this.textRepliesSummary = textRepliesSummary;
    this.textSubject = textSubject;
    this.txtDate = txtDate;
    this.txtTime = txtTime;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureMessageSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecureMessageSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so passing true with a null parent fails at addView
    // rather than inside the inflater.
    View root = inflater.inflate(R.layout.secure_message_summary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecureMessageSummaryListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup overwrites id before searching, so a break always leaves id equal to the view
    // that could not be found. The return at the end of the block is the only way out without an
    // exception.
    missingId: {
      // Lookup order decides which ID is reported when several are missing. If txtDate and
      // type_icon are both absent, txtDate is reported because the search stops there and never
      // reaches type_icon.
      id = R.id.all_text_barrier;
      Barrier allTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (allTextBarrier == null) {
        break missingId;
      }

      id = R.id.textBodyExcerpt;
      TextView textBodyExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (textBodyExcerpt == null) {
        break missingId;
      }

      id = R.id.textFromName;
      TextView textFromName = ViewBindings.findChildViewById(rootView, id);
      if (textFromName == null) {
        break missingId;
      }

      id = R.id.textFromTitle;
      TextView textFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFromTitle == null) {
        break missingId;
      }

      id = R.id.textRepliesSummary;
      TextView textRepliesSummary = ViewBindings.findChildViewById(rootView, id);
      if (textRepliesSummary == null) {
        break missingId;
      }

      id = R.id.textSubject;
      TextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all nine children were found. A
      // root of another type therefore fails with ClassCastException, not a missing-view message.
      return new SecureMessageSummaryListItemBinding((ConstraintLayout) rootView, allTextBarrier,
          textBodyExcerpt, textFromName, textFromTitle, textRepliesSummary, textSubject, txtDate,
          txtTime, typeIcon);
    }
    // getResourceName gives the package-qualified name of the ID left in id, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
