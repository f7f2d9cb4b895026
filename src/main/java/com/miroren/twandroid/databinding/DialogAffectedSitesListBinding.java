/*
 * Binds the dialog_affected_sites_list layout: a FrameLayout root around one ListView with id
 * listView. inflate builds the views and passes the root to bind, which returns a binding when the
 * ListView is found and otherwise throws NullPointerException naming that id.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class DialogAffectedSitesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  private DialogAffectedSitesListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAffectedSitesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAffectedSitesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_affected_sites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAffectedSitesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      // Returns null if no ListView with this id sits below rootView.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root cast runs after the lookup and throws ClassCastException if the root is not a
      // FrameLayout.
      return new DialogAffectedSitesListBinding((FrameLayout) rootView, listView);
    }
    // Only one id is checked, so a failure here always names listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
