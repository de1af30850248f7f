/*
 * Lists professional ratings stored as untyped maps, with a single placeholder row when the list
 * is null or empty. Each map is read by key for rating, title, comment, author and date, with
 * missing values falling back to zero stars or empty text, and author and date joined into one
 * line. setComments swaps the list without notifying the adapter.
 */
package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.ItemRatingProBinding;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.Map;

public class AdaptadorValoracionesPro extends RecyclerView.Adapter<AdaptadorValoracionesPro.ValoracionProViewHolder> {

    private final Context context;
    /**
     * Raw list whose elements are cast to Map<String, Object> at bind time; its declared type does
     * not check them.
     */
    private ArrayList comments;

    public AdaptadorValoracionesPro(Context con, ArrayList<Object> comments) {

        this.context = con;
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // Reports one row for the placeholder, for example null gives 1 and a list of two maps
        // gives 2.
        if (comments == null || comments.isEmpty()) {
            return 1;
        } else {
            return comments.size();
        }
    }

    @Override
    public ValoracionProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemRatingProBinding binding = ItemRatingProBinding.inflate(LayoutInflater.from(context), parent, false);

        return new ValoracionProViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ValoracionProViewHolder holder, int position) {

        // Same test as getItemCount, so the only row in this case is the placeholder at position
        // 0.
        if (comments == null || comments.isEmpty()) {
            holder.binding.titleRating.setText(context.getString(R.string.emptyComments));
            holder.binding.commentRating.setText("");
            holder.binding.authorDateRating.setText("");
            // INVISIBLE rather than GONE keeps the stars' space, so the row height stays the same
            // as a normal rating.
            holder.binding.starsRating.setVisibility(View.INVISIBLE);
        } else {
            // Each value is cast to its expected type; an element or value of another type, such
            // as a rating stored as an integer, throws ClassCastException.
            Map<String, Object> map = (Map<String, Object>) comments.get(position);
            Double rating = (Double) map.get("rating");
            String title = (String) map.get("title");
            String comment = (String) map.get("comment");
            String author = (String) map.get("author");
            String date = (String) map.get("date");

            String author_date = "";

            // Made visible again because a reused row may last have shown the placeholder.
            holder.binding.starsRating.setVisibility(View.VISIBLE);
            if (rating != null) {
                // intValue truncates, so a rating of 4.7 shows 4 stars.
                holder.binding.starsRating.setRating(rating.intValue());
            } else {
                holder.binding.starsRating.setRating(0);
            }
            if (title != null) {
                holder.binding.titleRating.setText(title);
            } else {
                holder.binding.titleRating.setText("");
            }
            if (comment != null) {
                holder.binding.commentRating.setText(comment);
            } else {
                holder.binding.commentRating.setText("");
            }
            // With both present the line reads author, " - ", then the friendly date; with only a
            // date there is no separator; with neither it is empty.
            if (author != null) {
                author_date += author;
            }
            if (date != null) {
                if (!author_date.isEmpty()) {
                    author_date += " - ";
                }
                author_date += Utils.getFechaEventoFormatoAmigable(date);
            }
            holder.binding.authorDateRating.setText(author_date);
        }

    }

    /**
     * Replaces the list without a change notification, so the caller must notify the adapter
     * before rows change.
     */
    public void setComments(ArrayList comments) {
        this.comments = comments;
    }

    public static class ValoracionProViewHolder extends RecyclerView.ViewHolder {

        private final ItemRatingProBinding binding;

        public ValoracionProViewHolder(ItemRatingProBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
