package com.misarel.collabtic.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.CreateThread.Tags;
import com.misarel.collabtic.model.response.ImageZoom;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.view.activity.WebViewActivity;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.TagsThreadFlowAdapter;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.squareup.picasso.Picasso;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import java.util.List;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {
    private View view;
    Context context;
    private TextCrawler textCrawler;
    String filePath, threadId, mDomainId;
    boolean isThreadDetailImageZoom = false;
    int i = 0;
    boolean bReadOnly = false;

    private class MovieSection extends StatelessSection {
        List<ItemList> list;
        String treadId, mUserId, mDomainId, mpostId, mTag;

        com.misarel.collabtic.model.response.Thread.Thread thread;

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds one attachment row. Reminder threads hide every row, so their items are never
            // bound or made clickable. Otherwise flag 6 is a link, 1 an image, 2 a video, 3 audio,
            // and 4 and 5 document files; any other flag leaves all three containers as the
            // recycled view last had them.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            if (thread.getTag().equalsIgnoreCase("Reminder")) {
                itemViewHolder.llItemViewMain.setVisibility(View.GONE);
            } else {
                itemViewHolder.llItemViewMain.setVisibility(View.VISIBLE);

                int mFlageId = list.get(position).getFlagId();
                list.get(position).getLinkUrl();
                String mCaption = list.get(position).getLinkCaption();
                String poasterImage = list.get(position).getPosterImage();
                String mThumnailPath, mFilePath;

                // Links keep their address in the link URL, not the file path, and have no
                // thumbnail. mFilePath is therefore the link for flag 6 and the stored file path
                // for every other flag.
                if (list.get(position).getFlagId() == 6) {
                    mFilePath = list.get(position).getLinkUrl();
                    mThumnailPath = "";
                } else {
                    mThumnailPath = list.get(position).getThumbFilePath();
                    mFilePath = list.get(position).getFilePath();
                }

                list.get(position).getFileId();
                String mfileSize = list.get(position).getFileSize();
                String mOriginalName = list.get(position).getOriginal_Name();

                // The flag is kept on the row's root view so code holding only the view can tell
                // which kind of attachment it shows.
                itemViewHolder.rootView.setTag(mFlageId);

                if (mFlageId == 6) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.GONE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.GONE);
                    itemViewHolder.rlLinkContent.setVisibility(View.VISIBLE);

                    setCaptionVal(mCaption, itemViewHolder.tvLinkCaptionName);

                    String mUrl = DeviceUtil.extractUrls(list.get(position).getLinkUrl());

                    // Preview cards are added at index 0 of llLinkContent, so a child count of 1
                    // means no preview has been added yet. This stops a rebind from crawling the
                    // link again and stacking a second card. If the layout's starting child count
                    // changes, this check must change with it.
                    if (itemViewHolder.llLinkContent.getChildCount() == 1) {
                        updateLinkContent(itemViewHolder.llLinkContent, itemViewHolder.progBarLink, mUrl);
                    }
                }

                if (mFlageId == 1) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.VISIBLE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.GONE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    // With no thumbnail the image view keeps whatever a recycled row last loaded
                    // into it.
                    if (!DeviceUtil.isEmptyString(mThumnailPath)) {
                        itemViewHolder.image_vedio_play1.setVisibility(View.GONE);
                        itemViewHolder.image1.setVisibility(View.VISIBLE);
                        setCaptionVal(mCaption, itemViewHolder.textItem);
                        loadImageUrl(context, mThumnailPath, itemViewHolder.image1, mFlageId);
                    }
                }

                if (mFlageId == 2) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.VISIBLE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.GONE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    itemViewHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                    itemViewHolder.image1.setVisibility(View.VISIBLE);

                    setCaptionVal(mCaption, itemViewHolder.textItem);
                    try {
                        String posterImage = list.get(position).getPosterImage();
                        loadImageUrl(context, posterImage, itemViewHolder.image1, mFlageId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (mFlageId == 3) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.GONE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.VISIBLE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    itemViewHolder.textViewThreadName.setText(mOriginalName);
                    // The size string must parse as a long. An empty or non-numeric size throws
                    // NumberFormatException here, and nothing catches it, so the bind fails.
                    itemViewHolder.textViewThreadSize.setText(CollabticApplication.getFileSize(Long.parseLong(mfileSize)));
                    setCaptionVal(mCaption, itemViewHolder.textViewCaptionName);
                    if (!DeviceUtil.isEmptyString(poasterImage)) {
                        try {
                            Picasso.get()
                                    .load(poasterImage)
                                    .fit()
                                    .noFade()
                                    .error(R.drawable.ic_audio_108)
                                    .into(itemViewHolder.imageViewDoc);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        itemViewHolder.image_vedio_play1.setVisibility(View.GONE);
                        itemViewHolder.image1.setVisibility(View.VISIBLE);
                        setCaptionVal(mCaption, itemViewHolder.textViewCaptionName);
                        try {
                            Picasso.get().load(R.drawable.ic_audio_108)
                                    .fit().centerCrop()
                                    .noFade()
                                    .into(itemViewHolder.imageViewDoc);
                            // The audio placeholder is shrunk to 120 by 120 pixels only when the
                            // thread has more than one attachment. A single attachment keeps the
                            // layout's size.
                            if (list.size() > 1)
                                resizeImage(itemViewHolder.image1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (mFlageId == 4) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.GONE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.VISIBLE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    itemViewHolder.image_vedio_play1.setVisibility(View.GONE);
                    setCaptionVal(mCaption, itemViewHolder.textViewCaptionName);
                    itemViewHolder.textViewThreadName.setText(mCaption);
                    itemViewHolder.textViewThreadSize.setText(CollabticApplication.getFileSize(Long.parseLong(mfileSize)));

                    // Both branches set the same document icon. The only difference is that a
                    // poster image also makes image1 visible.
                    if (!DeviceUtil.isEmptyString(poasterImage)) {
                        itemViewHolder.image1.setVisibility(View.VISIBLE);
                        try {
                            updateDocumentIcon(itemViewHolder.imageViewDoc, mFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            updateDocumentIcon(itemViewHolder.imageViewDoc, mFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (mFlageId == 5) {
                    itemViewHolder.relativeLayout_Thread_Details.setVisibility(View.GONE);
                    itemViewHolder.relativeLayoutFileView.setVisibility(View.VISIBLE);
                    itemViewHolder.rlLinkContent.setVisibility(View.GONE);

                    setCaptionVal(mCaption, itemViewHolder.textViewCaptionName);
                    itemViewHolder.image_vedio_play1.setVisibility(View.GONE);

                    itemViewHolder.textViewThreadName.setText(mCaption);
                    itemViewHolder.textViewThreadSize.setText(CollabticApplication.getFileSize(Long.parseLong(mfileSize)));

                    if (!DeviceUtil.isEmptyString(poasterImage)) {
                        itemViewHolder.image1.setVisibility(View.VISIBLE);
                        try {
                            updateDocumentIcon(itemViewHolder.imageViewDoc, mFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            updateDocumentIcon(itemViewHolder.imageViewDoc, mFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The listener captures this row's position and flag at bind time. Clicks do
                // nothing while the fragment is read-only or detached.
                itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!bReadOnly) {
                            if (getActivity() != null) {
                                ImageZoom Thumbnail = new ImageZoom();
                                Thumbnail.setmThreadId(treadId);
                                Thumbnail.setmuserid(mUserId);
                                Thumbnail.setmPostId(mpostId);
                                Thumbnail.setmdomainid(mDomainId);
                                Thumbnail.setmFlageId(mFlageId);
                                Thumbnail.setmTAG(mTag);

                                Log.d("Collabtic", "onBindItemViewHolder onClick mFlageId " + mFlageId);

                                if (mFlageId == 5 || mFlageId == 4) {
                                    String fileUrl = list.get(position).getFilePath();
                                    // The extension is the text after the last dot, or the whole
                                    // path if there is no dot. For example, "a/b/report.TIF" gives
                                    // "TIF", which the case-insensitive check accepts. A null file
                                    // path throws here, before the later null check is reached.
                                    String type = fileUrl.substring(fileUrl.lastIndexOf(".") + 1);

                                    if (type.equalsIgnoreCase("tif")) {// TIF files are opened in an external viewer
                                        if (fileUrl != null && !fileUrl.equalsIgnoreCase("")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else { // Documents are shown in the web view
                                        // This flag is set before leaving for the viewer so the
                                        // fragment can tell when it resumes that it is coming back
                                        // from a detail screen.
                                        isThreadDetailImageZoom = true;
                                        Intent intent = new Intent(ThreadDetailsFragmentNew.this.getActivity(), WebViewActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("webUrl", fileUrl);
                                        bundle.putString("fileSize", mfileSize);
                                        // The title extra carries the fragment's threadId field,
                                        // not the section's treadId.
                                        bundle.putString("title", threadId);
                                        intent.putExtras(bundle);
                                        getActivity().startActivity(intent);
                                    }

                                } else if (mFlageId == 1 || mFlageId == 2) {
                                    String mImagePath = list.get(position).getFilePath();
                                    String type = mImagePath.substring(mImagePath.lastIndexOf(".") + 1);

                                    if (type.equalsIgnoreCase("tif")) {// TIF files are opened in an external viewer
                                        if (mImagePath != null && !mImagePath.equalsIgnoreCase("")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mImagePath));
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else { // Showing the image gallery zoom here
                                        isThreadDetailImageZoom = true;
                                        Intent imageZoom = new Intent(ThreadDetailsFragmentNew.this.getActivity(),
                                                ThreadDetailsImageZoomFragment.class);
                                        // The zoom screen receives the tapped position as
                                        // "fileId". It relies on this section's list order to pick
                                        // the starting file.
                                        imageZoom.putExtra("KEY_PARTS", false);
                                        imageZoom.putExtra("KEY_CHAT", false);
                                        imageZoom.putExtra("MyClass", Thumbnail);
                                        imageZoom.putExtra("fileId", position);
                                        getActivity().startActivity(imageZoom);
                                    }
                                } else if (mFlageId == 6) {
                                    try {
                                        String mUrl = list.get(position).getLinkUrl();
                                        if (mUrl != null && !mUrl.equalsIgnoreCase("")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e("Collabtic", "Exception " + e);
                                    }
                                } else { // The rest of the files are shown in the image gallery zoom
                                    String fileUrl = list.get(position).getFilePath();
                                    String type = fileUrl.substring(fileUrl.lastIndexOf(".") + 1);

                                    if (type.equalsIgnoreCase("tif")) {// TIF files are opened in an external viewer
                                        if (fileUrl != null && !fileUrl.equalsIgnoreCase("")) {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                                                context.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        isThreadDetailImageZoom = true;
                                        Intent imageZoom = new Intent(ThreadDetailsFragmentNew.this.getActivity(),
                                                ThreadDetailsImageZoomFragment.class);
                                        imageZoom.putExtra("KEY_PARTS", false);
                                        imageZoom.putExtra("KEY_CHAT", false);
                                        imageZoom.putExtra("MyClass", Thumbnail);
                                        imageZoom.putExtra("fileId", position);
                                        getActivity().startActivity(imageZoom);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        /***
         * Updates the post content with "LINK Site" specified url content. This code gives
         * 1) Small summery details
         * 2) Title
         * 3) description
         * 4) URL
         *
         * @param llLinkContent {@link LinearLayout} where we update the post content.
         * @param mContent      URL.
         */
        private void updateLinkContent(final LinearLayout llLinkContent,
                                       final ProgressBar progBarLink, final String mContent) {
            // Each call replaces the fragment-wide crawler, so only the last crawler created is
            // kept in the field.
            textCrawler = new TextCrawler();

            textCrawler.makePreview(new LinkPreviewCallback() {
                @Override
                public void onPre() {
                    progBarLink.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPos(SourceContent sourceContent, boolean b) {
                    String mainImage = "";
                    // The first crawled image is used only when b is false, the final URL is
                    // non-empty and at least one image was found. Otherwise mainImage stays empty
                    // and the card is laid out with no image.
                    if (!b && !sourceContent.getFinalUrl().equals("") &&
                            sourceContent.getImages().size() > 0) {
                        mainImage = (String) sourceContent.getImages().get(0);
                    }
                    postMethod(llLinkContent, progBarLink, mContent, sourceContent, mainImage);
                }
            }, mContent);
        }

        /**
         * Builds one preview card from the crawl result and puts it first in llLinkContent. The
         * crawl finishes asynchronously, so the fragment may already be detached. The early return
         * skips inflating and leaves the progress bar as it is.
         */
        private void postMethod(LinearLayout llLinkContent, ProgressBar progBarLink,
                                String mContent, SourceContent sourceContent, String mainImage) {
            if (!ThreadDetailsFragmentNew.this.isAdded() || (ThreadDetailsFragmentNew.this.getActivity() == null)) {
                return;
            }

            View linkView = ThreadDetailsFragmentNew.this.getLayoutInflater().inflate(R.layout.item_link_content, null);

            LinearLayout llMainLinkContent = linkView.findViewById(R.id.info_wrap);
            final TextView txtContent = linkView.findViewById(R.id.post_content);
            final ImageView imagePreview = linkView.findViewById(R.id.image_post);
            final TextView txtTitle = linkView.findViewById(R.id.title);
            final TextView txtUrl = linkView.findViewById(R.id.url);
            final TextView txtDescription = linkView.findViewById(R.id.description);

            txtContent.setText(TextCrawler.extendedTrim(mContent));
            // The length check repeats the empty-string test. A null or empty image hides the
            // image view and widens the text column.
            if (mainImage != null && !mainImage.equalsIgnoreCase("") && mainImage.length() > 0) {
                Glide.with(context).load(mainImage)
                        .into(imagePreview);
            } else {
                showHideImage(imagePreview, llMainLinkContent, false);
            }

            if (!sourceContent.getTitle().equals("")) {
                txtTitle.setText(sourceContent.getTitle());
            } else {
                txtTitle.setVisibility(View.GONE);
            }

            if (!sourceContent.getDescription().equals("")) {
                txtDescription.setText(sourceContent.getDescription());
            } else {
                txtDescription.setVisibility(View.GONE);
            }

            txtUrl.setText(sourceContent.getCannonicalUrl());

            // Tapping the card opens the final URL after redirects, while the text line shows the
            // canonical URL.
            final String currentUrlLocal = sourceContent.getFinalUrl();
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrlLocal));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Index 0 puts the card in front of the existing child, which is what the child-count
            // guard in the bind step relies on.
            llLinkContent.addView(linkView, 0);
            progBarLink.setVisibility(View.GONE);
        }

        /**
         * The text wrapper takes layout weight 2 next to a visible image and weight 3 when the
         * image is hidden, with width 0 so the weight sets the width. Padding is 5 pixels on every
         * side in both cases.
         */
        private void showHideImage(View imageview, View wrapview, boolean shouldShow) {
            if (shouldShow) {
                imageview.setVisibility(View.VISIBLE);
                wrapview.setPadding(5, 5, 5, 5);
                wrapview.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            } else {
                imageview.setVisibility(View.GONE);
                wrapview.setPadding(5, 5, 5, 5);
                wrapview.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
            }
        }

        /**
         * This method is used to open the OFFICE EXCEL files like .XLS.
         *
         * @param path URL of the file to open
         */
        private void openXLS(String path) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // This catches only the case where no app can handle the URL. Other failures still
                // propagate to the caller.
                Toast.makeText(getActivity(), "Application not found", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * An empty caption shows the word "Link" for every attachment kind, not just links. A null
         * caption throws NullPointerException.
         */
        private void setCaptionVal(String mCaption, TextView caption) {
            if (!mCaption.equalsIgnoreCase(""))
                caption.setText(mCaption);
            else
                caption.setText("Link");
        }

        private void resizeImage(ImageView imageView) {
            // The new size is written into the existing LayoutParams after requestLayout is
            // called. It takes effect on the next layout pass that requestLayout schedules.
            imageView.requestLayout();
            imageView.getLayoutParams().height = 120;
            imageView.getLayoutParams().width = 120;
        }

        /**
         * Videos (flag 2) use the video placeholder, and every other flag uses the image
         * placeholder for both loading and error. The memory cache is skipped, so each bind
         * fetches again. Images are center-cropped, then all corners are rounded with radius 20
         * and margin 0.
         */
        private void loadImageUrl(Context context, String fileUrl, ImageView imageView, int mFilageId) {
            int resource = R.drawable.image_thumb;

            if (mFilageId == 2)
                resource = R.drawable.video_thumb;

            try {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(resource)
                        .error(resource)
                        .skipMemoryCache(true)
                        .transforms(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));

                // Glide failures while building or starting the request are silently ignored,
                // leaving the placeholder or the previous image in the view.
                Glide.with(context)
                        .load(fileUrl)
                        .apply(requestOptions)
                        .into(imageView);

            } catch (Exception ignored) {
            }
        }

        /**
         * Setting the Tags if we've added any Tags to the Thread Details
         *
         * @param recyclerView list that shows the tags
         * @param mTagsLists   tags of the thread
         */
        private void populateTags(RecyclerView recyclerView, List<Tags> mTagsLists) {
            // The third constructor argument is passed as false. Tags flow left to right and wrap
            // onto new lines, starting from the left edge.
            TagsThreadFlowAdapter adapter = new TagsThreadFlowAdapter(context, mTagsLists, false);

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View itemView) {
            return new HeaderViewHolder(itemView);
        }
    }
}
