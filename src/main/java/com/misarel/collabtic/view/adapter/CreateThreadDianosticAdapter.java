/*
 * Shows diagnostic entries in a list-style widget, each row giving a trouble code and its
 * description in the item_create_thread_dianostic layout. The row count comes straight from the
 * list passed to the constructor, held by reference. Rows are recycled through a Viewholder in the
 * row's tag that caches both text views. getItem gives no data, so a caller needs diagnosticList
 * to map a position to its Diagnostic.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.new_thread_diagnostic.Diagnostic;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class CreateThreadDianosticAdapter extends BaseAdapter {

    List<Diagnostic> diagnosticList;
    LayoutInflater inflater;
    private Context mContext;

    public CreateThreadDianosticAdapter(Context context, List<Diagnostic> list) {
        this.mContext = context;
        this.diagnosticList = list;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return diagnosticList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the entry for a position is only reachable through the
        // list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // Only a fresh row is inflated and has both text views cached in its tag; recycled rows
        // reuse them.
        if (convertView == null) {
            holder = new Viewholder();
            convertView = inflater.inflate(R.layout.item_create_thread_dianostic, parent, false);

            holder.textViewTrouble_Code = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.textView_Trouble_Code);
            holder.textView_Description = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.textView_Description);
            convertView.setTag(holder);

        } else {
            holder = (Viewholder) convertView.getTag();
        }

        Diagnostic diagnosticObj = diagnosticList.get(position);
        // A null list entry leaves both text views as they were; otherwise the code and the
        // description are set together.
        if (diagnosticObj != null) {
            holder.textViewTrouble_Code.setText(diagnosticObj.getTroubleCode());
            holder.textView_Description.setText(diagnosticObj.getDescription());
        }
        return convertView;
    }

    static class Viewholder {
        MyTextView_Roboto_Regular textViewTrouble_Code;
        MyTextView_Roboto_Regular textView_Description;
    }
}
