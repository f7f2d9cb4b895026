/*
 * Binds the fragment_single_line_text_entry layout: a LinearLayout root holding one EditText with
 * id textView. The flow matches the number-entry binding: inflate inflates and optionally attaches
 * the layout, then bind looks up the EditText and either returns the binding or throws a
 * NullPointerException with the id's name.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentSingleLineTextEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read and set the entered text through it.
   */
  @NonNull
  public final EditText textView;

  private FragmentSingleLineTextEntryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleLineTextEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleLineTextEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_line_text_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleLineTextEntryBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, break out with its id.
    int id;
    missingId: {
      // The search is limited to this root, so the identically named id in the number-entry layout
      // has no effect here.
      id = R.id.textView;
      EditText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSingleLineTextEntryBinding((LinearLayout) rootView, textView);
    }
    // Names the missing view by its full resource name, ending in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
