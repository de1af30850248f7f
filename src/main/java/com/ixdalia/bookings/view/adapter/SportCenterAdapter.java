/*
 * RecyclerView adapter for sport-center rows. Each row shows an image loaded by Glide from the
 * center's URL, the name, the distance from userPosition, and an hourly price in euros. The list,
 * context, position and listener are fixed at construction. A tap on a row passes the center, its
 * bound position and the row's ImageView to the ClickListener.
 */
package com.ixdalia.bookings.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.ixdalia.databinding.SportcenterRowBinding;
import com.ixdalia.util.Utils;

import domain.bookings.model.SportCenter;

import java.util.List;

public class SportCenterAdapter extends RecyclerView.Adapter<SportCenterAdapter.SportCenterViewHolder> {
    private final Context context;
    private final List<SportCenter> sportCenters;
    /**
     * This is passed unchanged to Utils.calculateDistance with each center's coordinates on every
     * bind.
     */
    private final LatLng userPosition;
    private final ClickListener listener;

    public SportCenterAdapter(Context context, List<SportCenter> sportCenters,
                              LatLng userPosition, ClickListener listener) {
        this.context = context;
        this.sportCenters = sportCenters;
        this.userPosition = userPosition;
        this.listener = listener;
    }
    
    @NonNull
    @Override
    public SportCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding inflates against the parent with attachToParent false, so the row gets the
        // parent's layout params while RecyclerView adds the view itself.
        SportcenterRowBinding recyclerViewRowbinding = SportcenterRowBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);

        return new SportCenterViewHolder(recyclerViewRowbinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SportCenterViewHolder holder, int position) {
        SportCenter sportCenter = sportCenters.get(position);

        holder.itemView.setOnClickListener(view -> {
            // The position is the value captured when the row was last bound.
            listener.onClickSportCenter(sportCenter, position, holder.image);
        });

        // centerCrop scales the image to fill the view and crops whatever overflows.
        Glide.with(context).load(sportCenter.getImageUrl()).centerCrop().into(holder.image);
        holder.name.setText(sportCenter.getName());
        holder.distance.setText(Utils.calculateDistance(sportCenter.getCoordinates(), userPosition, context));
        holder.price.setText(Utils.getFormattedPrice(sportCenter.getPrice()) + " \u20ac/h");
    }

    @Override
    public int getItemCount() {
        return sportCenters.size();
    }

    public static class SportCenterViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView distance;
        private final TextView price;
        private final ImageView image;

        public SportCenterViewHolder(@NonNull SportcenterRowBinding binding) {
            super(binding.getRoot());

            this.name = binding.sportCenterName;
            this.distance = binding.sportCenterDistance;
            this.price = binding.sportCenterPrice;
            this.image = binding.sportCenterImage;
        }
    }

    public interface ClickListener {
        void onClickSportCenter(SportCenter sportCenter, int position, ImageView image);
    }
}
