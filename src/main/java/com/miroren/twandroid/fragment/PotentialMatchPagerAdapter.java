/*
 * List adapter with one row per IPotentialMatch. Each row is a PotentialMatchViewGroup that
 * receives its match and a callback, which is called with a match and a MatchOperation. The
 * context and the callback are held only through weak references, so the caller must keep both
 * strongly referenced elsewhere while rows are built. Otherwise, get() can return null for them.
 */
package com.miroren.twandroid.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miroren.twandroid.report.IPotentialMatch;
import com.miroren.twandroid.twapi.MatchOperation;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.functions.Action2;

public class PotentialMatchPagerAdapter extends BaseAdapter {
    private final List<? extends IPotentialMatch> matches;
    private final WeakReference<Context> context;
    private final WeakReference<Action2<IPotentialMatch, MatchOperation>> callback;

    public PotentialMatchPagerAdapter(List<? extends IPotentialMatch> matches, Context context, Action2<IPotentialMatch, MatchOperation> callback) {
        this.matches = matches;
        this.context = new WeakReference<>(context);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public IPotentialMatch getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PotentialMatchViewGroup result;

        // New rows come from PotentialMatchViewGroup.create. A recycled row is cast back, which
        // assumes it came from this adapter.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)context.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            result = PotentialMatchViewGroup.create(vi, parent);
        } else {
            result = (PotentialMatchViewGroup) convertView;
        }

        // Binding happens on every call, so a recycled row always shows the match at its new
        // position.
        result.setMatch(getItem(position), callback.get());
        return result;
    }
}
