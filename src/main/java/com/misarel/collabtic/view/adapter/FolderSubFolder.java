/*
 * Lists TechDataMake entries, each row showing the make name, its make count, and a folder icon
 * that follows the entry's clicked flag, as the text colour does. Binding matches the folder
 * category adapter, but this adapter inflates its own row layout with separate view ids. The flags
 * are only read here, on every bind.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.TechDataFolder.TechDataMode.TechDataMake;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class FolderSubFolder extends BaseAdapter {
	
	private Context mContext;
	List<TechDataMake> data;
	LayoutInflater inflater;
	
	public FolderSubFolder(Context context, List<TechDataMake> data) {
		this.mContext = context;
		this.data=data;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public long getItemId(int position) {
		return data.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
	    Viewholder holder;
		// Holder pattern: views are looked up once when a row is inflated, then fetched from the
		// tag when the row is recycled.
		if(convertView == null) {
			holder = new Viewholder();
			convertView = inflater.inflate(R.layout.item_folder_sub_makes, parent, false);

			holder.textView =  convertView.findViewById(R.id.textViewFolderName_Sub_Make);
			holder.textViewCount = convertView.findViewById(R.id.textViewFolderCount_Sub_Make);
			holder.linearLayoutItemView = convertView.findViewById(R.id.linearLayoutFolderItemView_Sub_Make);
			holder.imageViewFolder=convertView.findViewById(R.id.imageViewSubFolder);
			convertView.setTag(holder);
		}
		else {
			holder = (Viewholder)convertView.getTag();
		}
		TechDataMake modes = data.get(position);
		// A null entry skips binding, leaving the recycled row's previous content in place.
		if(modes != null) {
						holder.textView.setText(modes.getMake());
			// String.valueOf makes the count plain text; an int passed straight to setText would
			// be treated as a string resource id.
			holder.textViewCount.setText(String.valueOf(modes.getMakeCount()));
			// Selected entries get the highlight colour and yellow icon, and others get white text
			// and the plain icon. Setting both in each branch stops a recycled row from keeping
			// the previous row's state.
			if (modes.isItemClicked()) {
				holder.textView.setTextColor(mContext.getResources().getColor(R.color.filter_rect_text_color));
				holder.imageViewFolder.setImageResource(R.drawable.techinfo_folder_yellow_selected);
			}else{
								holder.textView.setTextColor(mContext.getResources().getColor(R.color.white_color));
				holder.imageViewFolder.setImageResource(R.drawable.techinfo_folder_selection);
			}

		}


		return convertView;
	}
	static class Viewholder {
		MyTextView_Roboto_Regular textView;
		MyTextView_Roboto_Regular textViewCount;
		LinearLayout linearLayoutItemView;
		ImageView imageViewFolder;
		
		
	}
	
}
