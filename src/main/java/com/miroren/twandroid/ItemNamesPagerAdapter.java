/*
 * Pager adapter over views that already exist inside the ViewPager container. Each page is a child
 * view ID plus a title, and showing a page finds that view and makes it visible instead of
 * creating one.
 */
package com.miroren.twandroid;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemNamesPagerAdapter extends PagerAdapter {
    List<PageInfo> pages = new ArrayList<>();

    static private class PageInfo{
        PageInfo(int id, String n){
            this.id = id;
            name = n;
        }

        private int id;
        private String name;

    }
public ItemNamesPagerAdapter(){

}

/**
 * Pages keep the order they are added in, so the first pair becomes position 0 and the second
 * position 1.
 */
public ItemNamesPagerAdapter(int firstId, String firstName, int secondId, String secondName){
    addPage(firstId, firstName);
    addPage(secondId, secondName);
}

    public void addPage(int id, String name){
        pages.add(new PageInfo(id, name));
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The ID is looked up inside container, so it must belong to a view already in the
        // container's layout; with an unknown ID no view is found.
        View layout = container.findViewById(pages.get(position).id);
        layout.setVisibility(View.VISIBLE);
        return layout;
    }


    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).name;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key object, so an identity
        // comparison is enough to pair a view with its page.
        return view == o;
    }
}
