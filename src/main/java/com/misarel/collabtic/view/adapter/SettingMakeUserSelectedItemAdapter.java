/*
 * Binds each ThreadItemsUserSelected to one `item_setting_make_user_selected` row, setting the
 * make name and the saved date as text. Rows have no listeners, so they only display. Rows are
 * inflated once and reused when the list recycles them, and a null list yields no rows.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.ThreadItemsUserSelected;

import java.util.List;

/**
 * Read-only list of the makes the user saved earlier for the make filter, each with the date it
 * was saved.
 */
public class SettingMakeUserSelectedItemAdapter extends BaseAdapter {
    private final List<ThreadItemsUserSelected> items;
    private final LayoutInflater inflater;

    public SettingMakeUserSelectedItemAdapter(Context context, List<ThreadItemsUserSelected> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so `getItem` and `getView` are never called with it.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id; rows carry no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated; both text views are then set on every call, so recycled
        // rows never keep an old make.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_setting_make_user_selected, parent, false);
        }
        ThreadItemsUserSelected item = items.get(position);
        ((TextView) convertView.findViewById(R.id.item_setting_make_user_selected_tv_make)).setText(item.getMakeName());
        ((TextView) convertView.findViewById(R.id.item_setting_make_user_selected_tv_date)).setText(item.getDate());
        return convertView;
    }
}
