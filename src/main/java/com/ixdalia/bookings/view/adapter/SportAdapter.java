/*
 * Lists sports and marks the chosen one with a tick. The tick is matched to selectedSport by id.
 * lastSelected holds the tick view that is currently visible, so a click can hide it before
 * showing the tick on the tapped row. On each bind, getView hides the recycled view's tick, drops
 * lastSelected if it pointed at that view, and shows the tick again when the row matches
 * selectedSport. A click updates selectedSport, so rows bound later keep the tick on the new
 * choice.
 */
package com.ixdalia.bookings.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdalia.bookings.model.Sport;
import com.ixdalia.databinding.SportColumnBinding;

import java.util.List;

public class SportAdapter extends BaseAdapter {
    private Context context;
    private List<Sport> sports;
    /**
     * This is the tick ImageView currently shown for the selected sport, or null.
     */
    private ImageView lastSelected;
    private OnSportSelectedListener onSportSelectedListener;
    /**
     * getView compares this by id to choose the ticked row, and the click handler replaces it with
     * the tapped sport.
     */
    private Sport selectedSport;

    public SportAdapter(Context context, List<Sport> sports, Sport selectedSport) {
        this.context = context;
        this.sports = sports;
        this.selectedSport = selectedSport;
    }

    static class ViewHolder {
        private final View column;
        private final ImageView image;
        private final TextView name;
        private final ImageView tick;

        public ViewHolder(SportColumnBinding binding) {
            this.column = binding.sportColumn;
            this.image = binding.sportIcon;
            this.name = binding.sportCenterName;
            this.tick = binding.sportTick;
        }
    }

    @Override
    public int getCount() {
        return sports.size();
    }

    @Override
    public Object getItem(int position) {
        return sports.get(position);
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
            SportColumnBinding binding = SportColumnBinding.inflate(layoutInflater);
            view = binding.getRoot();
            viewHolder = new ViewHolder(binding);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Sport sport = sports.get(position);

        // Moves the tick to this row, then notifies the listener. Expects the listener to be set.
        // lastSelected is null when no bound view currently shows the selectedSport row.
        viewHolder.column.setOnClickListener(view1 -> {
            if (lastSelected != null) {
                lastSelected.setVisibility(View.INVISIBLE);
            }
            lastSelected = viewHolder.tick;
            viewHolder.tick.setVisibility(View.VISIBLE);

            onSportSelectedListener.onSportSelected(sport);
            // Keeping this in step means that when the row scrolls away and is rebound, the tick
            // reappears on the tapped sport, not on the initial one.
            selectedSport = sport;
        });

        viewHolder.image.setImageDrawable(ContextCompat.getDrawable(context, sport.getImageResource()));

        viewHolder.name.setText(sport.getName());
        // A recycled view may still show the tick of the row it displayed before, so the tick is
        // hidden before this row's state is decided.
        viewHolder.tick.setVisibility(View.INVISIBLE);
        // When this recycled view held the visible tick, it no longer necessarily shows the
        // selected sport, so the reference is dropped to keep it pointing only at a tick that
        // does.
        if (lastSelected == viewHolder.tick) {
            lastSelected = null;
        }

        // selectedSport must not be null. The latest matching bind records lastSelected.
        if (sport.getId() == selectedSport.getId()) {
            lastSelected = viewHolder.tick;
            viewHolder.tick.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public void setOnSportSelectedListener(OnSportSelectedListener onSportSelectedListener) {
        this.onSportSelectedListener = onSportSelectedListener;
    }

    public interface OnSportSelectedListener {
        void onSportSelected(Sport sport);
    }
}
