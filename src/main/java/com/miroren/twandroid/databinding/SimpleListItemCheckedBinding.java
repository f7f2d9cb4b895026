/*
 * Inflates or wraps the simple_list_item_checked layout, whose root is a
 * MultipleChoiceCheckedTextView. That single view is returned by getRoot and also exposed as
 * text1, and every inflate path ends in bind.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroren.twandroid.R;
import com.miroren.twandroid.fragment.MultipleChoiceCheckedTextView;

public final class SimpleListItemCheckedBinding implements ViewBinding {
  @NonNull
  private final MultipleChoiceCheckedTextView rootView;

  @NonNull
  public final MultipleChoiceCheckedTextView text1;

  private SimpleListItemCheckedBinding(@NonNull MultipleChoiceCheckedTextView rootView,
      @NonNull MultipleChoiceCheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public MultipleChoiceCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps layout params from it. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_list_item_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemCheckedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search happens: text1 is the root cast to MultipleChoiceCheckedTextView, so the root must
    // be that type or this throws ClassCastException.
    MultipleChoiceCheckedTextView text1 = (MultipleChoiceCheckedTextView) rootView;

    return new SimpleListItemCheckedBinding((MultipleChoiceCheckedTextView) rootView, text1);
  }
}
