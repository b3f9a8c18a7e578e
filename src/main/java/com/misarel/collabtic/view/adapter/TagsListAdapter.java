/*
 * Lists tags, each with a selection mark and an optional edit icon, and passes taps back through
 * OnClickListener. The adapter never changes the selection itself. The caller owns
 * selectedTagList, updates it in onTagsItemCheck and then notifies the adapter, which re-checks
 * each row against that list on bind. A listener must be set through setOnClickListener before
 * rows are tapped.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.CreateThread.Tags;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;

import java.util.List;

public class TagsListAdapter extends RecyclerView.Adapter<TagsListAdapter.SingleItemRowHolder> {

    private List<Tags> tagsList;
    private List<Tags> selectedTagList;
    private Context mContext;
    private OnClickListener onClickListener;

    public TagsListAdapter(Context mContext, List<Tags> tagsList, List<Tags> selectedTagList) {
        this.mContext = mContext;
        this.tagsList = tagsList;
        // Both lists are kept by reference, so edits the caller makes to selectedTagList are seen
        // on the next bind.
        this.selectedTagList = selectedTagList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tags, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        final int index = i;
        final Tags tags = tagsList.get(index);
        holder.tvTags.setText(tags.getName());

        // A tag is shown as checked when any selected tag has the same name, ignoring case, not
        // when it is the same object.
        if (isTagsSelected(selectedTagList, tags)) {
            holder.ivCheck.setImageResource(R.drawable.ic_check_circle_primary_24dp);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_radio_button_unchecked_gray_24dp);
        }

        // The edit icon shows only when editAccess is exactly 1. Otherwise it is INVISIBLE rather
        // than GONE, so it keeps its space and the rows stay aligned.
        if (tags.getEditAccess() == 1) {
            holder.ivEdit.setVisibility(View.VISIBLE);
        } else {
            holder.ivEdit.setVisibility(View.INVISIBLE);
        }

        // The bind-time index and the Tags object are captured, and the listener decides what a
        // check or an edit means.
        holder.rlMain.setOnClickListener(view -> {
            onClickListener.onTagsItemCheck(index, tags);
        });


        holder.ivEdit.setOnClickListener(view -> {
            onClickListener.onTagsItemEdit(index, tags);
        });

    }

    @Override
    public int getItemCount() {
        return tagsList.size();
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout rlMain;
        protected MyTextView_Roboto_Medium tvTags;
        protected AppCompatImageView ivCheck, ivEdit;

        public SingleItemRowHolder(View view) {
            super(view);
            this.rlMain = (RelativeLayout) view.findViewById(R.id.item_tags_rl);
            this.tvTags = (MyTextView_Roboto_Medium) view.findViewById(R.id.item_tags_tv_tags);
            this.ivCheck = (AppCompatImageView) view.findViewById(R.id.item_tags_iv_checked);
            this.ivEdit = (AppCompatImageView) view.findViewById(R.id.item_tags_iv_edit);
        }
    }

    /**
     * Scans the selected list linearly and stops at the first case-insensitive name match. An
     * empty selected list returns false. For example, selected "Brakes" and tag "brakes" gives
     * true.
     */
    private boolean isTagsSelected(List<Tags> selectedTagList, Tags tags) {
        boolean isTrue = false;
        for (int i = 0; i < selectedTagList.size(); i++) {
            if (selectedTagList.get(i).getName().equalsIgnoreCase(tags.getName())) {
                isTrue = true;
                break;
            }
        }
        return isTrue;
    }


    public interface OnClickListener {
        void onTagsItemCheck(int position, Tags model);

        void onTagsItemEdit(int position, Tags model);
    }
}
