/*
 * Binds the fragment_activity layout: a RelativeLayout root with two Buttons, an
 * ExpandableListView, a ListView, a ProgressBar, a LinearLayout and a view with id toolbar. bind
 * checks the seven ids in a fixed order, builds an IncludeToolbarBinding from the toolbar view,
 * and only then casts the root and creates the binding. Any absent id ends bind with
 * NullPointerException naming that id, so a partly filled binding is never returned. The toolbar
 * is exposed as a nested binding, not as a bare view.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Found only by its id, save_and_delete_buttons; bind does not check which views it contains.
   */
  @NonNull
  public final LinearLayout saveAndDeleteButtons;

  @NonNull
  public final Button saveButton;

  /**
   * A nested binding built in bind from the view with id toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * The parameters follow the same order as the lookups in bind, with the toolbar binding last.
   */
  private FragmentActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button deleteButton,
      @NonNull ExpandableListView expandableListView, @NonNull ListView listView,
      @NonNull ProgressBar loadingProgress, @NonNull LinearLayout saveAndDeleteButtons,
      @NonNull Button saveButton, @NonNull IncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.expandableListView = expandableListView;
    this.listView = listView;
    this.loadingProgress = loadingProgress;
    this.saveAndDeleteButtons = saveAndDeleteButtons;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView below does, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first of seven ordered checks. If both delete_button and save_button are
      // absent, the message names delete_button.
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The LinearLayout type is enforced by the assignment, and a view of another type here
      // throws ClassCastException.
      id = R.id.save_and_delete_buttons;
      LinearLayout saveAndDeleteButtons = ViewBindings.findChildViewById(rootView, id);
      if (saveAndDeleteButtons == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and handed to the nested bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check. Any exception it throws leaves this method directly.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      // The root cast runs last, so a root that is not a RelativeLayout fails only after every
      // child and the toolbar binding are resolved.
      return new FragmentActivityBinding((RelativeLayout) rootView, deleteButton, expandableListView,
          listView, loadingProgress, saveAndDeleteButtons, saveButton, binding_toolbar);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
