// Stand-in for PagerDatePicker (pl.rspective.pagerdatepicker, not served by the registry): the default day cell (weekday and day number; the selected day is highlighted).
package pl.rspective.pagerdatepicker.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DefaultDateAdapter extends AbsDateAdapter<DefaultDateAdapter.DateItemHolder> {

    public static class DateItemHolder extends RecyclerView.ViewHolder {
        final TextView text;

        DateItemHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final SimpleDateFormat format = new SimpleDateFormat("EEE\nd", Locale.getDefault());

    public DefaultDateAdapter(Date start, Date end) {
        super(start, end);
    }

    @NonNull
    @Override
    public DateItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int width = (int) (56 * parent.getResources().getDisplayMetrics().density);
        text.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, width / 6, 0, width / 6);
        return new DateItemHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull DateItemHolder holder, int position) {
        holder.text.setText(format.format(getItem(position).getDate()));
        boolean selected = position == getSelectedPosition();
        holder.text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setTextColor(selected ? Color.WHITE : Color.LTGRAY);
        holder.text.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onDateItemClick != null) {
                onDateItemClick.onDateItemClick(pos);
            }
        });
    }
}
