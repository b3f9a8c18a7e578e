/*
 * Renders a list of title strings as rows. The last entry gets the primary color and the others a
 * fixed translucent dark color. When the adapter is editable, only the first row shows the edit
 * icon.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.misarel.collabtic.R;

import java.util.List;

public class NetworkThreadTitleAdapter extends BaseAdapter {

    private Context context;
    private List<String> titleList;
    private boolean isEditable;

    public NetworkThreadTitleAdapter(Context context, List<String> titleList, boolean isEditable) {
        this.context = context;
        this.titleList = titleList;
        this.isEditable = isEditable;
    }

    @Override
    public int getCount() {
        // The list must not be null; it is read directly.
        return titleList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A row is inflated only when no recycled view is given, but the child views are looked up
        // again on every call.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_network_thread_title, parent, false);
        }

        String text = titleList.get(position);
        ImageView imgEdit = view.findViewById(R.id.imgEdit);
        TextView textView = view.findViewById(R.id.textViewBreadcrumbName);
        textView.setText(text);
        // With 3 titles, position 2 gets the primary color and positions 0 and 1 get the fixed
        // color.
        if (position == titleList.size() - 1) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            textView.setTextColor(Color.parseColor("#A6000000"));
        }
        if (isEditable && position == 0) {
            imgEdit.setVisibility(View.VISIBLE);
        } else {
            imgEdit.setVisibility(View.GONE);
        }

        return view;
    }

}
