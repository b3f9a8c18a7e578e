// Stands in for afollestad sectioned-recyclerview's SectionedViewHolder, on androidx RecyclerView (the served library is built on the old support RecyclerView).
package com.afollestad.sectionedrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedViewHolder extends RecyclerView.ViewHolder {
    public SectionedViewHolder(View itemView) {
        super(itemView);
    }
}
