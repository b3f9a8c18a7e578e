/*
 * Shows the selected workstreams as a row of chips, each with a name and a delete icon that
 * removes the item from the list given to the constructor. The list is stored by reference, so
 * deletions also change the caller's list, and notifyDataSetChanged then rebinds every row. The
 * white and draft flags are fixed at construction and apply to every row alike.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;

import java.util.List;

public class WorkstreamFlowAdapter extends RecyclerView.Adapter<WorkstreamFlowAdapter.SingleItemRowHolder> {

	private List<WorkstreamDatum> selectedWorkstreamList;
	private Context mContext;
	private boolean isDialog;
	private boolean bWhiteColor = false;
	private boolean bDraft = false;

	public WorkstreamFlowAdapter(Context context, List<WorkstreamDatum> itemsList, boolean isDialog, boolean whiteColor, boolean draft) {

		this.selectedWorkstreamList = itemsList;
		this.mContext = context;
		this.isDialog = isDialog;
		this.bWhiteColor = whiteColor;
		this.bDraft = draft;
	}

	@Override
	public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workstream_flow, null);
		return new SingleItemRowHolder(v);
	}

	@Override
	public void onBindViewHolder(SingleItemRowHolder holder, int i) {

		final WorkstreamDatum singleItem = selectedWorkstreamList.get(i);

		holder.tvWorkstream.setText(singleItem.getWorkstreamName());

		String strWorkstreamURL = singleItem.getImgName();

		// White mode swaps in the techinfo_close delete icon and reads the white image name
		// instead of the default one.
		if(bWhiteColor) {
			holder.ivWorkstreamDelete.setImageResource(R.drawable.techinfo_close);
			strWorkstreamURL = singleItem.getImgNameWhite();
		}

		// Draft rows cannot be deleted: the icon is hidden and the row background is tinted red26
		// with SRC_ATOP, which recolours the opaque pixels of the drawable.
		if(bDraft) {
			holder.ivWorkstreamDelete.setVisibility(View.GONE);
			holder.rlWorkstreamFlow.getBackground().setColorFilter(mContext.getResources().getColor(R.color.red26), PorterDuff.Mode.SRC_ATOP);
		}

		holder.ivWorkstreamDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// remove(Object) drops the first element equal to this item, so with duplicates
				// only the first match goes.
				selectedWorkstreamList.remove(singleItem);
				// Rebinds the whole list because the index of the removed item is not tracked.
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
		protected ImageView ivWorkstreamIcon ,ivWorkstreamDelete;
		protected TextView tvWorkstream;

		public SingleItemRowHolder(View view) {

			super(view);

			this.rlWorkstreamFlow = (RelativeLayout) view.findViewById(R.id.item_workstream_flow_rl_main);
			this.ivWorkstreamIcon = (ImageView) view.findViewById(R.id.item_workstream_flow_ivWorkstreamIcon);
			this.tvWorkstream = (TextView) view.findViewById(R.id.item_workstream_flow_tvWorkstream);
			this.ivWorkstreamDelete = (ImageView) view.findViewById(R.id.item_workstream_flow_ivWorkstreamDelete);


			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

		}

	}

}
