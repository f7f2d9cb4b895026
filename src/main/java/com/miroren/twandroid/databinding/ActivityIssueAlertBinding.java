/*
 * Binds the alert-composition screen: subject and body fields, four yes/no question views, an
 * attachments collection, urgency and issue buttons, an imagery row, a scroll view and an included
 * toolbar. inflate turns the layout into views. bind then resolves all thirteen lookups in
 * alphabetical id order, wrapping the toolbar in its own binding partway through. It returns one
 * holder only when every lookup succeeds. The question and attachment views are the app's own view
 * classes, so the lookups depend on the layout declaring those exact types under these ids.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroren.twandroid.R;
import com.miroren.twandroid.activity.AttachmentCollectionView;
import com.miroren.twandroid.activity.YesNoQuestionView;

public final class ActivityIssueAlertBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it as a LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, not Button, so callers get layout methods on the imagery control
     * rather than button ones.
     */
    public final LinearLayout buttonAddImagery;

    public final Button buttonIssueAlert;

    public final Button buttonUrgency;

    /**
     * Typed directly as the app's attachment view class, so the layout must declare that class
     * under this id.
     */
    public final AttachmentCollectionView collectionAttachments;

    public final EditText editBody;

    public final EditText editSubject;

    /**
     * One of four fields of the same question type; each is found only by its own id, so swapping
     * two ids in the layout swaps which field a question lands in without any error.
     */
    public final YesNoQuestionView questionActiveThreat;

    public final YesNoQuestionView questionAnyPersonnelInjured;

    public final YesNoQuestionView questionEmergencyServicesCalled;

    public final YesNoQuestionView questionThreatStillPresent;

    public final ScrollView scrollView;

    /**
     * The included toolbar's binding rather than its root view.
     */
    public final IncludeToolbarBinding toolbar;

    public final LinearLayout viewEverythingAboveImagery;

    /**
     * Argument order matches the single call in bind; adding a field means adding a lookup in bind
     * and an argument in the same position in both places.
     */
    private ActivityIssueAlertBinding(LinearLayout rootView,
            LinearLayout buttonAddImagery, Button buttonIssueAlert,
            Button buttonUrgency,
            AttachmentCollectionView collectionAttachments, EditText editBody,
            EditText editSubject, YesNoQuestionView questionActiveThreat,
            YesNoQuestionView questionAnyPersonnelInjured,
            YesNoQuestionView questionEmergencyServicesCalled,
            YesNoQuestionView questionThreatStillPresent, ScrollView scrollView,
            IncludeToolbarBinding toolbar, LinearLayout viewEverythingAboveImagery) {
        this.rootView = rootView;
        this.buttonAddImagery = buttonAddImagery;
        this.buttonIssueAlert = buttonIssueAlert;
        this.buttonUrgency = buttonUrgency;
        this.collectionAttachments = collectionAttachments;
        this.editBody = editBody;
        this.editSubject = editSubject;
        this.questionActiveThreat = questionActiveThreat;
        this.questionAnyPersonnelInjured = questionAnyPersonnelInjured;
        this.questionEmergencyServicesCalled = questionEmergencyServicesCalled;
        this.questionThreatStillPresent = questionThreatStillPresent;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.viewEverythingAboveImagery = viewEverythingAboveImagery;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityIssueAlertBinding inflate(LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityIssueAlertBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attachToParent true then adds the view
        // to it and needs the parent to be non-null.
        View root = inflater.inflate(R.layout.activity_issue_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIssueAlertBinding bind(View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // If any of the thirteen lookups fails, control jumps past the return with id naming that
        // child; with editBody and scrollView both absent, only editBody is reported because it is
        // tried first.
        missingId: {
            id = R.id.buttonAddImagery;
            LinearLayout buttonAddImagery = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddImagery == null) {
                break missingId;
            }

            id = R.id.buttonIssueAlert;
            Button buttonIssueAlert = ViewBindings.findChildViewById(rootView, id);
            if (buttonIssueAlert == null) {
                break missingId;
            }

            id = R.id.buttonUrgency;
            Button buttonUrgency = ViewBindings.findChildViewById(rootView, id);
            if (buttonUrgency == null) {
                break missingId;
            }

            id = R.id.collectionAttachments;
            // The generic lookup is checked against the app's attachment class at this assignment,
            // so a view of another type here throws ClassCastException rather than being reported
            // as missing.
            AttachmentCollectionView collectionAttachments = ViewBindings.findChildViewById(rootView, id);
            if (collectionAttachments == null) {
                break missingId;
            }

            id = R.id.editBody;
            EditText editBody = ViewBindings.findChildViewById(rootView, id);
            if (editBody == null) {
                break missingId;
            }

            id = R.id.editSubject;
            EditText editSubject = ViewBindings.findChildViewById(rootView, id);
            if (editSubject == null) {
                break missingId;
            }

            id = R.id.questionActiveThreat;
            // The four question lookups run one after another; the first absent question stops
            // bind before the rest are tried.
            YesNoQuestionView questionActiveThreat = ViewBindings.findChildViewById(rootView, id);
            if (questionActiveThreat == null) {
                break missingId;
            }

            id = R.id.questionAnyPersonnelInjured;
            YesNoQuestionView questionAnyPersonnelInjured = ViewBindings.findChildViewById(rootView, id);
            if (questionAnyPersonnelInjured == null) {
                break missingId;
            }

            id = R.id.questionEmergencyServicesCalled;
            YesNoQuestionView questionEmergencyServicesCalled = ViewBindings.findChildViewById(rootView, id);
            if (questionEmergencyServicesCalled == null) {
                break missingId;
            }

            id = R.id.questionThreatStillPresent;
            YesNoQuestionView questionThreatStillPresent = ViewBindings.findChildViewById(rootView, id);
            if (questionThreatStillPresent == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View because it is only handed to the toolbar binding's bind.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar binding is built before the last lookup, so if
            // viewEverythingAboveImagery is missing, that binding is dropped when bind throws.
            IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

            // Last lookup; only after it succeeds does bind build the holder.
            id = R.id.viewEverythingAboveImagery;
            LinearLayout viewEverythingAboveImagery = ViewBindings.findChildViewById(rootView, id);
            if (viewEverythingAboveImagery == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout; any other root type throws ClassCastException
            // after all the children were found.
            return new ActivityIssueAlertBinding((LinearLayout) rootView, buttonAddImagery,
                    buttonIssueAlert, buttonUrgency, collectionAttachments, editBody, editSubject,
                    questionActiveThreat, questionAnyPersonnelInjured,
                    questionEmergencyServicesCalled, questionThreatStillPresent, scrollView,
                    binding_toolbar, viewEverythingAboveImagery);
        }
        // Turns the stored id into its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
