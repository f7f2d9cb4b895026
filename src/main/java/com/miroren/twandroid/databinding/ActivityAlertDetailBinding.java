/*
 * Wraps an inflated alert detail layout and hands out its buttons, labels, dividers and text views
 * as typed final fields, so callers need no repeated findViewById calls. Both inflate overloads
 * create the view tree from R.layout.activity_alert_detail and pass it to bind. bind looks up each
 * of the 21 child views by id and feeds them into the private constructor. If any id is absent,
 * bind throws instead of returning a partial binding, so every field of a returned instance is
 * non-null. The root itself must be a LinearLayout, since bind casts it.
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

public final class ActivityAlertDetailBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAckDanger;

  @NonNull
  public final Button buttonAckSafe;

  @NonNull
  public final Button buttonConvert;

  @NonNull
  public final Button buttonViewConversation;

  /**
   * Declared as a LinearLayout rather than a Button, and bind's lookup is typed the same way, so a
   * view of another class under this id fails the assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonViewImagery;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View centerAnchor;

  @NonNull
  public final View dividerAddress;

  @NonNull
  public final View dividerTo;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblSites;

  @NonNull
  public final TextView lblTo;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textNoImagery;

  @NonNull
  public final TextView textSeeAll;

  @NonNull
  public final TextView textSites;

  @NonNull
  public final TextView textSubject;

  @NonNull
  public final TextView txtNoLocationData;

  @NonNull
  public final TextView txtTo;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it just stores the
   * references, so the fields and getRoot refer to the very views that live in the inflated tree.
   */
  private ActivityAlertDetailBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAckDanger,
      @NonNull Button buttonAckSafe, @NonNull Button buttonConvert,
      @NonNull Button buttonViewConversation, @NonNull LinearLayout buttonViewImagery,
      @NonNull View centerAnchor, @NonNull View dividerAddress, @NonNull View dividerTo,
      @NonNull TextView lblAddress, @NonNull TextView lblSites, @NonNull TextView lblTo,
      @NonNull TextView textAddress, @NonNull TextView textBody, @NonNull TextView textDateTime,
      @NonNull TextView textFrom, @NonNull TextView textNoImagery, @NonNull TextView textSeeAll,
      @NonNull TextView textSites, @NonNull TextView textSubject, @NonNull TextView txtNoLocationData,
      @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.buttonAckDanger = buttonAckDanger;
    this.buttonAckSafe = buttonAckSafe;
    this.buttonConvert = buttonConvert;
    this.buttonViewConversation = buttonViewConversation;
    this.buttonViewImagery = buttonViewImagery;
    this.centerAnchor = centerAnchor;
    this.dividerAddress = dividerAddress;
    this.dividerTo = dividerTo;
    this.lblAddress = lblAddress;
    this.lblSites = lblSites;
    this.lblTo = lblTo;
    this.textAddress = textAddress;
    this.textBody = textBody;
    this.textDateTime = textDateTime;
    this.textFrom = textFrom;
    this.textNoImagery = textNoImagery;
    this.textSeeAll = textSeeAll;
    this.textSites = textSites;
    this.textSubject = textSubject;
    this.txtNoLocationData = txtNoLocationData;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as the LinearLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached;
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater never attaches the view itself; a non-null parent still
    // supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_alert_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so when attaching was requested the returned fields point
    // into a tree that is already in its parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step below sets id before its lookup, so when a lookup returns null and breaks out, id
    // names the first missing view and later lookups are never tried; for example, if
    // buttonAckDanger and buttonAckSafe are found but buttonConvert is not, control leaves the
    // block with id equal to R.id.buttonConvert.
    missingId: {
      id = R.id.buttonAckDanger;
      Button buttonAckDanger = ViewBindings.findChildViewById(rootView, id);
      if (buttonAckDanger == null) {
        break missingId;
      }

      id = R.id.buttonAckSafe;
      Button buttonAckSafe = ViewBindings.findChildViewById(rootView, id);
      if (buttonAckSafe == null) {
        break missingId;
      }

      id = R.id.buttonConvert;
      Button buttonConvert = ViewBindings.findChildViewById(rootView, id);
      if (buttonConvert == null) {
        break missingId;
      }

      id = R.id.buttonViewConversation;
      Button buttonViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewConversation == null) {
        break missingId;
      }

      id = R.id.buttonViewImagery;
      LinearLayout buttonViewImagery = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewImagery == null) {
        break missingId;
      }

      id = R.id.centerAnchor;
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.dividerAddress;
      View dividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddress == null) {
        break missingId;
      }

      id = R.id.dividerTo;
      View dividerTo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTo == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblSites;
      TextView lblSites = ViewBindings.findChildViewById(rootView, id);
      if (lblSites == null) {
        break missingId;
      }

      id = R.id.lblTo;
      TextView lblTo = ViewBindings.findChildViewById(rootView, id);
      if (lblTo == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textBody;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textNoImagery;
      TextView textNoImagery = ViewBindings.findChildViewById(rootView, id);
      if (textNoImagery == null) {
        break missingId;
      }

      id = R.id.textSeeAll;
      TextView textSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textSeeAll == null) {
        break missingId;
      }

      id = R.id.textSites;
      TextView textSites = ViewBindings.findChildViewById(rootView, id);
      if (textSites == null) {
        break missingId;
      }

      id = R.id.textSubject;
      TextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      id = R.id.txtNoLocationData;
      TextView txtNoLocationData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLocationData == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAlertDetailBinding((LinearLayout) rootView, buttonAckDanger,
          buttonAckSafe, buttonConvert, buttonViewConversation, buttonViewImagery, centerAnchor,
          dividerAddress, dividerTo, lblAddress, lblSites, lblTo, textAddress, textBody,
          textDateTime, textFrom, textNoImagery, textSeeAll, textSites, textSubject,
          txtNoLocationData, txtTo);
    }
    // getResourceName gives the full name in package:type/entry form, so in the example above the
    // message ends in id/buttonConvert; the local reuses the label's name, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, which keeps the @NonNull
    // contract of bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
