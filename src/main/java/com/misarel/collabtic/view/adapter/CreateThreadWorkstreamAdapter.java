/*
 * Shows the workstreams picked for a new thread as rows with an icon, a name and a delete button.
 * The adapter works directly on the caller's list, so each delete also removes the item from that
 * list. When shown in a dialog, it also resizes the grid it was given after each delete.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.utility.Util;

import java.util.List;

public class CreateThreadWorkstreamAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<WorkstreamDatum> selectedWorkstreamList;
    private GridView gvWorkstreamSelection;
    private boolean isDialog;


    /**
     * The list is kept by reference, not copied, so the caller sees every removal made here; the
     * grid is only resized when isDialog is true.
     */
    public CreateThreadWorkstreamAdapter(Context context, List<WorkstreamDatum> selectedWorkstreamList,
            GridView gvWorkstreamSelection, boolean isDialog) {
        this.context = context;
        this.selectedWorkstreamList = selectedWorkstreamList;
        this.gvWorkstreamSelection = gvWorkstreamSelection;
        this.isDialog = isDialog;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return selectedWorkstreamList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row gets its
        // own listener bound to its own datum.
        convertView = inflater.inflate(R.layout.item_workstream_create_thread, null);
        final WorkstreamDatum datum = selectedWorkstreamList.get(position);
        ImageView ivWorkstreamIcon = convertView.findViewById(R.id.ivWorkstreamIcon);
        TextView tvWorkstream = convertView.findViewById(R.id.tvWorkstream);
        ImageView ivWorkstreamDelete = convertView.findViewById(R.id.ivWorkstreamDelete);
        Glide.with(context).load(datum.getImgName()).into(ivWorkstreamIcon);
        tvWorkstream.setText(datum.getWorkstreamName());
        ivWorkstreamDelete.setOnClickListener(v -> {
            // The item is removed by equality with the bound datum rather than by position, so the
            // right item goes even after earlier removals have shifted the positions.
            selectedWorkstreamList.remove(datum);
            notifyDataSetChanged();
            if (isDialog) {
                // grid grows with the selection, capped at four rows
                if (selectedWorkstreamList.size() > 4) {
                    // Each row counts as 50dp, truncated to whole pixels before multiplying; 6
                    // items remaining gives 4 rows of height, 3 gives 3 rows, and 0 collapses the
                    // grid to height 0.
                    gvWorkstreamSelection.getLayoutParams().height = (int) Util.convertDpToPixel(50, context) * 4;
                } else {
                    gvWorkstreamSelection.getLayoutParams().height =
                            (int) Util.convertDpToPixel(50, context) * selectedWorkstreamList.size();
                }
            }
        });
        return convertView;
    }
}
