/*
 * Each row is the inflated `item_radio_label_white` layout used directly as a CheckBox, with text
 * and checked state taken from the FilterMakeUserSelected at that position. The click listener
 * writes the box's new state straight into that model object. The list itself therefore carries
 * the selection, and nothing needs to be read back from the views.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.FilterMakeUserSelected;

import java.util.List;

/**
 * List adapter for the makes of the notification make filter; a tap toggles the make's selected
 * flag, which the settings screen reads when Done is pressed.
 */
public class SettingMakeFilterAdapter extends BaseAdapter {
    private final List<FilterMakeUserSelected> makes;
    private final LayoutInflater inflater;

    public SettingMakeFilterAdapter(Context context, List<FilterMakeUserSelected> makes) {
        this.makes = makes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return makes != null ? makes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return makes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the layout's root to be a CheckBox. A recycled view is reused as is
        // and only re-labelled.
        CheckBox checkBox = (CheckBox) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_radio_label_white, parent, false));
        FilterMakeUserSelected make = makes.get(position);
        checkBox.setText(make.getMakeName());
        checkBox.setChecked(make.isSelected());
        // The listener is replaced on every bind, so a recycled box always updates the make it now
        // shows. It reads `isChecked` after the click has already toggled the box.
        checkBox.setOnClickListener(v -> make.setSelected(checkBox.isChecked()));
        return checkBox;
    }
}
