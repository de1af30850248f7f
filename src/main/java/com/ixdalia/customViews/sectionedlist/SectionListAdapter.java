/*
 * Wraps an ArrayAdapter of SectionListItem and inserts a header row wherever the section changes
 * between consecutive items. agrupar builds two parallel per-row lists and runs again whenever the
 * wrapped adapter reports a change, after which this adapter notifies its own observers. Header
 * rows get an extra view type, are disabled and are drawn as plain TextViews, while item rows are
 * drawn by the wrapped adapter. As a scroll listener it reports the section of the first visible
 * row, calling OnChangeSectionText only when that section differs from the last one reported.
 */
package com.ixdalia.customViews.sectionedlist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdalia.R;

import java.util.ArrayList;

/**
 * Wraps an adapter of SectionListItem and puts a header row before each run of items with the
 * same section. While the list scrolls, the section of the first visible row goes to
 * OnChangeSectionText.
 */
public class SectionListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    public interface OnChangeSectionText {
        void setHeader(String section);
    }

    private final Context context;
    private final ArrayAdapter<SectionListItem> linkedAdapter;
    private final OnChangeSectionText onChangeSectionText;
    // For each row: -1 for a section header, else the position in linkedAdapter
    private final ArrayList<Integer> filas = new ArrayList<>();
    /**
     * Section of each row, parallel to filas: a header's own name, or an item's section, which is
     * null for items without one.
     */
    private final ArrayList<String> secciones = new ArrayList<>();
    /**
     * Last section sent to the callback, so the same one is not reported twice in a row.
     */
    private String seccionActual;

    public SectionListAdapter(Context context, LayoutInflater inflater, ArrayAdapter<SectionListItem> linkedAdapter, OnChangeSectionText onChangeSectionText) {
        this.context = context;
        this.linkedAdapter = linkedAdapter;
        this.onChangeSectionText = onChangeSectionText;
        // Regrouping on every change of the wrapped adapter keeps filas in step with it; otherwise
        // positions would point at stale items.
        linkedAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                agrupar();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                agrupar();
                notifyDataSetInvalidated();
            }
        });
        agrupar();
    }

    /**
     * Sections A, A, B give filas [-1, 0, 1, -1, 2] and secciones [A, A, A, B, B]. An item with a
     * null section gets no header, and A, null, A gives the second A a new header because anterior
     * becomes null.
     */
    private void agrupar() {
        filas.clear();
        secciones.clear();
        String anterior = null;
        for (int i = 0; i < linkedAdapter.getCount(); i++) {
            SectionListItem item = linkedAdapter.getItem(i);
            String seccion = item == null ? null : item.section;
            if (seccion != null && !seccion.equals(anterior)) {
                filas.add(-1);
                secciones.add(seccion);
            }
            filas.add(i);
            secciones.add(seccion);
            anterior = seccion;
        }
        // The reset makes the first section be reported again after each regroup.
        seccionActual = null;
        if (!secciones.isEmpty()) {
            cambiaSeccion(secciones.get(0));
        }
    }

    private void cambiaSeccion(String seccion) {
        // Null sections and repeats of the current section are ignored.
        if (seccion != null && !seccion.equals(seccionActual)) {
            seccionActual = seccion;
            if (onChangeSectionText != null) {
                onChangeSectionText.setHeader(seccion);
            }
        }
    }

    public boolean isSection(int position) {
        return filas.get(position) == -1;
    }

    @Override
    public int getCount() {
        return filas.size();
    }

    @Override
    public Object getItem(int position) {
        if (isSection(position)) {
            return secciones.get(position);
        }
        // A non-header entry in filas is the item's position in the wrapped adapter.
        return linkedAdapter.getItem(filas.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Headers take one extra type numbered after the wrapped adapter's own; with one wrapped
        // type, headers are type 1.
        return linkedAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isSection(position)) {
            return linkedAdapter.getViewTypeCount();
        }
        return linkedAdapter.getItemViewType(filas.get(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSection(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSection(position)) {
            // Headers have their own view type, so a recycled view here normally is a header
            // TextView; anything else is replaced by a new one.
            TextView cabecera = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            // 8 dp in pixels, for example 16 at density 2, giving a left padding of 32 and 16 on
            // the other sides.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            cabecera.setPadding(padding * 2, padding, padding, padding);
            cabecera.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            cabecera.setText(secciones.get(position));
            return cabecera;
        }
        return linkedAdapter.getView(filas.get(position), convertView, parent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The bounds check skips positions outside the rows, such as any index when the list is
        // empty.
        if (firstVisibleItem >= 0 && firstVisibleItem < secciones.size()) {
            cambiaSeccion(secciones.get(firstVisibleItem));
        }
    }
}
