/*
 * Binds the activity_report_help layout, a help screen with a close button, an image and two text
 * views, to typed fields. inflate builds the layout and passes its root to bind, and bind can also
 * be applied to an existing tree. bind looks up four children by id in a fixed order and throws
 * for the first one missing, so a returned binding always holds all four views.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityReportHelpBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the bound view to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView poweredBy;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  private ActivityReportHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView poweredBy, @NonNull TextView textView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.poweredBy = poweredBy;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, not by the inflater; a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_report_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportHelpBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break this names the missing view; if
    // poweredBy is absent, the message reports poweredBy and the two text views are not searched.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.poweredBy;
      ImageView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // textView and titleTextView share a type, so their order in this call must match the
      // constructor; the root must be a RelativeLayout or the cast throws.
      return new ActivityReportHelpBinding((RelativeLayout) rootView, closeButton, poweredBy,
          textView, titleTextView);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
