/*
 * Gives typed access to the navigation-buttons layout, a LinearLayout root with a next button and
 * a previous button. inflate builds the tree and calls bind, which returns a binding only when
 * both buttons are found under the root.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentNavigationButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  /**
   * Private; bind is the only creator, and only after both buttons were found.
   */
  private FragmentNavigationButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextButton, @NonNull Button previousButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the root is added
    // to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_navigation_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // The layout IDs are next_button and previous_button; next is checked first, so it is named
      // when both are absent.
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another type throws ClassCastException.
      return new FragmentNavigationButtonsBinding((LinearLayout) rootView, nextButton,
          previousButton);
    }
    // id holds the failed lookup, so the message ends in the missing button's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
