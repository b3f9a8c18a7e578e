/*
 * Shows a list of ErrorCode_ entries in a ListView, one row per entry, with the entry's code and
 * description in two text views. getView inflates a fresh row on each call and reads the entry at
 * the given position from the list, which is stored by reference.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.parts.ErrorCode_;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class PartsErrorCodeAdapter extends BaseAdapter {
    Context context;
    List<ErrorCode_> error_codes;

    public PartsErrorCodeAdapter(Context context, List<ErrorCode_> error_codes) {
        this.context = context;
        this.error_codes = error_codes;
    }

    @Override
    public int getCount() {
        // The list must not be null, since size() is called on it without a check.
        return error_codes.size();
    }

    @Override
    public Object getItem(int position) {
        return error_codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is replaced on every call, so child lookups run again for each row shown.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.item_parts_error_code, null);
        MyTextView_Roboto_Regular tvErrorCode =
                convertView.findViewById(R.id.item_parts_error_code_tv_code);
        MyTextView_Roboto_Regular tvDescription =
                convertView.findViewById(R.id.item_parts_error_code_tv_description);

        tvErrorCode.setText(error_codes.get(position).getCode());
        tvDescription.setText(error_codes.get(position).getDescription());
        return convertView;
    }
}
