// Stands in for luizgrp SectionedRecyclerViewAdapter: an androidx RecyclerView adapter that lays its sections one after another, each with header, items and footer.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    /**
     * This stub uses three view types per section, while the library reserves six (adding loading,
     * failed and empty), so raw getItemViewType values differ even though getSectionItemViewType
     * still gives 0, 1 or 2.
     */
    private static final int VIEW_TYPE_QTY = 3;
    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final List<Section> byViewType = new ArrayList<>();

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        if (!byViewType.contains(section)) byViewType.add(section);
    }

    public Map<String, Section> getCopyOfSectionsMap() {
        return new LinkedHashMap<>(sections);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : sections.values()) count += s.getSectionItemsTotal();
        return count;
    }

    private int[] locate(int position) {
        int start = 0;
        for (Section s : sections.values()) {
            int total = s.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start, base = byViewType.indexOf(s) * VIEW_TYPE_QTY;
                if (s.hasHeader() && offset == 0) return new int[]{base + VIEW_TYPE_HEADER, 0};
                if (s.hasFooter() && offset == total - 1) return new int[]{base + VIEW_TYPE_FOOTER, 0};
                // Every content row is reported as loaded here, while the library picks its
                // loading, failed or empty type from the section's state.
                return new int[]{base + VIEW_TYPE_ITEM_LOADED, offset - (s.hasHeader() ? 1 : 0)};
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section s = byViewType.get(viewType / VIEW_TYPE_QTY);
        int type = viewType % VIEW_TYPE_QTY;
        int layout = type == VIEW_TYPE_HEADER ? s.parameters.headerResourceId
                : type == VIEW_TYPE_FOOTER ? s.parameters.footerResourceId : s.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return type == VIEW_TYPE_HEADER ? s.getHeaderViewHolder(view)
                : type == VIEW_TYPE_FOOTER ? s.getFooterViewHolder(view) : s.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] where = locate(position);
        Section s = byViewType.get(where[0] / VIEW_TYPE_QTY);
        switch (where[0] % VIEW_TYPE_QTY) {
            case VIEW_TYPE_HEADER: s.onBindHeaderViewHolder(holder); break;
            case VIEW_TYPE_FOOTER: s.onBindFooterViewHolder(holder); break;
            default: s.onBindItemViewHolder(holder, where[1]);
        }
    }
}
