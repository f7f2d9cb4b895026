/*
 * Binds the conversation date list row: a LinearLayout root holding a subject text. inflate builds
 * the row and passes its root to bind. bind reuses that root as layoutAcknowledgement, looks up
 * txtSubject by id, and throws a NullPointerException naming it when it is absent.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ListItemConversationDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAcknowledgement;

  @NonNull
  public final TextView txtSubject;

  private ListItemConversationDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAcknowledgement, @NonNull TextView txtSubject) {
    this.rootView = rootView;
    this.layoutAcknowledgement = layoutAcknowledgement;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row's root layout attributes are ignored and the row is attached nowhere,
   * so the caller has to place getRoot() itself.
   */
  @NonNull
  public static ListItemConversationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; the row is added to it afterwards
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ListItemConversationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_conversation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConversationDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for this field: the root doubles as layoutAcknowledgement, so both
      // fields and getRoot() refer to one view. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutAcknowledgement = (LinearLayout) rootView;

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      return new ListItemConversationDateBinding((LinearLayout) rootView, layoutAcknowledgement,
          txtSubject);
    }
    // The only id that can reach this point is R.id.txtSubject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
