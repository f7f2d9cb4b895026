/*
 * Gives typed access to the map-route layout: a FrameLayout root with an instructions label and a
 * Switch. inflate builds the tree and calls bind, which finds both children and throws if either
 * is missing.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentMapRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lblRouteInstructions;

  /**
   * Uses the framework android.widget.Switch, so the view with this ID must be that type or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final Switch pointRouteSwitch;

  private FragmentMapRouteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lblRouteInstructions, @NonNull Switch pointRouteSwitch) {
    this.rootView = rootView;
    this.lblRouteInstructions = lblRouteInstructions;
    this.pointRouteSwitch = pointRouteSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; with attachToParent true it is added to parent,
    // which then must not be null.
    View root = inflater.inflate(R.layout.fragment_map_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.lblRouteInstructions;
      TextView lblRouteInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lblRouteInstructions == null) {
        break missingId;
      }

      // The layout ID is point_route_switch while the field is pointRouteSwitch; a missing switch
      // is reported under the layout name.
      id = R.id.point_route_switch;
      Switch pointRouteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pointRouteSwitch == null) {
        break missingId;
      }

      // Expects a FrameLayout root; any other type throws ClassCastException.
      return new FragmentMapRouteBinding((FrameLayout) rootView, lblRouteInstructions,
          pointRouteSwitch);
    }
    // id holds the failed lookup, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
