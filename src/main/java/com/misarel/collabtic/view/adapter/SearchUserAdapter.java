/*
 * Feeds a list view with users found by a search. Each row inflates `item_profile` once and reuses
 * it when the list recycles rows. Each row shows the user name and a round profile picture loaded
 * by Picasso. The default profile drawable is used both when there is no image URL and when the
 * load fails. The list is read as passed on every call, so the caller's changes show after the
 * next redraw.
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
import com.misarel.collabtic.model.response.SearchResponse.SearchUserThreadResponse;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * List adapter for the people found by a search: avatar and name per row. The caller reads the
 * tapped user from its own list by position.
 */
public class SearchUserAdapter extends BaseAdapter {
    private final List<SearchUserThreadResponse> users;
    private final LayoutInflater inflater;

    public SearchUserAdapter(Context context, List<SearchUserThreadResponse> users) {
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so `getItem` and `getView` are never reached with it.
        return users != null ? users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a user when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, so everything shown must be set again on each call, as
        // below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_profile, parent, false);
        }
        SearchUserThreadResponse user = users.get(position);
        ((TextView) convertView.findViewById(R.id.item_profile_tv_user_name)).setText(user.getUserName());
        ImageView ivProfile = convertView.findViewById(R.id.item_profile_iv_profile);
        // Picasso is only asked to load a non-empty URL; otherwise the default drawable is set
        // directly.
        if (DeviceUtil.isEmptyString(user.getProfileImage())) {
            ivProfile.setImageResource(R.drawable.profile_user);
        } else {
            // `fit` sizes the request to the view after layout, `centerInside` keeps the whole
            // picture visible, `noFade` shows it without fade-in, and CircleTransform crops it
            // round.
            Picasso.get().load(user.getProfileImage()).fit().centerInside().noFade()
                    .error(R.drawable.profile_user).transform(new CircleTransform()).into(ivProfile);
        }
        return convertView;
    }
}
