/*
 * Binds the yes/no question layout, whose LinearLayout root holds two toggle buttons and a
 * question text. inflate builds the layout and passes its root to bind, which finds the three
 * children by id. If any is missing, bind throws a NullPointerException naming the first one it
 * could not find. authenticationStatusView is not looked up at all: it is the root itself, so it
 * and getRoot() are the same view.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;

public final class FragmentYesNoQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authenticationStatusView;

  @NonNull
  public final ToggleButton buttonNo;

  @NonNull
  public final ToggleButton buttonYes;

  @NonNull
  public final TextView questionText;

  private FragmentYesNoQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authenticationStatusView, @NonNull ToggleButton buttonNo,
      @NonNull ToggleButton buttonYes, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.authenticationStatusView = authenticationStatusView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater, and the root is added to it afterwards
   * when attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static FragmentYesNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_yes_no_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYesNoQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root stands in for a lookup here; a root of any other type throws
      // ClassCastException before any child is checked.
      LinearLayout authenticationStatusView = (LinearLayout) rootView;

      id = R.id.buttonNo;
      ToggleButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      ToggleButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new FragmentYesNoQuestionBinding((LinearLayout) rootView, authenticationStatusView,
          buttonNo, buttonYes, questionText);
    }
    // id holds the lookup that failed; for example, it is R.id.buttonYes when buttonNo was found
    // but buttonYes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
