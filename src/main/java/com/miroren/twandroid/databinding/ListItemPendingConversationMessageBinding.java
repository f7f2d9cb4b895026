/*
 * Binds the pending conversation message list row: a LinearLayout root holding body, sender and
 * time texts. inflate builds the row and hands its root to bind. bind reuses the root as
 * layoutAcknowledgement and finds the three texts by id, stopping at the first missing one. That
 * missing id is named in the NullPointerException it throws.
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

public final class ListItemPendingConversationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAcknowledgement;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtSender;

  @NonNull
  public final TextView txtTime;

  private ListItemPendingConversationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAcknowledgement, @NonNull TextView txtBody,
      @NonNull TextView txtSender, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.layoutAcknowledgement = layoutAcknowledgement;
    this.txtBody = txtBody;
    this.txtSender = txtSender;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingConversationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the row root, not parent, and then attaches
   * it manually when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static ListItemPendingConversationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pending_conversation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingConversationMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for this field; the root itself is stored, so layoutAcknowledgement and
      // getRoot() always match, and a non-LinearLayout root throws ClassCastException.
      LinearLayout layoutAcknowledgement = (LinearLayout) rootView;

      // The order body, sender, time decides which id is reported when several are missing.
      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtSender;
      TextView txtSender = ViewBindings.findChildViewById(rootView, id);
      if (txtSender == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ListItemPendingConversationMessageBinding((LinearLayout) rootView,
          layoutAcknowledgement, txtBody, txtSender, txtTime);
    }
    // For example, if all three texts are missing, lookups stop at txtBody, so R.id.txtBody is the
    // only id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
