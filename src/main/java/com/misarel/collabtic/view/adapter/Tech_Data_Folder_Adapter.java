/*
 * Binds makes into the item_folder row for a ListView-style popup, showing the make, its total
 * count and a fixed folder icon. Rows are reused through convertView, and each call to getView
 * looks up the three views again. The item id is simply the position, so ids are not stable across
 * list changes.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Datum;

import java.util.List;

/**
 * List adapter for the makes of the tech-data folder popup, each with its document count.
 */
public class Tech_Data_Folder_Adapter extends BaseAdapter {
	private final List<Tech_Data_Datum> data;
	private final LayoutInflater inflater;

	public Tech_Data_Folder_Adapter(Context context, List<Tech_Data_Datum> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Null data counts as an empty list.
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so the same make gets a new id if rows above it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when no recycled row is offered; a reused row is fully overwritten by the
		// setters below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_folder, parent, false);
		}
		// A null total count is shown as blank text rather than "null".
		Tech_Data_Datum datum = data.get(position);
		((TextView) convertView.findViewById(R.id.textViewFolderName)).setText(datum.getMake());
		((TextView) convertView.findViewById(R.id.textViewFolderCount)).setText(datum.getTotal_count_make() == null ? "" : String.valueOf(datum.getTotal_count_make()));
		((ImageView) convertView.findViewById(R.id.folderSelectedIcon)).setImageResource(R.drawable.techinfo_folder_selection);
		return convertView;
	}
}
