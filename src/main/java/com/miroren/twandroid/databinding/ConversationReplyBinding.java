/*
 * Binds the conversation_reply layout, a ConstraintLayout with a Barrier and three TextViews. bind
 * is reached directly or through inflate. It looks up barrier, replyBody, replyDate and replyFrom
 * in that order and throws NullPointerException naming the first one that is absent. The root is
 * cast and the binding built only when all four exist. The result exposes the four children as
 * final fields and the root through getRoot.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ConversationReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is part of the required lookups, so the layout must keep a view with id barrier or
   * bind fails, even though callers may never touch it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView replyBody;

  @NonNull
  public final TextView replyDate;

  @NonNull
  public final TextView replyFrom;

  private ConversationReplyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView replyBody, @NonNull TextView replyDate, @NonNull TextView replyFrom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.replyBody = replyBody;
    this.replyDate = replyDate;
    this.replyFrom = replyFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching happens through addView below. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.conversation_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationReplyBinding bind(@NonNull View rootView) {
    // After a break, id holds the last id tried, which is the one that was missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // Tried first, so a missing barrier is reported even when the TextViews are missing too.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.replyBody;
      TextView replyBody = ViewBindings.findChildViewById(rootView, id);
      if (replyBody == null) {
        break missingId;
      }

      id = R.id.replyDate;
      TextView replyDate = ViewBindings.findChildViewById(rootView, id);
      if (replyDate == null) {
        break missingId;
      }

      id = R.id.replyFrom;
      TextView replyFrom = ViewBindings.findChildViewById(rootView, id);
      if (replyFrom == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a wrong root type shows up as
      // ClassCastException only when all children are present.
      return new ConversationReplyBinding((ConstraintLayout) rootView, barrier, replyBody,
          replyDate, replyFrom);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
