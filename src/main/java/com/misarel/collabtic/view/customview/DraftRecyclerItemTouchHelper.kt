/*
 * Moves only a holder-provided foreground layer during ItemTouchHelper drags and swipes, leaving
 * the rest of the item in place, and passes completed swipes to a
 * DraftRecyclerItemTouchHelperListener. A holder takes part by implementing
 * DraftForegroundViewHolderCallback and returning a non-null view. Holders that do not get no
 * selection, drawing or clearing effects at all. Translation is delegated to mDefaultUIUtil, and
 * swipes arrive at the listener together with the adapter position.
 */
package com.misarel.collabtic.view.customview

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchUIUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class DraftRecyclerItemTouchHelper(
    dragDir: Int,
    swipeDirs: Int,
    private val listener: DraftRecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDir, swipeDirs) {

    /**
     * Library helper that offsets the view it receives by dX and dY.
     */
    private val mDefaultUIUtil: ItemTouchUIUtil = getDefaultUIUtil()

    interface DraftRecyclerItemTouchHelperListener {
        // The position is taken at swipe completion and may be RecyclerView.NO_POSITION (-1) when
        // the holder has lost its adapter binding.
        fun onSwiped(viewHolder: ViewHolder?, direction: Int, position: Int)
    }

    interface DraftForegroundViewHolderCallback {
        val foregroundViewHolder: View?
    }

    /**
     * A null holder arrives here when the gesture is cleared, and the type check excludes it.
     */
    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        if (viewHolder is DraftForegroundViewHolderCallback) {
            val foregroundView = (viewHolder as DraftForegroundViewHolderCallback).foregroundViewHolder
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
        if (viewHolder is DraftForegroundViewHolderCallback) {
            val foregroundView = (viewHolder as DraftForegroundViewHolderCallback).foregroundViewHolder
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
     * Puts the foreground back to zero offset once the gesture finishes, so a reused holder starts
     * unshifted.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        if (viewHolder is DraftForegroundViewHolderCallback) {
            val foregroundView = (viewHolder as DraftForegroundViewHolderCallback).foregroundViewHolder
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
        if (viewHolder is DraftForegroundViewHolderCallback) {
            val foregroundView = (viewHolder as DraftForegroundViewHolderCallback).foregroundViewHolder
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
     * Returns true for any target and moves no data; ItemTouchHelper calls it only when drag
     * directions were given.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, targetViewHolder: ViewHolder): Boolean {
        return true
    }
}
