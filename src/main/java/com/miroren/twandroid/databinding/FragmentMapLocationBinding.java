/*
 * Gives typed access to the map-location layout, whose FrameLayout root holds two buttons, a text
 * entry field and an overlay LinearLayout. inflate builds the tree and delegates to bind. bind
 * finds the four children by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentMapLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button currentLocationButton;

  /**
   * Typed as EditText, so the view found under describeLocationTextView must be an EditText or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText describeLocationTextView;

  @NonNull
  public final Button goButton;

  @NonNull
  public final LinearLayout mapOverlay;

  /**
   * Private; only bind creates instances, after all four lookups returned non-null views.
   */
  private FragmentMapLocationBinding(@NonNull FrameLayout rootView,
      @NonNull Button currentLocationButton, @NonNull EditText describeLocationTextView,
      @NonNull Button goButton, @NonNull LinearLayout mapOverlay) {
    this.rootView = rootView;
    this.currentLocationButton = currentLocationButton;
    this.describeLocationTextView = describeLocationTextView;
    this.goButton = goButton;
    this.mapOverlay = mapOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root free for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; when true, the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Order decides the error: if both buttons are missing, currentLocationButton is the one
      // reported.
      id = R.id.currentLocationButton;
      Button currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.describeLocationTextView;
      EditText describeLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (describeLocationTextView == null) {
        break missingId;
      }

      id = R.id.goButton;
      Button goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      LinearLayout mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new FragmentMapLocationBinding((FrameLayout) rootView, currentLocationButton,
          describeLocationTextView, goButton, mapOverlay);
    }
    // id still holds the failed lookup's ID, so a missing goButton yields a message ending in
    // id/goButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
