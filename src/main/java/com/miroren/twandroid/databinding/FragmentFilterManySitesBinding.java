/*
 * Gives typed access to the filter-many-sites layout, which holds a site list and a search field.
 * inflate builds the tree and calls bind, which looks up both views under the root and returns a
 * binding only if both exist.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentFilterManySitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSites;

  @NonNull
  public final SearchView searchView;

  /**
   * Private; bind is the only path that builds an instance, and it does so only after both lookups
   * succeed.
   */
  private FragmentFilterManySitesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSites, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.rvSites = rvSites;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterManySitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterManySitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true the root is added to
    // parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_filter_many_sites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterManySitesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // The layout ID is rv_sites while the field is rvSites, so a missing list is reported under
      // the name rv_sites.
      id = R.id.rv_sites;
      RecyclerView rvSites = ViewBindings.findChildViewById(rootView, id);
      if (rvSites == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; another root type throws ClassCastException.
      return new FragmentFilterManySitesBinding((FrameLayout) rootView, rvSites, searchView);
    }
    // id holds the lookup that failed, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
