/*
 * Inflates or wraps the simple_list_item_2_with_validation layout, a TwoLineListItem root carrying
 * two TextViews and an ImageView. The text views are found by the platform IDs android.R.id.text1
 * and text2, while validIcon uses an app ID, and bind requires all three before building the
 * binding. inflate always delegates to bind, so a layout missing any of them throws a
 * NullPointerException naming the first absent ID.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class SimpleListItem2WithValidationBinding implements ViewBinding {
  @NonNull
  private final TwoLineListItem rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView validIcon;

  private SimpleListItem2WithValidationBinding(@NonNull TwoLineListItem rootView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull ImageView validIcon) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.validIcon = validIcon;
  }

  @Override
  @NonNull
  public TwoLineListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItem2WithValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItem2WithValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true value is handled below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.simple_list_item_2_with_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItem2WithValidationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // These two lookups use platform IDs, so if either is absent the missing-view message names
      // an android package resource. validIcon is checked only after both are found.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.validIcon;
      ImageView validIcon = ViewBindings.findChildViewById(rootView, id);
      if (validIcon == null) {
        break missingId;
      }

      return new SimpleListItem2WithValidationBinding((TwoLineListItem) rootView, text1, text2,
          validIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
