/*
 * Shows a list of sites as plain one-line text rows, with an optional click callback and a name
 * filter. The filter swaps the list being displayed and reloads every row.
 */
package com.miroren.twandroid.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroren.twandroid.twapi.SiteWrapper

class SitesRecyclerAdapter(private val sites: List<SiteWrapper>,
                           private val itemClickFunction: ((site: SiteWrapper) -> Unit)? = null) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var filteredSites = sites

    override fun getItemCount(): Int {
        return filteredSites.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)

        return SimpleViewHolder(view)
    }

    /**
     * bindData must come before the listener is set, because the holder attaches a listener only
     * once it holds a site. Each bind sets the listener again, so a reused row reports its current
     * site.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleViewHolder).let {
            holder.bindData(filteredSites[position])
            //only set the click function on the holder if the function isn't null
            itemClickFunction?.let {holder.setOnClickListener(itemClickFunction)}

        }
    }

    private var filterString = ""

    /**
     * Case is ignored by default. For example, with sites "Oak Ridge" and "Pine", "oak" keeps only
     * "Oak Ridge". An empty string shows the full list again.
     */
    fun setFilter(s: String, ignoreCase : Boolean = true) {
        filterString = s

        filteredSites =
            if(s.isNotEmpty())
                sites.filter { it.site.name.contains(s, ignoreCase) }
            else sites

        notifyDataSetChanged()
    }
}
