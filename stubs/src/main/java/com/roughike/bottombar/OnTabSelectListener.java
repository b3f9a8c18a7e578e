// Stands in for roughike BottomBar's OnTabSelectListener: told the id of the tab selected (also once when set).
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
