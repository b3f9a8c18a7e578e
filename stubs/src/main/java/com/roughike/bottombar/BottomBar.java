// Stands in for roughike BottomBar: a row of tabs (from the xml resource named by bb_tabXmlResource, or setItems), one selected at a time, with badges.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private int current = -1;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Only the bb_tabXmlResource attribute is read here; other attributes the library applies,
        // such as bb_activeTabColor, are ignored by this stub.
        if (attrs != null)
            for (int i = 0; i < attrs.getAttributeCount(); i++)
                if ("bb_tabXmlResource".equals(attrs.getAttributeName(i)) && attrs.getAttributeResourceValue(i, 0) != 0)
                    setItems(attrs.getAttributeResourceValue(i, 0));
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        tabs.clear();
        current = -1;
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) continue;
                int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                String title = titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title");
                BottomBarTab tab = new BottomBarTab(getContext(), parser.getAttributeResourceValue(null, "id", NO_ID),
                        parser.getAttributeResourceValue(null, "icon", 0), title);
                int position = tabs.size();
                tab.setOnClickListener(v -> selectTabAtPosition(position));
                tabs.add(tab);
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Can't read the tabs of xml resource " + xmlRes, e);
        }
        if (!tabs.isEmpty()) select(0, false);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        setOnTabSelectListener(listener, true);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener, boolean shouldFireInitially) {
        selectListener = listener;
        if (shouldFireInitially && listener != null && current >= 0) listener.onTabSelected(getCurrentTabId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    public BottomBarTab getTabAtPosition(int position) {
        return tabs.get(position);
    }

    public int findPositionForTabWithId(int tabId) {
        for (int i = 0; i < tabs.size(); i++) if (tabs.get(i).getId() == tabId) return i;
        throw new IllegalArgumentException("No tab with id " + tabId);
    }

    public int getCurrentTabPosition() {
        return current;
    }

    public int getCurrentTabId() {
        return current < 0 ? NO_ID : tabs.get(current).getId();
    }

    public void selectTabAtPosition(int position) {
        select(position, true);
    }

    private void select(int position, boolean notify) {
        if (position == current) {
            if (notify && reselectListener != null) reselectListener.onTabReSelected(getCurrentTabId());
            return;
        }
        current = position;
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setActive(i == position);
        if (notify && selectListener != null) selectListener.onTabSelected(getCurrentTabId());
    }
}
