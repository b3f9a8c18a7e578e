/*
 * Binds a list of ThreadZoom items to pages, one page per item, and picks the layout and holder
 * from each item's flag id. getItemViewType returns that id, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder switches on the same id and casts the holder, so the two
 * switches must stay in step. Images load through Glide into a zoomable PhotoView and video pages
 * show a Glide-loaded thumbnail. Audio and video taps go to listener.onPlayVideo with the page
 * position. Document and link pages open their URL in another app or in WebViewActivity, and image
 * taps reach listener.onImageTap through onViewTap.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.ThreadZoom;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.WebViewActivity;
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements OnViewTapListener so that each PhotoViewAttacher created in onBindViewHolder reports
 * its taps back to this adapter.
 */
public class ThreadViewPager2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PhotoViewAttacher.OnViewTapListener {


        /**
         * Backing list, held by reference; positions index it directly, so changes to it must be
         * followed by a notify call on the adapter.
         */
        private List<ThreadZoom> data;
        Context mContext;

        /**
         * mActivity and listener both point to the object given to the constructor: mActivity is
         * the Glide context and the starter of activities, and listener receives the tap and
         * playback callbacks.
         */
        ThreadDetailsImageZoomFragment mActivity;
        ThreadDetailsImageZoomFragment listener;
        private LayoutInflater layoutInflater;
        LayoutInflater mLayoutInflater;
        int old_duration;

        public ThreadViewPager2Adapter(Context context, ThreadDetailsImageZoomFragment activity, List<ThreadZoom> data) {
            this.mContext = context;
            this.mActivity = activity;
            this.listener = activity;
            this.data = data;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Created lazily from the parent's context on first use and then reused for every
            // later holder.
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
            View view;
            // Flags 4, 5, 6 and any unknown flag share the link layout, and 3 and 7 share the
            // audio layout; onBindViewHolder does nothing for unknown flags, so such a page shows
            // the bare link layout.
            switch (viewType) {
                case 1:
                    view = layoutInflater.inflate(R.layout.gallery_image_items, parent, false);
                    return new ImageViewHolder(view);
                case 2:
                    view = layoutInflater.inflate(R.layout.player_video_exo2, parent, false);
                    return new VideoViewHolder(view);
                case 3:
                    view = layoutInflater.inflate(R.layout.assestaudio_fragment_page, parent, false);
                    return new AudioViewHolder(view);
                case 4:
                    view = layoutInflater.inflate(R.layout.thread_detail_fragment_link, parent, false);
                    return new LinkViewHolder(view);
                case 5:
                    view = layoutInflater.inflate(R.layout.thread_detail_fragment_link, parent, false);
                    return new LinkViewHolder(view);
                case 6:
                    view = layoutInflater.inflate(R.layout.thread_detail_fragment_link, parent, false);
                    return new LinkViewHolder(view);
                case 7:
                    view = layoutInflater.inflate(R.layout.assestaudio_fragment_page, parent, false);
                    return new AudioViewHolder(view);
                default:
                    view = layoutInflater.inflate(R.layout.thread_detail_fragment_link, parent, false);
                    return new LinkViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ThreadZoom threadZoom = data.get(position);
            ImageViewHolder imageViewHolder;
            VideoViewHolder videoViewHolder;
            LinkViewHolder linkViewHolder;
            AudioViewHolder audioViewHolder;

            // Switches on the same flag id that getItemViewType returned for this position, so
            // each cast below matches the holder created for that id.
            switch (threadZoom.getmFlagId()) {
                case 1:
                    imageViewHolder = (ImageViewHolder) holder;
                    // A new attacher is made on every bind, rebinds of a recycled holder included,
                    // and it registers this adapter for taps on the image.
                    PhotoViewAttacher photoViewAttacher= new PhotoViewAttacher(imageViewHolder.imageView);
                    photoViewAttacher.setOnViewTapListener(this);
                    // Loads getmUrl as the full image, while the video case below loads
                    // getmPostImageUrl only as a thumbnail.
                    loadImageUrl(threadZoom.getmUrl(), imageViewHolder.progressBar, imageViewHolder.imageView);
                    break;
                case 2:
                    videoViewHolder = (VideoViewHolder) holder;
                    // Set visible on each bind so the thumbnail overlay shows until playback is
                    // requested.
                    videoViewHolder.rlThumbnail.setVisibility(View.VISIBLE);
                    loadVideo(threadZoom.getmPostImageUrl(),videoViewHolder.ivThumbnail, videoViewHolder.spinningProgress2);
                    videoViewHolder.rlThumbnail.setOnClickListener(view -> {
                        videoViewHolder.rlThumbnail.setVisibility(View.VISIBLE);
                        // Passes the adapter position captured when this holder was bound;
                        // playback itself is left to the listener.
                        listener.onPlayVideo(position);
                    });
                    break;

                case 3:
                case 7:
                    audioViewHolder = (AudioViewHolder) holder;
                    // Audio pages show a fixed play icon and load no content; a tap only forwards
                    // the position.
                    audioViewHolder.playerButton.setImageResource(R.drawable.ic_audio_108);
                    audioViewHolder.playerButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            listener.onPlayVideo(position);
                        }
                    });
                    break;
                case 4:
                    linkViewHolder = (LinkViewHolder) holder;
                    linkViewHolder.textViewFileName.setText(threadZoom.getmUrl());

                    String fileSize = threadZoom.getFileSize();
                    // A null or empty size leaves the size text as it is; a value that is not a
                    // whole number, such as "1.5", makes Long.parseLong throw
                    // NumberFormatException, which nothing here catches.
                    if (fileSize != null && !fileSize.equalsIgnoreCase(""))
                        linkViewHolder.textViewFileSize
                                .setText(CollabticApplication.getFileSize(Long.parseLong(fileSize)));
                    linkViewHolder.textViewOpen.setVisibility(View.VISIBLE);
                    linkViewHolder.linearLayoutLink.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            String url = threadZoom.getmUrl();
                            // Takes everything after the last dot, so "plan.TIF" gives "TIF",
                            // which matches tif ignoring case; a URL with no dot gives lastIndexOf
                            // -1, start index 0, and the whole URL as the type.
                            String type = url.substring(url.lastIndexOf(".") + 1);

                            // Only tif files go to an outside viewer through ACTION_VIEW; any
                            // failure, such as no app handling the intent, is printed and the tap
                            // does nothing more.
                            if (type.equalsIgnoreCase("tif")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(threadZoom.getmUrl()));
                                    mActivity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Every other type opens in WebViewActivity, which gets the URL
                                // under webUrl, the raw size string under fileSize and an empty
                                // title.
                                Intent intent = new Intent(mActivity, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("webUrl",  threadZoom.getmUrl());
                                bundle.putString("fileSize",  threadZoom.getFileSize());
                                bundle.putString("title",  "");
                                intent.putExtras(bundle);
                                intent.putExtras(bundle);
                                mActivity.startActivity(intent);
                            }
                        }
                    });
                    // The icon depends only on the extension after the last dot in the URL.
                    updateDocumentIcon(linkViewHolder.imageViewLink,  threadZoom.getmUrl());
                    break;
                // Works like case 4, except that the tif branch skips null or empty URLs and
                // WebViewActivity gets only webUrl, with no fileSize or title.
                case 5:
                    linkViewHolder = (LinkViewHolder) holder;
                    linkViewHolder.textViewFileName.setText(threadZoom.getmUrl());
                    String fileSize2 = threadZoom.getFileSize();
                    if (fileSize2 != null && !fileSize2.equalsIgnoreCase(""))
                        linkViewHolder.textViewFileSize
                                .setText(CollabticApplication.getFileSize(Long.parseLong(fileSize2)));
                    linkViewHolder.textViewOpen.setVisibility(View.VISIBLE);
                    linkViewHolder.linearLayoutLink.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            String url = threadZoom.getmUrl();
                            String type = url.substring(url.lastIndexOf(".") + 1);
                            if (type.equalsIgnoreCase("tif")) {
                                try {
                                    if (threadZoom.getmUrl() != null && !threadZoom.getmUrl().equalsIgnoreCase("")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(threadZoom.getmUrl()));
                                        mActivity.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent = new Intent(mActivity, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("webUrl",  threadZoom.getmUrl());
                                intent.putExtras(bundle);
                                mActivity.startActivity(intent);
                            }
                        }
                    });
                    updateDocumentIcon(linkViewHolder.imageViewLink,  threadZoom.getmUrl());
                    break;
                case 6:
                    linkViewHolder = (LinkViewHolder) holder;
                    linkViewHolder.textViewFileName.setText(threadZoom.getmUrl());
                    // Link pages carry no size, so the size line is removed from the layout
                    // entirely.
                    linkViewHolder.textViewFileSize.setVisibility(View.GONE);
                    linkViewHolder.imageViewLink.setBackgroundResource(R.drawable.ic_link_108);
                    // Makes the link icon report taps to onViewTap in the same way an image page
                    // does.
                    PhotoViewAttacher photoViewAttacher1 = new PhotoViewAttacher(linkViewHolder.imageViewLink);
                    photoViewAttacher1.setOnViewTapListener(this);
                    linkViewHolder.linearLayoutLink.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Any non-empty URL goes to whichever app handles ACTION_VIEW for it,
                            // with no WebViewActivity fallback; a failure is only printed.
                            if (threadZoom.getmUrl() != null && !threadZoom.getmUrl().equalsIgnoreCase("")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(threadZoom.getmUrl()));
                                    mActivity.startActivity(intent);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }


        /**
         * Holds the zoomable image and the spinner that is hidden once Glide finishes.
         */
        public static class ImageViewHolder extends RecyclerView.ViewHolder {
            PhotoView imageView;
            ProgressBar progressBar;

            public ImageViewHolder(View view) {
                super(view);
                imageView = (PhotoView) view.findViewById(R.id.imageView);
                progressBar = (ProgressBar) view.findViewById(R.id.progressimage);
            }
        }

        /**
         * Holds the thumbnail overlay that the tap handler is set on, the thumbnail image and its
         * loading spinner.
         */
        public static class VideoViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rlThumbnail;
            ProgressBar spinningProgress2;
            ImageView ivThumbnail;

            public VideoViewHolder(View view) {
                super(view);
                rlThumbnail = (RelativeLayout) view.findViewById(R.id.player_video_exo_rl_thumbnail);
                ivThumbnail = (ImageView)  view.findViewById(R.id.player_video_exo_iv_thumbnail);
                spinningProgress2 = (ProgressBar)  view.findViewById(R.id.player_video_exo_progressBar);
            }
        }

        /**
         * Holds only the play button, which is the single tap target of an audio page.
         */
        public static class AudioViewHolder extends RecyclerView.ViewHolder {
            ImageView playerButton;

            public AudioViewHolder(View view) {
                super(view);
                playerButton =(ImageView) view.findViewById(R.id.audio_play);

            }
        }

        /**
         * Shared by every flag that uses the link layout; the whole row is the tap target, and the
         * icon, name, size and open label are filled per flag.
         */
        public static class LinkViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayoutLink;
            TextView textViewFileName;
            TextView textViewFileSize;
            TextView textViewOpen;
            ImageView imageViewLink;

            public LinkViewHolder(View view) {
                super(view);
                linearLayoutLink = (LinearLayout) view.findViewById(R.id.linear_layout_fullview);
                imageViewLink =(ImageView) view.findViewById(R.id.imageViewLink);
                textViewFileName =(TextView)  view.findViewById(R.id.textViewThreadLinkName);
                textViewFileSize = (TextView)  view.findViewById(R.id.textViewThreadLinkSize);
                textViewOpen =(TextView)  view.findViewById(R.id.textViewOpen);
            }
        }

        /**
         * Glide caches the image on disk but skips the memory cache. On failure both the spinner
         * and the image are hidden, leaving the page empty; on success the image is shown. Each
         * callback returns false, so Glide still delivers the result or error to the target
         * itself, and exceptions thrown while building the request are swallowed.
         */
        private void loadImageUrl(String Url, ProgressBar progressBar, PhotoView imageView) {

            try {
                Glide.with(mActivity).load(Url)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                imageView.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }).into(imageView);
            } catch (Exception e) {

            }
        }

        /**
         * Uses the same caching as loadImageUrl, with image_thumb shown until the thumbnail
         * arrives; both outcomes only hide the spinner, so a failed load leaves the placeholder in
         * place.
         */
        private void loadVideo(String Url, ImageView thumbnail, ProgressBar progressBar) {

            try {
                Glide.with(mActivity).load(Url)
                        .apply(new RequestOptions().placeholder(R.drawable.image_thumb).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(thumbnail);
            } catch (Exception e) {
            }
        }

        /**
         * Picks a preview drawable from the extension after the last dot: ids 1 to 5 from
         * DeviceUtil.getFileExtensionType select the doc, xls, ppt, pdf and tiff previews, and
         * empty data or any other id gets res_others_preview. fit() makes Picasso wait until the
         * ImageView is measured before loading, and any exception is printed.
         */
        private void updateDocumentIcon(ImageView imageView, String data) {

            try {
                if (DeviceUtil.isEmptyString(data)) {
                    Picasso.get()
                            .load(R.drawable.res_others_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);
                } else {

                    String url = data;
                    // For "budget.xlsx" the type is "xlsx"; which id that maps to is decided by
                    // DeviceUtil.
                    String type = url.substring(url.lastIndexOf(".") + 1);

                    int extensionId = DeviceUtil.getFileExtensionType(type);

                    if (extensionId == 1) {
                        Picasso.get()
                                .load(R.drawable.res_doc_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(imageView);
                    } else if (extensionId == 2) {
                        Picasso.get()
                                .load(R.drawable.res_xls_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(imageView);
                    } else if (extensionId == 3) {
                        Picasso.get()
                                .load(R.drawable.res_ppt_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(imageView);
                    } else if (extensionId == 4) {
                        Picasso.get()
                                .load(R.drawable.res_pdf_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(imageView);
                    } else if (extensionId == 5) {
                        Picasso.get()
                                .load(R.drawable.ic_tiff_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(imageView);
                    } else {
                        Picasso.get()
                                .load(R.drawable.res_others_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(imageView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The flag id doubles as the view type, so items with equal flags share recycled
            // holders.
            return data.get(position).getmFlagId();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onViewTap(View view, float x, float y) {
            Log.d("Brightwork", "ThreadViewPager2Adapter onViewTap");
            listener.onImageTap(0);
        }

        public void pauseVideo() {

        }

        /**
         * Callback contract for tap, playback and full-screen events; onImageTap and onPlayVideo
         * match the calls this adapter makes on listener.
         */
        public interface IViewPagerOnImageTapListener {
            void onImageTap(int imgPosition);
            void onPlayVideo(int imgPosition);

            void onFullScreen(boolean isEnterFullScreen);
        }

        /**
         * Callbacks that carry a URL and post id for document, video and audio previews.
         */
        public interface ListenerPreviewpage {
            void callbackShowDocument();
            void callbackPlayVideo(String url, String postId);
            void callbackOnlineAudioPlayer(String url, String postId, String fileSize);
        }

}
