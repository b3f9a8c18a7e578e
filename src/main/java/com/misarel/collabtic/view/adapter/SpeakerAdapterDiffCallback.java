/*
 * Feeds DiffUtil by comparing an old and a new list of Speaker_Thread items. Two rows count as the
 * same entry when their content ids match, ignoring case. Their contents count as changed when the
 * like count or the like status differs.
 */
package com.misarel.collabtic.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.misarel.collabtic.model.response.SpeakerList.Speaker_Thread;

import java.util.List;

class SpeakerAdapterDiffCallback extends DiffUtil.Callback {

    private List<Speaker_Thread> oldList;
    private List<Speaker_Thread> newList;

    public SpeakerAdapterDiffCallback(List<Speaker_Thread> oldList, List<Speaker_Thread> newList) {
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
        Speaker_Thread listBean_old = oldList.get(oldItemPosition);
        Speaker_Thread listBean_new = newList.get(newItemPosition);
        // Item identity rests only on the content id. A case-only difference such as "ab" versus
        // "AB" still counts as the same item.
        return listBean_old.getContentid().equalsIgnoreCase(listBean_new.getContentid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Speaker_Thread listBean_old = oldList.get(oldItemPosition);
        Speaker_Thread listBean_new = newList.get(newItemPosition);
        // On the first like field that differs, the newer value is written onto the old item
        // before false is returned. The old list therefore picks up the new like data while the
        // diff runs.
        if (!listBean_old.getLikeCount().equals(listBean_new.getLikeCount())) {
            listBean_old.setLikeCount(listBean_new.getLikeCount());
            return false;
        }
        if (!listBean_old.getLikeStatus().equals(listBean_new.getLikeStatus())) {
            listBean_old.setLikeStatus(listBean_new.getLikeStatus());
            return false;
        }
        return true;
    }


}
