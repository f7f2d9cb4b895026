/*
 * Gives typed access to the matching layout: a LinearLayout root holding a list view and a
 * no-matches text view. bind takes the root itself as fragmentMatch and looks up the two children
 * by ID. It throws a NullPointerException naming the first missing one.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root instead of from a child lookup.
   */
  @NonNull
  public final LinearLayout fragmentMatch;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noMatches;

  private FragmentMatchingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentMatch, @NonNull ListView listView, @NonNull TextView noMatches) {
    this.rootView = rootView;
    this.fragmentMatch = fragmentMatch;
    this.listView = listView;
    this.noMatches = noMatches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchingBinding bind(@NonNull View rootView) {
    // The root layout itself is the fragmentMatch view.
    LinearLayout fragmentMatch = (LinearLayout) rootView;

    // The root cast above runs first, so a root that is not a LinearLayout fails with
    // ClassCastException before any lookup.
    int id;
    missingId: {
      // findChildViewById searches beneath the root, which is why the root's own view comes from
      // the cast rather than from a lookup.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noMatches;
      TextView noMatches = ViewBindings.findChildViewById(rootView, id);
      if (noMatches == null) {
        break missingId;
      }

      // rootView and fragmentMatch are passed as the same object, so both fields hold one
      // reference.
      return new FragmentMatchingBinding((LinearLayout) rootView, fragmentMatch, listView,
          noMatches);
    }
    // id holds the failed lookup, e.g. noMatches when the list is present but the text view is
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
