/*
 * Gives DiffUtil the old and new notification lists so it can work out row-level updates when the
 * list is replaced. Identity comes from the id inside each row's notification values. Only pairs
 * judged the same are then checked for content, and the check looks at read status, display date
 * and title alone, so a change in any other field does not rebind the row.
 */
package com.misarel.collabtic.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.misarel.collabtic.model.response.Display_Notification.Notification_Display_Data;
import com.misarel.collabtic.model.response.Display_Notification.Notification_Values;

import java.util.List;
import java.util.Objects;

/**
 * Compares notification rows by notification id, and by read status, date and title, for
 * DiffUtil.
 */
class NotificationDisplayAdapterDiffCallback extends DiffUtil.Callback {

    private List<Notification_Display_Data> oldList;
    private List<Notification_Display_Data> newList;

    /**
     * The lists are kept as given, not copied, so the caller must leave them unchanged until the
     * diff has been computed.
     */
    public NotificationDisplayAdapterDiffCallback(List<Notification_Display_Data> oldList, List<Notification_Display_Data> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // `Objects.equals` treats two null ids as equal, so two rows whose values both lack an id
        // count as the same item.
        Notification_Values oldValues = oldList.get(oldItemPosition).getNotification();
        Notification_Values newValues = newList.get(newItemPosition).getNotification();
        // Rows without notification values never match, so they are always redrawn.
        return oldValues != null && newValues != null && Objects.equals(oldValues.getId(), newValues.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Notification_Values oldValues = oldList.get(oldItemPosition).getNotification();
        Notification_Values newValues = newList.get(newItemPosition).getNotification();
        // DiffUtil calls this only for pairs where `areItemsTheSame` returned true, so both values
        // are non-null here. Example: same id, with read status going from unread to read, gives
        // false and the row is rebound.
        return Objects.equals(oldValues.getReadStatus(), newValues.getReadStatus())
                && Objects.equals(oldValues.getDisplayDate(), newValues.getDisplayDate())
                && Objects.equals(oldValues.getNotificationTitle(), newValues.getNotificationTitle());
    }
}
