/*
 * Wraps the conversation screen's layout so callers reach its tab strip, pager, error panel and
 * toolbar through typed fields instead of repeated lookups. Both inflate methods build the view
 * tree from the layout resource and pass it to bind. bind finds each required child in a fixed
 * order, wraps the toolbar in its own binding and returns one holder whose fields never change. A
 * layout missing any of those children makes bind throw instead of returning a partly filled
 * object.
 */
package com.miroren.twandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miroren.twandroid.R;

public final class ActivityConversationViewBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the interface's View return type to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final TabLayout conversationsActivityTabLayout;

    public final ViewPager conversationsActivityViewPager;

    public final LinearLayout errorConversationActivity;

    /**
     * Holds the binding of the included toolbar layout rather than the raw view, so the toolbar's
     * own children are reached through it.
     */
    public final IncludeToolbarBinding toolbar;

    private ActivityConversationViewBinding(RelativeLayout rootView,
            TabLayout conversationsActivityTabLayout,
            ViewPager conversationsActivityViewPager,
            LinearLayout errorConversationActivity, IncludeToolbarBinding toolbar) {
        this.rootView = rootView;
        this.conversationsActivityTabLayout = conversationsActivityTabLayout;
        this.conversationsActivityViewPager = conversationsActivityViewPager;
        this.errorConversationActivity = errorConversationActivity;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityConversationViewBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout root's layout parameters have no parent to be resolved
        // against; callers that need them use the three-argument form.
        return inflate(inflater, null, false);
    }

    public static ActivityConversationViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so it still supplies layout parameters,
        // and attaching is left to the next step; attachToParent true needs a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_conversation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityConversationViewBinding bind(View rootView) {
        // Any missing child breaks out with its id, which is reported below.
        int id;
        // On a break, id still holds the last id tried, so the message names the first missing
        // child in lookup order: with both pager and toolbar absent, only the pager is reported.
        missingId: {
            id = R.id.conversationsActivityTabLayout;
            TabLayout conversationsActivityTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (conversationsActivityTabLayout == null) {
                break missingId;
            }

            id = R.id.conversationsActivityViewPager;
            ViewPager conversationsActivityViewPager = ViewBindings.findChildViewById(rootView, id);
            if (conversationsActivityViewPager == null) {
                break missingId;
            }

            id = R.id.errorConversationActivity;
            LinearLayout errorConversationActivity = ViewBindings.findChildViewById(rootView, id);
            if (errorConversationActivity == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Kept as a plain View because it is only handed to the toolbar binding's bind.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

            // The cast throws ClassCastException if the given root is not a RelativeLayout.
            return new ActivityConversationViewBinding((RelativeLayout) rootView,
                    conversationsActivityTabLayout, conversationsActivityViewPager,
                    errorConversationActivity, binding_toolbar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
