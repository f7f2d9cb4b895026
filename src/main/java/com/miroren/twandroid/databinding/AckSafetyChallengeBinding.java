/*
 * Binds the ack_safety_challenge layout, whose root is a LinearLayout, to typed references to its
 * two TextViews, i_ack_not_safe and i_ack_safe. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by ID and either returns the binding or fails with
 * the name of the first ID it could not find.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class AckSafetyChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iAckNotSafe;

  @NonNull
  public final TextView iAckSafe;

  private AckSafetyChallengeBinding(@NonNull LinearLayout rootView, @NonNull TextView iAckNotSafe,
      @NonNull TextView iAckSafe) {
    this.rootView = rootView;
    this.iAckNotSafe = iAckNotSafe;
    this.iAckSafe = iAckSafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AckSafetyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AckSafetyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only supplies layout parameters;
    // attaching is done separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ack_safety_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AckSafetyChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i_ack_not_safe;
      TextView iAckNotSafe = ViewBindings.findChildViewById(rootView, id);
      if (iAckNotSafe == null) {
        break missingId;
      }

      id = R.id.i_ack_safe;
      TextView iAckSafe = ViewBindings.findChildViewById(rootView, id);
      if (iAckSafe == null) {
        break missingId;
      }

      return new AckSafetyChallengeBinding((LinearLayout) rootView, iAckNotSafe, iAckSafe);
    }
    // Reached only by a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
