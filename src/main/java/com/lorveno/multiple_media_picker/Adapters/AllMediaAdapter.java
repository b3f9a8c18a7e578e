/*
 * Binds a list of MediaFiles to grid cells: each cell loads its file as a centre-cropped
 * thumbnail, shows the check mark and dims the thumbnail when the item is selected, and shows the
 * video badge for video mime types. The adapter only reads the list; the screen that owns the list
 * changes a selection by replacing an item and notifying that position.
 */
package com.lorveno.multiple_media_picker.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorveno.multiple_media_picker.R;
import com.lorveno.multiple_media_picker.model.MediaFiles;

import java.io.File;
import java.util.List;

/**
 * Grid of one folder's images and videos: a thumbnail, a mark on selected items and a play badge
 * on videos. Taps are handled by the hosting screen's touch listener.
 */
public class AllMediaAdapter extends RecyclerView.Adapter<AllMediaAdapter.MyViewHolder> {
    /**
     * Kept as the caller's own list rather than a copy, so items the caller replaces are picked up
     * on the next bind.
     */
    private final List<MediaFiles> mediaFiles;
    private final Context context;

    /**
     * Looks the three views up once per cell, so binding never searches the layout again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final ImageView check;
        final ImageView videoBadge;

        MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.item_media_gallery_iv_image);
            check = view.findViewById(R.id.item_media_gallery_iv_selected);
            videoBadge = view.findViewById(R.id.item_media_gallery_iv_video);
        }
    }

    public AllMediaAdapter(List<MediaFiles> mediaFiles, Context context) {
        this.mediaFiles = mediaFiles;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MediaFiles media = mediaFiles.get(position);
        // Glide takes a still frame for videos as well.
        Glide.with(context).load(new File(media.getFilePathUrl())).apply(new RequestOptions().centerCrop()).into(holder.thumbnail);
        // The mark and the 0.6 alpha are always set together, and both are reset for unselected
        // items because cells are reused.
        holder.check.setVisibility(media.getIsSelected() ? View.VISIBLE : View.GONE);
        holder.thumbnail.setAlpha(media.getIsSelected() ? 0.6f : 1f);
        // A null mime type counts as not video; the folder loader stores an empty string in place
        // of null.
        boolean isVideo = media.getMimeType() != null && media.getMimeType().startsWith("video");
        holder.videoBadge.setVisibility(isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mediaFiles.size();
    }
}
