/*
 * Shows technical document search results in a RecyclerView. Each row has an author header (photo,
 * availability icon, name, badge, resource id, date), a make/model/year line with chevron images,
 * a title, and like and view counts. It also has a loading row that takes the last position while
 * more results remain. The adapter keeps the caller's list by reference plus a total count.
 * getItemViewType compares the two, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Callers append to the list, call updateTotalList and notify the
 * adapter; taps go to the listener given to setOnClickListener.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.enhanced_search.DocResult;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EnhancedTechDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    OnClickListener onClickListener;
    /**
     * Stored by reference, not copied, so entries the caller adds appear after the adapter is
     * notified.
     */
    List<DocResult> techDataResults;
    /**
     * Row type codes shared by getItemViewType and onCreateViewHolder.
     */
    private int VIEW_TYPE_ITEM = 0;
    private int VIEW_TYPE_LOADING = 1;
    /**
     * Total results known to exist; compared with the list size to decide whether the last row is
     * the loading row.
     */
    private int totalItemCount = 0;

    public EnhancedTechDataAdapter(Context context, List<DocResult> techDataResults, int totalItemCount) {
        this.context = context;
        this.techDataResults = techDataResults;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_enhanced_techdata, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading_notification_progressbar, parent, false);
            return new EnhancedTechDataAdapter.LoadingViewHolder(view);
        }
        // Not reached for the two codes getItemViewType produces.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            DocResult docResult = techDataResults.get(position);
            // A null entry skips all field setup, so a recycled holder keeps its old content,
            // though the click listener is still set.
            if (docResult != null) {

                try {
                    // fit and centerCrop scale the image to the view's measured size, noFade skips
                    // the fade-in, and error shows profile_user if loading fails. Picasso throws
                    // IllegalArgumentException for an empty path string, which the catch below
                    // logs.
                    Picasso.get().load(docResult.getProfileImage()).fit().centerCrop().noFade().
                            error(R.drawable.profile_user).
                            transform(new CircleTransform()).into(viewHolder.ivProfile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 0, 1 and 2 map to the offline, online and inactive icons; any other value leaves
                // whatever icon the recycled view already had.
                int onlineStatus = docResult.getAvailability();
                if (onlineStatus == 0) {
                    viewHolder.ivOnlineStatus.setImageResource(R.drawable.user_status_offline);
                } else if (onlineStatus == 1) {
                    viewHolder.ivOnlineStatus.setImageResource(R.drawable.user_status_online);
                } else if (onlineStatus == 2) {
                    viewHolder.ivOnlineStatus.setImageResource(R.drawable.user_status_inactive);
                }

                viewHolder.tvUserName.setText(docResult.getStageName());
                viewHolder.tvBadgeStatus.setText(docResult.getBadgeStatus());
                viewHolder.tvThreadIdProfile.setText("ID# " + docResult.getResourceID());
                viewHolder.tvDate.setText(DeviceUtil.convertToCurrentTimeZone(docResult.getCreatedOnMobile()));

                // The escalation label and profile divider are always hidden in this list.
                viewHolder.tvEscalationLabel.setVisibility(View.GONE);
                viewHolder.viewProfileLine.setVisibility(View.GONE);

                // Colours are set on every bind so rows look the same whatever holder is reused.
                viewHolder.tvUserName.setTextColor(context.getResources().getColor(R.color.white_color));
                viewHolder.tvBadgeStatus.setTextColor(context.getResources().getColor(R.color.red15));
                viewHolder.tvThreadIdProfile.setTextColor(context.getResources().getColor(R.color.red14));
                viewHolder.tvDate.setTextColor(context.getResources().getColor(R.color.red14));

                // When make, model and year are all empty, tvMake is cleared.
                updateHtmlTextContentImage(viewHolder.tvMake, docResult);

                viewHolder.tvTitle.setText(docResult.getTitle());

                // Sets both count labels, hiding each one whose count is zero.
                updateLikePin(docResult.getLikeCount(), docResult.getViewCount(), viewHolder.tvLikes, viewHolder.tvViews);
            }

            // Captures this bind's position; setOnClickListener must have been called before a
            // tap, since the listener is used without a null check.
            viewHolder.llMain.setOnClickListener(v -> {
                onClickListener.onItemClickTechData(techDataResults.get(position));
            });

        } else if (holder instanceof EnhancedTechDataAdapter.LoadingViewHolder) {
            EnhancedTechDataAdapter.LoadingViewHolder loadingViewHolder = (EnhancedTechDataAdapter.LoadingViewHolder) holder;
            loadingViewHolder.textViewLoading.setText("loading...");
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_ITEM;
        } else if (position == getItemCount() - 1 && techDataResults.size() > 9 && techDataResults.size() < totalItemCount) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return techDataResults != null ? techDataResults.size() : 0;
    }


    /**
     * Stores the new total only; it affects row types on the next bind, after the caller notifies
     * the adapter.
     */
    public void updateTotalList(int total) {
        this.totalItemCount = total;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        MyTextView_Roboto_Regular tvTitle, tvMake, tvLikes, tvViews, tvBadgeStatus, tvThreadIdProfile, tvDate;
        MyTextView_Roboto_Medium tvUserName, tvEscalationLabel;
        View viewProfileLine;
        ImageView ivOnlineStatus, ivProfile;
        LinearLayout llMain;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The generic findViewById infers each field's type, so a layout view of another type
            // fails with ClassCastException here.
            llMain = itemView.findViewById(R.id.item_enhanced_techdata_ll_main);

            tvTitle = itemView.findViewById(R.id.item_enhanced_techdata_tv_title);
            tvMake = itemView.findViewById(R.id.item_enhanced_techdata_tv_make);
            tvLikes = itemView.findViewById(R.id.item_enhanced_techdata_tv_likes);
            tvViews = itemView.findViewById(R.id.item_enhanced_techdata_tv_views);

            // The header views use item_social_profile ids, so the techdata item layout must
            // contain views with these ids.
            tvUserName = (MyTextView_Roboto_Medium) itemView.findViewById(R.id.item_social_profile_tv_userName);
            tvBadgeStatus = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.item_social_profile_tv_badgeStatus);
            tvDate = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.item_social_profile_tv_date);
            tvEscalationLabel = (MyTextView_Roboto_Medium) itemView.findViewById(R.id.item_social_profile_tv_escalatedLabel);
            tvThreadIdProfile = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.item_social_profile_tv_threadIdProfile);
            ivProfile = (ImageView) itemView.findViewById(R.id.item_social_profile_imageView_profile);
            ivOnlineStatus = (ImageView) itemView.findViewById(R.id.item_social_profile_onlineStatus);
            viewProfileLine = itemView.findViewById(R.id.item_social_profile_view_line);
        }
    }


    /**
     * Chooses each label and visibility from its count. Example: likeCount 1 gives "1 Like", 3
     * gives "3 Likes", and 0 hides the view and clears its text. Negative counts fall into the
     * plural branch.
     */
    private void updateLikePin(int likeCount, int viewCount, MyTextView_Roboto_Regular tvLikes, MyTextView_Roboto_Regular tvViews) {

        String likeLabel = "";
        String viewLabel = "";
        if (likeCount == 0) {
            tvLikes.setVisibility(View.GONE);
            likeLabel = "";
        } else if (likeCount == 1) {
            tvLikes.setVisibility(View.VISIBLE);
            likeLabel = likeCount + " Like";
        } else {
            tvLikes.setVisibility(View.VISIBLE);
            likeLabel = likeCount + " Likes";
        }
        tvLikes.setText(likeLabel);

        if (viewCount == 0) {
            // viewLabel stays empty here, so the hidden view's text is cleared as well.
            tvViews.setVisibility(View.GONE);
        } else if (viewCount == 1) {
            tvViews.setVisibility(View.VISIBLE);
            viewLabel = viewCount + " View";
        } else {
            tvViews.setVisibility(View.VISIBLE);
            viewLabel = viewCount + " Views";
        }
        tvViews.setText(viewLabel);
    }

    /**
     * Joins make, model and year, putting a chevron image tag before model and before year.
     * Example: make A, model B, year C give "A <img…> B <img…> C". An empty make makes the text
     * begin with a chevron.
     */
    private void updateHtmlTextContentImage(MyTextView_Roboto_Regular view, DocResult docResult) {
        String htmlStr = "";

        if (!DeviceUtil.isEmptyString(docResult.getMake())) {
            htmlStr += docResult.getMake();
        }

        if (!DeviceUtil.isEmptyString(docResult.getModel())) {
            htmlStr += " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> " + docResult.getModel();
        }

        if (!DeviceUtil.isEmptyString(docResult.getYear())) {
            htmlStr += " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> " + docResult.getYear();
        }

        try {
            if (!DeviceUtil.isEmptyString(htmlStr)) {

                // API 24 and later take a flags argument; compact mode uses single line breaks
                // between block elements.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.setText(Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {

                        @Override
                        public Drawable getDrawable(String source) {
                            int id;
                            // The src attribute is a drawable name looked up by identifier;
                            // intrinsic bounds are set because an image span with empty bounds
                            // draws nothing.
                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));

                } else {
                    view.setText(Html.fromHtml(htmlStr, new Html.ImageGetter() {

                        @Override
                        public Drawable getDrawable(String source) {
                            int id;
                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));
                }
            } else {
                // Clearing matters because a recycled holder would otherwise keep an earlier row's
                // make line.
                view.setText("");
            }
        } catch (Exception e) {
            // Failures are only logged, leaving whatever text the view had.
            e.printStackTrace();
        }
    }

    /**
     * Holder for the loading row at the end of the list.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewLoading;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            textViewLoading = (TextView) itemView.findViewById(R.id.item_loading_wait_progressBar_text);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Called with the DocResult of the tapped row.
     */
    public interface OnClickListener {
        void onItemClickTechData(DocResult docResult);
    }
}
