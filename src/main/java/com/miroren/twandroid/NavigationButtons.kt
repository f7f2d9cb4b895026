/*
 * Fragment that shows next and previous buttons whose state and clicks are driven by the hosting
 * activity. On attach, the activity is kept as the listener only if it implements
 * NavigationButtonsListener. On view creation, the listener is asked for each button's enabled
 * state, and both clicks are forwarded to it. After that, the host pushes changes through the
 * public setters, which look the buttons up in the current view and do nothing while there is no
 * view. The next button can be switched to a submit look with a custom label, and back to its
 * themed default.
 */
package com.miroren.twandroid

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment

class NavigationButtons : Fragment() {


    private var mListener: NavigationButtonsListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_navigation_buttons, container, false)
        refreshButtons(view)
        return view
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A host that does not implement the interface leaves mListener null, so no click handlers
        // get set.
        mListener = if (activity is NavigationButtonsListener) {
            activity
        } else
        {
            null
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun refreshButtons(view : View) {
        // Runs once per view creation; with no listener the buttons keep the layout's enabled
        // state and have no click action, and the click lambdas hold the listener captured here.
        val listener = mListener
        if (listener != null) {
            val nextButton = view.findViewById<View>(R.id.next_button)
            if (nextButton != null) {
                nextButton.isEnabled = listener.nextButtonEnabled()
                nextButton.setOnClickListener { listener.nextButtonPressed() }
            }

            val prevButton = view.findViewById<View>(R.id.previous_button)
            if (prevButton != null) {
                prevButton.isEnabled = listener.previousButtonEnabled()
                prevButton.setOnClickListener { listener.previousButtonPressed() }
            }
        }
    }

    fun setNextButtonEnabled(nextButtonEnabled: Boolean) {
        view?.findViewById<View>(R.id.next_button)?.let {
            it.isEnabled = nextButtonEnabled
        }
    }

    fun setPreviousButtonEnabled(previousButtonEnabled: Boolean) {
        view?.findViewById<View>(R.id.previous_button)?.let { it.isEnabled = previousButtonEnabled }
    }

    fun setNextButtonFinal(label : String)
    {
        view?.findViewById<Button>(R.id.next_button)?.let {
            // Posted to the button's queue, so the change lands on a later UI pass; a
            // setNextButtonNormal call made before it runs is overwritten by it.
            v -> v.post {
                v.setBackgroundResource(R.drawable.submit_button_background)
                v.setTextColor(resources.getColorStateList(R.color.submit_button_text_color))
                v.text = label
            }
        }
    }

    /**
     * Reads the theme's nextButtonDrawable attribute; with no activity or an unresolved attribute
     * the id stays 0, and setBackgroundResource(0) clears the background.
     */
    private fun getDefaultNextButtonDrawable() : Int {
        var typedValue = TypedValue()
        this.activity?.let {
            it.theme?.let {
                theme ->
                theme.resolveAttribute(R.attr.nextButtonDrawable, typedValue, true)
            }
        }
        return typedValue.resourceId
    }

    fun setNextButtonNormal() {
        // Applies at once rather than posting, unlike setNextButtonFinal.
        view?.findViewById<Button>(R.id.next_button)?.let {
            v ->
                v.setBackgroundResource(getDefaultNextButtonDrawable())
                v.text = resources.getText(R.string.next)
                v.setTextColor(resources.getColorStateList(R.color.next_button_text_color))
                v.invalidate()
        }
    }

    /**
     * Implemented by the host activity; the enabled states are queried only when the view is
     * created.
     */
    interface NavigationButtonsListener {
        fun nextButtonEnabled() : Boolean
        fun previousButtonEnabled() : Boolean
        fun previousButtonPressed()
        fun nextButtonPressed()
    }
}
