/*
 * Adapts ItemTouchHelper's swipe callback to a listener interface that also receives the row's
 * adapter position, read when the swipe completes. The drag and swipe directions come from the
 * constructor.
 */
package com.misarel.collabtic.view.customview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swipe callback that hands each swiped row, with its direction and position, to a listener. */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private final RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition returns NO_POSITION (-1) if the adapter changed after the last
        // layout, and that value is passed to the listener unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }
}
