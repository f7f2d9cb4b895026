/*
 * Binds fragment_acknowledgements_view_page: a LinearLayout root holding a TabLayout and a
 * ViewPager. inflate builds the views and passes the root to bind. bind looks up the tab layout
 * first and the pager second, and throws NullPointerException naming the first one that is
 * missing. On success it casts the root and stores it both as rootView and as
 * viewAcknowledgements, so both names refer to one view.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miroren.twandroid.R;

public final class FragmentAcknowledgementsViewPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout acknowledgementsPageTabLayout;

  @NonNull
  public final ViewPager acknowledgementsPageViewPager;

  /**
   * An alias of the root, filled by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout viewAcknowledgements;

  private FragmentAcknowledgementsViewPageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout acknowledgementsPageTabLayout,
      @NonNull ViewPager acknowledgementsPageViewPager,
      @NonNull LinearLayout viewAcknowledgements) {
    this.rootView = rootView;
    this.acknowledgementsPageTabLayout = acknowledgementsPageTabLayout;
    this.acknowledgementsPageViewPager = acknowledgementsPageViewPager;
    this.viewAcknowledgements = viewAcknowledgements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcknowledgementsViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcknowledgementsViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater, and addView attaches afterwards. attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_acknowledgements_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcknowledgementsViewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acknowledgementsPageTabLayout;
      // Checked first, so if both children are absent the message names
      // acknowledgementsPageTabLayout.
      TabLayout acknowledgementsPageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementsPageTabLayout == null) {
        break missingId;
      }

      id = R.id.acknowledgementsPageViewPager;
      // A ViewPager under this id is required, and a view of any other type fails the assignment
      // with ClassCastException.
      ViewPager acknowledgementsPageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementsPageViewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout. This is reached
      // only after both lookups succeed.
      LinearLayout viewAcknowledgements = (LinearLayout) rootView;

      return new FragmentAcknowledgementsViewPageBinding((LinearLayout) rootView,
          acknowledgementsPageTabLayout, acknowledgementsPageViewPager, viewAcknowledgements);
    }
    // Names the id from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
