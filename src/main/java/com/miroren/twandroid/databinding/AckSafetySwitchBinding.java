/*
 * Binds the ack_safety_switch layout, rooted in a RelativeLayout, to typed fields for the
 * SwitchCompat switchEndangeredStatus and the TextViews txtSafe, txtStatusLegend and txtUnsafe.
 * inflate builds the tree and passes its root to bind. bind resolves the four children in a fixed
 * order and builds the binding only when all of them are present.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class AckSafetySwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchEndangeredStatus;

  @NonNull
  public final TextView txtSafe;

  @NonNull
  public final TextView txtStatusLegend;

  @NonNull
  public final TextView txtUnsafe;

  private AckSafetySwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switchEndangeredStatus, @NonNull TextView txtSafe,
      @NonNull TextView txtStatusLegend, @NonNull TextView txtUnsafe) {
    this.rootView = rootView;
    this.switchEndangeredStatus = switchEndangeredStatus;
    this.txtSafe = txtSafe;
    this.txtStatusLegend = txtStatusLegend;
    this.txtUnsafe = txtUnsafe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AckSafetySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AckSafetySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ack_safety_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AckSafetySwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view, and the later views are not looked up. For example, if txtStatusLegend is absent, the
    // block exits after txtSafe is found and the exception message ends in id/txtStatusLegend.
    missingId: {
      id = R.id.switchEndangeredStatus;
      SwitchCompat switchEndangeredStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchEndangeredStatus == null) {
        break missingId;
      }

      id = R.id.txtSafe;
      TextView txtSafe = ViewBindings.findChildViewById(rootView, id);
      if (txtSafe == null) {
        break missingId;
      }

      id = R.id.txtStatusLegend;
      TextView txtStatusLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLegend == null) {
        break missingId;
      }

      id = R.id.txtUnsafe;
      TextView txtUnsafe = ViewBindings.findChildViewById(rootView, id);
      if (txtUnsafe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AckSafetySwitchBinding((RelativeLayout) rootView, switchEndangeredStatus, txtSafe,
          txtStatusLegend, txtUnsafe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
