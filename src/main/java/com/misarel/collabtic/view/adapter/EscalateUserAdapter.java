/*
 * Lists users to escalate to in a RecyclerView, each row with a round profile image, name, badge
 * text and a checkbox. Selection is a list of user IDs held by reference from the caller. Each
 * bind sets the checkbox from membership in that list, and each click adds or removes the ID and
 * passes the whole list to the CheckListener. The last row uses a loading layout while fewer users
 * are loaded than totalDirectoryList.
 */
package com.misarel.collabtic.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.model.response.EscalationApi.UsersList;
import com.misarel.collabtic.utility.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class EscalateUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private CheckListener checkListener;
    /**
     * The constructor stores the caller's list without copying it; getItemCount reads its size
     * live.
     */
    List<UsersList> userList;
    private int VIEW_TYPE_ITEM = 0;
    private int VIEW_TYPE_LOADING = 1;
    /**
     * Total users available, compared with userList.size() to choose the last row's type.
     */
    private int totalDirectoryList;

    /**
     * Replaced by the constructor's argument, so clicks change the caller's own list.
     */
    private List<String> selectedUsersListApi = new ArrayList<>();

    public EscalateUserAdapter(Context context, Dialog dialog, ArrayList<UsersList> selectedUsersList, ArrayList<String> selectedUsersListApi, int totalDirectoryList) {
        this.context = context;
        this.userList = selectedUsersList;
        this.selectedUsersListApi = selectedUsersListApi;
        this.totalDirectoryList = totalDirectoryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_esc_user_list, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;

    }

    /**
     * Empties the given attachment list, not userList, then refreshes every row; a null argument
     * does nothing.
     */
    public void clear(List<Addfiles> attachment) {
        if (attachment == null) return;
        int size = attachment.size();
        attachment.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyViewHolder) {
            final UsersList item = userList.get(position);

            MyViewHolder viewHolder = (MyViewHolder) holder;

            // The checked state is set on every bind from the ID list, so a recycled checkbox
            // never keeps another user's state.
            int pos = selectedUsersListApi.indexOf(item.getUserId());

            if (pos == -1) {
                viewHolder.checkBox.setChecked(false);
            } else {
                viewHolder.checkBox.setChecked(true);
            }

            Picasso.get()
                    .load(item.getProfileImg())
                    .fit()
                    .centerInside()
                    .noFade()
                    .transform(new CircleTransform())
                    .into(viewHolder.ivProfile);

            viewHolder.tvProfileName.setText(item.getUserName());
            viewHolder.tvBadge.setText(item.getBadgeStatus());

            // The click has already toggled the box, so isChecked gives the new state.
            // remove(Object) drops the first matching ID. checkListener is used without a check
            // and must be set before a click.
            viewHolder.checkBox.setOnClickListener(v -> {
                if (((CheckBox) v).isChecked()) {
                    selectedUsersListApi.add(item.getUserId());
                } else {
                    selectedUsersListApi.remove(item.getUserId());
                }
                Log.d("Teamboard", "EscalateUserAdapter checkBox selectedUsersListApi " + selectedUsersListApi);
                checkListener.onSetCheckListener(selectedUsersListApi);
            });

        } else if (holder instanceof LoadingViewHolder) {

            //show loading view
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.textViewLoading.setText("loading...");
            // White text for the loading row.
            loadingViewHolder.textViewLoading.setTextColor(Color.WHITE);

        }


    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 users loaded and totalDirectoryList 30, position 9 is last and 10 < 30,
        // so it returns LOADING. With 30 loaded, or 9 or fewer, every position is an item.
        if (position == 0) {
            return VIEW_TYPE_ITEM;
        } else {
            if (position == getItemCount()-1) {
                if (userList.size() > 9) {
                    if (userList.size() < totalDirectoryList) {
                        return VIEW_TYPE_LOADING;
                    } else return VIEW_TYPE_ITEM;
                }
                else {
                    return VIEW_TYPE_ITEM;
                }
            } else {
                return VIEW_TYPE_ITEM ;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }


    /**
     * Only stores the total; rows change type after the adapter is notified.
     */
    public void updateTotalList(int totalDirectoryList) {
        this.totalDirectoryList = totalDirectoryList;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewLoading;

        public LoadingViewHolder(View view) {
            super(view);
            textViewLoading = (TextView) view.findViewById(R.id.textViewLoading);
        }
    }

    /**
     * Swaps the selection list without notifying the adapter; checkboxes show the new list only
     * when rows are next bound.
     */
    public void clearSelectedList(List<String> selectedUsersListApi) {
        this.selectedUsersListApi = selectedUsersListApi;
    }

    public interface CheckListener {
        /**
         * Called after every checkbox click with the full list of selected user IDs.
         */
        void onSetCheckListener(List<String> selectedUsersListApi);
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProfile;
        TextView tvProfileName, tvBadge;
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivProfile = itemView.findViewById(R.id.item_dialog_esc_user_list_ivProfile);
            tvProfileName = itemView.findViewById(R.id.item_dialog_esc_user_list_tvProfileName);
            tvBadge = itemView.findViewById(R.id.item_dialog_esc_user_list_tvBadge);
            checkBox = itemView.findViewById(R.id.item_dialog_esc_user_list_checkBox);
        }
    }

}
