/*
 * Adapts spinner selection to a single callback: the adapter item at each selected position is
 * cast to a Choice and its key is passed to setValue, while clearing the selection does nothing.
 */
package com.miroren.twandroid.fragment

import android.view.View
import android.widget.AdapterView

import com.miroren.twandroid.FragmentUtils

abstract class TWSpinnerListener(
) : AdapterView.OnItemSelectedListener {

    abstract fun setValue(key: Int)

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position) as FragmentUtils.PropertyChoiceAdapter.Choice
        val key = item.key
        setValue(key)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
