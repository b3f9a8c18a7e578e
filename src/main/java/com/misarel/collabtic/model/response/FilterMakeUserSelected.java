/*
 * Pairs a make name with a selected flag.
 */
package com.misarel.collabtic.model.response;

public class FilterMakeUserSelected {
    private String makeName;
    /**
     * Starts false, and the name starts null, until the setters run.
     */
    private boolean isSelected;

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getMakeName() {
        return makeName;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
