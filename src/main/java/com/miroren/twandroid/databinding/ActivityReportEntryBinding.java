/*
 * Collects the views of the activity_report_entry layout: a title bar with its text, an
 * instructional text view, a CustomViewPager and a container frame. inflate builds the layout and
 * passes its root to bind; callers with a tree inflated elsewhere call bind directly. bind
 * searches five children by id and throws for the first missing one, while pageContainer is taken
 * from the root itself instead of from a lookup. The root and pageContainer therefore refer to the
 * same FrameLayout object.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;
import com.miroren.twandroid.views.CustomViewPager;

public final class ActivityReportEntryBinding implements ViewBinding {
  /**
   * Root of the tree; the same object as pageContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child found by id, separate from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout customTitle;

  @NonNull
  public final TextView customTitleText;

  @NonNull
  public final TextView instructionalTextView;

  @NonNull
  public final CustomViewPager mainViewPager;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final FrameLayout pageContainer;

  private ActivityReportEntryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RelativeLayout customTitle, @NonNull TextView customTitleText,
      @NonNull TextView instructionalTextView, @NonNull CustomViewPager mainViewPager,
      @NonNull FrameLayout pageContainer) {
    this.rootView = rootView;
    this.container = container;
    this.customTitle = customTitle;
    this.customTitleText = customTitleText;
    this.instructionalTextView = instructionalTextView;
    this.mainViewPager = mainViewPager;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportEntryBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves the id of the first missing child here; with
    // container present and custom_title missing, the message names custom_title.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Ids here use snake_case while fields use camelCase, so the two names do not match
      // directly.
      id = R.id.custom_title;
      RelativeLayout customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.custom_title_text;
      TextView customTitleText = ViewBindings.findChildViewById(rootView, id);
      if (customTitleText == null) {
        break missingId;
      }

      id = R.id.instructionalTextView;
      TextView instructionalTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionalTextView == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      CustomViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // The root is reused as the page container, so no lookup or null check runs for it; a root
      // that is not a FrameLayout throws ClassCastException at this cast.
      FrameLayout pageContainer = (FrameLayout) rootView;

      return new ActivityReportEntryBinding((FrameLayout) rootView, container, customTitle,
          customTitleText, instructionalTextView, mainViewPager, pageContainer);
    }
    // Only the five searched ids can reach this point, since pageContainer never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
