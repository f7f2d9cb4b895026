/*
 * Binds the fragment_conversation_view_page layout: a RecyclerView, a TextView, a ProgressBar, an
 * EditText, a Button and a nested safety-switch layout that has its own binding. bind looks up the
 * children in order, passes the safety-switch view to AckSafetySwitchBinding.bind, and reuses the
 * RelativeLayout root as viewConversation. Any absent child stops binding with a
 * NullPointerException that names its id.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentConversationViewPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final TextView emptyViewConversation;

  @NonNull
  public final RecyclerView listConversation;

  @NonNull
  public final ProgressBar progressConversation;

  /**
   * Holds a binding object rather than a view, so the nested layout's children are reached through
   * it.
   */
  @NonNull
  public final AckSafetySwitchBinding safetySwitch;

  @NonNull
  public final EditText textMessage;

  /**
   * The same object as rootView; bind assigns the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout viewConversation;

  private FragmentConversationViewPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSend, @NonNull TextView emptyViewConversation,
      @NonNull RecyclerView listConversation, @NonNull ProgressBar progressConversation,
      @NonNull AckSafetySwitchBinding safetySwitch, @NonNull EditText textMessage,
      @NonNull RelativeLayout viewConversation) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.emptyViewConversation = emptyViewConversation;
    this.listConversation = listConversation;
    this.progressConversation = progressConversation;
    this.safetySwitch = safetySwitch;
    this.textMessage = textMessage;
    this.viewConversation = viewConversation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationViewPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.emptyViewConversation;
      TextView emptyViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewConversation == null) {
        break missingId;
      }

      id = R.id.listConversation;
      RecyclerView listConversation = ViewBindings.findChildViewById(rootView, id);
      if (listConversation == null) {
        break missingId;
      }

      id = R.id.progressConversation;
      ProgressBar progressConversation = ViewBindings.findChildViewById(rootView, id);
      if (progressConversation == null) {
        break missingId;
      }

      id = R.id.safetySwitch;
      // Fetched as a plain View because only the nested binding, which receives it next, cares
      // about its type.
      View safetySwitch = ViewBindings.findChildViewById(rootView, id);
      if (safetySwitch == null) {
        break missingId;
      }
      // Runs only after the null check; any exception it throws leaves this bind unchanged and
      // skips the missing-id message, with id still set to safetySwitch.
      AckSafetySwitchBinding binding_safetySwitch = AckSafetySwitchBinding.bind(safetySwitch);

      id = R.id.textMessage;
      EditText textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only descendants; the cast fails if
      // the root is not a RelativeLayout.
      RelativeLayout viewConversation = (RelativeLayout) rootView;

      return new FragmentConversationViewPageBinding((RelativeLayout) rootView, buttonSend,
          emptyViewConversation, listConversation, progressConversation, binding_safetySwitch,
          textMessage, viewConversation);
    }
    // Reached through a break, when id names whichever of the five looked-up children was absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
