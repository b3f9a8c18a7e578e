/*
 * Shows local image files in a RecyclerView for picking, with an optional selection marker per row
 * and a cap of 10 selected items. The caller fills items through addAll, turns on multi-pick with
 * setMultiplePick, and handles taps through the EventListener. That listener gets the position and
 * holder and can call changeSelection to toggle an item. Images load through Universal Image
 * Loader from file paths, with one placeholder for loading, empty and failed loads. Selection
 * lives in each item's isSeleted flag, and getSelected rebuilds the selected list by scanning all
 * items.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.MultiPickItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class MultiPickAdapter extends RecyclerView.Adapter<MultiPickAdapter.VerticalItemHolder> {

    public ArrayList<MultiPickItem> mItems = new ArrayList<>();
    private final DisplayImageOptions imageOptions;
    private final Context mContext;
    private final ImageLoader imageLoader;
    public EventListener mEventListener;
    /**
     * Read only at bind time; after setMultiplePick changes it, rows need a rebind to show or hide
     * the marker.
     */
    private boolean isActionMultiplePick;

    public boolean isMultiSelected() {
        return isActionMultiplePick;
    }


    /**
     * Scans every item on each call, so the result follows list order, not the order in which
     * items were picked.
     */
    public ArrayList<MultiPickItem> getSelected() {
        ArrayList<MultiPickItem> selectedItems = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).isSeleted == true) {
                selectedItems.add(mItems.get(i));
            }
        }
        return selectedItems;
    }

    /**
     * Copies into the existing list rather than keeping the argument; if files is null the list is
     * left empty, since clear runs before addAll throws and the exception is only printed.
     */
    public void addAll(ArrayList<MultiPickItem> files) {
        try {
            mItems.clear();
            mItems.addAll(files);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();

    }

    /**
     * Unselecting always works, but selecting happens only while fewer than 10 items are selected:
     * with 10 already picked, tapping an eleventh leaves it false and its marker unselected. Only
     * the given holder's marker is updated, with no notify call.
     */
    public void changeSelection(VerticalItemHolder holder, int position) {

        if (mItems.get(position).isSeleted) {
            mItems.get(position).isSeleted = false;
        } else {
            if (getSelected().size() < 10) {
                mItems.get(position).isSeleted = true;
            }
        }
        holder.imgQueueMultiSelected.setSelected(mItems.get(position).isSeleted);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();

    }

    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }

    public MultiPickAdapter(Context mContext) {
        this.mContext = mContext;
        imageLoader = ImageLoader.getInstance();
        // Each construction initialises the shared ImageLoader instance with a default
        // configuration built from this context.
        imageLoader.init(new ImageLoaderConfiguration.Builder(mContext).build());
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.image_thumb)
                .showImageForEmptyUri(R.drawable.image_thumb)
                .showImageOnFail(R.drawable.image_thumb)
                .build();
    }

    @Override
    public VerticalItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.multi_pick_item,
                viewGroup, false);
        return new VerticalItemHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(final VerticalItemHolder holder, final int position) {
        MultiPickItem item = mItems.get(position);

        // sdcardPath must be a plain file path, because setImage adds the file scheme in front of
        // it.
        holder.setImage(item.sdcardPath);

        if (isActionMultiplePick) {
            holder.imgQueueMultiSelected.setVisibility(View.VISIBLE);
        } else {
            holder.imgQueueMultiSelected.setVisibility(View.GONE);
        }

        // The marker's selected state is refreshed only in multi-pick mode, where the marker is
        // visible.
        if (isActionMultiplePick) {
            holder.imgQueueMultiSelected.setSelected(item.isSeleted);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setEventListner is called; position is the one captured
                // at bind time.
                if (mEventListener != null) {
                    mEventListener.onItemClickListener(position, holder);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public MultiPickItem getItem(int index) {
        return mItems.get(index);
    }


    public class VerticalItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.multi_pick_item_imgQueue)
        ImageView imgQueue;
        @BindView(R.id.multi_pick_item_imgQueueMultiSelected)
        ImageView imgQueueMultiSelected;
        @BindView(R.id.multi_pick_item_container)
        View container;

        public VerticalItemHolder(View itemView, MultiPickAdapter adapter) {
            super(itemView);
            // Fills the three annotated fields by id from itemView.
            ButterKnife.bind(this, itemView);
        }


        public void setImage(String path) {


                // Shows the placeholder as soon as loading starts, so a recycled row does not keep
                // its previous image while the new file loads.
                imageLoader.displayImage("file://" + path, imgQueue, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        imgQueue.setImageResource(R.drawable.image_thumb);
                        super.onLoadingStarted(imageUri, view);
                    }
                });

        }


    }


    public void setEventListner(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public interface EventListener {
        public void onItemClickListener(int position, VerticalItemHolder holder);
    }
}
