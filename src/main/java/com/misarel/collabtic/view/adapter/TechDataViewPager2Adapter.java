/*
 * Paged RecyclerView adapter over ThreadZoom entries. `getItemViewType` folds each flag id into
 * four view types, `onCreateViewHolder` picks the layout for the type, and `onBindViewHolder`
 * fills that layout. Images load through Glide with full disk caching and get a PhotoViewAttacher
 * for zooming, whose taps go back to the zoom page. Video and audio pages only forward play
 * presses, and link pages show the URL and size and open it on tap. The zoom page serves both as
 * the tap listener and as the context that starts activities.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.ThreadZoom;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.activity.TechDataDetailsZoomPage;
import com.misarel.collabtic.view.activity.WebViewActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages the images, videos, audio and links of a tech-data document by flag id: 1 image, 2 video,
 * 3 and 7 audio, anything else a link. Image taps and play presses go to the zoom page.
 */
public class TechDataViewPager2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Typed as the zoom page itself because it both receives `onImageTap` and `onPlayVideo` and
     * starts the activities in `openLink`.
     */
    private final TechDataDetailsZoomPage listener;
    private final List<ThreadZoom> data;

    /** What the zoom page does for taps on the pages. */
    public interface IViewPagerOnImageTapListener {
        void onImageTap(int imgPosition);

        void onPlayVideo(int imgPosition);

        void onFullScreen(boolean isEnterFullScreen);
    }

    public TechDataViewPager2Adapter(Context context, TechDataDetailsZoomPage activity, List<ThreadZoom> data) {
        this.mContext = context;
        this.listener = activity;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        int flag = data.get(position).getmFlagId();
        // Flag 7 joins the audio type and flags 1 to 3 keep their value. Example: flag 7 gives 3,
        // flag 2 gives 2, and flags 0, 5 or 6 give 4, a link page.
        return flag == 7 ? 3 : flag >= 1 && flag <= 3 ? flag : 4;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 4, and any type not listed, inflates the link layout.
        int layout = viewType == 1 ? R.layout.gallery_image_items : viewType == 2 ? R.layout.player_video_exo2
                : viewType == 3 ? R.layout.assestaudio_fragment_page : R.layout.thread_detail_fragment_link;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThreadZoom zoom = data.get(position);
        View itemView = holder.itemView;
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so paging
        // back can reuse them.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        switch (getItemViewType(position)) {
            case 1: {
                ImageView imageView = itemView.findViewById(R.id.imageView);
                // The progress spinner is hidden at once rather than when the load completes.
                itemView.findViewById(R.id.progressimage).setVisibility(View.GONE);
                Glide.with(mContext).load(zoom.getmUrl()).apply(options).into(imageView);
                // A new attacher is made on every bind. The position is read at tap time from the
                // holder, so it follows the page if the data moved.
                new PhotoViewAttacher(imageView).setOnViewTapListener((view, x, y) -> listener.onImageTap(holder.getAdapterPosition()));
                break;
            }
            case 2: {
                ProgressBar progressBar = itemView.findViewById(R.id.player_video_exo_progressBar);
                progressBar.setVisibility(View.GONE);
                // The thumbnail comes from the post image URL, with `image_thumb` shown until it
                // loads.
                Glide.with(mContext).load(zoom.getmPostImageUrl()).apply(options.placeholder(R.drawable.image_thumb))
                        .into((ImageView) itemView.findViewById(R.id.player_video_exo_iv_thumbnail));
                // Tapping the thumbnail hands playback to the zoom page along with this page's
                // position.
                itemView.findViewById(R.id.player_video_exo_rl_thumbnail).setOnClickListener(v -> listener.onPlayVideo(holder.getAdapterPosition()));
                break;
            }
            case 3:
                // Audio pages report through `onPlayVideo` as well; they have no separate
                // callback.
                itemView.findViewById(R.id.audio_play).setOnClickListener(v -> listener.onPlayVideo(holder.getAdapterPosition()));
                break;
            default: {
                ((TextView) itemView.findViewById(R.id.textViewThreadLinkName)).setText(zoom.getmUrl());
                TextView tvSize = itemView.findViewById(R.id.textViewThreadLinkSize);
                String fileSize = zoom.getFileSize();
                // The size is shown only when it is all digits: "2048" is formatted by
                // `getFileSize`, while null, empty or "2 KB" leave it blank.
                tvSize.setText(fileSize != null && fileSize.matches("\\d+") ? CollabticApplication.getFileSize(Long.parseLong(fileSize)) : "");
                itemView.findViewById(R.id.linear_layout_fullview).setOnClickListener(v -> openLink(zoom));
                break;
            }
        }
    }

    // Web links and .tif files open outside the app; other documents open in the web view
    private void openLink(ThreadZoom zoom) {
        String url = zoom.getmUrl();
        // A null or empty URL makes the tap do nothing.
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            // The extension check ignores case, so "scan.TIF" goes to ACTION_VIEW, while
            // "manual.pdf" with flag 4 goes to WebViewActivity.
            if (zoom.getmFlagId() == 6 || url.toLowerCase().endsWith(".tif")) {
                listener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                Intent intent = new Intent(listener, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // WebViewActivity receives the URL, the raw size string and an empty title under
                // these keys.
                bundle.putString("webUrl", url);
                bundle.putString("fileSize", zoom.getFileSize());
                bundle.putString("title", "");
                intent.putExtras(bundle);
                listener.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, such as no app handling the ACTION_VIEW intent, is only printed, so the
            // tap has no visible effect.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One page per entry, read from the list as passed.
        return data.size();
    }

    /** Pages play nothing themselves; playback runs in the zoom page's own player. */
    public void pauseVideo() {
    }
}
