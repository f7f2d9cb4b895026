/*
 * Gives typed access to the multiline text entry layout, which exposes one EditText. With a single
 * view, bind checks it directly instead of using a labelled block.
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

public final class FragmentMultilineTextEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText textView;

  private FragmentMultilineTextEntryBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMultilineTextEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultilineTextEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; with attachToParent true it is added to parent here,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_multiline_text_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultilineTextEntryBinding bind(@NonNull View rootView) {
    // A missing view throws at once, with getResourceName giving the full name, e.g.
    // com.miroren.twandroid:id/textView.
    EditText textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.textView)));
    }
    // Expects a LinearLayout root; any other root type throws ClassCastException.
    return new FragmentMultilineTextEntryBinding((LinearLayout) rootView, textView);
  }
}
