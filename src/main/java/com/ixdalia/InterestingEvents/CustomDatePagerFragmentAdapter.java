/*
 * Backs a date pager with one fragment per date of the date adapter, built by the subclass from
 * that date's milliseconds. Created fragments are kept in a map by position and removed when the
 * pager destroys them, so getFragment(int) returns only pages that exist now and null otherwise.
 */
package com.ixdalia.InterestingEvents;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

import pl.rspective.pagerdatepicker.adapter.AbsDateAdapter;

public abstract class CustomDatePagerFragmentAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private AbsDateAdapter defaultDateAdapter;
    private Map<Integer, Fragment> mPageReferenceMap = new HashMap<>();

    public CustomDatePagerFragmentAdapter(FragmentManager fragmentManager, AbsDateAdapter defaultDateAdapter) {
        super(fragmentManager);
        this.defaultDateAdapter = defaultDateAdapter;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its position and the date's time in epoch milliseconds.
        T fragment =  getFragment(position, defaultDateAdapter.getItem(position).getDate().getTime());

        mPageReferenceMap.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return defaultDateAdapter.getItemCount();
    }

    protected abstract T getFragment(int position, long date);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the entry keeps the map from holding fragments the pager has released.
        mPageReferenceMap.remove(position);
    }

    public Fragment getFragment(int key) {
        return mPageReferenceMap.get(key);
    }

}
