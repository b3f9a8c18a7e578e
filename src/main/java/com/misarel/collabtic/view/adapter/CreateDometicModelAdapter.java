/*
 * Supplies a list-style widget with one text row per DometicModel, showing its name in the
 * item_create_thread_make_popup layout. Rows are recycled by keeping a Viewholder in each row's
 * tag. The list is held by reference, so the count and items follow the caller's list.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.new_thread_model_network.DometicModel;

import java.util.List;

public class CreateDometicModelAdapter extends BaseAdapter {

    List<DometicModel> data;
    LayoutInflater inflater;

    public CreateDometicModelAdapter(Context context, List<DometicModel> data) {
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
        // Every row reports id 0, so rows can only be told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // Inflates and caches the TextView only for a fresh row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new Viewholder();
            convertView = inflater.inflate(R.layout.item_create_thread_make_popup, parent, false);

            holder.textViewTitle = (TextView) convertView.findViewById(R.id.textViewCreateThreadMake);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        String text = data.get(position).getName();
        // A null name skips setText, leaving the TextView's current text.
        if (text != null) {
            holder.textViewTitle.setText(text);
        }
        return convertView;
    }

    static class Viewholder {
        TextView textViewTitle;
    }
}
