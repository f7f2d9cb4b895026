/*
 * A list row showing a site's name and its distance, formatted in the user's unit system, from
 * either of two site types, and acting as a checkable item for a multiple-choice list. Inflation
 * binds the child views and injects the settings persister; both must finish before any setter
 * runs. The checked flag is kept here and pushed into both the name view and this layout's
 * drawable state, so checked styling can come from either.
 */
package com.miroren.twandroid.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.databinding.SiteListItemBinding
import com.miroren.twandroid.fragment.MultipleChoiceFragment
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.twapi.AlertSite
import com.miroren.twandroid.twapi.SiteWrapper
import com.miroren.twandroid.twapi.TWAPIHelpers

import javax.inject.Inject

class SiteListItemView : LinearLayout, MultipleChoiceFragment.ICanSetValue<SiteWrapper>, Checkable {
    /**
     * Read by both setters for the unit system; using it before injection throws, since the field
     * is lateinit.
     */
    @Inject lateinit var accountSettingsPersister: UserAccountSettingsPersister

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    private var checked: Boolean = false
    private lateinit var binding: SiteListItemBinding

    /**
     * Binding and injection wait until the children exist; setSite or setValue called before
     * inflation finishes would hit uninitialized lateinit fields.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SiteListItemBinding.bind(this)
        DaggerHelper.getModule().inject(this)
    }

    fun setSite(site: AlertSite) {
        binding.textName.text = site.siteName
        binding.textDistance.text = TWAPIHelpers.distanceString(context,
                accountSettingsPersister.unitSystem, site.distanceInMeters)
    }

    override fun setValue(value: SiteWrapper) {
        binding.textName.text = value.site.name
        binding.textDistance.text = TWAPIHelpers.distanceString(context,
                accountSettingsPersister.unitSystem, value.distanceInMeters)
    }

    /**
     * Each call, including one from toggle, updates the stored flag and the name view, then
     * refreshes drawable state on both views so the checked look follows at once.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked

        binding.textName.isChecked = checked

        // Update appearance of the view
        refreshDrawableState()
        binding.textName.refreshDrawableState()
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * One extra slot is reserved so that state_checked can be merged into the returned array when
     * the row is checked.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
