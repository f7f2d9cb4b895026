/*
 * Wraps the fragment_potential_match_selection layout, whose root is itself a
 * PotentialMatchViewGroup. The root and the single bound field gallerylayout are therefore the
 * same object. inflate inflates the layout, optionally adds it to parent, and hands the root to
 * bind. bind checks the root for null and casts it, with no child lookups.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroren.twandroid.R;
import com.miroren.twandroid.fragment.PotentialMatchViewGroup;

public final class FragmentPotentialMatchSelectionBinding implements ViewBinding {
  @NonNull
  private final PotentialMatchViewGroup rootView;

  /**
   * The same instance as rootView; both references reach the same view.
   */
  @NonNull
  public final PotentialMatchViewGroup gallerylayout;

  private FragmentPotentialMatchSelectionBinding(@NonNull PotentialMatchViewGroup rootView,
      @NonNull PotentialMatchViewGroup gallerylayout) {
    this.rootView = rootView;
    this.gallerylayout = gallerylayout;
  }

  @Override
  @NonNull
  public PotentialMatchViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPotentialMatchSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPotentialMatchSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens through addView, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_potential_match_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPotentialMatchSelectionBinding bind(@NonNull View rootView) {
    // There is no child lookup that would otherwise fail on a null root, so the null check is
    // explicit and its message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Throws ClassCastException if the layout root is any other view class.
      PotentialMatchViewGroup gallerylayout = (PotentialMatchViewGroup) rootView;

    return new FragmentPotentialMatchSelectionBinding((PotentialMatchViewGroup) rootView, gallerylayout
    );
  }
}
