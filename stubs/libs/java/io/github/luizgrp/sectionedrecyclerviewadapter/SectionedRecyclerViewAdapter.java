// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter, not served by the registry): a RecyclerView adapter that lays out its sections one after another.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // view type = section index * 2 (+1 for an item row)
    private final List<Section> sections = new ArrayList<>();

    /**
     * Sections can only be appended here, whereas the library's adapter also removes, hides and
     * tags sections and lays out footer, loading, failed and empty rows, none of which this
     * adapter does.
     */
    public void addSection(Section section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += sectionSize(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            int size = sectionSize(section);
            if (position < start + size) {
                boolean header = section.hasHeader() && position == start;
                return i * 2 + (header ? 0 : 1);
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        int layout = header ? section.headerResourceId : section.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int size = sectionSize(section);
            if (position < start + size) {
                if (section.hasHeader()) {
                    if (position == start) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    start++;
                }
                section.onBindItemViewHolder(holder, position - start);
                return;
            }
            start += size;
        }
    }

    private static int sectionSize(Section section) {
        return section.getContentItemsTotal() + (section.hasHeader() ? 1 : 0);
    }
}
