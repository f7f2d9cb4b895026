package com.miroren.twandroid.activity

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miroren.twandroid.twapi.SiteWrapper

/**
 * The wrapped view must be a TextView; any other view type throws when the holder is created.
 */
class SimpleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val textView = view as TextView

    private var siteWrapper : SiteWrapper? = null

    fun bindData(siteWrapper: SiteWrapper) {
        this.siteWrapper = siteWrapper
        textView.text = siteWrapper.site.name
    }

    /**
     * Call only after bindData; before any site is bound, no listener is attached.
     */
    fun setOnClickListener(onClick: (site: SiteWrapper) -> Unit) {
        //indicates to the compiler, from now on,
        //inside this block, we can assume this condition is true
        siteWrapper?.let {
            textView.setOnClickListener({ _ -> onClick(it)})
        }
    }
}
