/*
 * Shows two site-choosing lists as tabs over a ViewPager: all sites by name, and nearby sites. The
 * child fragments are found by id in childFragmentManager. The name list is refreshed whenever
 * this page becomes visible. Choosing the nearby tab while the distance fragment has reported no
 * location shows a dialog whose OK button switches back to the first tab.
 */
package com.miroren.twandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.miroren.twandroid.ItemNamesPagerAdapter
import com.miroren.twandroid.R
import androidx.appcompat.app.AlertDialog

class ChooseSiteByNameOrDistanceFragment : Fragment() {
    companion object {
        fun newInstance(): Fragment {
            return ChooseSiteByNameOrDistanceFragment()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            try {
                (childFragmentManager.findFragmentById(R.id.fragmentSitesByName) as? ChooseSiteFragment)?.fragmentShown()
            } catch (_:IllegalStateException) {
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_site_choice, container, false)
        val pager = view.findViewById<ViewPager>(R.id.viewPager)
        val layout = view.findViewById<TabLayout>(R.id.tabLayout)
        // Looked up once here and captured by the tab listener; if it is not yet in
        // childFragmentManager it stays null and the warning is never shown.
        val distFragment =
            childFragmentManager.findFragmentById(R.id.fragmentSitesByDistance) as ChooseSiteByDistanceFragment?

        @IdRes val ids = intArrayOf(R.id.fragmentSitesByName, R.id.fragmentSitesByDistance)
        val titles = arrayOf("All Sites (ABC)", "Nearby Sites")
        val adapter = ItemNamesPagerAdapter(
            ids[0],
            titles[0],
            ids[1],
            titles[1]
        )

        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (distFragment != null && distFragment.locationDisabled && tab.position == 1) {
                    AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.location_unavailable_title)
                        .setMessage(R.string.location_unavailable_message)
                        .setPositiveButton(R.string.ok) { _, _ -> layout.selectTab(layout.getTabAt(0)) }
                        .create().show()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        pager.adapter = adapter
        layout.setupWithViewPager(pager)

        return view
    }

}
