/*
 * Wraps the fragment_report_submission layout, whose whole content is a single ListView. The root
 * and the listView field are therefore the same object. inflate inflates and optionally attaches
 * the layout. bind only checks for null and casts the root, with no child lookups.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroren.twandroid.R;

public final class FragmentReportSubmissionBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final ListView listView;

  private FragmentReportSubmissionBinding(@NonNull ListView rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSubmissionBinding bind(@NonNull View rootView) {
    // The only check bind makes, because no child lookup follows that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // A root of any other class fails here with ClassCastException.
      ListView listView = (ListView) rootView;

    return new FragmentReportSubmissionBinding((ListView) rootView, listView
    );
  }
}
