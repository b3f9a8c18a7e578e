/*
 * Flattens the message groups of one workstream into two parallel lists built once in the
 * constructor. Headers hold each group's content type at the group's first index and null
 * elsewhere. `onBindViewHolder` shows a header only where one is set, sets the switch from status
 * 1, and attaches a listener that calls `updateNotification`. That method reads the user and
 * domain ids from UniversalPreferences, shows the progress dialog and asks a new SettingPresenter
 * to save the state for this workstream. Its callbacks close the dialog, then either record the
 * new status and request a refresh, or flip the switch back.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.setting.SettingsWsMessages;
import com.misarel.collabtic.model.response.setting.SettingsWsNotification;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.SettingPresenter;
import com.misarel.collabtic.presenter.listener.SettingsNotificationListener;
import com.misarel.collabtic.root.CollabticApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The notification switches of one workstream, grouped by content type; the type is shown above
 * the first switch of its group. A switch sends its new state at once: on success the settings
 * are fetched again, on failure the switch goes back.
 */
public class SettingsWsNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    private final Context mContext;
    private final String workstreamId;
    private final SettingsWsListAdapter.OnRefreshListener onRefreshListener;
    private final List<SettingsWsNotification> notifications = new ArrayList<>();
    /**
     * Same size and order as `notifications`; a null entry means that row does not start a group.
     */
    private final List<String> headers = new ArrayList<>();

    public SettingsWsNotificationAdapter(Context context, String workstreamId, List<SettingsWsMessages> groups,
                                         SettingsWsListAdapter.OnRefreshListener onRefreshListener) {
        this.mContext = context;
        // A null workstream id is sent as an empty string in update requests.
        this.workstreamId = workstreamId == null ? "" : workstreamId;
        this.onRefreshListener = onRefreshListener;
        ((CollabticApplication) context.getApplicationContext()).getComponent().inject(this);
        if (groups != null) {
            for (SettingsWsMessages group : groups) {
                // Groups without notifications add no rows, so their content type never appears.
                if (group.getNotifications() == null) continue;
                for (int i = 0; i < group.getNotifications().size(); i++) {
                    notifications.add(group.getNotifications().get(i));
                    // Example: group A with two switches and group B with one give notifications
                    // [a1, a2, b1] and headers [A, null, B].
                    headers.add(i == 0 ? group.getContentType() : null);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_ws_notification, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingsWsNotification notification = notifications.get(position);
        TextView tvType = holder.itemView.findViewById(R.id.item_settings_ws_notification_tv_type);
        String header = headers.get(position);
        // Visibility and text are both set on every bind, because the holder may be recycled from
        // a row that had a header.
        tvType.setVisibility(header == null ? View.GONE : View.VISIBLE);
        tvType.setText(header);
        ((TextView) holder.itemView.findViewById(R.id.item_settings_ws_notification_tv_title)).setText(notification.getTitle());
        Switch switchStatus = holder.itemView.findViewById(R.id.item_settings_ws_notification_switch);
        // The old listener is removed first, so `setChecked` on a recycled switch does not send an
        // update for the notification it showed before.
        switchStatus.setOnCheckedChangeListener(null);
        // Only status 1 counts as on; null or any other value shows the switch off.
        switchStatus.setChecked(notification.getStatus() != null && notification.getStatus() == 1);
        // The listener captures this row's notification, so each switch saves only its own
        // setting.
        switchStatus.setOnCheckedChangeListener((button, isChecked) -> updateNotification(switchStatus, notification, isChecked));
    }

    private void updateNotification(Switch switchStatus, SettingsWsNotification notification, boolean isChecked) {
        // Missing preferences fall back to empty strings, which are sent as they are.
        String userId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
        String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        // A new presenter is made per toggle, and its callbacks capture this switch, notification
        // and requested state.
        SettingPresenter presenter = new SettingPresenter(iapiServiceInterface, new SettingsNotificationListener() {
            @Override
            public void success(boolean isSuccess) {
                CollabticApplication.closeProgress();
                // The model's status changes only once the save succeeded, so a rebind before the
                // refresh shows what was stored.
                notification.setStatus(isChecked ? 1 : 0);
                if (onRefreshListener != null) onRefreshListener.onRefreshData();
            }

            @Override
            public void failure() {
                CollabticApplication.closeProgress();
                // The listener is detached while reverting, so restoring the old state sends no
                // second request. Example: turning a switch on that fails sets it back to off,
                // then the same handler is reattached.
                switchStatus.setOnCheckedChangeListener(null);
                switchStatus.setChecked(!isChecked);
                switchStatus.setOnCheckedChangeListener((button, checked) -> updateNotification(switchStatus, notification, checked));
            }
        });
        // The dialog is shown before the request starts, and both callbacks close it.
        CollabticApplication.showProgress(mContext);
        // The state goes out as the string "1" or "0", matching the 1 or 0 stored in the model on
        // success.
        presenter.updateNotificationSettingsWorkstreams(userId, domainId, notification.getKeyWord(), workstreamId, isChecked ? "1" : "0");
    }

    @Override
    public int getItemCount() {
        // One row per notification; group headers take no rows of their own.
        return notifications.size();
    }
}
