/*
 * Wraps the powered_by_tw_footer layout, whose root is a RelativeLayout exposed both through
 * getRoot and as poweredBy. Both inflate overloads end in bind.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroren.twandroid.R;

public final class PoweredByTwFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout poweredBy;

  private PoweredByTwFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout poweredBy) {
    this.rootView = rootView;
    this.poweredBy = poweredBy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByTwFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoweredByTwFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.powered_by_tw_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoweredByTwFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // poweredBy is the root itself, not a searched child, so both fields refer to one object. A
    // root of another type throws ClassCastException.
    RelativeLayout poweredBy = (RelativeLayout) rootView;

    return new PoweredByTwFooterBinding((RelativeLayout) rootView, poweredBy);
  }
}
