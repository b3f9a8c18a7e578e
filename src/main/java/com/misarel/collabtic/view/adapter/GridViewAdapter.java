/*
 * Fills the grid in NewThreadStep1Activity with categories, each shown as a name and a round icon
 * loaded by Picasso. Tapping an icon swaps in the active image and disables further taps on it. A
 * second later it opens NewThreadStep2Activity with the chosen category id, plus the thread type
 * and workstream read from the hosting activity. The adapter therefore requires its context to be
 * that activity.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.Datum;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.NewThreadStep1Activity;
import com.misarel.collabtic.view.activity.NewThreadStep2Activity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
	
	private Context mContext;
	List<Datum> data;
	LayoutInflater inflater;
	
	
	
	public GridViewAdapter(Context context, List<Datum> data) {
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
		final Viewholder holder;
		if(convertView == null) {
			holder = new Viewholder();
			convertView = inflater.inflate(R.layout.activity_new_thread_step1_item, parent, false);

			holder.textView = convertView.findViewById(R.id.name_text);
			holder.imageView = convertView.findViewById(R.id.pic);
			convertView.setTag(holder);
		}
		else {
			holder = (Viewholder)convertView.getTag();
		}
		final Datum categories = data.get(position);
		holder.textView.setText(categories.getName());
		// The name colour is fixed here on every bind rather than taken from the layout.
		holder.textView.setTextColor(Color.parseColor("#992e2c"));

		// Clickability is restored on every bind because a tap disables it; without this, a
		// recycled view would stay untappable.
		holder.imageView.setClickable(true);
		// Images are requested only when a normal image path is present; a failed load shows the
		// profile-group drawable, clipped to a circle by CircleTransform.
		if(!DeviceUtil.isEmptyString(categories.getNormalImagePath())) {


			Picasso.get()
					.load(categories.getActiveImagePath())
					.error(R.drawable.profilegroup2x)
					.transform(new CircleTransform())
					.into(holder.imageView);


			// Both requests target the same ImageView, and Picasso cancels an earlier request for
			// a target when a new one starts. At rest, the normal image is the one shown.
			Picasso.get()
					.load(categories.getNormalImagePath())
					.error(R.drawable.profilegroup2x)
					.transform(new CircleTransform())
					.into(holder.imageView);
		}

		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{

				Picasso.get()
						.load(categories.getActiveImagePath())
						.error(R.drawable.profilegroup2x)
						.transform(new CircleTransform())
						.into(holder.imageView);

				// Disabling the view stops repeated taps from queueing more delayed launches
				// during the one-second wait.
				holder.imageView.setClickable(false);
				// The one-second delay lets the active image show before the next screen opens. A
				// no-argument Handler binds to the current thread's looper, which here is the main
				// thread delivering the click.
				new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent intent= new Intent(mContext, NewThreadStep2Activity.class);
					// The id is read from the list when the launch runs, one second after the tap,
					// not from the item captured at bind time.
					String id = data.get(position).getId();
					// These casts throw ClassCastException unless the adapter was built with a
					// NewThreadStep1Activity as its context.
					intent.putExtra("thread_type", ((NewThreadStep1Activity) mContext).sharedFixType);
					intent.putExtra("workstream", ((NewThreadStep1Activity) mContext).workstream);
					intent.putExtra("STRING_I_NEED", id);

					mContext.startActivity(intent);
				}
				}, 1000);
			}
		});
		return convertView;
	}
	static class Viewholder {
		TextView  textView;
		ImageView imageView;
	}

}
