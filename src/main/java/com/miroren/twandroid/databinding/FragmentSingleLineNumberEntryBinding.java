/*
 * Binds the fragment_single_line_number_entry layout: a LinearLayout root holding one EditText
 * with id textView. inflate inflates the layout, optionally adds it to parent, and passes the root
 * to bind. bind looks up that EditText and either builds the binding or throws a
 * NullPointerException naming the id.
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

public final class FragmentSingleLineNumberEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, not TextView, so callers can read and change its input directly.
   */
  @NonNull
  public final EditText textView;

  private FragmentSingleLineNumberEntryBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSingleLineNumberEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleLineNumberEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams. addView does the attaching, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_line_number_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleLineNumberEntryBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, break out with its id.
    int id;
    missingId: {
      // The same id is used by FragmentSingleLineTextEntryBinding. Lookups stay within the given
      // root, so each binding finds only its own EditText.
      id = R.id.textView;
      EditText textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the EditText was found.
      return new FragmentSingleLineNumberEntryBinding((LinearLayout) rootView, textView);
    }
    // Reports the full resource name, ending in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
