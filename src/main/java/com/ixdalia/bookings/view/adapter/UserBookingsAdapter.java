/*
 * RecyclerView adapter that shows a user's bookings, with no click handling. Each row shows the
 * sport-center name joined to the court name, then the booking's date and price exactly as
 * UserBooking returns them.
 */
package com.ixdalia.bookings.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.UserBookingRowBinding;

import domain.bookings.model.UserBooking;

import java.util.List;

public class UserBookingsAdapter extends RecyclerView.Adapter<UserBookingsAdapter.UserBookingViewHolder> {
    private final Context context;
    /**
     * The adapter keeps the caller's list reference and reads its size on each getItemCount call,
     * so a change to that list appears after a notify call.
     */
    private final List<UserBooking> userBookings;

    public UserBookingsAdapter(List<UserBooking> userBookings, Context context) {
        this.userBookings = userBookings;
        this.context = context;
    }

    @NonNull
    @Override
    public UserBookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context, not the parent's, and attachToParent is
        // false because RecyclerView attaches the row itself.
        UserBookingRowBinding recyclerViewRowbinding = UserBookingRowBinding.inflate
                (LayoutInflater.from(context), parent, false);

        return new UserBookingViewHolder(recyclerViewRowbinding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserBookingViewHolder holder, int position) {
        final UserBooking userBooking = userBookings.get(position);

        // For example, center X and court Y display as "X - Y".
        holder.sportCenter.setText(userBooking.getSportCenterName() + " - " + userBooking.getCourtName());
        holder.date.setText(userBooking.getDate());
        holder.price.setText(userBooking.getPrice());
    }

    @Override
    public int getItemCount() {
        return userBookings.size();
    }

    public static class UserBookingViewHolder extends RecyclerView.ViewHolder {
        private final TextView sportCenter;
        private final TextView date;
        private final TextView price;

        public UserBookingViewHolder(@NonNull UserBookingRowBinding binding) {
            super(binding.getRoot());

            this.sportCenter = binding.sportCenter;
            this.date = binding.date;
            this.price = binding.price;
        }
    }
}
