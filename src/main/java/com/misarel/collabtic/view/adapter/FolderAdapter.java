/*
 * Binds folder categories to rows showing the category name, its count and a folder icon. A
 * category with its clicked flag set gets the selected yellow folder icon and the highlight text
 * colour, and any other category gets the plain icon and white text. Nothing here changes the
 * flags; they are read from the list on every bind.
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
import com.misarel.collabtic.model.response.TechDataFolder.Category;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class FolderAdapter extends BaseAdapter {
	
	private Context mContext;
	List<Category> data;
	LayoutInflater inflater;
	
	public FolderAdapter(Context context, List<Category> data) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
	    Viewholder holder;
		// No recycled view means a new row is inflated and its holder is cached in the tag;
		// otherwise the cached holder is reused so findViewById runs once per row view.
		if(convertView == null) {
			holder = new Viewholder();
			convertView = inflater.inflate(R.layout.item_folder, parent, false);

			holder.textView = convertView.findViewById(R.id.textViewFolderName);
			holder.textViewCount = convertView.findViewById(R.id.textViewFolderCount);
			holder.linearLayoutItemView = convertView.findViewById(R.id.linearLayoutFolderItemView);
			holder.imageViewFolder=convertView.findViewById(R.id.folderSelectedIcon);
			convertView.setTag(holder);
		}
		else {
			holder = (Viewholder)convertView.getTag();
		}
		Category category = data.get(position);
		// A null category leaves the recycled row showing whatever it held before.
		if(category != null) {
						holder.textView.setText(category.getCatName());
			// String.valueOf turns the count into text; passing an int straight to setText would
			// instead look it up as a string resource id.
			holder.textViewCount.setText(String.valueOf(category.getCatCount()));
			// Both branches set the colour and the icon, so a recycled row never keeps the
			// previous row's selection look.
			if (category.isItemClicked()) {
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
