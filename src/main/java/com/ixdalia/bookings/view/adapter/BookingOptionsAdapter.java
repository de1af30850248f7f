/*
 * A single-choice list of booking options, where the checked row is tracked by index in
 * currentCheckPosition. After a reset to -1, the first row that getView binds is checked
 * automatically and reported to the listener. A tap on a row's container moves the check there.
 * toggleCheck calls the superclass notifyDataSetChanged to redraw, which skips the overriding
 * reset. An outside call to notifyDataSetChanged clears the choice, so new data gets a fresh
 * default.
 */
package com.ixdalia.bookings.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdalia.R;
import com.ixdalia.databinding.BookingOptionRowBinding;

import domain.bookings.model.BookingOption;

import java.util.List;

public class BookingOptionsAdapter extends BaseAdapter {
    private List<BookingOption> bookingOptionList;
    private Context context;
    private OnBookingOptionsCheckListener onBookingOptionsCheckListener;
    /**
     * -1 means nothing is checked; any other value is an index into bookingOptionList.
     */
    private int currentCheckPosition;

    public BookingOptionsAdapter(List<BookingOption> bookingOptionList, Context context) {
        this.bookingOptionList = bookingOptionList;
        this.context = context;
        this.currentCheckPosition = -1;
    }

    static class ViewHolder {
        private final TextView name;
        private final TextView price;
        private final TextView extra;
        private final TextView priceDescription;
        private final MaterialCheckBox check;
        private final LinearLayout container;

        public ViewHolder(BookingOptionRowBinding binding) {
            this.name = binding.sportCenterName;
            this.price = binding.courtPrice;
            this.extra = binding.courtExtra;
            this.priceDescription = binding.courtPriceDescription;
            this.check = binding.courtCheck;
            this.container = binding.rowContainer;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing the index here makes the next getView pick a default again. toggleCheck calls
        // super directly for this reason, because calling this override there would undo the
        // selection it just made.
        currentCheckPosition = -1;
        super.notifyDataSetChanged();
    }

    public void setOnBookingOptionsCheckListener(OnBookingOptionsCheckListener onBookingOptionsCheckListener) {
        this.onBookingOptionsCheckListener = onBookingOptionsCheckListener;
    }

    @Override
    public int getCount() {
        return bookingOptionList.size();
    }

    @Override
    public Object getItem(int position) {
        return bookingOptionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;

        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            BookingOptionRowBinding binding = BookingOptionRowBinding.inflate(layoutInflater);
            view = binding.getRoot();

            viewHolder = new ViewHolder(binding);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        BookingOption bookingOption = bookingOptionList.get(position);

        // Whichever row getView is asked for first after a reset becomes the checked one, and the
        // listener is told about it.
        if (currentCheckPosition == -1) {
            toggleCheck(bookingOption, position);
        }

        // The lambda captures this bind's option and position, and each bind replaces it, so a
        // recycled row always selects the option it currently shows.
        viewHolder.container.setOnClickListener(v -> {
            toggleCheck(bookingOption, position);
        });

        viewHolder.check.setChecked(currentCheckPosition == position);
        viewHolder.name.setText(bookingOption.getName());

        viewHolder.price.setText(bookingOption.getTotalPrice() + " " + bookingOption.getCurrency());
        viewHolder.extra.setText(bookingOption.getExtraConcept());
        // For example, a discount price of 18, an extra price of 2, currency EUR and extra concept
        // X give "18 EUR + 2 EUR", then the de string, then "X".
        viewHolder.priceDescription.setText(bookingOption.getDiscountPrice() + " " + bookingOption.getCurrency()
                + " + " + bookingOption.getExtraPrice() + " " + bookingOption.getCurrency()
                + " " + context.getString(R.string.de) + " " + bookingOption.getExtraConcept());

        return view;
    }

    /**
     * This does nothing when the position is already checked, so tapping the checked row neither
     * redraws the list nor notifies the listener again.
     */
    private void toggleCheck(BookingOption bookingOption, int position) {
        if (currentCheckPosition != position) {
            currentCheckPosition = position;
            super.notifyDataSetChanged();

            if (onBookingOptionsCheckListener != null) {
                onBookingOptionsCheckListener.onBookingOptionsCheck(bookingOption);
            }
        }
    }

    public interface OnBookingOptionsCheckListener {
        void onBookingOptionsCheck(BookingOption bookingOption);
    }
}
