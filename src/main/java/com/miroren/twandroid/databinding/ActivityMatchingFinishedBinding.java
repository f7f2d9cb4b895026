/*
 * Binds the activity_matching_finished layout. Its RelativeLayout root holds two buttons, a
 * background ImageView, a LinearLayout of menu buttons, a title TextView and the included toolbar.
 * Both inflate overloads pass the inflated root to bind. bind resolves the six children by id in
 * field order and builds the binding only when every one is found; otherwise it throws and names
 * the first absent id. The final fields are set once in the constructor, so they keep pointing at
 * the views of the one hierarchy the binding was made from.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityMatchingFinishedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the RelativeLayout the layout root must be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConvert;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final LinearLayout mainMenuButtons;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView txtFinishedTitle;

  private ActivityMatchingFinishedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConvert, @NonNull Button btnMenu, @NonNull ImageView imageBackground,
      @NonNull LinearLayout mainMenuButtons, @NonNull IncludeToolbarBinding toolbar,
      @NonNull TextView txtFinishedTitle) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnMenu = btnMenu;
    this.imageBackground = imageBackground;
    this.mainMenuButtons = mainMenuButtons;
    this.toolbar = toolbar;
    this.txtFinishedTitle = txtFinishedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchingFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchingFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, while attaching stays under the caller's
    // control through attachToParent.
    View root = inflater.inflate(R.layout.activity_matching_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchingFinishedBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_convert;
      // findChildViewById returns null when no descendant has the id; a found view of another
      // class fails on this assignment with ClassCastException instead.
      Button btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.mainMenuButtons;
      LinearLayout mainMenuButtons = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuButtons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the title lookup runs, and the
      // field stores that nested binding.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.txt_finished_title;
      TextView txtFinishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishedTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityMatchingFinishedBinding((RelativeLayout) rootView, btnConvert, btnMenu,
          imageBackground, mainMenuButtons, binding_toolbar, txtFinishedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
