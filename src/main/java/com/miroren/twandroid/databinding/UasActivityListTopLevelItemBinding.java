/*
 * Binds the uas_activity_list_top_level_item layout: a LinearLayout root holding a CheckBox,
 * activityChecked, and a TextView, activityText. bind resolves both children by id and throws if
 * either is missing, so callers can use the fields without null checks.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class UasActivityListTopLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox activityChecked;

  @NonNull
  public final TextView activityText;

  private UasActivityListTopLevelItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox activityChecked, @NonNull TextView activityText) {
    this.rootView = rootView;
    this.activityChecked = activityChecked;
    this.activityText = activityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UasActivityListTopLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UasActivityListTopLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null. With false, parent only shapes the layout
    // params and the caller adds the view later.
    View root = inflater.inflate(R.layout.uas_activity_list_top_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UasActivityListTopLevelItemBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up first. If both views are missing, only activityChecked is named,
    // because the block exits on the first null.
    missingId: {
      id = R.id.activityChecked;
      CheckBox activityChecked = ViewBindings.findChildViewById(rootView, id);
      if (activityChecked == null) {
        break missingId;
      }

      id = R.id.activityText;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      // Reaching this line means both children exist. The root is still cast without a check and
      // throws ClassCastException if it is not a LinearLayout.
      return new UasActivityListTopLevelItemBinding((LinearLayout) rootView, activityChecked,
          activityText);
    }
    // id still holds the failed lookup's id here, so the message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
