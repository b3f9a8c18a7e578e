/*
 * Lists GTS action options in one of two looks, chosen once at construction. With bShapeType set,
 * each row shows only the option name in its process layout. Otherwise each row shows a
 * capitalised name and an icon picked by that name, and the option whose id equals actionStatus
 * gets blue text. Both layouts live in the same row view and only visibility decides which one
 * appears, so every bind sets both visibilities.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.gts.ActionOption;
import com.misarel.collabtic.utility.DeviceUtil;

import java.util.List;

public class GtsActionAdapter extends BaseAdapter {
	
	private Context mContext;
	List<ActionOption> actionOptionsList;
	LayoutInflater inflater;
    /**
     * Picks the row look for the whole list: true shows the process layout, false the action
     * layout with icon and highlight.
     */
    private boolean bShapeType = false;
    /**
     * Id of the option to highlight in blue, compared against each option's id in the action
     * layout only.
     */
    private Integer actionStatus = 0;

    public GtsActionAdapter(Context context, List<ActionOption> actionOptionsList, Integer actionStatus, boolean bShapeType) {
		this.mContext = context;
		this.actionOptionsList=actionOptionsList;
        this.actionStatus = actionStatus;
        this.bShapeType = bShapeType;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return actionOptionsList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_gts_action, parent, false);

			holder.rlAction = (RelativeLayout) convertView.findViewById(R.id.item_gts_action_rl_action);
			holder.textViewTitle = (TextView) convertView.findViewById(R.id.item_gts_action_tv_category);
			holder.ivType = (ImageView) convertView.findViewById(R.id.item_gts_action_iv_type);
			holder.rlProcess = (RelativeLayout) convertView.findViewById(R.id.item_gts_action_rl_process);
			holder.textViewProcess = (TextView) convertView.findViewById(R.id.item_gts_action_tv_process);

			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		String title = actionOptionsList.get(position).getName();

		// Toggling both layouts on every bind keeps a recycled row from showing the wrong one.
		if (bShapeType){
			holder.rlAction.setVisibility(View.GONE);
			holder.rlProcess.setVisibility(View.VISIBLE);
			holder.textViewProcess.setText(title);

		}else {
			holder.rlAction.setVisibility(View.VISIBLE);
			holder.rlProcess.setVisibility(View.GONE);

			// The guard prevents substring from throwing on an empty title.
			if (!DeviceUtil.isEmptyString(title)){
				// Only the first character is upper-cased, and the rest is kept as sent: "not ok"
				// becomes "Not ok" and "did not check" becomes "Did not check".
				title = title.substring(0,1).toUpperCase() + title.substring(1);
				holder.textViewTitle.setText(title);
				// Matching ignores case, so the capitalisation above does not affect which icon is
				// picked.
				if (title.equalsIgnoreCase("Ok")){
					holder.ivType.setImageResource(R.drawable.ic_gts_ok_svg);
					holder.ivType.setVisibility(View.VISIBLE);
				}else if (title.equalsIgnoreCase("Not Ok")){
					holder.ivType.setImageResource(R.drawable.ic_gts_not_ok_svg);
					holder.ivType.setVisibility(View.VISIBLE);
				}else if (title.equalsIgnoreCase("Skip")){
					holder.ivType.setImageResource(R.drawable.ic_gts_skip_svg);
					holder.ivType.setVisibility(View.VISIBLE);
				}else if (title.equalsIgnoreCase("Did not check")){
					holder.ivType.setImageResource(R.drawable.ic_gts_not_check_svg);
					holder.ivType.setVisibility(View.VISIBLE);
				}else if (title.equalsIgnoreCase("Complete")){
					holder.ivType.setImageResource(R.drawable.ic_gts_complete_svg);
					holder.ivType.setVisibility(View.VISIBLE);
				}else{
					// A name with no known icon hides the icon with INVISIBLE, which keeps its
					// space in the layout.
					holder.ivType.setVisibility(View.INVISIBLE);
				}
			}

			// Matching options are drawn blue and all others black; setting both colours means
			// recycled rows lose any earlier highlight.
			if(actionStatus == actionOptionsList.get(position).getId()){
				holder.textViewTitle.setTextColor(mContext.getResources().getColor(R.color.blue));
			}else {
				holder.textViewTitle.setTextColor(mContext.getResources().getColor(R.color.black_color));
			}
		}

		return convertView;
	}

	static class ViewHolder {
		TextView textViewTitle;
		TextView textViewProcess;
		ImageView ivType;
		RelativeLayout rlAction;
		RelativeLayout rlProcess;
	}

}
