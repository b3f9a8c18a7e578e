/*
 * Lists manager entries in a list-style widget, one row per ManagerList, showing each user name in
 * the item_create_thread_make_popup layout. Rows are recycled through a Viewholder kept in the
 * row's tag. The list is held by reference, so the count and items follow the caller's list.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.Upgrade.ManagerList;
import com.misarel.collabtic.utility.DeviceUtil;

import java.util.List;

public class CreateManagerAdapter extends BaseAdapter {

    List<ManagerList> data;
    LayoutInflater inflater;

    public CreateManagerAdapter(Context context, List<ManagerList> data) {
        this.data = data;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; callers must use the position to find the ManagerList behind a
        // row.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // Inflates and caches the TextView only for a fresh row; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            holder = new Viewholder();
            convertView = inflater.inflate(R.layout.item_create_thread_make_popup, parent, false);

            holder.textViewTitle = (TextView) convertView.findViewById(R.id.textViewCreateThreadMake);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        String techDataName = data.get(position).getUserName();
        // The name is set only when DeviceUtil.isEmptyString rejects it as empty; otherwise the
        // row's current text stays.
        if (!DeviceUtil.isEmptyString(techDataName)) {
            holder.textViewTitle.setText(techDataName);
        }
        return convertView;
    }

    static class Viewholder {
        TextView textViewTitle;
    }
}
