/*
 * Supplies a list-style widget with one row per string, shown in the item_create_thread_make_popup
 * layout. A fresh row is inflated once, and its TextView is cached in a Viewholder stored as the
 * row's tag, then reused. The strings list is held by reference, so the count and items follow the
 * caller's list.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misarel.collabtic.R;

import java.util.List;

public class CreateMakeAdapter extends BaseAdapter {

    List<String> data;
    LayoutInflater inflater;

    public CreateMakeAdapter(Context context, List<String> data) {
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
        // Every row reports id 0; selection has to be resolved by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // Only a fresh row is inflated and tagged; recycled rows skip the view lookup.
        if (convertView == null) {
            holder = new Viewholder();
            convertView = inflater.inflate(R.layout.item_create_thread_make_popup, parent, false);

            holder.textViewTitle = (TextView) convertView.findViewById(R.id.textViewCreateThreadMake);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        String text = (String) data.get(position);
        // A null entry skips setText, leaving the row's current text.
        if (text != null) {
            holder.textViewTitle.setText(text);
        }
        return convertView;
    }

    static class Viewholder {
        TextView textViewTitle;
    }
}
