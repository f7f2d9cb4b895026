/*
 * Binds the username_stamp layout: a LinearLayout root holding a TextView, textUsername, and an
 * ImageView, usernameIcon. Inflation hands the new view to bind, which finds both children by id
 * and refuses to build a binding if either is missing.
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

public final class UsernameStampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final ImageView usernameIcon;

  private UsernameStampBinding(@NonNull LinearLayout rootView, @NonNull TextView textUsername,
      @NonNull ImageView usernameIcon) {
    this.rootView = rootView;
    this.textUsername = textUsername;
    this.usernameIcon = usernameIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is passed to addView only when attachToParent
    // is true, so it must then be non-null.
    View root = inflater.inflate(R.layout.username_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameStampBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run text first, then icon. The first null jumps past the constructor call, leaving
    // id set to the view that failed.
    missingId: {
      id = R.id.textUsername;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.usernameIcon;
      ImageView usernameIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameIcon == null) {
        break missingId;
      }

      // Both children were found, but the root is cast unchecked. A non-LinearLayout root throws
      // ClassCastException.
      return new UsernameStampBinding((LinearLayout) rootView, textUsername, usernameIcon);
    }
    // The id is resolved to its resource name so the NullPointerException message identifies the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
