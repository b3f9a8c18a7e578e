package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.SpeakerList.Speaker_Thread;
import com.misarel.collabtic.model.response.TechData.ImageSpeaker;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.TechDataLikePinPresenter;
import com.misarel.collabtic.presenter.listener.LikePinListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.CustomRecyclerItemTouchHelper;
import com.misarel.collabtic.view.fragment.ThreadFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class SpeakerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns only these two values; onCreateViewHolder inflates item_speaker for
     * the first and progressbar_item for the second, and returns null for any other value.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Set to true by the scroll listener when it requests another page, and back to false only by
     * setLoaded; it is public so the owner of the adapter can read it.
     */
    public boolean isLoading;
    /**
     * Holds the action sent with the most recent like tap, "Liked" or "Disliked". There is one
     * field for the whole adapter. It is written just before a request goes out and read back in
     * that request's success callback to pick the like icon, so it reflects whichever row was
     * tapped last.
     */
    String status = "";
    /**
     * Row data for every VIEW_TYPE_ITEM row, index for index with adapter positions. The
     * constructor keeps the caller's list object itself, so the remove in removeItem also changes
     * the caller's list, while updateList swaps in a new reference. A null list makes getItemCount
     * report 0.
     */
    private List<Speaker_Thread> speaker_threads;
    /**
     * Reassigned from the current row's record on every onBindViewHolder call. Between binds it
     * therefore holds the attachment list of whichever row was bound last, and only the bind that
     * set it reads it.
     */
    private List<ImageSpeaker> images;
    /**
     * visibleItemCount, totalItemCount and firstVisibleItem are refreshed on each onScrolled call
     * and compared there against LIMIT and the fragment's total.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem, totalPages;
    private OnLoadMoreListener onLoadMoreListener;
    private OnClickListener onClickListener;
    /**
     * Gate that lets the scroll listener fire at most one page request between two scroll state
     * changes. The trigger clears it and any state change sets it again. It starts true, so the
     * first qualifying scroll can load.
     */
    private boolean userScrolled = true;
    /**
     * Page step. The listener pages only once at least this many rows are loaded, and it adds this
     * value to the fragment's currentPage before each request. For example, starting from 0, the
     * offsets sent are 10, then 20, then 30.
     */
    private final int LIMIT = 10;
    private boolean loadProgress = true;
    /**
     * Source of two values that this adapter both reads and writes. mTotleListCount is the total
     * row count used in the paging and footer checks, and removeItem decrements it. currentPage is
     * the offset that is advanced by LIMIT before each load request.
     */
    ThreadFragment threadFragment;
    /**
     * Used to inflate rows, resolve drawables, show toasts, check connectivity and start the share
     * chooser. The like tap also casts it to MainActivity, so like requests need the adapter to be
     * built with that activity.
     */
    private Context context;

    /**
     * The RecyclerView must already have a LinearLayoutManager set. The constructor casts it here,
     * and the listener casts it again on every scroll. Another manager type fails with
     * ClassCastException, and a missing manager fails with NullPointerException on the first
     * scroll.
     */
    public SpeakerAdapter(RecyclerView recyclerView, Context context, List<Speaker_Thread> speaker_threads, ThreadFragment threadFragment) {
        this.context = context;
        this.speaker_threads = speaker_threads;
        this.threadFragment = threadFragment;
        // Captured once. The listener reads the item count through this reference but looks up the
        // first visible position through a fresh cast, so the two agree only while the
        // RecyclerView keeps the same layout manager.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs repeatedly during a drag or fling, so everything in it, including the offline
            // toast, can happen many times per gesture.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildCount gives the number of row views currently attached. Added to the
                // first visible position, it tells whether the last loaded row has been reached.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Paging is attempted only with a network connection. Otherwise every onScrolled
                // callback shows the toast below and no offset changes.
                if (CollabticApplication.isNetworkConnected(context)) {
                    // All four conditions must hold. Example: with 20 rows loaded,
                    // firstVisibleItem 15 and 5 attached rows give 15 + 5 = 20. With userScrolled
                    // true and mTotleListCount 35, a page is requested; with mTotleListCount 20,
                    // nothing more exists and no request is made. Fewer than LIMIT loaded rows
                    // never page.
                    if (totalItemCount >= LIMIT && userScrolled
                            && (visibleItemCount + firstVisibleItem == totalItemCount)
                            && totalItemCount < threadFragment.mTotleListCount) {
                        // Cleared before the request, so later onScrolled calls in the same scroll
                        // state cannot fire a second request while the first is pending.
                        userScrolled = false;
                        // Advanced before the listener null check, so the fragment's offset moves
                        // by LIMIT even when no listener is registered. The new value, for example
                        // 20 after 10, is the one passed on.
                        threadFragment.currentPage += LIMIT;
                        loadProgress = true;
                        // The listener is optional here. Without one, the offset still moves and
                        // isLoading still turns true.
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.loadSpeakerData(threadFragment.currentPage);
                        }
                        isLoading = true;
                    }
                } else {
                    Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }

            // Any change of scroll state, including settling or reaching idle, re-arms paging for
            // the next onScrolled pass.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                userScrolled = true;
            }
        });


    }

    /**
     * Bounds-checked lookup. A position below 0, or at or past the list size, yields null instead
     * of throwing IndexOutOfBoundsException.
     */
    public Speaker_Thread getSpeakerThread(int position) {
        if (position >= 0 && position < speaker_threads.size()) {
            return speaker_threads.get(position);
        }
        return null;
    }

    /**
     * Applies the same test that removeItem applies before removing, so a caller can check first
     * and know which branch removeItem will take for that position. Out-of-range positions answer
     * false.
     */
    public boolean isRemovable(int position) {
        if (position >= 0 && position < speaker_threads.size()) {
            // A null read status is treated as read, matching how onBindViewHolder draws it.
            String readStatus = speaker_threads.get(position).getReadStatus();
            return readStatus == null || readStatus.contains("1");
        }
        return false;
    }

    /**
     * Does nothing for an out-of-range position. A row whose read status is null or contains "1"
     * is removed. Any other row stays and is rebound in place, so its views are drawn again from
     * the unchanged record.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < speaker_threads.size()) {
            if (speaker_threads.get(position).getReadStatus() == null || speaker_threads.get(position).getReadStatus().contains("1")) {
                speaker_threads.remove(position);
                // Keeps the fragment's total in step with the shorter list, so getItemViewType and
                // the scroll listener's more-to-load test do not count the removed row; for
                // example, 25 becomes 24.
                threadFragment.mTotleListCount--;
                notifyItemRemoved(position);
                // Beyond rebinding rows, this also re-evaluates getItemViewType for whichever row
                // is now last, since that row may switch between item and footer.
                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Registers the receiver of page offsets. Passing null stops the load calls, but the scroll
     * listener keeps advancing the fragment's offset.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be set before any row is tapped. The profile and item click lambdas call it without a
     * null check, so a tap with no listener throws NullPointerException.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * No extra slot is added for the footer, so when it shows it takes the place of the last
     * record. Example: with 10 rows and mTotleListCount 25, position 9 is a footer; with
     * mTotleListCount 10, position 9 is an item. Position 0 is always an item, so a one-row list
     * never shows a footer.
     */
    @Override
    public int getItemViewType(int position) {
        // The last row shows the loading footer while more items remain on the server
        return position == 0 || position != (getItemCount() - 1) || (position == threadFragment.mTotleListCount - 1) ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    /**
     * Inflates against parent with attachToRoot false, as RecyclerView expects; the RecyclerView
     * attaches the holder's view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_speaker, parent, false);
            return new UserViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, parent, false);
            return new LoadingViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * Footer rows only get their label. Record rows are drawn completely from the Speaker_Thread
     * at position. Every listener is set again on each bind because holders are reused for other
     * records.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {
            final Speaker_Thread speaker_thread = speaker_threads.get(position);
            final UserViewHolder userHolder = (UserViewHolder) holder;

            // Read from UniversalPreferences with "" as the default. equalsIgnoreCase against a
            // null contributor id returns false, so a missing id is never treated as the signed-in
            // user.
            final String mLoginedUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");

            userHolder.share_image.setBackgroundResource(R.drawable.ic_share);
            userHolder.thread_title.setText(speaker_thread.getTitle());
            userHolder.content.setText(speaker_thread.getDescription());
            userHolder.badgestatus.setText(speaker_thread.getBadgestatus());

            // The signed-in user's own post gets the disabled like icon, and the tap handler below
            // repeats this check, so tapping one's own post sends no request. For other posts,
            // getLikeStatus 1 picks the selected icon and any other value the unselected one.
            if (mLoginedUserId.equalsIgnoreCase(speaker_thread.getContributerid())) {
                userHolder.like_image.setBackgroundResource(R.drawable.ic_thread_like_disable_svg);
                userHolder.linearlayout_like.setClickable(false);
            } else if (speaker_thread.getLikeStatus() == 1) {
                userHolder.like_image.setBackgroundResource(R.drawable.ic_thread_like_select_svg);

            } else {
                userHolder.like_image.setBackgroundResource(R.drawable.ic_thread_like_unselect_svg);

            }
            // Only a non-null status other than "1" (compared ignoring case) is drawn as unread,
            // with the warning label and the notitification_unread_count background. Null and "1"
            // take the read styling with the dismiss label.
            if (speaker_thread.getReadStatus() != null && !speaker_thread.getReadStatus().equalsIgnoreCase("1")) {
                userHolder.dismissAnnouncementLabelTv.setText(R.string.cannot_dismiss_unread_announcement);
                userHolder.dismissAnnouncementLabelTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_warning_black_24dp, 0, 0);
                userHolder.speakerItemclick.setBackground(context.getResources().getDrawable(R.drawable.notitification_unread_count));
            } else {

                userHolder.speakerItemclick.setBackground(context.getResources().getDrawable(R.drawable.retangle));
                userHolder.dismissAnnouncementLabelTv.setText(R.string.dismiss_read_announcement);
                userHolder.dismissAnnouncementLabelTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.notification_dismiss, 0, 0);
            }

            // The like count goes through update_Like_Pin, the same routine the like response
            // uses, so both paths format the label the same way.
            String likes = String.valueOf(speaker_thread.getLikeCount());


            update_Like_Pin(likes, userHolder.like_count);

            String viewCount = String.valueOf(speaker_thread.getViewCount());

            // The views line and linearLayoutLikePinAboveLine are shown or hidden together, and a
            // count rendered as "0" or "null" hides both. For example, 1 gives "1 view" and 12
            // gives "12 views". An empty string skips the block and leaves both as the recycled
            // holder had them.
            if (viewCount != null && !viewCount.equalsIgnoreCase("")) {
                Log.d("view", viewCount);
                if (!viewCount.isEmpty() && !viewCount.equals("null") && !viewCount.equals("0")) {
                    userHolder.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);

                    userHolder.view.setVisibility(View.VISIBLE);

                    if (viewCount.equalsIgnoreCase("1")) {
                        userHolder.view.setText(viewCount + " view");
                    } else {
                        userHolder.view.setText(viewCount + " views");
                    }

                } else {
                    userHolder.linearLayoutLikePinAboveLine.setVisibility(View.GONE);

                    userHolder.view.setVisibility(View.GONE);
                }
            }

            // Only "0", "1" and "2", compared ignoring case, change the status dot to
            // user_status_offline, user_status_online or user_status_inactive. Any other value
            // keeps the image the holder already showed.
            String avail = speaker_thread.getAvailability();


            if (avail.equalsIgnoreCase("0")) {
                userHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_offline);
            } else if (avail.equalsIgnoreCase("1")) {
                userHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_online);
            } else if (avail.equalsIgnoreCase("2")) {
                userHolder.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_inactive);
            }

            userHolder.user_name.setText(speaker_thread.getContributername());

            // The creation time is passed through DeviceUtil.convertToCurrentTimeZone and shown as
            // returned.
            userHolder.data_time.setText(DeviceUtil.convertToCurrentTimeZone(speaker_thread.getCreatedOnMobile()));

            // Picasso rejects an empty path with IllegalArgumentException, so empty and null
            // values go straight to setDefaultImage. A failed download shows the same
            // ic_commercial_air_company drawable through error(). The catch covers errors thrown
            // while the request is being built.
            if (speaker_thread.getProfileImage() != null && !"".equals(speaker_thread.getProfileImage())) {
                try {
                    Picasso.get()
                            .load(speaker_thread.getProfileImage())
                            .fit()
                            .centerCrop()
                            .noFade()
                            .error(R.drawable.ic_commercial_air_company)
                            .transform(new CircleTransform())
                            .into(userHolder.image);

                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultImage(userHolder.image);
                }
            } else {
                setDefaultImage(userHolder.image);
            }


            // Loaded only for a non-empty URL, for the same empty-path reason as the profile
            // image. Picasso fits and center-crops it into badge_image.
            if ((speaker_thread.getBadgeImage() != null) && (!"".equals(speaker_thread.getBadgeImage()))) {
                try {
                    Picasso.get().
                            load(speaker_thread.getBadgeImage())
                            .fit()
                            .centerCrop()
                            .noFade()
                            .into(userHolder.badge_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Only urgency level "2", compared ignoring case, shows ivUrgent. Null and every other
            // value hide it, so a recycled holder always gets an explicit visibility.
            if (speaker_thread.getUrgencyLevel() == null) {
                userHolder.ivUrgent.setVisibility(View.GONE);
            } else if (speaker_thread.getUrgencyLevel().equalsIgnoreCase("2")) {
                userHolder.ivUrgent.setVisibility(View.VISIBLE);
            } else {
                userHolder.ivUrgent.setVisibility(View.GONE);
            }


            // The click lambdas capture the position from bind time; removeItem rebinds every row,
            // so they report the current index.
            userHolder.layoutProfileRedirect.setOnClickListener(v -> {
                onClickListener.onProfileClickSpeaker(position);
            });
            userHolder.speakerItemclick.setOnClickListener(v -> {
                onClickListener.onItemClickSpeaker(position);
            });
            userHolder.linearlayout_share.setOnClickListener(v -> {

                // The shared text is a fixed announcement address with this record's resource id
                // appended. The lambda captures speaker_thread itself rather than a position, so
                // it always uses the record bound here.
                String res_url = "https://forum.company.example/announcement-view?announcement_id=" + speaker_thread.getResourceID();

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, res_url);
                share.setType("text/plain");
                // Wrapping in createChooser makes the system show the app picker on every share,
                // titled with the send_to string.
                context.startActivity(Intent.createChooser(share, context.getResources().getText(R.string.send_to)));

            });

            // The layout depends on the attachment count. None hides both media containers and the
            // more indicator; one fills slot 1 only; two or more fill slots 1 and 2, with the more
            // indicator shown only past two. A null list skips the whole block.
            images = speaker_thread.getImages();

            if (images != null) {
                if (images.size() == 0) {
                    userHolder.media_item1.setVisibility(View.GONE);
                    userHolder.media_item2.setVisibility(View.GONE);
                    userHolder.view_item_more_image.setVisibility(View.GONE);

                } else if (images.size() == 1) {
                    // The single-attachment case first hides the media_item containers and the
                    // more indicator. The loop below then chooses between image1_land and image1
                    // for the one attachment.
                    userHolder.media_item1.setVisibility(View.GONE);
                    userHolder.media_item2.setVisibility(View.GONE);
                    userHolder.view_item_more_image.setVisibility(View.GONE);
                    userHolder.media_item1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);


                    // Runs once, since the list has exactly one element. Flag ids 1 to 6 each have
                    // their own branch; any other value falls through to the width reset after the
                    // chain.
                    for (ImageSpeaker image1 : images) {


                        boolean showFileCaption = false;
                        int fileType = image1.getFlagId();

                        // Flags 1 and 2 use the wide image1_land view without a border. Every
                        // other flag uses image1 with the grey outline from
                        // updateAttachmentBorder.
                        if (fileType == 1 || fileType == 2) {
                            userHolder.image1_land.setVisibility(View.VISIBLE);
                            userHolder.image1.setVisibility(View.GONE);
                            showFileCaption = false;
                        } else {
                            userHolder.image1_land.setVisibility(View.GONE);
                            userHolder.image1.setVisibility(View.VISIBLE);
                            showFileCaption = true;
                        }

                        updateAttachmentBorder(userHolder.rlImage1, showFileCaption);

                        // Flag 1 takes its picture from getFilePath, while the other flags read
                        // getPosterImage.
                        if (fileType == 1) {
                            String posterImage = image1.getFilePath();
                            if (!DeviceUtil.isEmptyString(posterImage)) {
                                userHolder.image_vedio_play1.setVisibility(View.GONE);
                                if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                    userHolder.text1.setText(image1.getFileCaption());

                                }


                                // Flag 1 in loadImageUrl means an 800 by 380 request,
                                // center-cropped and rounded with 20, loaded into image1_land.
                                loadImageUrl(context, posterImage, userHolder.progressBar1, userHolder.image1_land, 1);

                            } else {
                                // Without a path, the image_thumb drawable is shown and image1 is
                                // widened to 60% of the screen width, for example 648 px on a 1080
                                // px display. The int cast truncates, so a 1079 px display gives
                                // 647 px.
                                userHolder.image1_land.setImageResource(R.drawable.image_thumb);
                                userHolder.image_vedio_play1.setVisibility(View.GONE);
                                if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                    userHolder.text1.setText(image1.getFileCaption());

                                }
                                userHolder.relativeLayoutThreadSingleThread.requestLayout();
                                userHolder.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                userHolder.image1.requestLayout();
                                userHolder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.6);

                            }
                        } else if (fileType == 2) {
                            // Flag 2 with a poster loads it twice. Picasso puts it into image1,
                            // and loadImageUrl puts it into image1_land with the flag 1 size and
                            // rounding. The play overlay shows ic_video_108.
                            userHolder.progressBar1.setVisibility(View.GONE);
                            String posterImage = image1.getPosterImage();
                            if (!DeviceUtil.isEmptyString(posterImage)) {
                                try {
                                    userHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                                    userHolder.image_vedio_play1.setBackgroundResource(R.drawable.ic_video_108);
                                    if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(image1.getFileCaption());

                                    }
                                    Picasso.get()
                                            .load(posterImage)
                                            .fit()
                                            .noFade()
                                            .into(userHolder.image1);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                loadImageUrl(context, posterImage, userHolder.progressBar1, userHolder.image1_land, 1);

                            } else {
                                try {
                                    Picasso.get()
                                            .load(R.drawable.ic_video_108)
                                            .fit()
                                            .noFade()
                                            .into(userHolder.image1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // With no poster, the ic_video_108 drawable goes into image1 and
                                // video_thumb into image1_land, and the play overlay stays
                                // visible.
                                userHolder.image1_land.setImageResource(R.drawable.video_thumb);
                                userHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                                if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                    userHolder.text1.setText(image1.getFileCaption());

                                }


                            }
                        } else if (fileType == 3) {
                            // Flag 3 keeps image1 visible. It shows the poster over an
                            // ic_audio_108 placeholder, or the ic_audio_108 drawable itself when
                            // there is no poster; the overlay is visible only in the poster case.
                            // Both sub-branches widen image1 to 60% of the screen width.
                            userHolder.progressBar1.setVisibility(View.GONE);
                            String posterImage = image1.getPosterImage();
                            if (!DeviceUtil.isEmptyString(posterImage)) {
                                try {
                                    userHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                                    userHolder.image_vedio_play1.setBackgroundResource(R.drawable.ic_audio_108);
                                    if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(image1.getFileCaption());

                                    }

                                    Picasso.get()
                                            .load(posterImage)
                                            .fit()
                                            .placeholder(R.drawable.ic_audio_108)
                                            .noFade()
                                            .into(userHolder.image1);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                userHolder.relativeLayoutThreadSingleThread.requestLayout();
                                userHolder.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                userHolder.image1.requestLayout();
                                userHolder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.6);

                            } else {
                                try {
                                    Picasso.get()
                                            .load(R.drawable.ic_audio_108)
                                            .fit()
                                            .noFade()
                                            .into(userHolder.image1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                userHolder.image_vedio_play1.setVisibility(View.GONE);
                                if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                    userHolder.text1.setText(image1.getFileCaption());

                                }
                                userHolder.relativeLayoutThreadSingleThread.requestLayout();
                                userHolder.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                                userHolder.image1.requestLayout();
                                userHolder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.6);

                            }
                        } else if (fileType == 4) {
                            // Flags 4 and 5 show a file-type icon chosen by updateDocumentIcon
                            // from the path's extension instead of a poster. image1 is sized to
                            // 18% of the screen width and 18% of the screen height; for example,
                            // 1080 by 1920 gives 194 by 345 px after truncation.
                            userHolder.progressBar1.setVisibility(View.GONE);
                            String posterImage = image1.getPosterImage();
                            userHolder.image_vedio_play1.setVisibility(View.GONE);
                            updateDocumentIcon(userHolder.image1, image1.getFilePath());
                            userHolder.image1.requestLayout();
                            userHolder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.18);
                            userHolder.image1.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.18);


                            // For flag 4 the caption is set whether or not a poster exists; the
                            // poster itself is never loaded.
                            if (!DeviceUtil.isEmptyString(posterImage)) {
                                try {
                                    if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(image1.getFileCaption());

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                userHolder.image_vedio_play1.setVisibility(View.GONE);
                                if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                    userHolder.text1.setText(image1.getFileCaption());

                                }
                            }
                        } else if (fileType == 5) {
                            userHolder.progressBar1.setVisibility(View.GONE);
                            String posterImage = image1.getPosterImage();
                            userHolder.image_vedio_play1.setVisibility(View.GONE);
                            updateDocumentIcon(userHolder.image1, image1.getFilePath());
                            userHolder.image1.requestLayout();
                            userHolder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.18);
                            userHolder.image1.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.18);
                            // Flag 5 sets the caption only when getPosterImage is empty.
                            if (DeviceUtil.isEmptyString(posterImage)) {
                                userHolder.image_vedio_play1.setVisibility(View.GONE);
                                if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                    userHolder.text1.setText(image1.getFileCaption());

                                }
                            }
                        } else if (fileType == 6) {
                            // Flag 6 loads the poster over an ic_link_108 placeholder, or the
                            // ic_link_108 drawable when there is no poster. The caption is set
                            // only in the no-poster case.
                            userHolder.progressBar1.setVisibility(View.GONE);
                            String posterImage = image1.getPosterImage();
                            if (!DeviceUtil.isEmptyString(posterImage)) {
                                userHolder.image_vedio_play1.setVisibility(View.GONE);
                                try {
                                    Picasso.get()
                                            .load(posterImage)
                                            .fit()
                                            .placeholder(R.drawable.ic_link_108)
                                            .noFade()
                                            .into(userHolder.image1);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    Picasso.get().load(R.drawable.ic_link_108)
                                            .fit()
                                            .noFade()
                                            .into(userHolder.image1);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                userHolder.image_vedio_play1.setVisibility(View.GONE);
                                if (!image1.getFileCaption().equalsIgnoreCase("")) {
                                    userHolder.text1.setText(image1.getFileCaption());

                                }
                            }
                        }

                        // Runs after every flag branch, so relativeLayoutThreadSingleThread always
                        // ends up matching its parent's width for a single attachment.
                        // requestLayout only schedules a pass, so params changed right after it
                        // still apply on that pass.
                        userHolder.relativeLayoutThreadSingleThread.requestLayout();
                        userHolder.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                    }
                } else if (images.size() >= 2) {
                    // Two or more attachments. The more indicator shows only for three or more:
                    // for example, 2 hides it and 5 shows it.
                    userHolder.media_item1.setVisibility(View.GONE);
                    userHolder.media_item2.setVisibility(View.GONE);
                    if (images.size() == 2) {
                        userHolder.view_item_more_image.setVisibility(View.GONE);
                    } else {
                        userHolder.view_item_more_image.setVisibility(View.VISIBLE);

                    }
                    // Iterates over every attachment, but only indexes 0 and 1 do any work,
                    // mapping to the image1 and image2 slots. Later items count only toward the
                    // more indicator above.
                    for (int j = 0; j < images.size(); j++) {
                        boolean showFileCaption = false;
                        int fileType = images.get(j).getFlagId();
                        // In the multi-attachment layout, slot 1 always uses image1, never
                        // image1_land. The border is dropped for flags 1 and 2, as in the single
                        // case.
                        if (j == 0) {
                            showFileCaption = fileType == 1 || fileType == 2 ? false : true;
                            userHolder.image1.setVisibility(View.VISIBLE);
                            userHolder.image1_land.setVisibility(View.GONE);
                            updateAttachmentBorder(userHolder.rlImage1, showFileCaption);
                            if (fileType == 1) {
                                String posterImage = images.get(j).getFilePath();
                                if (!DeviceUtil.isEmptyString(posterImage)) {
                                    userHolder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }

                                    // Flag 2 in loadImageUrl means no fixed override and a
                                    // rounding of 30. loadImageUrl also replaces image1's layout
                                    // params with MATCH_PARENT in both directions and clears its
                                    // padding.
                                    loadImageUrl(context, posterImage, userHolder.progressBar1, userHolder.image1, 2);

                                } else {
                                    userHolder.image1.setImageResource(R.drawable.image_thumb);
                                    userHolder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }

                                }
                            }
                            // These flag tests are separate ifs rather than an else-if chain;
                            // since fileType holds a single value, at most one of them runs.
                            if (fileType == 2) {
                                userHolder.progressBar1.setVisibility(View.GONE);
                                String posterImage = images.get(j).getPosterImage();
                                if (!DeviceUtil.isEmptyString(posterImage)) {
                                    try {
                                        userHolder.progressBar1.setVisibility(View.GONE);
                                        userHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                                        userHolder.image_vedio_play1.setBackgroundResource(R.drawable.ic_video_108);
                                        if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                            userHolder.text1.setText(images.get(j).getFileCaption());

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // For flag 2 in slot 1, the poster goes through loadImageUrl
                                    // like a picture and the play overlay shows ic_video_108. With
                                    // no poster, video_thumb is shown and the overlay is hidden.
                                    loadImageUrl(context, posterImage, userHolder.progressBar1, userHolder.image1, 2);


                                } else {
                                    userHolder.image1.setImageResource(R.drawable.video_thumb);
                                    userHolder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }

                                }
                            }
                            if (fileType == 3) {

                                userHolder.progressBar1.setVisibility(View.GONE);

                                String posterImage = images.get(j).getPosterImage();
                                if (!DeviceUtil.isEmptyString(posterImage)) {
                                    try {
                                        userHolder.image_vedio_play1.setVisibility(View.VISIBLE);
                                        userHolder.image_vedio_play1.setBackgroundResource(R.drawable.ic_audio_108);
                                        if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                            userHolder.text1.setText(images.get(j).getFileCaption());

                                        }

                                        // error() and placeholder() are both ic_audio_108 here, so
                                        // a failed poster download still leaves the audio drawable
                                        // in place.
                                        Picasso.get().load(posterImage)
                                                .fit()
                                                .placeholder(R.drawable.ic_audio_108)
                                                .error(R.drawable.ic_audio_108)
                                                .noFade()
                                                .into(userHolder.image1);


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        Picasso.get()
                                                .load(R.drawable.ic_audio_108)
                                                .fit()
                                                .noFade()
                                                .into(userHolder.image1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    userHolder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }

                                }
                            }
                            if (fileType == 4) {

                                userHolder.progressBar1.setVisibility(View.GONE);

                                String posterImage = images.get(j).getPosterImage();
                                // Same document-icon sizing as the single case: 18% of the
                                // screen's width and 18% of its height.
                                updateDocumentIcon(userHolder.image1, images.get(j).getFilePath());
                                userHolder.image1.requestLayout();
                                userHolder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.18);
                                userHolder.image1.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.18);


                                if (!DeviceUtil.isEmptyString(posterImage)) {
                                    try {
                                        userHolder.image_vedio_play1.setVisibility(View.GONE);
                                        if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                            userHolder.text1.setText(images.get(j).getFileCaption());

                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    userHolder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }

                                }
                            }
                            if (fileType == 5) {

                                userHolder.progressBar1.setVisibility(View.GONE);

                                String posterImage = images.get(j).getPosterImage();
                                userHolder.image_vedio_play1.setVisibility(View.GONE);
                                updateDocumentIcon(userHolder.image1, images.get(j).getFilePath());
                                userHolder.image1.requestLayout();
                                userHolder.image1.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.18);
                                userHolder.image1.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.18);
                                if (!DeviceUtil.isEmptyString(posterImage)) {

                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }


                                } else {
                                    userHolder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }
                                }
                            }
                            // Flag 6 in slot 1 sets the caption in both sub-branches. When a
                            // poster exists, the caption is set before the Picasso request starts.
                            if (fileType == 6) {
                                userHolder.progressBar1.setVisibility(View.GONE);

                                String posterImage = images.get(j).getPosterImage();
                                if (!DeviceUtil.isEmptyString(posterImage)) {


                                    userHolder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }
                                    try {

                                        Picasso.get().load(posterImage)
                                                .fit()
                                                .placeholder(R.drawable.ic_link_108)
                                                .error(R.drawable.ic_link_108)
                                                .noFade()
                                                .into(userHolder.image1);


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Picasso.get().load(R.drawable.ic_link_108)
                                                .fit()
                                                .noFade()
                                                .into(userHolder.image1);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    userHolder.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text1.setText(images.get(j).getFileCaption());

                                    }
                                }
                            }
                        }
                        // Slot 2 mirrors slot 1 using image2, text2, progressBar2,
                        // image_vedio_play2 and rlImage2, with some differences in overlays and
                        // sizes per flag.
                        if (j == 1) {

                            showFileCaption = fileType == 1 || fileType == 2 ? false : true;

                            updateAttachmentBorder(userHolder.rlImage2, showFileCaption);

                            if (fileType == 1) {
                                String posterImage = images.get(j).getFilePath();
                                if (!DeviceUtil.isEmptyString(posterImage)) {

                                    userHolder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text2.setText(images.get(j).getFileCaption());

                                    }
                                    // Glide.with(context) ties the request to context's lifecycle.
                                    // DiskCacheStrategy.ALL with skipMemoryCache keeps the picture
                                    // on disk but never in the memory cache. The listener hides
                                    // progressBar2 once the request ends, then shows image2 on
                                    // success or hides it on failure.
                                    Glide.with(context)
                                            .load(posterImage)
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .skipMemoryCache(true))
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    userHolder.progressBar2.setVisibility(View.GONE);
                                                    userHolder.image2.setVisibility(View.GONE);
                                                    // Returning false from either callback lets Glide
                                                    // continue with its own handling and set the result
                                                    // or error on the target itself.
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    userHolder.progressBar2.setVisibility(View.GONE);
                                                    userHolder.image2.setVisibility(View.VISIBLE);
                                                    return false;
                                                }

                                            })
                                            .into(userHolder.image2);


                                    // loadImageUrl then issues a second Glide request for the same
                                    // URL into image2 with flag 3, which takes the rounding of 30
                                    // and no override.
                                    loadImageUrl(context, posterImage, userHolder.progressBar2, userHolder.image2, 3);


                                } else {

                                    try {
                                        Picasso.get().load(R.drawable.ic_video_108)
                                                .fit()
                                                .noFade()
                                                .into(userHolder.image2);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Without a path, the ic_video_108 request is started, then
                                    // image_thumb is set directly on image2 and the play overlay
                                    // is hidden.
                                    userHolder.image2.setImageResource(R.drawable.image_thumb);
                                    userHolder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text2.setText(images.get(j).getFileCaption());

                                    }
                                }
                            }
                            if (fileType == 2) {
                                userHolder.progressBar2.setVisibility(View.GONE);
                                String posterImage = images.get(j).getPosterImage();
                                if (!DeviceUtil.isEmptyString(posterImage)) {

                                    try {
                                        userHolder.image_vedio_play2.setVisibility(View.VISIBLE);
                                        userHolder.image_vedio_play2.setBackgroundResource(R.drawable.ic_video_108);
                                        if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                            userHolder.text2.setText(images.get(j).getFileCaption());

                                        }
                                        // loadImageUrl catches its own exceptions, so this
                                        // surrounding catch only covers the overlay and caption
                                        // steps before it.
                                        loadImageUrl(context, posterImage, userHolder.progressBar2, userHolder.image2, 3);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        Picasso.get().load(R.drawable.ic_video_108)
                                                .fit()
                                                .noFade()
                                                .into(userHolder.image2);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    userHolder.image2.setImageResource(R.drawable.video_thumb);
                                    userHolder.image_vedio_play2.setVisibility(View.VISIBLE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text2.setText(images.get(j).getFileCaption());

                                    }

                                }
                            }
                            if (fileType == 3) {

                                userHolder.progressBar2.setVisibility(View.GONE);

                                String posterImage = images.get(j).getPosterImage();
                                if (!DeviceUtil.isEmptyString(posterImage)) {
                                    try {
                                        // Unlike slot 1, the audio overlay in slot 2 is hidden
                                        // even when a poster exists.
                                        userHolder.image_vedio_play2.setVisibility(View.GONE);
                                        if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                            userHolder.text2.setText(images.get(j).getFileCaption());

                                        }
                                        Picasso.get().load(posterImage)
                                                .fit()
                                                .placeholder(R.drawable.ic_audio_108)
                                                .error(R.drawable.ic_audio_108)
                                                .noFade()
                                                .into(userHolder.image2);


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        Picasso.get()
                                                .load(R.drawable.ic_audio_108)
                                                .fit()
                                                .noFade()
                                                .into(userHolder.image2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    userHolder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text2.setText(images.get(j).getFileCaption());

                                    }

                                }
                            }

                            if (fileType == 4) {

                                userHolder.progressBar2.setVisibility(View.GONE);

                                String posterImage = images.get(j).getPosterImage();
                                userHolder.image_vedio_play2.setVisibility(View.GONE);
                                updateDocumentIcon(userHolder.image2, images.get(j).getFilePath());
                                userHolder.image2.requestLayout();
                                // Document icons in slot 2 are sized to 40% of the screen's width
                                // and height, for example 432 by 768 px on a 1080 by 1920 display.
                                userHolder.image2.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4);
                                userHolder.image2.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.4);
                                if (!DeviceUtil.isEmptyString(posterImage)) {
                                    userHolder.image_vedio_play2.setBackgroundResource(R.drawable.ic_book);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text2.setText(images.get(j).getFileCaption());

                                    }

                                } else {
                                    userHolder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text2.setText(images.get(j).getFileCaption());

                                    }
                                }
                            }
                            if (fileType == 5) {

                                userHolder.progressBar2.setVisibility(View.GONE);

                                String posterImage = images.get(j).getPosterImage();
                                userHolder.image_vedio_play2.setVisibility(View.GONE);
                                updateDocumentIcon(userHolder.image2, images.get(j).getFilePath());
                                userHolder.image2.requestLayout();
                                userHolder.image2.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4);
                                userHolder.image2.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.4);
                                if (!DeviceUtil.isEmptyString(posterImage)) {
                                    try {
                                        if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                            userHolder.text2.setText(images.get(j).getFileCaption());

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    userHolder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text2.setText(images.get(j).getFileCaption());

                                    }
                                }
                            }
                            if (fileType == 6) {

                                userHolder.progressBar2.setVisibility(View.GONE);

                                String posterImage = images.get(j).getPosterImage();
                                if (!DeviceUtil.isEmptyString(posterImage)) {

                                    try {
                                        userHolder.image_vedio_play2.setVisibility(View.GONE);
                                        if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                            userHolder.text2.setText(images.get(j).getFileCaption());
                                        }
                                        // centerInside keeps the whole link preview visible inside
                                        // image2's fitted bounds instead of cropping it.
                                        Picasso.get().load(posterImage)
                                                .fit()
                                                .centerInside()
                                                .placeholder(R.drawable.ic_link_108)
                                                .error(R.drawable.ic_link_108)
                                                .noFade()
                                                .into(userHolder.image2);


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Picasso.get().load(R.drawable.ic_link_108)
                                                .centerInside()
                                                .fit()
                                                .noFade()
                                                .into(userHolder.image2);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    userHolder.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(j).getFileCaption().equalsIgnoreCase("")) {
                                        userHolder.text2.setText(images.get(j).getFileCaption());

                                    }
                                }


                            }
                        }


                    }
                }
            }


            // Set again on each bind. It closes over position, speaker_thread, userHolder and
            // mLoginedUserId from this bind; once the holder is bound to another row, a new
            // listener replaces this one.
            userHolder.linearlayout_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user and domain ids are read again at tap time, defaulting to "", and
                    // sent with the request. The owner check still uses the id read at bind time.
                    final String mUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                    final String mDomainID = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");


                    if (!mLoginedUserId.equalsIgnoreCase(speaker_thread.getContributerid())) {

                        // A new presenter is made for each tap, using the iapiServiceInterface
                        // field of MainActivity. context must therefore be a MainActivity, or the
                        // cast throws ClassCastException.
                        TechDataLikePinPresenter presenter = new TechDataLikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                            @Override
                            public void success(Response<ResponseBody> response) {
                                JSONObject obje;
                                try {

                                    // Only an HTTP success whose JSON body has status "Success",
                                    // compared ignoring case, changes anything.
                                    // response.body().string() consumes the body, so it is read
                                    // once into the JSONObject.
                                    if (response.isSuccessful()) {
                                        obje = new JSONObject(response.body().string());
                                        if (obje.getString("status").equalsIgnoreCase("Success")) {
                                            // The adapter-wide status field decides the new state.
                                            // "Liked" stores 1 and shows the selected icon;
                                            // anything else stores 0 and shows the unselected
                                            // icon. The list entry is updated so the next bind and
                                            // the next tap see the new value.
                                            if (status.equalsIgnoreCase("Liked")) {
                                                speaker_threads.get(position).setLikeStatus(1);
                                                userHolder.like_image.setBackgroundResource(R.drawable.ic_thread_like_select_svg);
                                            } else {
                                                speaker_threads.get(position).setLikeStatus(0);
                                                userHolder.like_image.setBackgroundResource(R.drawable.ic_thread_like_unselect_svg);

                                            }
                                            // data.thread_like carries the new count as text and
                                            // is rendered through update_Like_Pin; thread_pin is
                                            // only logged. A missing key throws JSONException into
                                            // the catch below, and the icon change made above
                                            // stays in place.
                                            JSONObject object = obje.getJSONObject("data");
                                            String likes = object.getString("thread_like");
                                            String pin = object.getString("thread_pin");
                                            Log.d("pin", pin);

                                            userHolder.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                                            update_Like_Pin(likes, userHolder.like_count);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Parse and I/O errors are printed and otherwise ignored, so
                                    // the row keeps whatever state it had reached.
                                    e.printStackTrace();
                                }
                            }

                            // A failed request leaves the row and the record unchanged.
                            @Override
                            public void failure() {

                            }
                        });

                        // The action sent is the opposite of the record's current like status: 1
                        // sends "Disliked", anything else sends "Liked". The trailing "like" and
                        // "1" arguments are the same in both cases. status is assigned before the
                        // call so the success callback can read it.
                        if (speaker_threads.get(position).getLikeStatus() == 1) {
                            status = "Disliked";
                            presenter.getLikeStatus(speaker_threads.get(position).getResourceID(),
                                    mUserId,
                                    mDomainID,
                                    status,
                                    "like", "1");

                        } else {
                            status = "Liked";
                            presenter.getLikeStatus(speaker_threads.get(position).getResourceID(),
                                    mUserId,
                                    mDomainID,
                                    status,
                                    "like", "1");
                        }
                    }
                }
            });

        }
        else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).textViewLoading.setText("loading...");
        }
    }

    /**
     * Counterpart of the scroll listener's isLoading = true; call it once the requested page has
     * arrived. It does not re-arm userScrolled, which only a scroll state change does.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Holder for progressbar_item rows. It keeps only the loading label, which onBindViewHolder
     * sets to "loading...".
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewLoading;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            textViewLoading = (TextView) itemView.findViewById(R.id.textViewLoading);
        }
    }

    /**
     * Static, so it holds no reference to the adapter. It caches every view a record row touches,
     * so binding needs no further lookups, and it hands speakerItemclick to
     * CustomRecyclerItemTouchHelper as the foreground view.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder implements CustomRecyclerItemTouchHelper.CustomForegroundViewHolderCallback {

        ImageView image, share_image, like_image, badge_image, image1, image1_land, image2, image_vedio_play1, image_vedio_play2
                , view_item_more_image, imageViewOnlineStatusUpdate;

        MyTextView_Roboto_Regular user_name, badgestatus, data_time,  text1, text2
                , thread_title;

        TextView dismissAnnouncementLabelTv;
        ImageView ivUrgent;
        MyTextView_Roboto_Regular content;
        MyTextView_Roboto_Regular like_count, view;

        LinearLayout linearlayout_like, linearlayout_share, speakerItemclick, linearLayoutLikePinAboveLine, media_item1, media_item2;


        RelativeLayout rlImage1, rlImage2, layoutProfileRedirect, relativeLayoutThreadSingleThread;
        ProgressBar progressBar1, progressBar2;


        /**
         * Each lookup expects its id in the item_speaker layout. A cast throws ClassCastException
         * at construction if a view of another type carries that id.
         */
        public UserViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_Speaker_Profile);
            share_image = (ImageView) itemView.findViewById(R.id.share_image_Speaker);
            like_image = (ImageView) itemView.findViewById(R.id.like_image_Speaker);
            badge_image = (ImageView) itemView.findViewById(R.id.badge_image_Speaker);
            image1 = (ImageView) itemView.findViewById(R.id.image1);
            image1_land = (ImageView) itemView.findViewById(R.id.image1_land);
            image2 = (ImageView) itemView.findViewById(R.id.image2);
            image_vedio_play1 = (ImageView) itemView.findViewById(R.id.image_vedio_play1);
            image_vedio_play2 = (ImageView) itemView.findViewById(R.id.image_vedio_play2);


            view_item_more_image = (ImageView) itemView.findViewById(R.id.view_item_more_image_Speaker);
            imageViewOnlineStatusUpdate = (ImageView) itemView.findViewById(R.id.imageViewOnlineStatusSpeaker);


            user_name = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.user_name_Speaker);
            badgestatus = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.badgestatus_Speaker);
            data_time = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.data_time_Speaker);

            ivUrgent = (ImageView) itemView.findViewById(R.id.ivUrgent);
            text1 = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.text1);
            text2 = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.text2);


            thread_title = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.title_Speaker);
            dismissAnnouncementLabelTv = (TextView) itemView.findViewById(R.id.dismiss_announcement_label_tv);

            content = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.content_Speaker);
            like_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.like_count_Speaker);
            view = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.view_Speaker);

            linearlayout_like = (LinearLayout) itemView.findViewById(R.id.linearlayout_like_Speaker);
            linearlayout_share = (LinearLayout) itemView.findViewById(R.id.linearlayout_share_Speaker);
            speakerItemclick = (LinearLayout) itemView.findViewById(R.id.SpeakerItemClick);
            linearLayoutLikePinAboveLine = (LinearLayout) itemView.findViewById(R.id.linearLayoutLineSpeaker);

            media_item1 = (LinearLayout) itemView.findViewById(R.id.media_item1_Speaker);
            media_item2 = (LinearLayout) itemView.findViewById(R.id.media_item2_Speaker);


            rlImage1 = (RelativeLayout) itemView.findViewById(R.id.rl_image1);
            rlImage2 = (RelativeLayout) itemView.findViewById(R.id.rl_image2);

            layoutProfileRedirect = (RelativeLayout) itemView.findViewById(R.id.layoutProfileClick);
            relativeLayoutThreadSingleThread = (RelativeLayout) itemView.findViewById(R.id.relative_layout_single_thread);

            progressBar1 = (ProgressBar) itemView.findViewById(R.id.progress_bar_1);
            progressBar2 = (ProgressBar) itemView.findViewById(R.id.progress_bar_2);


        }

        /**
         * Returns the row's main layout, the same view that carries the item click and the read or
         * unread background.
         */
        @Override
        public View getForegroundViewHolder() {
            return speakerItemclick;
        }
    }

    /**
     * loadSpeakerData receives the fragment's currentPage after it has been advanced by LIMIT.
     */
    public interface OnLoadMoreListener {
        void loadSpeakerData(int offset);
    }

    /**
     * Both callbacks receive the adapter position from the bind that set the listener.
     */
    public interface OnClickListener {
        void onItemClickSpeaker(int position);

        void onProfileClickSpeaker(int position);
    }

    /**
     * Also serves as the error image of the profile Picasso request, so a missing avatar and a
     * failed one look the same.
     */
    public void setDefaultImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_commercial_air_company);
    }

    /**
     * Chooses a preview drawable from the text after the last dot of filePath via
     * DeviceUtil.getFileExtensionType. Results 1 to 5 map to res_doc_preview, res_xls_preview,
     * res_ppt_preview, res_pdf_preview and ic_tiff_preview; any other result, or an empty path,
     * gives res_others_preview. Exceptions are printed and the view keeps its image.
     */
    private void updateDocumentIcon(ImageView imageView, String filePath) {
        try {
            if (DeviceUtil.isEmptyString(filePath)) {
                Picasso.get()
                        .load(R.drawable.res_others_preview)
                        .fit()
                        .centerInside()
                        .noFade()
                        .into(imageView);
            } else {

                // lastIndexOf returns -1 when there is no dot, so the substring then starts at 0
                // and the whole path is used. For example, "report.final.pdf" gives "pdf" and
                // "README" gives "README".
                String fileExtension = filePath.substring(filePath.lastIndexOf(".") + 1);
                int fileType = DeviceUtil.getFileExtensionType(fileExtension);
                if (fileType == 1) {
                    Picasso.get()
                            .load(R.drawable.res_doc_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);
                } else if (fileType == 2) {
                    Picasso.get()
                            .load(R.drawable.res_xls_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);

                } else if (fileType == 3) {
                    Picasso.get()
                            .load(R.drawable.res_ppt_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);

                } else if (fileType == 4) {
                    Picasso.get()
                            .load(R.drawable.res_pdf_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);

                } else if (fileType == 5) {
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads url into imageView with Glide, using image_thumb as both placeholder and error
     * drawable and skipping the memory cache. flagId 1 requests an 800 by 380 pixel size and
     * rounds with 20; every other flag value rounds with 30. The context parameter shadows the
     * field of the same name.
     */
    private void loadImageUrl(Context context, String url, ProgressBar progressBar, ImageView imageView, int flagId) {
        try {
            // Replaces the view's layout params with new RelativeLayout.LayoutParams that fill the
            // parent, dropping any width or height set earlier in onBindViewHolder. The view is
            // also made visible and its padding cleared.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            imageView.setVisibility(View.VISIBLE);
            imageView.setPadding(0, 0, 0, 0);

            // CenterCrop runs before the rounding in transforms(), so the corners are cut from the
            // cropped picture rather than from the original.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.image_thumb)
                    .error(R.drawable.image_thumb)
                    .skipMemoryCache(true);
            if (flagId == 1) {
                requestOptions = requestOptions
                        .override(800, 380);
                requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL));
            } else {
                requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.ALL));
            }
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A true show sets the round_rect_grey36_trans_10 background on rl; false removes any
     * background, so a recycled layout loses the outline.
     */
    private void updateAttachmentBorder(RelativeLayout rl, boolean show) {
        try {
            if (show) {
                rl.setBackgroundResource(R.drawable.round_rect_grey36_trans_10);
            } else {
                rl.setBackground(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ids equal positions, so an id shifts whenever rows are removed or inserted before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The footer row is counted within this size rather than added to it.
     */
    @Override
    public int getItemCount() {
        return speaker_threads == null ? 0 : speaker_threads.size();
    }

    /**
     * Hides like_count for "0". "1" gives "1 Like", and other values such as "7" give "7 Likes",
     * each followed by three spaces. Null or empty input leaves the view as it was. Fed both from
     * the record at bind time and from the like response.
     */
    public void update_Like_Pin(String likes, MyTextView_Roboto_Regular like_count) {
        if (likes != null && !likes.equalsIgnoreCase("")) {
            if (likes.equalsIgnoreCase("0")) {
                like_count.setVisibility(View.GONE);
            } else if (likes.equalsIgnoreCase("1")) {
                like_count.setVisibility(View.VISIBLE);
                like_count.setText(likes + " Like" + "   ");
            } else {
                like_count.setVisibility(View.VISIBLE);
                like_count.setText(likes + " Likes" + "   ");
            }

        }
    }


    /**
     * Computes a diff between the list this adapter holds and newList, and dispatches the
     * resulting change notifications to this adapter. The speaker_threads field is set to newList
     * before the notifications are dispatched.
     */
    public void updateList(List<Speaker_Thread> newList){
        // calculateDiff runs on the calling thread and, with this overload, also detects moved
        // items; its cost grows with both list sizes.
        final SpeakerAdapterDiffCallback diffCallback = new SpeakerAdapterDiffCallback(this.speaker_threads,newList);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // dispatchUpdatesTo issues notify calls that may lead to binds and getItemCount reads, so
        // the new list has to be in place first. mTotleListCount is not changed here.
        this.speaker_threads = newList;
        diffResult.dispatchUpdatesTo(this);
    }

}
