/*
 * Fills a spinner with bulb status options, each shown as an icon and a label from a
 * BulbStatusUpdataParams entry. The closed spinner and its drop-down list use the same row layout.
 * Rows are reused through a ViewHolder stored in the view's tag.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.BulbStatusUpdataParams;

import java.util.List;

public class CustomSpinnerBulbStatusAdapter extends ArrayAdapter<BulbStatusUpdataParams> {


    /**
     * Caches the three child lookups once per inflated row so that a recycled row skips
     * findViewById.
     */
    private static class ViewHolder {
        public ImageView imgFlag;
        public TextView textCountry;
        public LinearLayout rootLay;

        public static ViewHolder createViewHolder(View v) {
            ViewHolder holder = new ViewHolder();

            holder.imgFlag = (ImageView) v.findViewById(R.id.imgFlag);
            holder.textCountry = (TextView) v.findViewById(R.id.textCountry);
            holder.rootLay = (LinearLayout) v.findViewById(R.id.root_lay);
            return holder;
        }
    }

    private List<BulbStatusUpdataParams> data;
    Context context;

    public CustomSpinnerBulbStatusAdapter(Context context, List<BulbStatusUpdataParams> objects) {
        // The resource id 0 is never inflated, because getView is overridden and builds every row
        // itself from popup_menu_bulb_status.
        super(context, 0, objects);
        this.data = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses the same layout for the drop-down entries, so the open list looks exactly like the
        // selected item.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BulbStatusUpdataParams object = data.get(position);
        // A recycled view already carries its holder in its tag, so only a new view needs
        // inflating and tagging.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.popup_menu_bulb_status, parent, false);
            ViewHolder holder = ViewHolder.createViewHolder(view);
            view.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) view.getTag();

        // A null entry skips binding, so a recycled view keeps the label and icon it last showed.
        if (object != null) {
            holder.textCountry.setText(object.name);
            holder.imgFlag.setImageResource(object.bulb);
        }

        return view;
    }
}
