// Stand-in for PagerDatePicker (pl.rspective.pagerdatepicker, not served by the registry): horizontal date list kept in step with a ViewPager (one page per day).
package pl.rspective.pagerdatepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import pl.rspective.pagerdatepicker.adapter.AbsDateAdapter;

public class DateRecyclerView extends RecyclerView {

    public DateRecyclerView(Context context) {
        this(context, null);
    }

    public DateRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public AbsDateAdapter<?> getDateAdapter() {
        return (AbsDateAdapter<?>) getAdapter();
    }

    /** A tap on a day turns the pager to its page; turning the pager selects the day. */
    public void setPager(ViewPager pager) {
        AbsDateAdapter<?> adapter = getDateAdapter();
        adapter.setOnDateItemClick(pager::setCurrentItem);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setSelectedDate(position);
                smoothScrollToPosition(position);
            }
        });
        adapter.setSelectedDate(pager.getCurrentItem());
    }
}
