package com.misarel.collabtic.view.adapter;

/**
 * Interface to notify an adapter that an item has moved or been dismissed. The adapter
 * can then update its data set accordingly.
 */
public interface AttachItemTouchHelperAdapter {
    /**
     * Called once the item at position has been dismissed; the adapter removes it from its data.
     */
    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);
}
