/*
 * Pairs a filter name with a clicked flag.
 */
package com.misarel.collabtic.model.response;

public class ThreadFilterItemSelect {
    String filterName;
    /**
     * Defaults to false, and the name to null, until the setters run.
     */
    boolean isItemClicked;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isItemClicked() {
        return isItemClicked;
    }

    public void setItemClicked(boolean itemClicked) {
        isItemClicked = itemClicked;
    }

}
