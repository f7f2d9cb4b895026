/*
 * Gives typed access to the twenty child views of the activity_message_detail layout under its
 * LinearLayout root. These are mostly TextViews, plus a button, an EditText, a ScrollView, two
 * RecyclerViews, an ImageView and two plain Views. Either inflate overload ends in bind. bind
 * resolves every child by id in declaration order and constructs the binding only when all twenty
 * are present. A missing id stops the lookups at that point and is reported by its resource name,
 * so ids after it are never checked.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentsLabel;

  @NonNull
  public final Button btnSendReply;

  /**
   * horizontalRule and replyBg are typed as plain View, so a view of any class with these ids
   * satisfies their lookups.
   */
  @NonNull
  public final View horizontalRule;

  @NonNull
  public final ScrollView messageDetailScrollview;

  @NonNull
  public final TextView recipientsLabel;

  @NonNull
  public final TextView recipientsList;

  @NonNull
  public final View replyBg;

  @NonNull
  public final EditText replyBodyToSend;

  @NonNull
  public final TextView reportLabel;

  /**
   * The two RecyclerView fields use the androidx class; a view with these ids that is not a
   * RecyclerView fails in bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RecyclerView rvMessageReplies;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtFromLabel;

  @NonNull
  public final TextView txtFromName;

  @NonNull
  public final TextView txtFromTitle;

  @NonNull
  public final TextView txtRepliesLabel;

  @NonNull
  public final TextView txtReplyLabel;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final ImageView viewAttachedReportButton;

  /**
   * The constructor is private and is called only from bind, which passes views it has already
   * checked for null.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentsLabel, @NonNull Button btnSendReply, @NonNull View horizontalRule,
      @NonNull ScrollView messageDetailScrollview, @NonNull TextView recipientsLabel,
      @NonNull TextView recipientsList, @NonNull View replyBg, @NonNull EditText replyBodyToSend,
      @NonNull TextView reportLabel, @NonNull RecyclerView rvAttachments,
      @NonNull RecyclerView rvMessageReplies, @NonNull TextView txtBody,
      @NonNull TextView txtDateTime, @NonNull TextView txtFromLabel, @NonNull TextView txtFromName,
      @NonNull TextView txtFromTitle, @NonNull TextView txtRepliesLabel,
      @NonNull TextView txtReplyLabel, @NonNull TextView txtSubject,
      @NonNull ImageView viewAttachedReportButton) {
    this.rootView = rootView;
    this.attachmentsLabel = attachmentsLabel;
    this.btnSendReply = btnSendReply;
    this.horizontalRule = horizontalRule;
    this.messageDetailScrollview = messageDetailScrollview;
    this.recipientsLabel = recipientsLabel;
    this.recipientsList = recipientsList;
    this.replyBg = replyBg;
    this.replyBodyToSend = replyBodyToSend;
    this.reportLabel = reportLabel;
    this.rvAttachments = rvAttachments;
    this.rvMessageReplies = rvMessageReplies;
    this.txtBody = txtBody;
    this.txtDateTime = txtDateTime;
    this.txtFromLabel = txtFromLabel;
    this.txtFromName = txtFromName;
    this.txtFromTitle = txtFromTitle;
    this.txtRepliesLabel = txtRepliesLabel;
    this.txtReplyLabel = txtReplyLabel;
    this.txtSubject = txtSubject;
    this.viewAttachedReportButton = viewAttachedReportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The fields of this binding are all descendants of this root, so they belong to whichever
    // hierarchy the root was inflated or bound from.
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is left to the addView below, so the inflater
    // only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in the order the fields are declared. Example: if both txtBody and
      // txtSubject are missing, id is R.id.txtBody when the block is left, so only txtBody is
      // named.
      id = R.id.attachmentsLabel;
      TextView attachmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLabel == null) {
        break missingId;
      }

      id = R.id.btnSendReply;
      Button btnSendReply = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReply == null) {
        break missingId;
      }

      id = R.id.horizontal_rule;
      // Because this is a plain View lookup, no ClassCastException can arise here, whatever the
      // class of the view.
      View horizontalRule = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRule == null) {
        break missingId;
      }

      id = R.id.message_detail_scrollview;
      ScrollView messageDetailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailScrollview == null) {
        break missingId;
      }

      id = R.id.recipientsLabel;
      TextView recipientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientsLabel == null) {
        break missingId;
      }

      id = R.id.recipientsList;
      TextView recipientsList = ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      id = R.id.replyBg;
      View replyBg = ViewBindings.findChildViewById(rootView, id);
      if (replyBg == null) {
        break missingId;
      }

      id = R.id.replyBodyToSend;
      EditText replyBodyToSend = ViewBindings.findChildViewById(rootView, id);
      if (replyBodyToSend == null) {
        break missingId;
      }

      id = R.id.reportLabel;
      TextView reportLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportLabel == null) {
        break missingId;
      }

      id = R.id.rvAttachments;
      // The generic result is cast to RecyclerView on assignment, so a type mismatch in the layout
      // surfaces on this line.
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.rvMessageReplies;
      RecyclerView rvMessageReplies = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageReplies == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtFromLabel;
      TextView txtFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFromLabel == null) {
        break missingId;
      }

      id = R.id.txtFromName;
      TextView txtFromName = ViewBindings.findChildViewById(rootView, id);
      if (txtFromName == null) {
        break missingId;
      }

      id = R.id.txtFromTitle;
      TextView txtFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFromTitle == null) {
        break missingId;
      }

      id = R.id.txtRepliesLabel;
      TextView txtRepliesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRepliesLabel == null) {
        break missingId;
      }

      id = R.id.txtReplyLabel;
      TextView txtReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyLabel == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.viewAttachedReportButton;
      // This is the last lookup; reaching the return below means all twenty views were found.
      ImageView viewAttachedReportButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachedReportButton == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two same-typed
      // views, such as txtFromName and txtFromTitle, would still compile but bind each field to
      // the wrong view.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, attachmentsLabel,
          btnSendReply, horizontalRule, messageDetailScrollview, recipientsLabel, recipientsList,
          replyBg, replyBodyToSend, reportLabel, rvAttachments, rvMessageReplies, txtBody,
          txtDateTime, txtFromLabel, txtFromName, txtFromTitle, txtRepliesLabel, txtReplyLabel,
          txtSubject, viewAttachedReportButton);
    }
    // getResourceName gives the full package:type/entry name of the id, which points at the exact
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
