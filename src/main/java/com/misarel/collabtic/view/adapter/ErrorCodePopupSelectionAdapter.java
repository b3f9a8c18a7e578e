/*
 * Shows the diagnostic codes chosen for a thread in a list, one row per entry with trouble code
 * and description. A remove icon on each row deletes that entry from the list and refreshes the
 * view.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.CreateThreadDiagnostic;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class ErrorCodePopupSelectionAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference, so removals made here also change the caller's list.
     */
    List<CreateThreadDiagnostic> diagnostics;

    public ErrorCodePopupSelectionAdapter(Context context, List<CreateThreadDiagnostic> diagnostics) {
        this.context = context;
        this.diagnostics = diagnostics;
    }

    @Override
    public int getCount() {
        return diagnostics.size();
    }

    @Override
    public Object getItem(int position) {
        return diagnostics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridViews;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call; convertView is not reused.
        gridViews = inflater.inflate(R.layout.error_code_item_selection, null);

        final MyTextView_Roboto_Regular tvTroubleCode = gridViews.findViewById(R.id.textViewDynamicTrimTroubleCode);
        final MyTextView_Roboto_Regular tvDescription = gridViews.findViewById(R.id.textViewDynamicTrimDescription);
        final ImageView imgRemove = gridViews.findViewById(R.id.imgdynamicRemove);

        final CreateThreadDiagnostic item = diagnostics.get(position);

        if (item != null) {
            tvTroubleCode.setText(item.getTroubleCode());
            tvDescription.setText(item.getDescription());
        }

        // Removes the entry at the position this row was built for, then rebuilds every row, so
        // later entries move up and take new positions.
        imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diagnostics.remove(position);
                notifyDataSetChanged();
            }
        });

        return gridViews;

    }
}
