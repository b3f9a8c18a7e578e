package com.misarel.collabtic.view.adapter;

/**
 * Interface for a ViewHolder that's notified when an item has been selected and cleared
 * during a swipe or drag event.
 */
public interface AttachItemTouchHelperViewHolder {
    /**
     * Notify the ViewHolder that an item has been selected.
     */
    void onItemSelected();

    /**
     * Notify the ViewHolder that an item has been cleared after being selected.
     */
    void onItemClear();
}
