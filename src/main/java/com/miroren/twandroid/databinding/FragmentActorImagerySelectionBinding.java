/*
 * Wraps the fragment_actor_imagery_selection layout, whose root is itself a
 * SelectableImageViewGroup. Unlike the other holders here, bind does no child lookup, so the root
 * and gallerylayout are the same object.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroren.twandroid.R;
import com.miroren.twandroid.fragment.SelectableImageViewGroup;

public final class FragmentActorImagerySelectionBinding implements ViewBinding {
  @NonNull
  private final SelectableImageViewGroup rootView;

  @NonNull
  public final SelectableImageViewGroup gallerylayout;

  private FragmentActorImagerySelectionBinding(@NonNull SelectableImageViewGroup rootView,
      @NonNull SelectableImageViewGroup gallerylayout) {
    this.rootView = rootView;
    this.gallerylayout = gallerylayout;
  }

  @Override
  @NonNull
  public SelectableImageViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActorImagerySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActorImagerySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_actor_imagery_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActorImagerySelectionBinding bind(@NonNull View rootView) {
    // With no child lookup this is the only guard, and a null root ends here with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is of any other type.
    SelectableImageViewGroup gallerylayout = (SelectableImageViewGroup) rootView;

    return new FragmentActorImagerySelectionBinding((SelectableImageViewGroup) rootView,
        gallerylayout);
  }
}
