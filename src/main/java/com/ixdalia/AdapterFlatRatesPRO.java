/*
 * Shows flat-rate plans as cards with an image, texts, duration, price and one action button. A
 * plan with a non-empty expiration date is treated as already held: the button reads "extend" in
 * the accent color and the validity line shows the end date. Otherwise the button reads "buy" in
 * the primary color and the validity line is hidden. A tap opens the payment screen for that plan
 * only when a network is available, and shows a toast otherwise.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.ixdalia.databinding.ItemCardviewFlatratesProBinding;
import com.ixdalia.modelo.FlatRate;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterFlatRatesPRO extends RecyclerView.Adapter<AdapterFlatRatesPRO.FlatRatesProViewHolder> {

    private final Context mContext;
    private List<FlatRate> items;

    /**
     * The click handler casts this context to Activity.
     */
    public AdapterFlatRatesPRO(Context context) {
        this.mContext= context;
    }

    /**
     * Caches the card's views once so each bind skips view lookups.
     */
    public static class FlatRatesProViewHolder extends RecyclerView.ViewHolder{
        protected ImageView img;
        protected TextView title, subtitle, duration, description, validity, price;
        protected MaterialButton button;

        public FlatRatesProViewHolder(ItemCardviewFlatratesProBinding b){
            super(b.getRoot());
            this.img = b.imgFlats;
            this.title = b.title;
            this.subtitle = b.subtitle;
            this.duration = b.duration;
            this.description = b.description;
            this.validity = b.validity;
            this.price = b.price;
            this.button = b.button;
        }
    }

    @NonNull
    @Override
    public FlatRatesProViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCardviewFlatratesProBinding b;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        b = ItemCardviewFlatratesProBinding.inflate(inflater,parent,false);
        return new FlatRatesProViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull FlatRatesProViewHolder holder, int position) {
        FlatRate item = items.get(position);
        // A null entry leaves the holder's views unchanged.
        if(item != null){
            Glide.with(mContext).load(item.img).fitCenter().into(holder.img);
            holder.title.setText(item.title);
            holder.subtitle.setText(item.subtitle);
            // Shown as the localized label, ": ", then the duration text formatted by the plan
            // itself.
            holder.duration.setText(mContext.getString(R.string.duracion)+": "+item.getDurationString(mContext));
            holder.description.setText(item.description);
            // The price goes through Utils formatting and gets a euro sign appended.
            holder.price.setText(Utils.getFormattedPrice(item.price)+" €");

            // A null and an empty expiration date both count as no active plan.
            if (item.expirationDate != null && !item.expirationDate.isEmpty()){
                holder.button.setText(mContext.getString(R.string.extend));
                holder.button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.accentColor));
                holder.button.setStrokeColorResource(R.color.accentColor);
                // Visibility is set in both branches because a recycled holder may come from a
                // card in the other state.
                holder.validity.setVisibility(View.VISIBLE);
                holder.validity.setText(mContext.getString(R.string.validUntil)+": "+Utils.getFecha(item.expirationDate));
            } else {
                holder.button.setText(mContext.getString(R.string.buy));
                holder.button.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                holder.button.setStrokeColorResource(R.color.colorPrimary);
                holder.validity.setVisibility(View.GONE);
            }

            // The listener captures this bind's item and passes its idFlatRate to the payment
            // screen.
            holder.button.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(mContext)) {
                    InvocadorPantallas.irPantallaPayFlatRates((Activity)mContext, item.idFlatRate);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Stores the list by reference and does not notify the adapter.
     */
    public void setItems(ArrayList<FlatRate> item) {
        this.items = item;
    }
}
