/*
 * Shows PRO profiles as cover cards with a name, a dimmed cover image, a round avatar, member and
 * event counts, and a rating. A tap on a card hands its item to the listener given at
 * construction. The list is stored by reference and read on every bind.
 */
package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemProCoverBinding;
import com.ixdalia.modelo.PRO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterPRO extends RecyclerView.Adapter<AdapterPRO.AdapterPROViewHolder> {

    /**
     * The owner implements this interface to receive the tapped profile.
     */
    public interface AdapterPROListener {
        public void onItemClicked(PRO itemClicked);
    }

    private final Context context;
    ArrayList<PRO> pros;
    private final AdapterPROListener callback;

    /**
     * pros may be null, in which case getItemCount reports no rows.
     */
    public AdapterPRO(Context context, ArrayList<PRO> pros, AdapterPROListener iCallback) {
        this.context = context;
        this.pros = pros;
        this.callback = iCallback;
    }

    public static class AdapterPROViewHolder extends RecyclerView.ViewHolder{
        protected TextView text, numUsers, numEvents;
        protected ImageView cover;
        protected CircleImageView avatar;
        protected RatingBar ratingPro;

        public AdapterPROViewHolder(ItemProCoverBinding b){
            super(b.getRoot());
            this.text = b.namePRO;
            this.cover = b.coverPRO;
            this.avatar = b.avatarPRO;
            this.numUsers = b.numUsers;
            this.numEvents = b.numEvents;
            this.ratingPro = b.ratingPRO;
        }
    }

    @NonNull
    @Override
    public AdapterPROViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProCoverBinding b;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        b = ItemProCoverBinding.inflate(inflater,parent,false);
        return new AdapterPROViewHolder(b);
    }

    @Override
    public int getItemCount() {
        return pros != null ? pros.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPROViewHolder holder, int position) {
        final PRO item = pros.get(position);
        // The listener is replaced on every bind, so it always reports the item currently shown.
        holder.itemView.setOnClickListener(v -> callback.onItemClicked(item));
        holder.text.setText(item.name);
        // The cover is drawn at 60 percent opacity.
        holder.cover.setAlpha(0.6f);
        Glide.with(context).load(item.coverURL).into(holder.cover);
        Glide.with(context).load(item.iconURL).fitCenter().into(holder.avatar);
        holder.numUsers.setText(String.valueOf(item.numMembers));
        holder.numEvents.setText(String.valueOf(item.numEvents));
        holder.ratingPro.setVisibility(View.VISIBLE);
        // The rating is cast to float because RatingBar takes a float.
        holder.ratingPro.setRating((float)item.rating);
    }

}
