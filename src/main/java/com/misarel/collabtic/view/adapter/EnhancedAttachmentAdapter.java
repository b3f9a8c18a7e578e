/*
 * Shows attachment search results as cards with a thumbnail, a make/model/year line, an ID and a
 * title. A loading row appears at the end while more results remain. The caller passes in the list
 * and the total result count, updates the count through updateTotalList, and handles taps through
 * the OnClickListener set on the adapter. getItemViewType decides between a card and the loading
 * row, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 */
package com.misarel.collabtic.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.enhanced_search.Attachment;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class EnhancedAttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<Attachment> attachmentsList;
    /**
     * These two values are the only ones getItemViewType returns, and onCreateViewHolder switches
     * on them.
     */
    private int VIEW_TYPE_ITEM = 0;
    private int VIEW_TYPE_LOADING = 1;
    OnClickListener onClickListener;
    /**
     * The server-side total of results, compared with the loaded list size to decide whether the
     * last row is a loading indicator.
     */
    private int totalItemCount;

    public EnhancedAttachmentAdapter(Context context, List<Attachment> attachmentsList, int totalItemCount) {
        this.context = context;
        this.attachmentsList = attachmentsList;
        this.totalItemCount = totalItemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_enhanced_attach, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_enhanced_attach_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        // Reached only for a view type other than the two above, which this adapter never
        // produces.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type is chosen by getItemViewType, so a position that maps to the loading row
        // binds only its text.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder holderSub = (MyViewHolder) holder;
            Attachment attachment = attachmentsList.get(position);
            // A null attachment leaves the card's old content in place, but the click listener
            // below is still set.
            if (attachment != null) {
                String imageUrl = attachment.getThumbFilePath();
                // flag 2 shows the poster image with a video marker
                if (attachment.getFlagId() == 2) {
                    // Uses the poster image instead of the thumbnail and shows the video marker;
                    // any other flag hides the marker, so a recycled card never keeps it.
                    imageUrl = attachment.getPosterImage();
                    holderSub.ivVideo.setVisibility(View.VISIBLE);
                } else {
                    holderSub.ivVideo.setVisibility(View.GONE);
                }
                // Memory caching is skipped and the image is center-cropped with 30px rounded
                // corners; the placeholder shows until the load finishes.
                Glide.with(context).load(imageUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.ic_thread_placeholder_svg)
                                .centerCrop().dontAnimate().skipMemoryCache(true)
                                .transforms(new CenterCrop(), new RoundedCorners(30)))
                        .into(holderSub.ivThumbnail);
                updateHtmlTextContentImage(holderSub.tvMake, attachment);
                holderSub.tvThreadId.setText("ID# " + attachment.getThreadId());
                // The file caption is preferred, and the thread title is used only when the
                // caption is empty.
                if (!DeviceUtil.isEmptyString(attachment.getFileCaption())) {
                    holderSub.tvTitle.setText(attachment.getFileCaption());
                } else {
                    holderSub.tvTitle.setText(attachment.getThreadTitle());
                }
            }
            // The listener must be set through setOnClickListener before a card is tapped, because
            // the lambda calls it without a null check; it passes the attachment at the position
            // captured when the card was bound.
            holderSub.rlMain.setOnClickListener(v -> onClickListener.onItemClickAttachment(attachmentsList.get(position)));
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder holderSub = (LoadingViewHolder) holder;
            holderSub.textViewLoading.setText("loading...");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row takes the last existing slot rather than adding one; for example, with
        // 10 loaded and a total of 25, position 9 shows "loading..." in place of attachment 9,
        // while with 9 or fewer loaded, or all loaded, every row is a card.
        if (position != 0 && position == getItemCount() - 1) {
            if (attachmentsList.size() > 9 && attachmentsList.size() < totalItemCount) {
                return VIEW_TYPE_LOADING;
            }
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before results arrive.
        return attachmentsList != null ? attachmentsList.size() : 0;
    }

    /**
     * Only stores the new total; view types change the next time the RecyclerView asks for them,
     * for example after the caller notifies the adapter.
     */
    public void updateTotalList(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewLoading;

        public LoadingViewHolder(View view) {
            super(view);
            textViewLoading = view.findViewById(R.id.item_enhanced_attach_loading_tv);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMain;
        MyTextView_Roboto_Regular tvMake, tvTitle, tvThreadId;
        ImageView ivThumbnail, ivVideo;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlMain = itemView.findViewById(R.id.item_enhanced_attach_rl_main);
            tvMake = itemView.findViewById(R.id.item_enhanced_attach_tv_make);
            tvTitle = itemView.findViewById(R.id.item_enhanced_attach_tv_title);
            tvThreadId = itemView.findViewById(R.id.item_enhanced_attach_tv_threadId);
            ivThumbnail = itemView.findViewById(R.id.item_enhanced_attach_iv_thumbnail);
            ivVideo = itemView.findViewById(R.id.item_enhanced_attach_iv_video);
        }
    }

    /**
     * Builds a header from make, model and year, with a chevron image before model and year; make
     * "A", model "B" and an empty year give "A", a chevron, then "B". If every part is empty, no
     * text is set, so a recycled card keeps its old header.
     */
    private void updateHtmlTextContentImage(MyTextView_Roboto_Regular tvText, Attachment attachment) {
        String str_header = "";

        if (!DeviceUtil.isEmptyString(attachment.getMake())) {
            str_header = str_header + attachment.getMake();
        }
        if (!DeviceUtil.isEmptyString(attachment.getModel())) {
            str_header = str_header + " <img src='ic_chevron_right_white_19dp' style=\"vertical-align: middle;\"> " + attachment.getModel();
        }
        if (!DeviceUtil.isEmptyString(attachment.getYear())) {
            str_header = str_header + " <img src='ic_chevron_right_white_19dp' style=\"vertical-align: middle;\"> " + attachment.getYear();
        }

        // Any failure while rendering, such as a missing drawable name that makes getDrawable
        // throw, is only printed, and the text is left as it was.
        try {
            if (!DeviceUtil.isEmptyString(str_header)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and later, compact mode with div line breaks is used; older
                    // releases use the three-argument form with the same image lookup.
                    tvText.setText(Html.fromHtml(str_header, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_MODE_COMPACT,
                            new Html.ImageGetter() {
                                @RequiresApi(api = Build.VERSION_CODES.M)
                                @Override
                                public Drawable getDrawable(String source) {
                                    // Each img src is looked up as a drawable resource name in
                                    // this app's package, and its bounds are set to the intrinsic
                                    // size, because Html draws an image with no bounds at zero
                                    // size.
                                    int resID = context.getResources()
                                            .getIdentifier(source, "drawable", context.getPackageName());
                                    Drawable drawable = context.getApplicationContext().getResources()
                                            .getDrawable(resID);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                            drawable.getIntrinsicHeight());
                                    return drawable;
                                }
                            }, null));
                } else {
                    tvText.setText(Html.fromHtml(str_header, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int resID = context.getResources().getIdentifier(source, "drawable",
                                    context.getPackageName());
                            Drawable drawable = context.getApplicationContext().getResources().getDrawable(resID);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    }, null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Implemented by the screen to receive the Attachment behind a tapped card.
     */
    public interface OnClickListener {
        void onItemClickAttachment(Attachment attachment);
    }


}
