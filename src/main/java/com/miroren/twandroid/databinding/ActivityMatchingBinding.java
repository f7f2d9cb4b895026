/*
 * Holds typed references into the activity_matching layout: the LinearLayout root, the FrameLayout
 * with id fragment_match, and the included toolbar as an IncludeToolbarBinding. Both inflate
 * overloads end in bind. bind looks up the two children by id in a fixed order and builds the
 * binding only if both are found; otherwise it throws and names the first id it could not find.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentMatch;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  private ActivityMatchingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentMatch, @NonNull IncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentMatch = fragmentMatch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; whether the root is attached depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the exception below with id still set to the missing view.
    missingId: {
      id = R.id.fragment_match;
      FrameLayout fragmentMatch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by IncludeToolbarBinding.bind, so
      // the field holds that nested binding, not the View.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      return new ActivityMatchingBinding((LinearLayout) rootView, fragmentMatch, binding_toolbar);
    }
    // Example: if fragment_match is found but toolbar is not, id is R.id.toolbar here, and the
    // message ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
