/*
 * Binds the activity_report_list layout, a FrameLayout root holding one RecyclerView, to a typed
 * field. inflate builds the layout and hands the root to bind; bind finds the RecyclerView by id
 * and throws if it is missing, naming that id.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityReportListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The single child this binding requires; bind throws without it.
   */
  @NonNull
  public final RecyclerView secureMessageList;

  private ActivityReportListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView secureMessageList) {
    this.rootView = rootView;
    this.secureMessageList = secureMessageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached below by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportListBinding bind(@NonNull View rootView) {
    // With only one lookup, a break always leaves id equal to the RecyclerView's id.
    int id;
    missingId: {
      id = R.id.secureMessageList;
      RecyclerView secureMessageList = ViewBindings.findChildViewById(rootView, id);
      if (secureMessageList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityReportListBinding((FrameLayout) rootView, secureMessageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
