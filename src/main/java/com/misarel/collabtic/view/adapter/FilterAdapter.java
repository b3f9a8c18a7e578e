/*
 * Backs a grid of thread filters, one cell per ThreadFilterItemSelect, whose look follows each
 * item's clicked flag. A set flag gives a dark-yellow background with white text, and a cleared
 * one gives a white background with the filter text colour. Tapping a cell flips that flag in the
 * shared list and calls notifyDataSetChanged, so every visible cell is redrawn from the flags. The
 * selection is therefore kept in the list objects, not in the views.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.ThreadFilterItemSelect;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.fragment.ThreadFragment;

import java.util.List;

public class FilterAdapter extends BaseAdapter {
	
	private Context mContext;
	List<ThreadFilterItemSelect> data;
	LayoutInflater inflater;
	ThreadFragment threadFragment;
	boolean isClicked = false;
	
	
	
	public FilterAdapter(Context context, List<ThreadFilterItemSelect> data) {
		this.mContext = context;
		this.data=data;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// Cells are recycled: a newly inflated view gets a fresh Viewholder stored in its tag,
		// while a reused view gets its holder back from the tag, which avoids repeated
		// findViewById lookups.
		final Viewholder holder;
		if(convertView == null) {
			holder = new Viewholder();
			convertView = inflater.inflate(R.layout.item_filter_gridview, parent, false);

			holder.textView = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.textViewFilter);
			holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutColorChange);

			convertView.setTag(holder);
		}
		else {
			holder = (Viewholder)convertView.getTag();
		}
		final ThreadFilterItemSelect categories = data.get(position);
		// A null item leaves the recycled cell's text and colours as they were.
		if(categories != null) {
			holder.textView.setText(categories.getFilterName());
			if (categories.isItemClicked()) {
				holder.relativeLayout.setBackgroundResource(R.drawable.round_rect_angle_gray_and_dark_yellow);
				holder.textView.setTextColor(mContext.getResources().getColor(R.color.white_color));
			} else {
				holder.relativeLayout.setBackgroundResource(R.drawable.round_rect_angle_gray_and_white);
				holder.textView.setTextColor(mContext.getResources().getColor(R.color.filter_textview_color));
			}

		}


		// A new listener is set on each bind so it closes over the current position and item,
		// replacing the listener left by the cell's previous use.
		holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The colours set in either branch are short-lived. The flag is flipped next, and
				// notifyDataSetChanged makes getView repaint the cell from the new value. For
				// example, tapping a selected cell clears its flag, and after the redraw the cell
				// is white.
				if (categories.isItemClicked()){
					holder.relativeLayout.setBackgroundResource(R.drawable.round_rect_angle_gray_and_dark_yellow);
					holder.textView.setTextColor(mContext.getResources().getColor(R.color.white_color));
					data.get(position).setItemClicked(false);
					notifyDataSetChanged();
				}
				else {
					holder.relativeLayout.setBackgroundResource(R.drawable.round_rect_angle_gray_and_white);
					holder.textView.setTextColor(mContext.getResources().getColor(R.color.filter_textview_color));
					data.get(position).setItemClicked(true);
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}
	static class Viewholder {
		MyTextView_Roboto_Regular textView;
		RelativeLayout relativeLayout;

	}
	
}
