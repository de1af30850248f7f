/*
 * Backs a two-page pager. Page 0 shows the current-bookings fragment and page 1 shows the
 * old-bookings fragment, with titles from string resources. The caller supplies both fragments and
 * getItem returns those same instances; it does not create new ones.
 */
package com.ixdalia.bookings.view.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixdalia.R;

public class BookingsPageAdapter extends FragmentStatePagerAdapter {
    private static final int NUM_PAGES = 2;
    private Fragment oldBookingsFragment;
    private Fragment currentBookingsFragment;
    private Context context;

    /**
     * The constructor takes oldBookingsFragment before currentBookingsFragment, the reverse of
     * their page order.
     */
    public BookingsPageAdapter(FragmentManager fragmentManager, Fragment oldBookingsFragment, Fragment currentBookingsFragment, Context context) {
        super(fragmentManager);

        this.currentBookingsFragment = currentBookingsFragment;
        this.oldBookingsFragment = oldBookingsFragment;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 maps to the old bookings. getCount limits positions to 0 and
        // 1.
        if (position == 0) {
            return currentBookingsFragment;
        }
        else {
            return oldBookingsFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.reservas_actuales);
        }
        else {
            return context.getString(R.string.reservas_pasadas);
        }
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }
}
