// Stand-in for PagerDatePicker (pl.rspective.pagerdatepicker, not served by the registry): adapter of the days from a start to an end date, with one selected day.
package pl.rspective.pagerdatepicker.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.rspective.pagerdatepicker.model.DateItem;

public abstract class AbsDateAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnDateItemClick {
        void onDateItemClick(int position);
    }

    private final List<DateItem> items = new ArrayList<>();
    private int selectedPosition = 0;
    protected OnDateItemClick onDateItemClick;

    /** One item per day, both ends included; each date is the day's midnight. */
    public AbsDateAdapter(Date start, Date end) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        while (!cal.getTime().after(end)) {
            items.add(new DateItem(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public DateItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedDate(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    public void setOnDateItemClick(OnDateItemClick onDateItemClick) {
        this.onDateItemClick = onDateItemClick;
    }
}
