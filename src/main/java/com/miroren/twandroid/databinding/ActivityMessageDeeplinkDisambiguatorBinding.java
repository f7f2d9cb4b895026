/*
 * Wraps the root of activity_message_deeplink_disambiguator, a RelativeLayout, in a ViewBinding
 * with no child references, so bind does no id lookups. Both inflate overloads pass the inflated
 * view to bind, which only checks for null and casts.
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

public final class ActivityMessageDeeplinkDisambiguatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityMessageDeeplinkDisambiguatorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDeeplinkDisambiguatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDeeplinkDisambiguatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout parameters from parent;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_message_deeplink_disambiguator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDeeplinkDisambiguatorBinding bind(@NonNull View rootView) {
    // bind can be called directly on any view, so a null root is rejected with an exception named
    // after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMessageDeeplinkDisambiguatorBinding((RelativeLayout) rootView);
  }
}
