/*
 * Binds fragment_acknowledgements_list_page: a RelativeLayout root with a TabLayout, a
 * RecyclerView and a nested layout reached through id safetySwitch. bind looks up the two widgets,
 * then finds the safetySwitch view and passes it to AckSafetySwitchBinding.bind, so the nested
 * binding is built from that child and not from rootView. The root is stored twice, as rootView
 * and as viewAcknowledgementsStatus. A missing id ends bind with NullPointerException naming it,
 * and a successful bind fills every field.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.miroren.twandroid.R;

public final class FragmentAcknowledgementsListPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout acknowledgementsPageTabLayout;

  @NonNull
  public final RecyclerView acknowledgementsRecyclerView;

  /**
   * A nested binding rather than a plain view. It is created inside this class's bind from the
   * child with id safetySwitch.
   */
  @NonNull
  public final AckSafetySwitchBinding safetySwitch;

  /**
   * The same object as the root; it comes from a cast and needs no lookup.
   */
  @NonNull
  public final RelativeLayout viewAcknowledgementsStatus;

  private FragmentAcknowledgementsListPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout acknowledgementsPageTabLayout,
      @NonNull RecyclerView acknowledgementsRecyclerView, @NonNull AckSafetySwitchBinding safetySwitch,
      @NonNull RelativeLayout viewAcknowledgementsStatus) {
    this.rootView = rootView;
    this.acknowledgementsPageTabLayout = acknowledgementsPageTabLayout;
    this.acknowledgementsRecyclerView = acknowledgementsRecyclerView;
    this.safetySwitch = safetySwitch;
    this.viewAcknowledgementsStatus = viewAcknowledgementsStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcknowledgementsListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcknowledgementsListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, and addView below does it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_acknowledgements_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcknowledgementsListPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acknowledgementsPageTabLayout;
      TabLayout acknowledgementsPageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementsPageTabLayout == null) {
        break missingId;
      }

      id = R.id.acknowledgementsRecyclerView;
      RecyclerView acknowledgementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.safetySwitch;
      // Looked up as a plain View because only AckSafetySwitchBinding.bind needs its concrete
      // type.
      View safetySwitch = ViewBindings.findChildViewById(rootView, id);
      if (safetySwitch == null) {
        break missingId;
      }
      // Runs after the null check, so it never receives null. Any exception it throws leaves this
      // method directly instead of going through the missingId path.
      AckSafetySwitchBinding binding_safetySwitch = AckSafetySwitchBinding.bind(safetySwitch);

      // This cast is the root itself, and a root that is not a RelativeLayout throws
      // ClassCastException here, after every lookup succeeds.
      RelativeLayout viewAcknowledgementsStatus = (RelativeLayout) rootView;

      return new FragmentAcknowledgementsListPageBinding((RelativeLayout) rootView,
          acknowledgementsPageTabLayout, acknowledgementsRecyclerView, binding_safetySwitch,
          viewAcknowledgementsStatus);
    }
    // Reports the first id that failed, in the order tab layout, recycler view, safetySwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
