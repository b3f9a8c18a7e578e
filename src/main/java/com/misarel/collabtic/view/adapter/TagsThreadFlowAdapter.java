/*
 * Shows the chosen tags as a flow of chips. When bRemove is true, each chip has a close icon that
 * deletes that tag from the list. The list is the caller's own reference, so a removal made here
 * also changes the caller's selection. The whole adapter is then refreshed.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.CreateThread.Tags;

import java.util.List;

public class TagsThreadFlowAdapter extends RecyclerView.Adapter<TagsThreadFlowAdapter.SingleItemRowHolder> {

    private List<Tags> selectedWorkstreamList;
    private Context mContext;
    /**
     * Fixed at construction. It controls both whether the close icon is visible and whether a tap
     * on it does anything.
     */
    private boolean bRemove;


    public TagsThreadFlowAdapter(Context mContext, List<Tags> selectedWorkstreamList, boolean bRemove) {
        this.selectedWorkstreamList = selectedWorkstreamList;
        this.mContext = mContext;
        this.bRemove = bRemove;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workstream_flow, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        final Tags model = selectedWorkstreamList.get(i);
        holder.tvWorkstream.setText(model.getName());
        // The close image is set on each bind, and visibility is set in both branches, so a
        // recycled holder never keeps the previous state.
        if (bRemove) {
            holder.ivWorkstreamDelete.setImageResource(R.drawable.techinfo_close);
            holder.ivWorkstreamDelete.setVisibility(View.VISIBLE);
        } else
            holder.ivWorkstreamDelete.setVisibility(View.GONE);

        // Removal uses List.remove(Object), which deletes the first element equal to the bound
        // model under Tags.equals. notifyDataSetChanged then rebinds every row, so the positions
        // after the removed chip shift down by one.
        holder.ivWorkstreamDelete.setOnClickListener(view -> {
            if (bRemove) {
                selectedWorkstreamList.remove(model);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return selectedWorkstreamList.size();
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout rlWorkstreamFlow;
        protected ImageView ivWorkstreamIcon;
        protected TextView tvWorkstream;
        protected ImageView ivWorkstreamDelete;

        public SingleItemRowHolder(View view) {
            super(view);
            this.rlWorkstreamFlow = (RelativeLayout) view.findViewById(R.id.item_workstream_flow_rl_main);
            this.ivWorkstreamIcon = (ImageView) view.findViewById(R.id.item_workstream_flow_ivWorkstreamIcon);
            this.tvWorkstream = (TextView) view.findViewById(R.id.item_workstream_flow_tvWorkstream);
            this.ivWorkstreamDelete = (ImageView) view.findViewById(R.id.item_workstream_flow_ivWorkstreamDelete);

        }
    }
}
