/*
 * Outer list of the workstream notification settings, one `item_settings_ws` row per entry. Each
 * row holds a nested RecyclerView of switches built by SettingsWsNotificationAdapter. The
 * constructor merges the announcement, tooltip and product groups into one general list, which row
 * 0 shows under the title General in place of its own messages. Other rows show their workstream
 * name, icon and messages. The refresh listener is handed to every nested adapter at bind time, so
 * it must be set before rows bind for saved changes to trigger a refetch.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.setting.SettingsWsData;
import com.misarel.collabtic.model.response.setting.SettingsWsMessages;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Workstream notification settings. Row 0 (the empty entry the settings screen puts first) holds
 * the domain-wide announcement, tooltip and product notifications; every other row is one
 * workstream with its own notifications.
 */
public class SettingsWsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled by the inject call in the constructor, through SettingsWsListAdapter_MembersInjector.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    private final Context mContext;
    private final List<SettingsWsData> list;
    /**
     * Built once in the constructor from copies of the three lists' elements, so later changes to
     * those lists do not reach it.
     */
    private final List<SettingsWsMessages> generalMessages = new ArrayList<>();
    private OnRefreshListener onRefreshListener;

    /** Asks the settings screen to fetch the settings again after a change was saved. */
    public interface OnRefreshListener {
        void onRefreshData();
    }

    public SettingsWsListAdapter(Context context, List<SettingsWsData> list, List<SettingsWsMessages> tooltip,
                                 List<SettingsWsMessages> announce, List<SettingsWsMessages> product) {
        this.mContext = context;
        this.list = list;
        ((CollabticApplication) context.getApplicationContext()).getComponent().inject(this);
        // The order announce, tooltip, product sets the group order under General; null groups are
        // simply skipped.
        if (announce != null) generalMessages.addAll(announce);
        if (tooltip != null) generalMessages.addAll(tooltip);
        if (product != null) generalMessages.addAll(product);
    }

    /**
     * Rows bound earlier keep the listener they were given, because it is copied into each nested
     * adapter when the row binds.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_ws, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingsWsData data = list.get(position);
        TextView tvTitle = holder.itemView.findViewById(R.id.item_settings_ws_tv_title);
        ImageView ivIcon = holder.itemView.findViewById(R.id.item_settings_ws_iv_icon);
        List<SettingsWsMessages> messages;
        // Row 0 takes the General title and the merged messages, but its own data still supplies
        // the workstream id below.
        if (position == 0) {
            tvTitle.setText("General");
            messages = generalMessages;
        } else {
            tvTitle.setText(data.getWorkstreamName());
            messages = data.getMessages();
        }
        // Row 0 never shows an icon, and other rows hide it when no white image is set. Visibility
        // is set both ways so a recycled row cannot keep the previous state.
        if (position == 0 || DeviceUtil.isEmptyString(data.getImgNameWhite())) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            Picasso.get().load(data.getImgNameWhite()).fit().centerInside().into(ivIcon);
        }
        RecyclerView rvNotifications = holder.itemView.findViewById(R.id.item_settings_ws_rv);
        // A new layout manager and a new nested adapter are made on every bind. Switch states are
        // therefore rebuilt from the current messages each time the row is shown.
        rvNotifications.setLayoutManager(new LinearLayoutManager(mContext));
        rvNotifications.setAdapter(new SettingsWsNotificationAdapter(mContext, data.getWorkstreamId(), messages, onRefreshListener));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }
}
