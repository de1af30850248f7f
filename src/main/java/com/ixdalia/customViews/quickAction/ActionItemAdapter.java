/*
 * Binds each ActionItem to a row showing its title, an optional icon and a color. A tap on a row
 * reaches the listener with the row position and the item's action id. The list is held as given,
 * not copied, so the items QuickAction appends to its own list are the ones counted and bound
 * here.
 */
package com.ixdalia.customViews.quickAction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.ActionItemLayoutBinding;

import java.util.List;

public class ActionItemAdapter extends RecyclerView.Adapter<ActionItemAdapter.ViewHolder> {

    private final List<ActionItem> actionItems;
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder, which works
     * because RecyclerView creates a holder before binding it.
     */
    private Context context;
    private final QuickAction.OnActionItemClickListener listener;

    public ActionItemAdapter(List<ActionItem> actionItems, QuickAction.OnActionItemClickListener listener) {
        this.actionItems = actionItems;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        ActionItemLayoutBinding binding = ActionItemLayoutBinding.inflate( LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ActionItem item = actionItems.get(position);
        holder.title.setText(item.getTitle());
        // The item's color is a resource id, used both for the title text and as the icon tint.
        holder.title.setTextColor(ContextCompat.getColor(context, item.getColor()));
        holder.icon.setImageTintList(ContextCompat.getColorStateList(context, item.getColor()));

        // A null icon sets the view to GONE, which also resets a recycled holder that showed an
        // icon before.
        if (item.getIcon() != null) {
            holder.icon.setImageDrawable(item.getIcon());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // The lambda captures the position at bind time, so that is the value reported on click.
        // With a null listener, taps do nothing.
        holder.root.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position, item.getActionId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return actionItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View root;
        private final ImageView icon;
        private final TextView title;

        public ViewHolder(ActionItemLayoutBinding binding) {
            super(binding.getRoot());
            this.root = binding.getRoot();
            this.icon = binding.ivIcon;
            this.title = binding.tvTitle;
        }
    }
}
