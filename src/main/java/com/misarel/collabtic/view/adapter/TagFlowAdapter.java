/*
 * Renders a horizontal flow of tag chips in one of three colour schemes chosen by bgType. Types 1
 * and 2 read plain strings from tagList. Type 3 reads code and description pairs from twoBindList.
 * bgType is fixed at construction, so onBindViewHolder and getItemCount always read the same list.
 * The delete icon in the shared item layout is always hidden here.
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
import com.misarel.collabtic.model.response.content_detail.TwoWayBindValue;

import java.util.ArrayList;
import java.util.List;

public class TagFlowAdapter extends RecyclerView.Adapter<TagFlowAdapter.SingleItemRowHolder> {

    private List<String> tagList;
    private Context mContext;
    /**
     * Only 2 and 3 change behaviour. Any other value, including 1, gets the red background and the
     * plain-string path.
     */
    private int bgType = 1;//1-red,2-yellow,3-blue
    private List<TwoWayBindValue> twoBindList = new ArrayList<>();


    public TagFlowAdapter(Context mContext, int bgType, List<String> tagList, List<TwoWayBindValue> twoBindList) {
        this.tagList = tagList;
        this.bgType = bgType;
        this.mContext = mContext;
        // The list reference is stored as given, so changes the caller makes later show up after a
        // notify.
        this.twoBindList = twoBindList;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workstream_flow, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        // Type 3 shows the code in the main text in yellow and shows the second line with the
        // description. Any other type hides the second line and shows only the tag string.
        if (bgType == 3){
            holder.tvWorkstream.setText(twoBindList.get(i).getCode());
            holder.tv2.setText(twoBindList.get(i).getDescription());
            holder.tv2.setVisibility(View.VISIBLE);
            holder.tvWorkstream.setTextColor(mContext.getResources().getColor(R.color.yellow6));
        } else {
            holder.tvWorkstream.setText(tagList.get(i));
            holder.tv2.setVisibility(View.GONE);
        }

        holder.ivWorkstreamDelete.setVisibility(View.GONE);

        // The red background is set first as a default and then replaced for types 2 and 3. For
        // example, bgType 2 ends on the yellow drawable, and bgType 5 stays red.
        holder.rlWorkstreamFlow.setBackgroundResource(R.drawable.round_rect_red38_30);
        if (bgType == 2)
            holder.rlWorkstreamFlow.setBackgroundResource(R.drawable.round_rect_yellow3_60_30);
        else if (bgType == 3)
            holder.rlWorkstreamFlow.setBackgroundResource(R.drawable.round_rect_blue51_30);
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder reads for this bgType. For type
        // 3, tagList is never touched and may be empty.
        if (bgType == 3)
            return twoBindList.size();
        else
            return tagList.size();
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout rlWorkstreamFlow;
        protected ImageView ivWorkstreamIcon;
        protected TextView tvWorkstream ,tv2;
        protected ImageView ivWorkstreamDelete;

        public SingleItemRowHolder(View view) {
            super(view);
            this.rlWorkstreamFlow = (RelativeLayout) view.findViewById(R.id.item_workstream_flow_rl_main);
            this.ivWorkstreamIcon = (ImageView) view.findViewById(R.id.item_workstream_flow_ivWorkstreamIcon);
            this.tvWorkstream = (TextView) view.findViewById(R.id.item_workstream_flow_tvWorkstream);
            this.tv2 = (TextView) view.findViewById(R.id.item_workstream_flow_tv_2);
            this.ivWorkstreamDelete = (ImageView) view.findViewById(R.id.item_workstream_flow_ivWorkstreamDelete);
        }
    }
}
