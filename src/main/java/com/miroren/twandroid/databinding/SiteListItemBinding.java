/*
 * Binds the site_list_item layout, whose root is a SiteListItemView, and two required children: a
 * TextView for distance and a MultipleChoiceCheckedTextView for the name. Both inflate overloads
 * end in bind, which finds both children before casting the root. If either is missing, it throws
 * a NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;
import com.miroren.twandroid.activity.SiteListItemView;
import com.miroren.twandroid.fragment.MultipleChoiceCheckedTextView;

public final class SiteListItemBinding implements ViewBinding {
  @NonNull
  private final SiteListItemView rootView;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final MultipleChoiceCheckedTextView textName;

  private SiteListItemBinding(@NonNull SiteListItemView rootView, @NonNull TextView textDistance,
      @NonNull MultipleChoiceCheckedTextView textName) {
    this.rootView = rootView;
    this.textDistance = textDistance;
    this.textName = textName;
  }

  @Override
  @NonNull
  public SiteListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.site_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // textDistance is searched before textName, so when both are absent the message names
    // textDistance. On break, id still holds the ID being searched.
    missingId: {
      id = R.id.textDistance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textName;
      MultipleChoiceCheckedTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new SiteListItemBinding((SiteListItemView) rootView, textDistance, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
