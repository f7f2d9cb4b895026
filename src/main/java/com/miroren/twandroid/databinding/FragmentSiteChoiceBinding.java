/*
 * Binds the fragment_site_choice layout: a LinearLayout root with a ListView, a TabLayout and a
 * ViewPager inside it, plus pageContainer, which is the root itself. inflate inflates and
 * optionally attaches the layout, then calls bind. bind looks up listView, tabLayout and viewPager
 * in that order and throws a NullPointerException naming the first that is missing. pageContainer
 * needs no lookup.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miroren.twandroid.R;

public final class FragmentSiteChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSiteChoiceBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout pageContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.listView = listView;
    this.pageContainer = pageContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. addView attaches the view afterwards when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_site_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteChoiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it can never be reported missing. A
      // root that is not a LinearLayout fails here with ClassCastException, before tabLayout is
      // even checked.
      LinearLayout pageContainer = (LinearLayout) rootView;

      // TabLayout comes from the Material Components library; a view of another class under this
      // id fails with ClassCastException.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The bound class is androidx ViewPager, so the layout must use that class under this id.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // listView, tabLayout and viewPager were all found at this point, and pageContainer is the
      // root itself.
      return new FragmentSiteChoiceBinding((LinearLayout) rootView, listView, pageContainer,
          tabLayout, viewPager);
    }
    // Reports the id left from the last lookup attempted, for example one ending in id/tabLayout
    // when only the tab bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
