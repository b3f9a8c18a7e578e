/*
 * Connects ItemTouchHelper gestures to an AttachItemTouchHelperAdapter. Drags, started by long
 * press and limited to up and down, are forwarded as onItemMove with adapter positions, and swipes
 * as onItemDismiss. Swipe directions are declared, but user swiping is switched off.
 */
package com.misarel.collabtic.view.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple `ItemTouchHelper.Callback` for handling item touch events in a `RecyclerView.Adapter`.
 */
public class AttachSimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {



    private final AttachItemTouchHelperAdapter mAdapter;

    public AttachSimpleItemTouchHelperCallback(AttachItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Set both drag and swipe directions. Drag can be done vertically and swipe horizontally.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // The adapter's boolean result is ignored and true is always returned, so ItemTouchHelper
        // treats every move as done. A position can be NO_POSITION while a layout update is
        // pending.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Returning false disables user-started swipes, even though getMovementFlags allows START
        // and END.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Dragging begins on a long press, with no explicit startDrag call needed.
        return true;
    }
}
