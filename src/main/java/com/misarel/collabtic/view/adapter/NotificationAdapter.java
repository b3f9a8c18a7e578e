/*
 * Binds a list of thread models into RecyclerView rows for a notification feed, and turns the last
 * row into a progress row while the host fragment reports more items than are loaded. Each bind
 * fills one row from its model: author, time, thread metadata, counters, status icons and up to
 * two attachment tiles. It also wires the clicks. Profile and row taps go to the host's
 * OnClickListener, share opens the system chooser, and the fix-status icon switches MainActivity
 * to the dashboard. Like and pin taps call LikePinPresenter and then update both the shared model
 * list and the visible row. The logged-in user id and domain id come from UniversalPreferences,
 * and the adapter-wide `status` and `images` fields are rewritten by whichever row was bound or
 * clicked last.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.ThreadImages;
import com.misarel.collabtic.model.response.ThreadModel;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.LikePinPresenter;
import com.misarel.collabtic.presenter.PushNotificationPresenter;
import com.misarel.collabtic.presenter.listener.LikePinListener;
import com.misarel.collabtic.presenter.listener.PushNotificationListener;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.fragment.DashBoardFragment;
import com.misarel.collabtic.view.fragment.NotificationFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Rows are read from threadModels by adapter position. The list reference is kept as passed in, so
 * the like and pin callbacks that change a model's status change the same list the host holds.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the only two values getItemViewType returns, and onCreateViewHolder inflates a
     * different layout for each.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Only mTotalListCount is read from the fragment, inside getItemViewType. Because of
     * short-circuit evaluation it is touched only for positions other than 0 that are also the
     * last adapter position.
     */
    NotificationFragment fragment;
    private Context context;
    /**
     * Public flag that this adapter writes only through setLoaded and never reads itself; the
     * hosting code sets and checks it.
     */
    public boolean isLoading;
    private OnClickListener onClickListener;
    private List<ThreadModel> threadModels;
    /**
     * Reassigned on every bind to the attachment list of the row being bound. Its value is only
     * meaningful while that single onBindViewHolder call runs.
     */
    private List<ThreadImages> images;
    /**
     * Adapter-wide record of the last like or pin request: "Liked", "Disliked", "Pined" or
     * "Dispined". A click handler sets it just before sending, and the success callback reads it
     * when the response arrives. It therefore reflects the most recent like or pin click on any
     * row.
     */
    String status = "";

    @Override
    public int getItemViewType(int position) {

        // The last position becomes a progress row unless it is position 0 or the final item
        // overall. Example: 10 items loaded and mTotalListCount 25 gives position 9 != 0, 9 == 10
        // - 1 and 9 != 24, so the row is loading. With mTotalListCount 10, position 9 equals 10 -
        // 1 and stays an item row.
        if (position != 0 && (position == getItemCount() - 1) && (position != fragment.mTotalListCount - 1)) {
            return VIEW_TYPE_LOADING;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * Stores the references without copying. A null list is tolerated by getItemCount, which then
     * reports zero rows.
     */
    public NotificationAdapter(Context context, List<ThreadModel> threadModels, NotificationFragment fragment) {
        this.context = context;
        this.threadModels = threadModels;
        this.fragment = fragment;
    }

    /**
     * Must be called before any row is tapped: the profile and row click handlers call
     * onClickListener without a null check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Callbacks supplied by the host. onItemClick and onProfileClick receive the adapter position
     * that was captured when the row was bound.
     */
    public interface OnClickListener {
        void onShareButtonClick(int pos, ThreadModel threadModel);

        void onLinkButtonClick(int pos, ThreadModel threadModel);

        void onPinButtonClick(int pos, ThreadModel threadModel);

        void onItemClick(int pos);

        void onProfileClick(int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Item rows use the notification row layout wrapped in UserViewHolder. The loading type
        // gets the progress layout wrapped in LoadingViewHolder, and onBindViewHolder later tells
        // the two apart with instanceof.
        if (viewType == VIEW_TYPE_ITEM) {
            View row = LayoutInflater.from(context).inflate(R.layout.fragment_notification_row_item, parent, false);
            UserViewHolder holder = new UserViewHolder(row);
            return holder;
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.notification_progressbar_item_loading, parent, false);
            return new LoadingViewHolder(view);
        }

        // Not reached with the current getItemViewType, which returns only the two types handled
        // above.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, which returns NO_ID.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        // Item rows are filled from the model at this position. A loading row only gets its label,
        // in the branch at the end of this method.
        if (holder1 instanceof UserViewHolder) {
            final ThreadModel threadModel = threadModels.get(position);
            final UserViewHolder holder = (UserViewHolder) holder1;
            // Logged-in user id, "" when the preference is unset. It is compared with the thread
            // author's id ignoring case to tell the author's own threads apart.
            final String mLoginedUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");

            holder.share_image.setBackgroundResource(R.drawable.ic_share);
            // Update Like and Pin
            if (mLoginedUserId.equalsIgnoreCase(threadModel.getUser_id())) {
                // On the viewer's own thread, like and pin show outline icons whatever the model's
                // status. The click handlers below also skip the request for the author.
                holder.like_image.setBackgroundResource(R.drawable.ic_like_stroke);
                holder.pin_image.setBackgroundResource(R.drawable.ic_pin_stroke);
                holder.linearlayout_like.setClickable(false);
                holder.linearlayout_pin.setClickable(false);

            } else {
                // Like and Pin Status
                if (threadModel.getLike_status() == 1) {
                    // A status of 1 selects the filled icon; any other value shows the empty one,
                    // for likes and pins alike.
                    holder.like_image.setBackgroundResource(R.drawable.ic_thumb_up_red_36dp);
                } else {
                    holder.like_image.setBackgroundResource(R.drawable.ic_like);
                }
                if (threadModel.getPin_status() == 1) {
                    holder.pin_image.setBackgroundResource(R.drawable.ic_pin);
                } else {
                    holder.pin_image.setBackgroundResource(R.drawable.ic_pin_empty);
                }
            }
            // Counts come from the model as strings and are formatted by update_Like_Pin. A null
            // or empty count leaves that counter as the recycled view last had it.
            update_Like_Pin(threadModel.getLike_count(), threadModel.getPin_count(), holder.like_count, holder.pin_count);
            // thread close status
            String close_status = threadModel.getClose_status();
            // Only "1" shows the closed-thread icon; null, empty and every other value hide it.
            // The share-type branch further down can turn it visible again.
            if (close_status != null && !close_status.equalsIgnoreCase("")) {
                if (close_status.equalsIgnoreCase("1")) {
                    holder.close_thread_image.setVisibility(View.VISIBLE);
                } else {
                    holder.close_thread_image.setVisibility(View.GONE);
                }
            } else {
                holder.close_thread_image.setVisibility(View.GONE);
            }


            // Total posts
            String comment = threadModel.getComment();
            // "0" hides the post count and the separator line, "1" uses the singular label and
            // anything larger the plural. Example: "3" gives "3 Posts   ". A null or empty value
            // changes nothing here.
            if (comment != null && !comment.equalsIgnoreCase("")) {
                if (comment.equalsIgnoreCase("0")) {
                    holder.post_count.setVisibility(View.GONE);
                    holder.linearLayoutLikePinAboveLine.setVisibility(View.GONE);

                } else if (comment.equalsIgnoreCase("1")) {
                    holder.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                    holder.post_count.setVisibility(View.VISIBLE);
                    holder.post_count.setText(comment + " Post   ");
                } else {
                    holder.post_count.setVisibility(View.VISIBLE);
                    holder.post_count.setText(comment + " Posts   ");
                }
            }

            // User views
            String view = threadModel.getView();
            // This block runs after the post block, so its decision on the separator line wins
            // whenever the view count is non-empty. Example: comment "3" with view "0" ends with
            // the line hidden. The literal "null" is treated like zero.
            if (view != null && !view.equalsIgnoreCase("")) {
                if (view.isEmpty() || view.equals("null") || view.equals("0")) {
                    holder.linearLayoutLikePinAboveLine.setVisibility(View.GONE);
                    holder.view.setVisibility(View.GONE);
                } else {
                    holder.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                    holder.view.setText(view + " views");
                }
            }

            // Username and time
            holder.user_name.setText(threadModel.getUserName());
            // The text is explicitly cleared when the posted-from value is empty, so a recycled
            // row does not keep the previous thread's value.
            if (!DeviceUtil.isEmptyString(threadModel.getPostedFrom())) {
                holder.tvPostedFrom.setText(threadModel.getPostedFrom());
            } else {
                holder.tvPostedFrom.setText("");
            }
            // The raw timestamp is shown only after DeviceUtil converts it to the device's time
            // zone.
            String postDate = DeviceUtil.convertToCurrentTimeZone(threadModel.getData_time());
            holder.data_time.setText(postDate);

            // Label format is "ID# " followed by the id, for example "ID# 512".
            String threadID = "ID# " + threadModel.getThread_id();
            holder.tvThreadId.setText(threadID);

            // set editted
            if (threadModel.getEdit_updated_on_flag().equalsIgnoreCase("1")) {
                // A flag of "1" shows the edited label in italics. Any other value hides it. The
                // flag must be non-null, since equalsIgnoreCase is called on it.
                holder.editTextEditted.setVisibility(View.VISIBLE);
                holder.editTextEditted.setTypeface(holder.editTextEditted.getTypeface(), Typeface.ITALIC);
            } else {
                holder.editTextEditted.setVisibility(View.GONE);
            }

            // Title
            if (!threadModel.getThread_title().equalsIgnoreCase("")) {
                // Only the first character is upper-cased and the rest is kept. Example: "engine
                // noise" becomes "Engine noise". An empty title skips this, leaving the recycled
                // text, and a null title would throw at the check above.
                String threadTitle = threadModel.getThread_title();
                String threadTitleUpperCase = threadTitle.substring(0, 1).toUpperCase() + threadTitle.substring(1);
                holder.thread_title.setText(threadTitleUpperCase);
            }

            // "0", "1" and "2" pick the offline, online and inactive dots. Any other value leaves
            // the dot the recycled view already had.
            String userAvailability = threadModel.getAvailability();
            if (userAvailability.equalsIgnoreCase("0")) {
                holder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_offline);
            } else if (userAvailability.equalsIgnoreCase("1")) {
                holder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_online);
            } else if (userAvailability.equalsIgnoreCase("2")) {
                holder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_inactive);
            }
            // Set Model Make , Model Name , Trimm Info
            // Bagde
            holder.badgestatus.setText(threadModel.getBadgestatus());

            // Model Year
            String model_year = threadModel.getModel_year();
            // An empty year hides both the year text and its icon. The model-name block below
            // follows the same pattern with its own icon.
            if (threadModel.getModel_year().equalsIgnoreCase("")) {
                holder.model_name_image.setVisibility(View.GONE);
                holder.model_year.setVisibility(View.GONE);
            } else {
                holder.model_year.setText(threadModel.getModel_year());
                holder.model_name_image.setVisibility(View.VISIBLE);
                holder.model_year.setVisibility(View.VISIBLE);
            }

            // Model Name
            if (threadModel.getModel_name().equalsIgnoreCase("")) {
                holder.model_make_image.setVisibility(View.GONE);
                holder.model_name.setVisibility(View.GONE);
            } else {
                holder.model_name.setText(threadModel.getModel_name());
                holder.model_make_image.setVisibility(View.VISIBLE);
                holder.model_name.setVisibility(View.VISIBLE);
            }

            // Make
            if (!threadModel.getModel_make().equalsIgnoreCase("")) {
                // An empty make leaves the previous text in place, since there is no else branch.
                holder.model_make.setText(threadModel.getModel_make());
            }

            // When the stored domain id is "32" and a product type name exists, that name
            // overwrites the make text set just above.
            String branchDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
            if (branchDomainId.equalsIgnoreCase("32")) {
                if (!DeviceUtil.isEmptyString(threadModel.getProdTypeName())) {
                    holder.model_make.setText(threadModel.getProdTypeName());
                }
            }

            //Trim Details
            if (threadModel.getTrim() == null || threadModel.getTrim().size() == 0) {
                // The first trim entry fills the trim line; a null or empty list hides it.
                holder.trim.setVisibility(View.GONE);
            } else {
                holder.trim.setVisibility(View.VISIBLE);
                holder.trim.setText(threadModel.getTrim().get(0));
            }
            // A second trim entry, when present, fills the additional-info line and shows its
            // icon. Entries past the second are not shown.
            if (threadModel.getTrim() != null && threadModel.getTrim().size() > 1) {
                holder.trimAdditionalInfo.setVisibility(View.VISIBLE);
                holder.additional_info_image.setVisibility(View.VISIBLE);
                holder.trimAdditionalInfo.setText(threadModel.getTrim().get(1));
            } else {
                holder.trimAdditionalInfo.setVisibility(View.GONE);
                holder.additional_info_image.setVisibility(View.GONE);
            }
            // Content
            if (threadModel.getContent() != null) {
                // API 24 and above needs the mode argument. Older releases only have the
                // one-argument Html.fromHtml. Null content keeps the previous text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.content.setText(Html.fromHtml(threadModel.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.content.setText(Html.fromHtml(threadModel.getContent()));
                }

            }

            // Share-type threads show the shared-fix icon and the closed icon, and hide the bulb,
            // whatever the close status set earlier.
            if (threadModel.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                holder.close_thread_image.setVisibility(View.VISIBLE);
                holder.ivSharedFixStatus.setVisibility(View.VISIBLE);
                holder.bulb_status_image.setVisibility(View.GONE);
            } else {
                holder.ivSharedFixStatus.setVisibility(View.GONE);
                String fix_status = threadModel.getFix_status();
                String fix_post_status = threadModel.getFix_post_status();
                // Only yes with post status 0 to 3, and no with 0, are handled. Any other pair, or
                // a null or empty value, leaves the bulb as the recycled view had it.
                if (fix_status != null && !fix_status.equalsIgnoreCase("") && (fix_post_status != null && !fix_post_status.equalsIgnoreCase(""))) {
                    if (fix_status.equalsIgnoreCase("yes") && (fix_post_status.equalsIgnoreCase("1"))) {
                        holder.bulb_status_image.setBackgroundResource(R.drawable.ic_fixed_status_green);
                        holder.bulb_status_image.setVisibility(View.VISIBLE);
                    } else if (fix_status.equalsIgnoreCase("yes") && (fix_post_status.equalsIgnoreCase("2"))) {
                        holder.bulb_status_image.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                        holder.bulb_status_image.setVisibility(View.VISIBLE);
                    } else if (fix_status.equalsIgnoreCase("yes") && (fix_post_status.equalsIgnoreCase("3"))) {
                        holder.bulb_status_image.setBackgroundResource(R.drawable.ic_fixed_status_red);
                        holder.bulb_status_image.setVisibility(View.VISIBLE);
                    } else if (fix_status.equalsIgnoreCase("yes") && (fix_post_status.equalsIgnoreCase("0"))) {
                        holder.bulb_status_image.setBackgroundResource(R.drawable.icon_fixed_status_gray);
                        holder.bulb_status_image.setVisibility(View.VISIBLE);
                    } else if (fix_status.equalsIgnoreCase("no") && (fix_post_status.equalsIgnoreCase("0"))) {
                        // Resource id 0 removes the background drawable before the bulb is hidden.
                        holder.bulb_status_image.setBackgroundResource(0);
                        holder.bulb_status_image.setVisibility(View.GONE);
                    }
                }
            }


            //Open the dashboard from bulb image
            holder.bulb_status_image.setOnClickListener(new View.OnClickListener() {
                // Tapping the fix-status bulb replaces the current fragment with a new dashboard.
                // The cast requires the adapter's context to be a MainActivity.
                @Override
                public void onClick(View view) {
                    ((MainActivity) context).switchFragment(DashBoardFragment.newInstance(), true, true);
                }
            });
            //Image
            if (threadModel.getImage() != null && !"".equals(threadModel.getImage())) {
                // The avatar is cropped to fill and then circled. A load error shows the default
                // drawable, and an exception thrown while building the request falls back to
                // setDefaultImage.
                try {
                    Picasso
                            .get()
                            .load(threadModel.getImage())
                            .fit()
                            .centerCrop()
                            .noFade()
                            .error(R.drawable.ic_commercial_air_company)
                            .transform(new CircleTransform()).into(holder.image);
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultImage(holder.image);
                }

            } else {
                setDefaultImage(holder.image);
            }

            // A badge is loaded only when a URL exists. There is no else branch, so the view is
            // not reset here.
            if (threadModel.getBadge_image() != null && !"".equals(threadModel.getBadge_image())) {
                try {
                    Picasso
                            .get()
                            .load(threadModel.getBadge_image())
                            .fit()
                            .centerCrop()
                            .noFade()
                            .into(holder.badge_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Profile click
            holder.linearLayoutProfileRedirect.setOnClickListener(new View.OnClickListener() {
                // `position` is the value captured when this row was bound, not read again at
                // click time.
                @Override
                public void onClick(View view) {
                    onClickListener.onProfileClick(position);

                }
            });

            // Details Page
            holder.notification_item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onItemClick(position);
                }
            });
            // share
            holder.linearlayout_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares a plain-text link made of a fixed base address plus the thread id as
                    // a query parameter. The chooser title comes from R.string.send_to.
                    String shareableUrl = ("http://forum-dev.example/" + "thread?thread_id=" + threadModel.getThread_id());

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, shareableUrl);
                    intent.setType("text/plain");
                    context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.send_to)));
                }
            });


            // Attachment tiles: none hides both media slots. One uses slot one centred at full
            // width. Two or more fill slot one and slot two and may show the more-images
            // indicator.
            images = threadModel.getImageList();

            // Multiple Image
            if (images != null) {
                // A null list skips this whole block, so the media slots keep whatever visibility
                // the recycled view had.
                if (images.size() == 0) {

                    holder.media_item1.setVisibility(View.GONE);
                    holder.media_item2.setVisibility(View.GONE);
                    holder.view_item_more_image.setVisibility(View.GONE);


                } else if (images != null && images.size() == 1) {
                    // With exactly one attachment, the loop below runs once.
                    holder.media_item1.setVisibility(View.VISIBLE);
                    holder.media_item2.setVisibility(View.GONE);
                    holder.view_item_more_image.setVisibility(View.GONE);
                    // Center Internal LinearLayout based on size
                    holder.media_item1.setGravity(Gravity.CENTER);
                    for (ThreadImages filetype : images
                    ) {
                        int flag_id = filetype.getFlagId();
                        //Image \video
                        boolean paddingRequired = (flag_id != 1 && flag_id != 2);
                        // Flags 1 and 2 are drawn borderless into the wide image1_land view. Every
                        // other flag uses image1 with the grey rounded border from
                        // updateAttachmentBorder.
                        if (paddingRequired) {
                            holder.image1_land.setVisibility(View.GONE);
                            holder.image1.setVisibility(View.VISIBLE);
                        } else {
                            holder.image1_land.setVisibility(View.VISIBLE);
                            holder.image1.setVisibility(View.GONE);
                        }
                        updateAttachmentBorder(holder.rlImage1, paddingRequired);
                        /*Set Thumn*/
                        if (flag_id == 1) {
                            String image1 = filetype.getFilePath();
                            if (!DeviceUtil.isEmptyString(image1)) {
                                /*Loading Main Image*/
                                holder.image_vedio_play1.setVisibility(View.GONE);
                                if (!filetype.getFileCaption().equalsIgnoreCase("")) {
                                    holder.text1.setText(filetype.getFileCaption());
                                }
                                // viewType 1 makes loadImageUrl override the size to 800x380 with
                                // a 20-radius corner.
                                loadImageUrl(context, image1, holder.progressBar1, holder.image1_land, 1);
                            } else {
                                // No file path: the image placeholder is shown in the wide view
                                // instead of loading anything.
                                try {
                                    holder.image1_land.setImageResource(R.drawable.image_thumb);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                holder.image_vedio_play1.setVisibility(View.GONE);
                                if (!filetype.getFileCaption().equalsIgnoreCase("")) {
                                    holder.text1.setText(filetype.getFileCaption());
                                }

                            }
                        } else if (flag_id == 2) {
                            // Flag 2 hides the progress bar and loads the poster image, not the
                            // file itself, under a visible play overlay.
                            holder.progressBar1.setVisibility(View.GONE);
                            String image1VideoThumb = filetype.getPosterImage();
                            if (!DeviceUtil.isEmptyString(image1VideoThumb)) {
                                try {
                                    holder.image_vedio_play1.setVisibility(View.VISIBLE);
                                    holder.image_vedio_play1.setBackgroundResource(R.drawable.ic_video_108);
                                    if (!filetype.getFileCaption().equalsIgnoreCase("")) {
                                        holder.text1.setText(filetype.getFileCaption());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                loadImageUrl(context, image1VideoThumb, holder.progressBar1, holder.image1_land, 1);
                            } else {
                                holder.image1_land.setImageResource(R.drawable.video_thumb);
                                holder.image_vedio_play1.setVisibility(View.VISIBLE);
                                if (!filetype.getFileCaption().equalsIgnoreCase("")) {
                                    holder.text1.setText(filetype.getFileCaption());
                                }
                                // Without a poster, the single-item container goes full width and
                                // image1 is sized to 60% of the screen width. Example: 1080 px
                                // wide gives (int) (1080 * .6) = 648 px. requestLayout is called
                                // before the width is changed, and both happen during the same
                                // bind.
                                holder.relativeLayoutThreadSingleThread.requestLayout();
                                holder.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                holder.image1.requestLayout();
                                holder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * .6);

                            }
                        } else if (flag_id == 3) {
                            // Flag 3 loads the poster with Picasso into image1, with the audio
                            // drawable as placeholder. The overlay's background is swapped to the
                            // audio icon, but the overlay itself is kept hidden.
                            holder.progressBar1.setVisibility(View.GONE);
                            String audioPoster1 = filetype.getPosterImage();
                            if (!DeviceUtil.isEmptyString(audioPoster1)) {
                                try {
                                    holder.image_vedio_play1.setVisibility(View.GONE);
                                    holder.image_vedio_play1.setBackgroundResource(R.drawable.ic_audio_108);
                                    if (!filetype.getFileCaption().equalsIgnoreCase("")) {
                                        holder.text1.setText(filetype.getFileCaption());
                                    }
                                    Picasso.get().load(audioPoster1).fit().placeholder(R.drawable.audio).noFade().into(holder.image1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // full length for audio
                                holder.relativeLayoutThreadSingleThread.requestLayout();
                                holder.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                holder.image1.requestLayout();
                                // Same 60%-of-screen width for image1 as in the poster-less video
                                // case.
                                holder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * .6);

                            } else {
                                try {
                                    holder.image1.setImageResource(R.drawable.audio);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                holder.image_vedio_play1.setVisibility(View.GONE);
                                if (!filetype.getFileCaption().equalsIgnoreCase("")) {
                                    holder.text1.setText(filetype.getFileCaption());
                                }
                                // full length for audio
                                holder.relativeLayoutThreadSingleThread.requestLayout();
                                holder.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                holder.image1.requestLayout();
                                holder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * .6);
                            }
                        } else if (flag_id == 4) {
                            // Flags 4 and 5 share the same handling: an icon chosen from the file
                            // path's extension, with the caption copied when non-empty.
                            holder.progressBar1.setVisibility(View.GONE);
                            String image1Document = filetype.getPosterImage();
                            holder.image_vedio_play1.setVisibility(View.GONE);
                            updateDocumentIcon(holder.image1, filetype.getFilePath());
                            if (!filetype.getFileCaption().equalsIgnoreCase("")) {
                                holder.text1.setText(filetype.getFileCaption());
                            }
                        } else if (flag_id == 5) {
                            holder.progressBar1.setVisibility(View.GONE);
                            String image1Pdf = filetype.getPosterImage();
                            holder.image_vedio_play1.setVisibility(View.GONE);
                            updateDocumentIcon(holder.image1, filetype.getFilePath());
                            if (!filetype.getFileCaption().equalsIgnoreCase("")) {
                                holder.text1.setText(filetype.getFileCaption());
                            }
                        } else if (flag_id == 6) {
                            // Flag 6 always shows the fixed link drawable; the poster value read
                            // here is not used for display.
                            holder.progressBar1.setVisibility(View.GONE);
                            String image1Link = filetype.getPosterImage();
                            holder.image_vedio_play1.setVisibility(View.GONE);

                            try {
                                holder.image1.setImageResource(R.drawable.link);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //full width for attachment with out thumb image
                        holder.relativeLayoutThreadSingleThread.requestLayout();
                        // Every single-attachment case ends by widening the single-item container
                        // to match its parent.
                        holder.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else if (images != null && images.size() >= 2) {
                    // Both slots are shown whenever there are at least two attachments.
                    holder.media_item1.setVisibility(View.VISIBLE);
                    holder.media_item2.setVisibility(View.VISIBLE);
                    // Set Top View for images  if More than One
                    if (images.size() == 2) {
                        // Exactly two hides the more-images indicator, and three or more show it.
                        // Example: 5 attachments show the first two tiles plus the indicator.
                        holder.view_item_more_image.setVisibility(View.GONE);
                    } else {
                        holder.view_item_more_image.setVisibility(View.VISIBLE);
                    }
                    // The loop visits every attachment, but only indices 0 and 1 do anything,
                    // filling slot one and slot two.
                    for (int i = 0; i < images.size(); i++) {
                        int flag_id = images.get(i).getFlagId();
                        if (i == 0) {
                            // Unlike the single case, slot one always uses image1 and hides
                            // image1_land, even for flags 1 and 2; only the border depends on the
                            // flag.
                            boolean paddingRequired = (flag_id != 1 && flag_id != 2);
                            holder.image1.setVisibility(View.VISIBLE);
                            holder.image1_land.setVisibility(View.GONE);
                            updateAttachmentBorder(holder.rlImage1, paddingRequired);
                            /*Thumb Nail 1 -> Image Thumb*/
                            if (flag_id == 1) {
                                String image1 = images.get(i).getFilePath();
                                if (!DeviceUtil.isEmptyString(image1)) {
                                    holder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text1.setText(images.get(i).getFileCaption());
                                    }
                                    // viewType 2 goes to loadImageUrl's else branch: no size
                                    // override and a 30-radius corner.
                                    loadImageUrl(context, image1, holder.progressBar1, holder.image1, 2);
                                } else {
                                    holder.image1.setImageResource(R.drawable.image_thumb);
                                    holder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text1.setText(images.get(i).getFileCaption());
                                    }
                                }
                            }
                            /*Thumb Nail 1 -> Video Poster*/
                            if (flag_id == 2) {
                                // Video posters go through loadImageUrl like images; a missing
                                // poster shows the video placeholder with the overlay hidden.
                                holder.progressBar1.setVisibility(View.GONE);
                                String image1Video = images.get(i).getPosterImage();
                                if (!DeviceUtil.isEmptyString(image1Video)) {
                                    try {
                                        holder.progressBar1.setVisibility(View.GONE);
                                        holder.image_vedio_play1.setVisibility(View.VISIBLE);
                                        holder.image_vedio_play1.setBackgroundResource(R.drawable.ic_video_108);
                                        if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                            holder.text1.setText(images.get(i).getFileCaption());
                                        }
                                        loadImageUrl(context, image1Video, holder.progressBar1, holder.image1, 2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    holder.image1.setImageResource(R.drawable.video_thumb);
                                    holder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text1.setText(images.get(i).getFileCaption());
                                    }
                                }
                            }
                            /*Thumb Nail 1 -> Audio*/
                            if (flag_id == 3) {
                                holder.progressBar1.setVisibility(View.GONE);
                                String audioPoster1 = images.get(i).getPosterImage();
                                if (!DeviceUtil.isEmptyString(audioPoster1)) {
                                    try {
                                        holder.image_vedio_play1.setVisibility(View.GONE);
                                        holder.image_vedio_play1.setBackgroundResource(R.drawable.ic_audio_108);
                                        if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                            holder.text1.setText(images.get(i).getFileCaption());
                                        }
                                        // Slot one's audio poster also uses the audio drawable as
                                        // its error image, unlike the single-attachment path.
                                        Picasso.get().load(audioPoster1).fit().placeholder(R.drawable.audio).error(R.drawable.audio).noFade().into(holder.image1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        holder.image1.setImageResource(R.drawable.audio);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    holder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text1.setText(images.get(i).getFileCaption());
                                    }
                                }
                            }
                            /*Thumb Nail 1 -> Other Files*/
                            if (flag_id == 4) {
                                holder.progressBar1.setVisibility(View.GONE);
                                String image1Doc = images.get(i).getPosterImage();
                                holder.image_vedio_play1.setVisibility(View.GONE);
                                updateDocumentIcon(holder.image1, images.get(i).getFilePath());
                                if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                    holder.text1.setText(images.get(i).getFileCaption());
                                }
                            }
                            /*Thumb Nail 1 -> PdfFiles*/
                            if (flag_id == 5) {
                                holder.progressBar1.setVisibility(View.GONE);
                                String image1Doc = images.get(i).getPosterImage();
                                holder.image_vedio_play1.setVisibility(View.GONE);
                                updateDocumentIcon(holder.image1, images.get(i).getFilePath());
                                if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                    holder.text1.setText(images.get(i).getFileCaption());
                                }
                            }
                            /*Thumb Nail 1 -> LinkFiles*/
                            if (flag_id == 6) {
                                holder.progressBar1.setVisibility(View.GONE);

                                // When a link has a poster but no caption, the label falls back to
                                // the literal "Link". Without a poster, an empty caption leaves
                                // the label untouched.
                                if (!DeviceUtil.isEmptyString(images.get(i).getPosterImage())) {
                                    holder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text1.setText(images.get(i).getFileCaption());
                                    } else {
                                        holder.text1.setText("Link");
                                    }
                                    try {
                                        holder.image1.setImageResource(R.drawable.link);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        holder.image1.setImageResource(R.drawable.link);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    holder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text1.setText(images.get(i).getFileCaption());
                                    }
                                }
                            }

                        }
                        // Slot two mirrors slot one's rules for each flag, using image2, text2,
                        // progressBar2 and rlImage2.
                        if (i == 1) {
                            //Image \video
                            boolean paddingRequired = (flag_id != 1 && flag_id != 2);
                            updateAttachmentBorder(holder.rlImage2, paddingRequired);

                            if (flag_id == 1) {
                                String image2 = images.get(i).getFilePath();
                                if (!DeviceUtil.isEmptyString(image2)) {
                                    holder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text2.setText(images.get(i).getFileCaption());
                                    }
                                    // viewType 3 also falls into loadImageUrl's else branch, the
                                    // same sizing as slot one's viewType 2.
                                    loadImageUrl(context, image2, holder.progressBar2, holder.image2, 3);
                                } else {
                                    holder.image2.setImageResource(R.drawable.image_thumb);
                                    holder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text2.setText(images.get(i).getFileCaption());
                                    }
                                }
                            }
                            /*Thumb Nail 2 -> Image Video*/
                            if (flag_id == 2) {
                                holder.progressBar2.setVisibility(View.GONE);
                                String image2Video = images.get(i).getPosterImage();
                                if (!DeviceUtil.isEmptyString(image2Video)) {
                                    try {
                                        holder.image_vedio_play2.setVisibility(View.VISIBLE);
                                        holder.image_vedio_play2.setBackgroundResource(R.drawable.ic_video_108);
                                        if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                            holder.text2.setText(images.get(i).getFileCaption());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    loadImageUrl(context, image2Video, holder.progressBar2, holder.image2, 3);
                                } else {
                                    holder.image2.setImageResource(R.drawable.video_thumb);
                                    holder.image_vedio_play2.setVisibility(View.VISIBLE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text2.setText(images.get(i).getFileCaption());
                                    }

                                }
                            }
                            /*Thumb Nail 2 -> Image Audio*/
                            if (flag_id == 3) {
                                holder.progressBar2.setVisibility(View.GONE);
                                String audioPoster2 = images.get(i).getPosterImage();
                                if (!DeviceUtil.isEmptyString(audioPoster2)) {
                                    try {
                                        holder.image_vedio_play2.setVisibility(View.GONE);
                                        if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                            holder.text2.setText(images.get(i).getFileCaption());
                                        }
                                        Picasso.get().load(audioPoster2).fit().placeholder(R.drawable.audio).error(R.drawable.audio).noFade().into(holder.image2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        holder.image2.setImageResource(R.drawable.audio);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    holder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text2.setText(images.get(i).getFileCaption());
                                    }

                                }
                            }
                            /*Thumb Nail 2 -> Other Files*/
                            if (flag_id == 4) {
                                holder.progressBar2.setVisibility(View.GONE);
                                String image1Doc = images.get(i).getPosterImage();
                                holder.image_vedio_play2.setVisibility(View.GONE);
                                updateDocumentIcon(holder.image2, images.get(i).getFilePath());
                                if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                    holder.text2.setText(images.get(i).getFileCaption());

                                }
                            }
                            /*Thumb Nail 2 -> PdfFiles*/
                            if (flag_id == 5) {
                                holder.progressBar2.setVisibility(View.GONE);
                                String image1Doc = images.get(i).getPosterImage();
                                holder.image_vedio_play2.setVisibility(View.GONE);
                                updateDocumentIcon(holder.image2, images.get(i).getFilePath());
                                if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                    holder.text2.setText(images.get(i).getFileCaption());
                                }
                            }
                            /*Thumb Nail 2 -> Link Files*/
                            if (flag_id == 6) {
                                holder.progressBar2.setVisibility(View.GONE);

                                if (!DeviceUtil.isEmptyString(images.get(i).getPosterImage())) {
                                    try {
                                        holder.image_vedio_play2.setVisibility(View.GONE);
                                        if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                            holder.text2.setText(images.get(i).getFileCaption());
                                        } else {
                                            holder.text2.setText("Link");
                                        }
                                        holder.image2.setImageResource(R.drawable.link);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        holder.image2.setImageResource(R.drawable.link);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    holder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(i).getFileCaption().equalsIgnoreCase("")) {
                                        holder.text2.setText(images.get(i).getFileCaption());
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // like thread
            holder.linearlayout_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ids are read again at click time. The owner check still uses the id captured
                    // when the row was bound.
                    String mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                    String mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                    if (!mLoginedUserId.equalsIgnoreCase(threadModel.getUser_id())) {
                        // A new presenter and listener are created per click, taking the API
                        // service from MainActivity, so the context must be that activity.
                        LikePinPresenter likePinPresenter = new LikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                            @Override
                            public void success(Response<ResponseBody> object) {
                                try {
                                    if (object.isSuccessful()) {
                                        // OkHttp's body string can be consumed only once, so it is
                                        // parsed straight into a JSONObject. Any parse or key
                                        // error falls to the catch, and the row is left unchanged.
                                        JSONObject jsonObject = new JSONObject(object.body().string());
                                        if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                            // The shared status field, not the model, decides the
                                            // outcome. "Liked" sends a push notification and marks
                                            // the model and icon liked; anything else marks them
                                            // unliked.
                                            if (status.equalsIgnoreCase("Liked")) {
                                                PushNotificationPresenter pushNotificationPresenter = new PushNotificationPresenter(((MainActivity) context).iapiServiceInterface, new PushNotificationListener() {
                                                    @Override
                                                    public void scuccess() {

                                                    }

                                                    @Override
                                                    public void failure() {

                                                    }
                                                });
                                                // The push request's own success and failure
                                                // callbacks are empty, so its outcome does not
                                                // affect this row.
                                                pushNotificationPresenter.PushNotificationFilters(mUserId, mDomainId, "pushmessage");

                                                // Writing the status back into the list keeps later
                                                // binds and the next click's toggle consistent with
                                                // the server.
                                                threadModels.get(position).setLike_status(1);
                                                holder.like_image.setBackgroundResource(R.drawable.ic_thumb_up_red_36dp);
                                            } else {
                                                threadModels.get(position).setLike_status(0);
                                                holder.like_image.setBackgroundResource(R.drawable.ic_like);
                                            }
                                            // The server's fresh thread_like and thread_pin counts
                                            // replace both counters, and the separator line is
                                            // shown.
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                            String like = jsonObject1.getString("thread_like");
                                            String pin = jsonObject1.getString("thread_pin");
                                            holder.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                                            update_Like_Pin(like, pin, holder.like_count, holder.pin_count);

                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void failure() {

                            }
                        });
                        // delete and Remove like
                        if (threadModels.get(position).getLike_status() == 1) {
                            // The current model status decides the request: liked (1) sends
                            // "Disliked", anything else sends "Liked". The same word is stored in
                            // status for the callback to read.
                            status = "Disliked";
                            likePinPresenter.getLikeStatus(threadModel.getThread_id(), mUserId, mDomainId, status, "like", threadModel.getPost_id(), "1");
                        } else {
                            status = "Liked";
                            likePinPresenter.getLikeStatus(threadModel.getThread_id(), mUserId, mDomainId, status, "like", threadModel.getPost_id(), "1");
                        }
                    }
                }
            });
             /* like ends*/

            // Pin post
            holder.linearlayout_pin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                    String mDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                    // The pin flow matches the like flow, with "Pined" and "Dispined" and the pin
                    // status and icon.
                    if (!mLoginedUserId.equalsIgnoreCase(threadModel.getUser_id())) {
                        LikePinPresenter likePinPresenter = new LikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                            @Override
                            public void success(Response<ResponseBody> object) {
                                try {
                                    if (object.isSuccessful()) {
                                        JSONObject jsonObject = new JSONObject(object.body().string());
                                        if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                            // Only "Pined" triggers the push notification and the
                                            // filled pin icon; any other status value unpins.
                                            if (status.equalsIgnoreCase("Pined")) {
                                                PushNotificationPresenter pushNotificationPresenter = new PushNotificationPresenter(((MainActivity) context).iapiServiceInterface, new PushNotificationListener() {
                                                    @Override
                                                    public void scuccess() {

                                                    }

                                                    @Override
                                                    public void failure() {

                                                    }
                                                });
                                                pushNotificationPresenter.PushNotificationFilters(mUserId, mDomainId, "pushmessage");
                                                // Stored back into the list so the next click
                                                // toggles from the server-confirmed state.
                                                threadModels.get(position).setPin_status(1);
                                                holder.pin_image.setBackgroundResource(R.drawable.ic_pin);

                                            } else {
                                                threadModels.get(position).setPin_status(0);
                                                holder.pin_image.setBackgroundResource(R.drawable.ic_pin_empty);

                                            }

                                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                                            String like = jsonObject1.getString("thread_like");
                                            String pin = jsonObject1.getString("thread_pin");
                                            holder.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                                            update_Like_Pin(like, pin, holder.like_count, holder.pin_count);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            @Override
                            public void failure() {

                            }
                        });

                        // A pinned model (status 1) sends "Dispined", and anything else sends
                        // "Pined", through getPinStatus with type "Pin".
                        if (threadModels.get(position).getPin_status() == 1) {
                            status = "Dispined";
                            likePinPresenter.getPinStatus(threadModel.getThread_id(), mUserId, mDomainId, status, "Pin", threadModel.getPost_id(), "1");
                        } else {
                            status = "Pined";
                            likePinPresenter.getPinStatus(threadModel.getThread_id(), mUserId, mDomainId, status, "Pin", threadModel.getPost_id(), "1");
                        }
                    }
                }
            });
        } else if (holder1 instanceof LoadingViewHolder) {
            // Loading rows only receive their label text; no data from the list is bound to them.
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder1;
            loadingViewHolder.textViewLoading.setText("loading...");
        }

    }

    /**
     * Only clears the flag. The adapter never sets isLoading to true itself.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Fallback avatar used when the thread has no image or the Picasso request throws.
     */
    public void setDefaultImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_commercial_air_company);
    }

    /**
     * Holds every view a notification row binds. They are looked up once in the constructor so
     * that binds do not search the tree again.
     */
    private class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView image, share_image, pin_image, like_image, view_item_more_image, additional_info_image, image1, image2,
                close_thread_image, ivSharedFixStatus, bulb_status_image, image_vedio_play1, image1_land, image_vedio_play2, model_make_image, model_name_image, imageViewOnlineStatusUpdate, badge_image;
        MyTextView_Roboto_Regular user_name, data_time, model_make, model_name, model_year, trim, thread_title, content, like_count, pin_count, post_count, text1, text2,
                view, trimAdditionalInfo, badgestatus;
        LinearLayout media_item1, media_item2, linearlayout_like, linearlayout_pin, linearlayout_share, linearLayoutLikePinAboveLine, notification_item_click;
        RelativeLayout linearLayoutProfileRedirect, relativeLayoutThreadSingleThread, rlImage1, rlImage2;
        TextView editTextEditted, tvPostedFrom;
        MyTextView_Roboto_Regular tvThreadId;
        ProgressBar progressBar1, progressBar2;

        /**
         * Each id must exist in the row layout, or the matching field stays null and the bind that
         * uses it throws.
         */
        public UserViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.notification_image);
            share_image = (ImageView) itemView.findViewById(R.id.share_image_Notify);
            pin_image = (ImageView) itemView.findViewById(R.id.pin_image_Notify);
            like_image = (ImageView) itemView.findViewById(R.id.like_image_Notify);
            badge_image = (ImageView) itemView.findViewById(R.id.badge_image_Notify);
            close_thread_image = (ImageView) itemView.findViewById(R.id.img_close_thread_Notify);
            ivSharedFixStatus = (ImageView) itemView.findViewById(R.id.item_notification_iv_SharedFixStatus);
            bulb_status_image = (ImageView) itemView.findViewById(R.id.img_bulb_status_Notify);
            image1 = (ImageView) itemView.findViewById(R.id.image1);
            image1_land = (ImageView) itemView.findViewById(R.id.image1_land);
            image2 = (ImageView) itemView.findViewById(R.id.image2);
            image_vedio_play1 = (ImageView) itemView.findViewById(R.id.image_vedio_play1);
            image_vedio_play2 = (ImageView) itemView.findViewById(R.id.image_vedio_play2);
            view_item_more_image = (ImageView) itemView.findViewById(R.id.view_item_more_image_Notify);
            additional_info_image = (ImageView) itemView.findViewById(R.id.image_view_additional_info_Notify);
            model_make_image = (ImageView) itemView.findViewById(R.id.thread_model_make_image_Notify);
            model_name_image = (ImageView) itemView.findViewById(R.id.thread_model_name_image_Notify);
            imageViewOnlineStatusUpdate = (ImageView) itemView.findViewById(R.id.imageView_Notification_OnlineStatus);
            user_name = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.user_name_Notification);
            badgestatus = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.badgestatus_Notify);
            tvPostedFrom = (TextView) itemView.findViewById(R.id.item_notification_tv_postedFrom);
            data_time = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.data_time_Notification);
            tvThreadId = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.item_notification_tv_thread_id);
            model_make = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_make_Notify);
            model_name = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_name_Notify);
            model_year = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_year_Notify);
            text1 = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.text1);
            text2 = (MyTextView_Roboto_Regular) itemView.findViewById(butterknife.R.id.text2);
            trim = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.trim_Notify);
            thread_title = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.title_Notify);
            content = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.content_Notify);
            like_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.like_count_Notify);
            pin_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.pin_count_Notify);
            post_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.post_Notify);
            view = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.view_Notify);
            trimAdditionalInfo = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.trimAdditionalInfo_Notify);
            editTextEditted = (TextView) itemView.findViewById(R.id.textViewEditted_Notify);
            linearlayout_like = (LinearLayout) itemView.findViewById(R.id.linearlayout_like_Notify);
            linearlayout_pin = (LinearLayout) itemView.findViewById(R.id.linearlayout_pin_Notify);
            linearlayout_share = (LinearLayout) itemView.findViewById(R.id.linearlayout_share_Notify);
            notification_item_click = (LinearLayout) itemView.findViewById(R.id.notification_item_click);
            linearLayoutLikePinAboveLine = (LinearLayout) itemView.findViewById(R.id.linearLayoutLine_Notify);
            media_item1 = (LinearLayout) itemView.findViewById(R.id.media_item1_Notify);
            media_item2 = (LinearLayout) itemView.findViewById(R.id.media_item2_Notify);
            rlImage1 = (RelativeLayout) itemView.findViewById(R.id.rlImage1);
            rlImage2 = (RelativeLayout) itemView.findViewById(R.id.rlImage2);
            linearLayoutProfileRedirect = (RelativeLayout) itemView.findViewById(R.id.linearLayout_Notification_Profile);
            relativeLayoutThreadSingleThread = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutThreadSingleThread);
            progressBar1 = (ProgressBar) itemView.findViewById(R.id.progressBarImage1);
            progressBar2 = (ProgressBar) itemView.findViewById(R.id.progressBarImage2);
        }
    }

    /**
     * Holder for the progress row inflated for VIEW_TYPE_LOADING; only its label is kept.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewLoading;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            textViewLoading = (TextView) itemView.findViewById(R.id.textView_loading);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows rather than failing.
        return (threadModels == null) ? 0 : threadModels.size();
    }

    /**
     * Formats one like counter and one pin counter from string counts, with singular and plural
     * labels and trailing spaces as spacing. Each counter is handled independently.
     */
    public void update_Like_Pin(String like, String pin, MyTextView_Roboto_Regular item_like_count, MyTextView_Roboto_Regular item_pin_count) {
        // "0" hides the label, "1" gives "1 Like   " and "7" gives "7 Likes   ". Null or empty
        // leaves the view untouched.
        if (like != null && !like.equalsIgnoreCase("")) {
            if (like.equalsIgnoreCase("0")) {
                item_like_count.setVisibility(View.GONE);
            } else if (like.equalsIgnoreCase("1")) {
                item_like_count.setVisibility(View.VISIBLE);
                item_like_count.setText(like + " Like   ");
            } else {
                item_like_count.setVisibility(View.VISIBLE);
                item_like_count.setText(like + " Likes   ");
            }

        }

        // Same rules for pins: "1" gives "1 Pin   ", larger values the plural, and "0" hides it.
        if (pin != null && !pin.equalsIgnoreCase("")) {
            if (pin.equalsIgnoreCase("0")) {
                item_pin_count.setVisibility(View.GONE);
            } else if (pin.equalsIgnoreCase("1")) {
                item_pin_count.setVisibility(View.VISIBLE);
                item_pin_count.setText(pin + " Pin   ");
            } else {
                item_pin_count.setVisibility(View.VISIBLE);
                item_pin_count.setText(pin + " Pins   ");
            }
        }
    }

    /**
     * Callback type carrying a position; nothing in this adapter calls it.
     */
    public interface onNotificationLoadMoreListener {
        void loadMore(int position);
    }

    /**
     * Non-image attachments get a grey rounded background, while flags 1 and 2 have their
     * background removed. Any exception is printed and swallowed.
     */
    private void updateAttachmentBorder(RelativeLayout rlItem, boolean paddingRequired) {
        try {
            if (paddingRequired) {
                rlItem.setBackgroundResource(R.drawable.round_rect_grey36_trans_10);
            } else {
                rlItem.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an attachment thumbnail with Glide into the given view, after resetting the view's
     * size, visibility and padding. Failures are printed, not rethrown.
     */
    private void loadImageUrl(Context context, String itemImg, ProgressBar progressBar, ImageView image1,
                              int viewType) {
        try {
            // Replacing the layout params makes the view fill its parent. This undoes any fixed
            // width set by an earlier bind of a recycled row.
            image1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                    .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            image1.setVisibility(View.VISIBLE);
            // Clears the padding that updateDocumentIcon may have left on a recycled view.
            image1.setPadding(0, 0, 0, 0);
            // The image placeholder doubles as the error image. skipMemoryCache makes Glide bypass
            // its memory cache on each load.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_thumb)
                    .error(R.drawable.image_thumb)
                    .skipMemoryCache(true);
            if (viewType == 1) {
                // Single-attachment tiles (viewType 1) are resized to 800x380 before the centre
                // crop and 20-radius corners. Every other viewType keeps its source size with
                // 30-radius corners.
                options.override(800, 380);
                options.transforms(new CenterCrop(), new RoundedCornersTransformation(20, 0,
                        RoundedCornersTransformation.CornerType.ALL));
            } else {
                options.transforms(new CenterCrop(), new RoundedCornersTransformation(30, 0,
                        RoundedCornersTransformation.CornerType.ALL));
            }
            Glide.with(context).load(itemImg).apply(options).into(image1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a preview icon from the file path's extension and loads it with Picasso, centred
     * inside the view. A failure is printed and swallowed.
     */
    private void updateDocumentIcon(ImageView image1, String fileLink) {
        try {
            // An empty path shows the generic preview and leaves the padding unchanged.
            if (DeviceUtil.isEmptyString(fileLink)) {
                Picasso.get().load(R.drawable.res_others_preview)
                        .fit().centerInside().noFade().into(image1);
            } else {
                // Keeps only the text after the last dot. Example: "report.final.pdf" becomes
                // "pdf". A path with no dot has lastIndexOf of -1, so the whole string is kept.
                fileLink = fileLink.substring(fileLink.lastIndexOf(".") + 1);
                int fileType = DeviceUtil.getFileExtensionType(fileLink);
                // Thirty-five dp converted to pixels pads the left, top and right, and the bottom
                // gets 25 dp, so the icon sits inset within the tile.
                int pad = DeviceUtil.getValueInDP(context, 35);
                image1.setPadding(pad, pad, pad, DeviceUtil.getValueInDP(context, 25));
                // Types 1 to 5 from DeviceUtil map to the doc, xls, ppt, pdf and tiff previews.
                // Every other value uses the generic preview.
                if (fileType == 1) {
                    Picasso.get().load(R.drawable.res_doc_preview)
                            .fit().centerInside().noFade().into(image1);
                } else if (fileType == 2) {
                    Picasso.get().load(R.drawable.res_xls_preview)
                            .fit().centerInside().noFade().into(image1);
                } else if (fileType == 3) {
                    Picasso.get().load(R.drawable.res_ppt_preview)
                            .fit().centerInside().noFade().into(image1);
                } else if (fileType == 4) {
                    Picasso.get().load(R.drawable.res_pdf_preview)
                            .fit().centerInside().noFade().into(image1);
                } else if (fileType == 5) {
                    Picasso.get().load(R.drawable.ic_tiff_preview)
                            .fit().centerInside().noFade().into(image1);
                } else {
                    Picasso.get().load(R.drawable.res_others_preview)
                            .fit().centerInside().noFade().into(image1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
