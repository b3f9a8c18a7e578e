/*
 * Routes ItemTouchHelper's drag and swipe visuals onto a foreground view supplied by the view
 * holder, so only that layer moves while the rest of the item stays in place, and reports finished
 * swipes to a listener. Holders opt in through CustomForegroundViewHolderCallback. For any other
 * holder, or a null foreground view, selection, drawing and clearing do nothing. mDefaultUIUtil
 * does the actual moving, and a completed swipe is forwarded together with the holder's adapter
 * position.
 */
package com.misarel.collabtic.view.customview

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchUIUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class CustomRecyclerItemTouchHelper(
    dragDir: Int,
    swipeDirs: Int,
    private val listener: CustomRecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDir, swipeDirs) {

    /**
     * The library's shared helper, which applies dX and dY as a translation to whichever view it
     * is given.
     */
    private val mDefaultUIUtil: ItemTouchUIUtil = getDefaultUIUtil()

    interface CustomRecyclerItemTouchHelperListener {
        // position is read when the swipe completes and can be RecyclerView.NO_POSITION (-1) if
        // the holder is no longer bound to adapter data.
        fun onSwiped(viewHolder: ViewHolder?, direction: Int, position: Int)
    }

    interface CustomForegroundViewHolderCallback {
        val foregroundViewHolder: View?
    }

    /**
     * ItemTouchHelper also calls this with a null holder when a gesture is cleared; the type check
     * skips that case.
     */
    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        if (viewHolder is CustomForegroundViewHolderCallback) {
            val foregroundView = (viewHolder as CustomForegroundViewHolderCallback).foregroundViewHolder
            if (foregroundView != null) {
                mDefaultUIUtil.onSelected(foregroundView)
            }
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is CustomForegroundViewHolderCallback) {
            val foregroundView = (viewHolder as CustomForegroundViewHolderCallback).foregroundViewHolder
            if (foregroundView != null) {
                mDefaultUIUtil.onDrawOver(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
    }

    /**
     * Resets the foreground's translation after the gesture, so a recycled holder does not
     * reappear shifted.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        if (viewHolder is CustomForegroundViewHolderCallback) {
            val foregroundView = (viewHolder as CustomForegroundViewHolderCallback).foregroundViewHolder
            if (foregroundView != null) {
                mDefaultUIUtil.clearView(foregroundView)
            }
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is CustomForegroundViewHolderCallback) {
            val foregroundView = (viewHolder as CustomForegroundViewHolderCallback).foregroundViewHolder
            if (foregroundView != null) {
                mDefaultUIUtil.onDraw(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    /**
     * Accepts every drag target without reordering any data; this is reached only when dragDir is
     * non-zero.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, targetViewHolder: ViewHolder): Boolean {
        return true
    }
}
