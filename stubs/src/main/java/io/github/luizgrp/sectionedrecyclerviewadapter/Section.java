// Stands in for luizgrp SectionedRecyclerViewAdapter's Section: a run of rows (optional header, content items, optional footer) with their layouts and view holders.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    final SectionParameters parameters;

    protected Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    public final boolean hasFooter() {
        return parameters.footerResourceId != null;
    }

    public final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * The library's default throws UnsupportedOperationException; this stub returns a bare holder,
     * and so does the footer one below.
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }
}
