package com.misarel.collabtic.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface that is notified on a drag event for the currently selected
 * item and the view holder of that item.
 */
public interface AttachOnStartDragListener {

    /**
     * Notify the listener of a start drag event on the specified view holder.
     *
     * @param viewHolder the holder of the view being dragged.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
