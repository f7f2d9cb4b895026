/*
 * Wraps the activity_report_detail layout, which shows one report: a container for actors, an
 * attachment collection view, a navigation button and text views for date and time, narrative and
 * site name. inflate creates the layout and sends its root to bind; bind may also be given an
 * existing tree. bind looks each required child up by id in a fixed order and either builds the
 * binding with all six references or throws for the first one absent. The fields are final, so the
 * references stay tied to the tree they were bound from.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;
import com.miroren.twandroid.activity.AttachmentCollectionView;

public final class ActivityReportDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child LinearLayout found by id, distinct from the root layout of the same type.
   */
  @NonNull
  public final LinearLayout actorContainer;

  @NonNull
  public final AttachmentCollectionView collectionAttachments;

  /**
   * Bound from the id nav_button, so its field name differs from the resource id.
   */
  @NonNull
  public final Button navButton;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textNarrative;

  @NonNull
  public final TextView txtSiteName;

  private ActivityReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actorContainer,
      @NonNull AttachmentCollectionView collectionAttachments, @NonNull Button navButton,
      @NonNull TextView textDateTime, @NonNull TextView textNarrative,
      @NonNull TextView txtSiteName) {
    this.rootView = rootView;
    this.actorContainer = actorContainer;
    this.collectionAttachments = collectionAttachments;
    this.navButton = navButton;
    this.textDateTime = textDateTime;
    this.textNarrative = textNarrative;
    this.txtSiteName = txtSiteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the root view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that one code path serves both cases; the addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // The current id survives the labeled block, so a break leaves it set to the first missing
    // view. With actorContainer found and collectionAttachments missing, the thrown message names
    // collectionAttachments.
    int id;
    missingId: {
      id = R.id.actorContainer;
      LinearLayout actorContainer = ViewBindings.findChildViewById(rootView, id);
      if (actorContainer == null) {
        break missingId;
      }

      id = R.id.collectionAttachments;
      AttachmentCollectionView collectionAttachments = ViewBindings.findChildViewById(rootView, id);
      if (collectionAttachments == null) {
        break missingId;
      }

      // The lookup uses nav_button, not navButton; renaming the resource requires changing this
      // line.
      id = R.id.nav_button;
      Button navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textNarrative;
      TextView textNarrative = ViewBindings.findChildViewById(rootView, id);
      if (textNarrative == null) {
        break missingId;
      }

      id = R.id.txtSiteName;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      // Six children are passed in constructor order; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityReportDetailBinding((LinearLayout) rootView, actorContainer,
          collectionAttachments, navButton, textDateTime, textNarrative, txtSiteName);
    }
    // Converts the id to its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
