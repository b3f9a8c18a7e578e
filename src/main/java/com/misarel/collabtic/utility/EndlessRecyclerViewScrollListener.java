/*
 * Drives paging from scroll events. When the user scrolls towards the chosen end within five items
 * of it, onLoadMore receives the next page number and current count. No further request is made
 * until the item count grows, and a shrinking count resets paging to page 0.
 */
package com.misarel.collabtic.utility;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Asks for the next page once the list is scrolled near its top or bottom end, one load at a time. */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    public enum LoadOnScrollDirection {TOP, BOTTOM}

    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;
    private final LoadOnScrollDirection direction;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so the first scroll records the list's current size as the loaded baseline
     * before any load can be requested.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, LoadOnScrollDirection direction) {
        this.layoutManager = layoutManager;
        this.direction = direction;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // After a reset to an empty list it waits for the first items; a shorter non-empty
            // list can load again at once.
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (loading) {
            return;
        }
        // The dy sign ignores scrolls away from the end. With 40 items, a downward scroll loads
        // once the last visible position reaches 34.
        boolean nearEnd = direction == LoadOnScrollDirection.TOP
                ? dy < 0 && layoutManager.findFirstVisibleItemPosition() <= VISIBLE_THRESHOLD
                : dy > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount - 1;
        if (nearEnd) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
