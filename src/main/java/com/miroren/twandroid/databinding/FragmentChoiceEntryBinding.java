/*
 * Gives typed access to the fragment_choice_entry layout: a ListView, a ProgressBar and the
 * LinearLayout root, which also serves as pageContainer. Inflation ends in bind, which checks the
 * list and then the progress bar, and throws naming the first id that is absent.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentChoiceEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * The same object that getRoot returns; bind sets it instead of looking it up.
   */
  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentChoiceEntryBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout pageContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.pageContainer = pageContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choice_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Taken from the root itself rather than from a child lookup, because findChildViewById
      // searches only descendants; the cast fails if the root is not a LinearLayout.
      LinearLayout pageContainer = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentChoiceEntryBinding((LinearLayout) rootView, listView, pageContainer,
          progressBar);
    }
    // Reached only through a break, when id holds listView or progressBar, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
