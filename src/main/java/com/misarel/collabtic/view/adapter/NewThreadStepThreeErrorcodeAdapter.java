/*
 * Lists trouble codes, drawing each one as either a manual entry row or a dynamic entry row,
 * chosen by the item's isItemClicked flag. A manual row joins code and description in one text; a
 * dynamic row shows them in separate views. Each row has a remove icon that deletes the item from
 * the list the adapter was given and redraws, so the caller's list changes as well.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Trouble_code;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class NewThreadStepThreeErrorcodeAdapter extends BaseAdapter {

    Context context;
    List<Trouble_code> trouble_codes;

    public NewThreadStepThreeErrorcodeAdapter(Context context, List<Trouble_code> trouble_codes) {
        this.context = context;
        this.trouble_codes = trouble_codes;
    }

    @Override
    public int getCount() {
        return trouble_codes.size();
    }

    @Override
    public Object getItem(int position) {
        return trouble_codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, and getItem returns the matching trouble code.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated with no parent on every call, whether or not a recycled view is
        // given, so both layouts' visibility is set afresh each time.
        convertView = inflater.inflate(R.layout.error_code_items, null);

        TextView name = (TextView) convertView.findViewById(R.id.tvName);
        ImageView imgRemove = (ImageView) convertView.findViewById(R.id.imgRemove);
        LinearLayout linearLayoutManualEntry = (LinearLayout) convertView.findViewById(R.id.linearLayoutManualEntry);
        LinearLayout linearLayoutDynamicEntry = (LinearLayout) convertView.findViewById(R.id.linearLayoutDynamicEntry);
        MyTextView_Roboto_Regular textViewDynamicTrimTroubleCode = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.textViewDynamicTrimTroubleCode);
        MyTextView_Roboto_Regular textViewDynamicTrimDescription = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.textViewDynamicTrimDescription);
        ImageView imgdynamicRemove = (ImageView) convertView.findViewById(R.id.imgdynamicRemove);

        Trouble_code trouble_code = trouble_codes.get(position);
        // Dynamic rows show code and description in separate views; manual rows join them, so code
        // E12 with description Sensor fault becomes "E12 - Sensor fault".
        if (trouble_code.isItemClicked()) {
            linearLayoutDynamicEntry.setVisibility(View.VISIBLE);
            linearLayoutManualEntry.setVisibility(View.GONE);
            textViewDynamicTrimTroubleCode.setText(trouble_code.getCode());
            textViewDynamicTrimDescription.setText(trouble_code.getDescription());
        }else {
            linearLayoutDynamicEntry.setVisibility(View.GONE);
            linearLayoutManualEntry.setVisibility(View.VISIBLE);
            name.setText(trouble_code.getCode() + " - " + trouble_code.getDescription());
        }

        // Both remove icons delete the entry at the position captured when this row was drawn;
        // notifyDataSetChanged then redraws every row, so the rows after it pick up their shifted
        // positions.
        imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trouble_codes.remove(position);
                notifyDataSetChanged();
            }
        });
        imgdynamicRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trouble_codes.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

}
