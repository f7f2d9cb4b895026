/*
 * Binds the alert list layout: a FrameLayout root with two FloatingActionButton views and a
 * RecyclerView, each exposed as a final field. inflate creates the tree from
 * R.layout.activity_alert_list, and bind resolves the three children in order, throwing a
 * NullPointerException that names the first id it cannot find. Field names are camel case while
 * the ids alert_fab and message_fab use underscores, so a search by id must use the underscore
 * form.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miroren.twandroid.R;

public final class ActivityAlertListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton alertFab;

  @NonNull
  public final FloatingActionButton messageFab;

  @NonNull
  public final RecyclerView secureMessageList;

  private ActivityAlertListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton alertFab, @NonNull FloatingActionButton messageFab,
      @NonNull RecyclerView secureMessageList) {
    this.rootView = rootView;
    this.alertFab = alertFab;
    this.messageFab = messageFab;
    this.secureMessageList = secureMessageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is alert_fab, message_fab, secureMessageList; if only message_fab is absent, id
    // still holds R.id.message_fab when the break leaves this block.
    missingId: {
      id = R.id.alert_fab;
      FloatingActionButton alertFab = ViewBindings.findChildViewById(rootView, id);
      if (alertFab == null) {
        break missingId;
      }

      id = R.id.message_fab;
      FloatingActionButton messageFab = ViewBindings.findChildViewById(rootView, id);
      if (messageFab == null) {
        break missingId;
      }

      id = R.id.secureMessageList;
      RecyclerView secureMessageList = ViewBindings.findChildViewById(rootView, id);
      if (secureMessageList == null) {
        break missingId;
      }

      return new ActivityAlertListBinding((FrameLayout) rootView, alertFab, messageFab,
          secureMessageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
