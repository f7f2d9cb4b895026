/*
 * Builds a binding for the photo_band layout, whose root is a RecyclerView, and exposes that root
 * twice: through getRoot and as the public photoBand field. The one-argument inflate passes a null
 * parent and no attach, and every path ends in bind.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroren.twandroid.R;

public final class PhotoBandBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final RecyclerView photoBand;

  private PhotoBandBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView photoBand) {
    this.rootView = rootView;
    this.photoBand = photoBand;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBandBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done, and a root of any other type fails here with a ClassCastException.
    RecyclerView photoBand = (RecyclerView) rootView;

    return new PhotoBandBinding((RecyclerView) rootView, photoBand);
  }
}
