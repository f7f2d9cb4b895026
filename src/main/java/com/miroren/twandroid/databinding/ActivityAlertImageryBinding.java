/*
 * Binds the alert imagery layout, a ScrollView root holding one AttachmentCollectionView, and
 * exposes that view as a typed field. inflate builds the tree from R.layout.activity_alert_imagery
 * and passes it to bind, which looks up the collection view by id and throws if it is missing.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;
import com.miroren.twandroid.activity.AttachmentCollectionView;

public final class ActivityAlertImageryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AttachmentCollectionView collectionAttachments;

  private ActivityAlertImageryBinding(@NonNull ScrollView rootView,
      @NonNull AttachmentCollectionView collectionAttachments) {
    this.rootView = rootView;
    this.collectionAttachments = collectionAttachments;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertImageryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertImageryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so a non-null parent only supplies layout params;
    // attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_alert_imagery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertImageryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means R.id.collectionAttachments was absent, so
    // that is the name carried in the exception message.
    missingId: {
      id = R.id.collectionAttachments;
      AttachmentCollectionView collectionAttachments = ViewBindings.findChildViewById(rootView, id);
      if (collectionAttachments == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a ScrollView.
      return new ActivityAlertImageryBinding((ScrollView) rootView, collectionAttachments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
