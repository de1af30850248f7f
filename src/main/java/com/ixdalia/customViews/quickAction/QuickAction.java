/*
 * A bottom-sheet dialog that lists action items in a RecyclerView with dividers and an optional
 * title. Callers add items with addActionItem, which fills the list the adapter reads, and then
 * show the dialog. A tap reaches the caller's listener through a wrapper that also dismisses the
 * sheet.
 */
package com.ixdalia.customViews.quickAction;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.R;
import com.ixdalia.databinding.QuickActionBottomSheetBinding;

import java.util.ArrayList;
import java.util.List;

public class QuickAction extends BottomSheetDialog {

    private QuickActionBottomSheetBinding binding;
    private final OnActionItemClickListener mItemClickListener;
    private final List<ActionItem> actionItems = new ArrayList<>();

    public QuickAction(@NonNull Context context, OnActionItemClickListener listener) {
        super(context, R.style.TransparentBottomSheetDialog);
        // Wraps the caller's listener so that each tap is forwarded and the sheet is then
        // dismissed. With a null listener the wrapper does nothing and the sheet stays open.
        this.mItemClickListener = (int position, int actionId) -> {
            if (listener != null) {
                listener.onItemClick(position, actionId);
                dismiss();
            }
        };
        initialize(context);
    }

    private void initialize(Context context) {
        binding = QuickActionBottomSheetBinding.inflate( LayoutInflater.from(context));
        setContentView(binding.getRoot());

        MaterialDividerItemDecoration dividerItemDecoration = new MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL);
        // Dividers go between rows only, with none after the last row.
        dividerItemDecoration.setLastItemDecorated(false);
        binding.recyclerActionItems.addItemDecoration(dividerItemDecoration);
        ActionItemAdapter adapter = new ActionItemAdapter(actionItems, this.mItemClickListener);
        binding.recyclerActionItems.setAdapter(adapter);

    }

    /**
     * binding is set in the constructor, so this can be called right after construction.
     */
    public void setCustomTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Appends to the shared list without notifying the adapter of the change.
     */
    public void addActionItem(ActionItem actionItem) {
        actionItems.add(actionItem);
    }

    public int getCountActionItem() {
        return actionItems.size();
    }

    public interface OnActionItemClickListener {
        void onItemClick(int position, int actionId);
    }

}
