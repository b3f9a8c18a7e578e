/*
 * Binds tech-data threads to list rows. Each row shows the author, badge, local creation time, id,
 * title, draft flag, online status, like, pin and view totals, and a make, model and year trail
 * drawn as HTML with chevron images. Two images load through Picasso. Taps on the row body or the
 * profile area go to onClickTechData with the bind-time position. The list is shared with the
 * caller, and clearAllAndNotify empties that same list.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.TechData.TechThread;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TechDataAdapter extends RecyclerView.Adapter<TechDataAdapter.MyViewHolder> {

    private List<TechThread> techThreads;
    private Context context;
    /**
     * Must be set before any row or profile is tapped, because the click handlers call it without
     * a check.
     */
    private onClickTechData onClickListener;

    public void setOnClickListener(onClickTechData onClickListener) {
        this.onClickListener = onClickListener;
    }

    public TechDataAdapter(Context context, List<TechThread> techThreads) {
        this.context = context;
        this.techThreads = techThreads;
    }

    @Override
    public int getItemViewType(int position) {

        // Deferring to super gives every row view type 0, so one layout serves all rows.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Deferring to super returns RecyclerView.NO_ID, so the adapter has no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return techThreads.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_data, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {
        TechThread techThread = techThreads.get(listPosition);
        if (techThread != null) {
            holder.textViewUserName.setText(techThread.getStageName());
            holder.textViewBadgeStatusName.setText(techThread.getBadgestatus());
            holder.textViewDateTime.setText(DeviceUtil.convertToCurrentTimeZone(techThread.getCreatedOnMobile()));

            holder.tvTechDataId.setText("ID# " + techThread.getResourceID());
            holder.textViewTitle.setText(techThread.getTitle());

            // The draft label shows only for the exact string "1", ignoring case. Both an empty
            // value and any other value hide it.
            if (!DeviceUtil.isEmptyString(techThread.getIsDraft())) {
                if (techThread.getIsDraft().equalsIgnoreCase("1"))
                    holder.tvDraft.setVisibility(View.VISIBLE);
                else
                    holder.tvDraft.setVisibility(View.GONE);
            } else {
                holder.tvDraft.setVisibility(View.GONE);
            }

            //online status
            String onlineStatusId = techThread.getAvailability();
            // Values other than "0", "1" and "2" leave the icon untouched, so a recycled row keeps
            // whatever status image it had before.
            if (onlineStatusId.equalsIgnoreCase("0")) {
                holder.techDataOnlineStatusShow.setImageResource(R.drawable.user_status_offline);
            } else if (onlineStatusId.equalsIgnoreCase("1")) {
                holder.techDataOnlineStatusShow.setImageResource(R.drawable.user_status_online);
            } else if (onlineStatusId.equalsIgnoreCase("2")) {
                holder.techDataOnlineStatusShow.setImageResource(R.drawable.user_status_inactive);
            }


            // like, pin,  view
            if (techThread.getLikeCount() == 0 && techThread.getPinCount() == 0 && techThread.getViewCount() == 0) {
                holder.linearLayoutView.setVisibility(View.GONE);
                holder.textViewLikeCount.setVisibility(View.GONE);
                holder.textViewPinCount.setVisibility(View.GONE);
                holder.textViewViewsCount.setVisibility(View.GONE);
            } else {
                holder.linearLayoutView.setVisibility(View.VISIBLE);

                String likeCount = techThread.getLikeCount() + "";
                String pinCount = techThread.getPinCount() + "";
                String viewCount = techThread.getViewCount() + "";


                // Comparing the string form with "0" is the same as checking the int for zero.
                if (!likeCount.equalsIgnoreCase("0")) {
                    int totalLike = techThread.getLikeCount();
                    holder.textViewLikeCount.setVisibility(View.VISIBLE);
                    // Likes take the plural only above 1, so 3 gives "3 Likes" and 1 gives "1
                    // Like". Pins and views below use equality with 1 instead, so 1 gives "1 Pin"
                    // and 2 gives "2 Pins".
                    if (totalLike > 1) {
                        holder.textViewLikeCount.setText(totalLike + " Likes");
                    } else {
                        holder.textViewLikeCount.setText(totalLike + " Like");
                    }
                } else {
                    holder.textViewLikeCount.setVisibility(View.GONE);
                }

                if (!pinCount.equalsIgnoreCase("0")) {
                    int totalPin = techThread.getPinCount();
                    holder.textViewPinCount.setVisibility(View.VISIBLE);
                    if (totalPin == 1) {
                        holder.textViewPinCount.setText(totalPin + " Pin");
                    } else {
                        holder.textViewPinCount.setText(totalPin + " Pins");
                    }
                } else {
                    holder.textViewPinCount.setVisibility(View.GONE);
                }

                if (!viewCount.equalsIgnoreCase("0")) {
                    int viewsCount = techThread.getViewCount();
                    holder.textViewViewsCount.setVisibility(View.VISIBLE);
                    if (viewsCount == 1) {
                        holder.textViewViewsCount.setText(viewsCount + " View");
                    } else {
                        holder.textViewViewsCount.setText(viewsCount + " Views");
                    }
                } else {
                    holder.textViewViewsCount.setVisibility(View.GONE);
                }
            }

            // The first letter of the make is upper-cased for display, so "abc" becomes "Abc". The
            // HTML trail built below then replaces this text.
            if (!techThread.getMake().equalsIgnoreCase("")) {
                String makeName = techThread.getMake().substring(0, 1).toUpperCase() + techThread.getMake().substring(1);
                holder.textViewMake_Name.setText(makeName);
                holder.textViewMake_Name.setVisibility(View.VISIBLE);
            } else {
                holder.textViewMake_Name.setVisibility(View.GONE);
            }

            // Builds the trail from the make, model and year that are present, putting a chevron
            // img tag before the model and before the year. With a make and year but no model,
            // only one chevron separates them. If every part is empty, the string stays empty and
            // updateHtmlTextContentImage leaves the capitalised make in place.
            String techData = "";
            if (!DeviceUtil.isEmptyString(techThread.getMake()))
                techData += techThread.getMake();

            if (!DeviceUtil.isEmptyString(techThread.getModel()))
                techData += " <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> " + techThread.getModel();

            if (!DeviceUtil.isEmptyString(techThread.getYear()))
                techData += " <img src='ic_chevron_right_red_24dp' style=\"vertical-align: middle;\"> " + techThread.getYear();

            // This runs after the capitalisation above and overwrites that text whenever the trail
            // is non-empty. The trail uses the make exactly as it arrives.
            updateHtmlTextContentImage(holder.textViewMake_Name, techData);

            // badgeImage
            try {
                Picasso.get()
                        .load(techThread.getBadgeImage())
                        .fit()
                        .centerCrop()
                        .noFade()
                        .error(R.drawable.ic_commercial_air_company)
                        .transform(new CircleTransform())
                        .into(holder.imageViewBadgeImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // ProfileImge
            try {
                // Uses the same request settings as the badge image. fit() sizes the image to the
                // view's measured bounds, and centerCrop fills it before the transform runs.
                Picasso.get().load(techThread.getProfileImage())
                        .fit()
                        .centerCrop()
                        .noFade()
                        .error(R.drawable.ic_commercial_air_company)
                        .transform(new CircleTransform())
                        .into(holder.imageViewProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both handlers capture listPosition as it was at bind time, not the holder's current
            // adapter position.
            holder.linearLayoutTechData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(listPosition);
                }
            });
            holder.linearLayoutProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.profileClick(listPosition);
                }
            });

        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutTechData;
        ImageView imageViewProfile, imageViewBadgeImage;
        MyTextView_Roboto_Regular textViewUserName, textViewBadgeStatusName, textViewDateTime, tvTechDataId , tvDraft;
        MyTextView_Roboto_Medium textViewTitle;
        MyTextView_Roboto_Regular textViewLikeCount, textViewPinCount, textViewViewsCount;
        LinearLayout linearLayoutView;
        MyTextView_Roboto_Regular textViewMake_Name;
        ImageView techDataOnlineStatusShow;

        RelativeLayout linearLayoutProfile;

        public MyViewHolder(View itemView) {
            super(itemView);

            linearLayoutTechData = (LinearLayout) itemView.findViewById(R.id.linearLayoutTechData);
            imageViewProfile = (ImageView) itemView.findViewById(R.id.imageprofileTechData);
            imageViewBadgeImage = (ImageView) itemView.findViewById(R.id.badge_image_TechData);
            textViewUserName = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.user_name_TechData);
            textViewBadgeStatusName = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.badgestatus_TechData);
            textViewDateTime = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.data_time_TechData);
            tvTechDataId = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.item_techData_id);
            tvDraft = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.item_techData_tv_draft);
            textViewTitle = (MyTextView_Roboto_Medium) itemView.findViewById(R.id.textViewTilteTechData);
            textViewLikeCount = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.like_count_tech_data);
            textViewPinCount = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.pin_count_tech_data);
            textViewViewsCount = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.view_count_tech_data);
            linearLayoutView = (LinearLayout) itemView.findViewById(R.id.linearLayoutView_TechData);
            textViewMake_Name = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.tech_data_make_name);
            techDataOnlineStatusShow = (ImageView) itemView.findViewById(R.id.techDataOnlineStatusShow);

            linearLayoutProfile = (RelativeLayout) itemView.findViewById(R.id.linearLayoutProfileClick);
        }
    }

    /**
     * Renders an HTML string into the TextView and turns each img src into a drawable resource
     * looked up by name in the app package. API 24 and up use the compact mode flag, and older
     * versions use the older fromHtml overload. When DeviceUtil reports the string empty, nothing
     * is set. If a src name matches no drawable, getIdentifier returns 0 and getDrawable throws.
     * That exception is caught here and the text is left unchanged.
     */
    private void updateHtmlTextContentImage(TextView textView, String dummy) {
        try {
            if (!DeviceUtil.isEmptyString(dummy)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = 0;
                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            // Html needs drawables with bounds, so each image is given its
                            // intrinsic size.
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    };
                    textView.setText(Html.fromHtml(dummy, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
                } else {
                    Html.ImageGetter imageGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = 0;
                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    };
                    textView.setText(Html.fromHtml(dummy, imageGetter, null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface onClickTechData {
        void onItemClick(int pos);

        void profileClick(int pos);
    }

    /**
     * Clears the list the caller passed in, so the caller's list is emptied too, and then redraws
     * the now-empty list.
     */
    public void clearAllAndNotify()
    {
        techThreads.clear();
        notifyDataSetChanged();
    }

}
