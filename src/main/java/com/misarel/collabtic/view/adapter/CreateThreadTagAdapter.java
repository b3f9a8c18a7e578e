/*
 * Shows the selected tags in a grid-style widget, one cell per Tags entry with the tag icon and
 * the tag name, using the item_workstream_create_thread layout. The delete icon is hidden on every
 * cell, so cells display tags but offer no removal. The grid and the isDialog flag are stored at
 * construction and are not read by the methods here. The tag list is held by reference, so the
 * count follows the caller's list.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.TechData.Tags;
import com.misarel.collabtic.view.customview.MyGridView;

import java.util.List;

public class CreateThreadTagAdapter extends BaseAdapter {

    private Context context;
    private List<Tags> selectedTagList;
    /**
     * Grid this adapter feeds, stored at construction.
     */
    private MyGridView gvTagSelection;
    private LayoutInflater inflater;
    /**
     * Stored at construction; getView renders the same cell whatever its value.
     */
    private boolean isDialog;

    public CreateThreadTagAdapter(Context context, List<Tags> selectedTagList, MyGridView gridView, boolean isDialog) {
        this.context = context;
        this.selectedTagList = selectedTagList;
        gvTagSelection = gridView;
        this.isDialog = isDialog;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return selectedTagList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the tag for a position comes from selectedTagList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's
            // root, and the grid supplies the layout params instead.
            convertView = inflater.inflate(R.layout.item_workstream_create_thread, null);

            viewHolder.ivWorkstreamIcon = (ImageView) convertView.findViewById(R.id.ivWorkstreamIcon);
            viewHolder.tvTag = (TextView) convertView.findViewById(R.id.tvWorkstream);
            viewHolder.ivTagDelete = (ImageView) convertView.findViewById(R.id.ivWorkstreamDelete);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Tags tagObj = selectedTagList.get(position);
        // The delete icon and the tag icon are reset on every bind, so a recycled cell cannot keep
        // a state set elsewhere.
        viewHolder.ivTagDelete.setVisibility(View.GONE);
        viewHolder.ivWorkstreamIcon.setImageResource(R.drawable.tag_icon);
        // Precondition: every list entry must be non-null, since its tag name is read without a
        // check.
        viewHolder.tvTag.setText(tagObj.getTechtagName());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivWorkstreamIcon;
        TextView tvTag;
        ImageView ivTagDelete;
    }
}
