/*
 * Binds a paged list of ThreadModel objects into a RecyclerView, drawing each thread card (author,
 * status badges, vehicle details, counters and up to two attachment previews) and wiring its like,
 * pin, plus-one, share, profile and open taps. The constructor attaches a scroll listener. Once
 * the last loaded row is on screen, it advances threadFragment.currentPage by LIMIT and asks the
 * OnLoadMoreListener for more. The isLoading flag blocks repeat requests until the fragment calls
 * setLoaded. getItemViewType compares the loaded size with threadFragment.mTotleListCount to
 * decide whether the last slot shows a loading row. Like, pin and plus-one taps share the
 * adapter-wide status string: it is written before each request and read again in that request's
 * success callback, which updates the ThreadModel, the icon and the counters through
 * update_Like_Pin.
 */
package com.misarel.collabtic.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.Display_Notification.Workstream;
import com.misarel.collabtic.model.response.ThreadImages;
import com.misarel.collabtic.model.response.ThreadModel;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.LikePinPresenter;
import com.misarel.collabtic.presenter.PushNotificationPresenter;
import com.misarel.collabtic.presenter.listener.LikePinListener;
import com.misarel.collabtic.presenter.listener.PushNotificationListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.fragment.DashBoardFragment;
import com.misarel.collabtic.view.fragment.ThreadFragment;
import com.squareup.picasso.Picasso;
import com.tooltip.Tooltip;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Two view types share this adapter: full thread cards held by UserViewHolder and a single loading
 * row held by LoadingViewHolder, chosen per position by getItemViewType.
 */
public class PaginationAdapterLoading extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference exactly as passed to the constructor, so the fragment and
     * this adapter see the same list; remove and clearAllAndNotify change it in place, and
     * getItemCount treats a null list as empty.
     */
    List<ThreadModel> movies;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Set true right after a load-more request and cleared only by setLoaded; while true the
     * scroll listener issues no further requests, so the fragment must call setLoaded once each
     * page has arrived.
     */
    public boolean isLoading;
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount, firstVisibleItem, visibleItemCount;
    private OnLoadMoreListener onLoadMoreListener;
    private int totalPages;
    private List<ThreadImages> images;
    private OnClickListener onClickListener;
    private Context context;
    ThreadFragment threadFragment;
    /**
     * Holds the action last sent by any like, pin or plus-one tap ("Liked"/"Disliked",
     * "Pined"/"Dispined", "Yes"/"No"); success callbacks compare against its value at response
     * time to decide which state to store.
     */
    String status = "";
    /**
     * When false, the thread status chip and workstream chips are hidden on every row whatever the
     * model holds.
     */
    private boolean bDisplayThreadStatus = false;
    /**
     * Set true on every scroll-state change and false when a request fires, so one continuous
     * scroll past the end triggers at most one request until the next state change.
     */
    private boolean userScrolled = true;
    /**
     * Serves both as the minimum number of loaded rows before paging starts and as the step added
     * to threadFragment.currentPage per request.
     */
    private final int LIMIT = 10;
    private boolean loadProgress = true;

    /**
     * The RecyclerView must already have a LinearLayoutManager, since it is cast here and used on
     * every scroll; the activity is stored as context and later cast to MainActivity by the bulb,
     * like and pin handlers, so it must be a MainActivity.
     */
    public PaginationAdapterLoading(RecyclerView recyclerView, List<ThreadModel> students, Activity activity, ThreadFragment threadFragment, boolean bDisplayThreadStatus) {
        this.movies = students;
        this.context = activity;
        this.threadFragment = threadFragment;
        this.bDisplayThreadStatus = bDisplayThreadStatus;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change, including the start of a new drag, re-arms paging after a
                // previous request cleared userScrolled.
                userScrolled = true;
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The three counts are written into adapter fields, so getItemViewType can later
                // read totalItemCount; the two locals below copy the fields for the check that
                // follows.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                int firstVisibleItem = PaginationAdapterLoading.this.firstVisibleItem;
                int visibleItemCount = PaginationAdapterLoading.this.visibleItemCount;

                // While offline no request is made, and a toast appears on each onScrolled
                // callback instead.
                if (CollabticApplication.isNetworkConnected(activity)) {
                    // Fires only at the very end of the list: with 20 rows loaded, first visible
                    // position 14 and 6 children on screen, 14 + 6 equals 20, so a request is
                    // considered; lists shorter than LIMIT (10) never page.
                    if (totalItemCount >= LIMIT && userScrolled && !isLoading && (visibleItemCount + firstVisibleItem) == totalItemCount) {
                        // Stops once everything the server reported is loaded: with
                        // mTotleListCount 45 and 20 rows loaded, paging continues, while with 45
                        // of 45 loaded nothing is requested.
                        if (totalItemCount < threadFragment.mTotleListCount) {
                            userScrolled = false;
                            // The page value is an offset that grows by LIMIT each time, for
                            // example 10 becomes 20, and the new value is what the listener
                            // receives.
                            threadFragment.currentPage = threadFragment.currentPage + LIMIT;
                            loadProgress = true;
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.loadFirstPage(threadFragment.currentPage);
                            }
                            // Set after notifying the listener, and it stays true until the
                            // fragment calls setLoaded.
                            isLoading = true;
                        }
                    }
                } else {
                    Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Must be set before rows can be tapped: the profile, share and open-thread handlers call this
     * listener without a null check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Optional; without it the scroll listener still advances currentPage and sets isLoading, but
     * nothing loads.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the loading row, and only when it is not position 0, not
        // the final item the server reported, and the scroll-recorded totalItemCount is below
        // mTotleListCount. With 20 rows, mTotleListCount 45 and totalItemCount 20, position 19
        // becomes VIEW_TYPE_LOADING; with 45 of 45 loaded, it stays an item.
        return (position != 0 && position == (getItemCount() - 1) && position != threadFragment.mTotleListCount - 1 && totalItemCount < threadFragment.mTotleListCount)
                ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only these two values, so the final null return is not reached
        // through it.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_thread_rowitem, parent, false);
            return new UserViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only the UserViewHolder path reads movies; the loading path only sets its text.
        if (holder instanceof UserViewHolder) {
            final ThreadModel movie = movies.get(position);
            final UserViewHolder movieVH = (UserViewHolder) holder;

            // Deleted threads show an overlay; the profile and open-thread taps below also ignore
            // deleted threads.
            if (movie.getIsThreadDeleted() == 1) {
                movieVH.rlThreadDeleted.setVisibility(View.VISIBLE);
            } else {
                movieVH.rlThreadDeleted.setVisibility(View.GONE);
            }

            // The stored user id (default "" when absent) is compared case-insensitively with the
            // thread owner to decide whether the reaction buttons act at all.
            final String mLoginedUserId = (String) UniversalPreferences.getInstance().get(
                    "_SharedUserId", "");

            movieVH.share_image.setImageResource(R.drawable.ic_thread_share_unselect_svg);
            // Own threads get disabled icons. The like, pin and plus-one handlers below repeat
            // this owner check, so tapping them on one's own thread sends no request.
            if (mLoginedUserId.equalsIgnoreCase(movie.getUser_id())) {
                movieVH.like_image.setImageResource(R.drawable.ic_thread_like_disable_svg);
                movieVH.pin_image.setImageResource(R.drawable.ic_thread_pin_disable_svg);
                movieVH.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_disable_svg);
                movieVH.linearlayout_like.setClickable(false);
                movieVH.linearlayout_pin.setClickable(false);
                movieVH.llPlusOne.setClickable(false);

            } else {
                if (movie.getLike_status() == 1) {
                    movieVH.like_image.setImageResource(R.drawable.ic_thread_like_select_svg);
                } else {
                    movieVH.like_image.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                }

                if (movie.getPin_status() == 1) {
                    movieVH.pin_image.setImageResource(R.drawable.ic_thread_pin_select_svg);
                } else {
                    movieVH.pin_image.setImageResource(R.drawable.ic_thread_pin_unselect_svg);
                }

                if (movie.getPlusOneStatus() == 1) {
                    movieVH.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_select_svg);
                } else {
                    movieVH.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_unselect_svg);
                }
            }
            movieVH.user_name.setText(movie.getUserName());

            if (!DeviceUtil.isEmptyString(movie.getPostedFrom())) {
                movieVH.tvPostedFrom.setText(movie.getPostedFrom());
            } else {
                movieVH.tvPostedFrom.setText("");
            }

            // The stored timestamp is passed through DeviceUtil.convertToCurrentTimeZone before
            // display.
            movieVH.data_time.setText(DeviceUtil.convertToCurrentTimeZone(movie.getData_time()));
            movieVH.tvThreadId.setText("ID# " + movie.getThread_id());

            //Escalation Label
            final String escalationLabel = movie.getEscalateStatusLand();
            // Text and colours are applied at once, while the icon arrives later through an
            // asynchronous Glide load in setEscalationIcon.
            if(!TextUtils.isEmpty(escalationLabel)) {
                setEscalationView(movieVH.escalationLabel, escalationLabel, movie);
                setEscalationIcon(movieVH.escalationLabel, movie.getEscImageURL());
            } else {
                movieVH.escalationLabel.setVisibility(View.GONE);
            }

            //Escalation Days
            if(movie.getClose_status().equalsIgnoreCase("1")) {
                movieVH.escalationDays.setVisibility(View.GONE);
            } else {
                // DeviceUtil.getDaysSinceToday on the creation date gives the count: 0 gives "OPEN
                // TODAY", 1 gives "OPEN 1 Day", 5 gives "OPEN 5 Days", and a negative count leaves
                // the text empty, which setEscalationView turns into a hidden badge.
                int escDays = DeviceUtil.getDaysSinceToday(movie.getCreatedOnNew());
                String days = "";
                if(escDays == 0) {
                    String dayText = "TODAY";
                    if(movie.getClose_status().equalsIgnoreCase("1")) {
                        dayText = "SAME DAY";
                    }
                    days = "OPEN"+" "+dayText;
                } else if(escDays == 1) {
                    days = "OPEN"+" "+"1 Day";
                } else if(escDays > 1) {
                    days = "OPEN "+escDays+" Days";
                }
                setEscalationView(movieVH.escalationDays, days, movie);
            }

            // Edited threads show the edited marker, switched to italic while keeping its current
            // typeface.
            if (movie.getEdit_updated_on_flag().equalsIgnoreCase("1")) {
                movieVH.editTextEditted.setVisibility(View.VISIBLE);
                movieVH.editTextEditted.setTypeface(movieVH.editTextEditted.getTypeface(), Typeface.ITALIC);
            } else {
                movieVH.editTextEditted.setVisibility(View.GONE);
            }

            // The status row needs both the adapter flag and a non-empty status; the padding is
            // set after setThreadStatus so the chip keeps 20 by 10 pixel insets.
            if (bDisplayThreadStatus && !DeviceUtil.isEmptyString(movie.getThreadStatus())) {
                movieVH.rlThreadStatus.setVisibility(View.VISIBLE);

                setThreadStatus(movieVH.tvThreadStatus, movie.getThreadStatus(),
                        movie.getThreadStatusBgColor(), movie.getThreadStatusColorValue());

                movieVH.tvThreadStatus.setPadding(20, 10, 20, 10);

                displayWorkstreamList(movieVH.llWorkstream, movie);

            } else {
                movieVH.rlThreadStatus.setVisibility(View.GONE);
            }

            // Only the first character is upper-cased, so "brake noise" becomes "Brake noise"; a
            // one-letter title such as "a" becomes "A" because substring(1) returns "".
            if (!movie.getThread_title().equalsIgnoreCase("")) {   //Thread Title Capital Letter
                String StrCommentsText1 = movie.getThread_title().substring(0, 1).toUpperCase() + movie.getThread_title().substring(1);
                movieVH.thread_title.setText(StrCommentsText1);
            }

            String availability = movie.getAvailability();
            if (availability.equalsIgnoreCase("0")) {  // 0 = Offline
                movieVH.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_offline);
            } else if (availability.equalsIgnoreCase("1")) {  // 1 = Online
                movieVH.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_online);
            } else if (availability.equalsIgnoreCase("2")) {  // 2 = Inactive
                movieVH.imageViewOnlineStatusUpdate.setImageResource(R.drawable.user_status_inactive);
            }
            movieVH.badgestatus.setText(movie.getBadgestatus());

            String get_Model_year = movie.getModel_year();

            // Model year and model name are each shown or hidden together with their icon.
            if (movie.getModel_year().equalsIgnoreCase("")) {
                movieVH.model_name_image.setVisibility(View.GONE);
                movieVH.model_year.setVisibility(View.GONE);
            } else {
                movieVH.model_year.setText(movie.getModel_year());
                movieVH.model_name_image.setVisibility(View.VISIBLE);
                movieVH.model_year.setVisibility(View.VISIBLE);
            }

            if (movie.getModel_name().equalsIgnoreCase("")) {
                movieVH.model_make_image.setVisibility(View.GONE);
                movieVH.model_name.setVisibility(View.GONE);
            } else {
                movieVH.model_name.setText(movie.getModel_name());
                movieVH.model_make_image.setVisibility(View.VISIBLE);
                movieVH.model_name.setVisibility(View.VISIBLE);
            }

            // model_make first takes the make; when the stored domain id equals "32" and a product
            // type name exists, that name replaces it, so the override must stay after this step.
            if (!movie.getModel_make().equalsIgnoreCase("")) {
                movieVH.model_make.setText(movie.getModel_make());
            }

            String mDomainId = (String) UniversalPreferences.getInstance().get(
                    "_SharedPref_domainId", "");

            if (mDomainId.equalsIgnoreCase("32") && !DeviceUtil.isEmptyString(movie.getProdTypeName())) {
                movieVH.model_make.setText(movie.getProdTypeName());
            }

            // The first trim entry is shown as the trim and the second as additional info; for
            // example ["LX", "AWD"] shows both, and a one-entry list hides the additional info and
            // its icon.
            if (movie.getTrim() != null && movie.getTrim().size() != 0) {
                movieVH.trim.setVisibility(View.VISIBLE);
                movieVH.trim.setText(movie.getTrim().get(0));
            } else {
                movieVH.trim.setVisibility(View.GONE);
            }

            if (movie.getTrim().size() > 1) {
                movieVH.trimAdditionalInfo.setVisibility(View.VISIBLE);
                movieVH.additional_info_image.setVisibility(View.VISIBLE);
                movieVH.trimAdditionalInfo.setText(movie.getTrim().get(1));
            } else {
                movieVH.trimAdditionalInfo.setVisibility(View.GONE);
                movieVH.additional_info_image.setVisibility(View.GONE);
            }

            // Html.fromHtml strips markup and the result is trimmed, so "<p>Hi </p>" shows as
            // "Hi"; on Android N and newer, empty content is skipped and the view keeps its
            // current text.
            if (movie.getContent() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if(!DeviceUtil.isEmptyString(movie.getContent()))
                        movieVH.content.setText(Html.fromHtml(movie.getContent()).toString().trim());
                } else {
                    movieVH.content.setText(Html.fromHtml(movie.getContent()).toString().trim());
                }
            }

            //Assign Thread Counts
            final String like_count = movie.getLike_count();
            final String pin_count = movie.getPin_count();
            // The plus-one count is an int turned into a string by concatenation, for example 3
            // gives "3", so update_Like_Pin can treat all three counts alike.
            final String plusOneCount = "" + movie.getPlusOneCount();
            update_Like_Pin(like_count, pin_count, plusOneCount,
                    movieVH.like_count, movieVH.pin_count, movieVH.tvPlusOneCount);

            String close_status = movie.getClose_status();
            // Shared-type threads always show the close icon and the shared-fix icon and hide the
            // bulb and the days badge; other threads show the close icon only when close status is
            // "1".
            if (movie.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                movieVH.close_thread_image.setVisibility(View.VISIBLE);
                movieVH.imageViewSharedFixStatus.setVisibility(View.VISIBLE);
                movieVH.bulb_status_image.setVisibility(View.GONE);
                movieVH.escalationDays.setVisibility(View.GONE);

            } else {
                if (close_status != null && !close_status.equalsIgnoreCase("")) {
                    if (close_status.equalsIgnoreCase("1")) {
                        movieVH.close_thread_image.setVisibility(View.VISIBLE);
                    } else {
                        movieVH.close_thread_image.setVisibility(View.GONE);
                    }
                } else {
                    movieVH.close_thread_image.setVisibility(View.GONE);
                }

                movieVH.imageViewSharedFixStatus.setVisibility(View.GONE);
                // Closed non-shared threads keep the days badge hidden, as the close-status
                // block above decided.
                if ("1".equalsIgnoreCase(close_status)) {
                    movieVH.escalationDays.setVisibility(View.GONE);
                }

                //Bulb Status color visibility change
                String fix_status = movie.getFix_status();
                String fix_post_status = movie.getFix_post_status();
                if (fix_status != null && !fix_status.equalsIgnoreCase("") &&
                        fix_post_status != null && !fix_post_status.equalsIgnoreCase("")) {

                    if (fix_status.equalsIgnoreCase("yes") && fix_post_status.equalsIgnoreCase("1")) {
                        movieVH.bulb_status_image.setBackgroundResource(R.drawable.ic_fixed_status_green);
                        movieVH.bulb_status_image.setVisibility(View.VISIBLE);
                    } else if (fix_status.equalsIgnoreCase("yes") && fix_post_status.equalsIgnoreCase("2")) {
                        movieVH.bulb_status_image.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                        movieVH.bulb_status_image.setVisibility(View.VISIBLE);
                    } else if (fix_status.equalsIgnoreCase("yes") && fix_post_status.equalsIgnoreCase("3")) {
                        movieVH.bulb_status_image.setBackgroundResource(R.drawable.ic_fixed_status_red);
                        movieVH.bulb_status_image.setVisibility(View.VISIBLE);
                    } else if (fix_status.equalsIgnoreCase("yes") && fix_post_status.equalsIgnoreCase("0")) {
                        movieVH.bulb_status_image.setBackgroundResource(R.drawable.icon_fixed_status_gray);
                        movieVH.bulb_status_image.setVisibility(View.VISIBLE);
                    } else if (fix_status.equalsIgnoreCase("no") && fix_post_status.equalsIgnoreCase("0")) {
                        movieVH.bulb_status_image.setBackgroundResource(0);
                        movieVH.bulb_status_image.setVisibility(View.GONE);
                    }
                }
            }

            // Tapping the bulb opens DashBoardFragment through MainActivity.switchFragment, so the
            // context must be a MainActivity.
            movieVH.bulb_status_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity activity = (MainActivity) context;
                    DashBoardFragment dashBoardFragment = DashBoardFragment.newInstance();
                    activity.switchFragment(dashBoardFragment, true, true);
                }
            });


            // Posts follow the same counter pattern as update_Like_Pin: "0" hides the count and
            // the divider line, "1" shows "1 Post   ", "7" shows "7 Posts   ", and null or empty
            // leaves both as they were.
            String comment = movie.getComment();
            if (comment != null && !comment.equalsIgnoreCase("")) {
                if (comment.equalsIgnoreCase("0")) {
                    movieVH.post_count.setVisibility(View.GONE);
                    movieVH.linearLayoutLikePinAboveLine.setVisibility(View.GONE);
                } else if (comment.equalsIgnoreCase("1")) {
                    movieVH.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                    movieVH.post_count.setVisibility(View.VISIBLE);
                    movieVH.post_count.setText(comment + " Post   ");
                } else {
                    movieVH.post_count.setVisibility(View.VISIBLE);
                    movieVH.post_count.setText(comment + " Posts   ");
                }
            }

            // Only non-empty values reach the inner check, which also treats the literal text
            // "null" and "0" as no views; "12" shows "12 views".
            final String view = movie.getView();
            if (view != null && !view.equalsIgnoreCase("")) {
                Log.d("view", view);
                if (view == null || view.isEmpty() || view.equals("null") || view.equals("0")) {
                    movieVH.linearLayoutLikePinAboveLine.setVisibility(View.GONE);
                    movieVH.view.setVisibility(View.GONE);
                } else {
                    movieVH.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                    movieVH.view.setVisibility(View.VISIBLE);
                    movieVH.view.setText(view + " views");
                }
            }

            // This is the last of the three blocks that set linearLayoutLikePinAboveLine, so its
            // outcome is the final visibility: a thread with 5 posts and 0 plus-ones ends with the
            // line hidden.
            String plusOneCountText = "" + movie.getPlusOneCount();
            if (DeviceUtil.isEmptyString(plusOneCountText) || plusOneCountText.equalsIgnoreCase("0")) {
                movieVH.linearLayoutLikePinAboveLine.setVisibility(View.GONE);
                movieVH.tvPlusOneCount.setVisibility(View.GONE);
            } else {
                movieVH.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                movieVH.tvPlusOneCount.setVisibility(View.VISIBLE);
                movieVH.tvPlusOneCount.setText(plusOneCount);
            }

            // The avatar loads with Picasso into a circle; a failed download shows the error
            // drawable, and an exception while building the request falls back to setDefaultImage.
            if (movie.getImage() != null && !"".equals(movie.getImage())) {
                try {
                    Picasso.get().load(movie.getImage())
                            .fit()
                            .centerCrop()
                            .noFade()
                            .error(R.drawable.ic_commercial_air_company)
                            .transform(new CircleTransform())
                            .into(movieVH.image);
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultImage(movieVH.image);
                }
            } else {
                setDefaultImage(movieVH.image);
            }

            // The badge image is set only when a URL is present, and exceptions from the load are
            // logged.
            if (movie.getBadge_image() != null && !"".equals(movie.getBadge_image())) {
                try {
                    Picasso.get().load(movie.getBadge_image())
                            .fit()
                            .centerCrop()
                            .noFade()
                            .into(movieVH.badge_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The images field is overwritten on every bind. The count picks the layout: 0 hides
            // both slots and the more indicator, 1 uses the single layout, and 2 or more fills two
            // slots, showing the more indicator only above 2 (for example 3 attachments show the
            // first two plus the indicator).
            images = movie.getImageList();
            if (images != null) {
                if (images.size() == 0) {
                    movieVH.media_item1.setVisibility(View.GONE);
                    movieVH.media_item2.setVisibility(View.GONE);
                    movieVH.view_item_more_image.setVisibility(View.GONE);
                } else if (images.size() == 1) {
                    movieVH.media_item1.setVisibility(View.VISIBLE);
                    movieVH.media_item2.setVisibility(View.GONE);
                    movieVH.view_item_more_image.setVisibility(View.GONE);
                    movieVH.media_item1.setGravity(Gravity.CENTER);

                    // The list here has exactly one element, so the loop body runs once.
                    for (ThreadImages single_image : images) {

                        int iFlagId;
                        boolean isCroppedImage = false;
                        iFlagId = single_image.getFlagId();
                        // 1 = image, 2 = video
                        if (iFlagId == 1 || iFlagId == 2) {
                            isCroppedImage = false;
                            movieVH.image1_land.setVisibility(View.VISIBLE);
                            movieVH.image1.setVisibility(View.GONE);
                        } else {
                            isCroppedImage = true;
                            movieVH.image1_land.setVisibility(View.GONE);
                            movieVH.image1.setVisibility(View.VISIBLE);
                        }

                        // Flags 1 and 2 draw in the landscape view with no border; every other
                        // flag draws in image1 with the rounded grey border from
                        // updateAttachmentBorder.
                        updateAttachmentBorder(movieVH.rlImage1, isCroppedImage);

                        if (iFlagId == 1) {
                            String filePath = single_image.getFilePath();
                            if (!DeviceUtil.isEmptyString(filePath)) {
                                movieVH.image_vedio_play1.setVisibility(View.GONE);
                                if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                    movieVH.text1.setText(single_image.getFileCaption());
                                }
                                // Image type 1 asks loadImageUrl for an 800 by 380 centre crop
                                // with 20 pixel rounded corners.
                                loadImageUrl(context, filePath, movieVH.progressBar1, movieVH.image1_land, 1);
                            } else {
                                try {
                                    movieVH.image1_land.setImageResource(R.drawable.image_thumb);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                movieVH.image_vedio_play1.setVisibility(View.GONE);
                                if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                    movieVH.text1.setText(single_image.getFileCaption());
                                }
                            }
                        }
                        // For video the play overlay is shown whether or not a poster exists;
                        // without a poster the static video_thumb drawable stands in for the
                        // loaded frame.
                        if (iFlagId == 2) {
                            movieVH.progressBar1.setVisibility(View.GONE);
                            String videoThumbnail = single_image.getPosterImage();

                            if (!DeviceUtil.isEmptyString(videoThumbnail)) {
                                try {
                                    movieVH.image_vedio_play1.setVisibility(View.VISIBLE);
                                    movieVH.image_vedio_play1.setBackgroundResource(R.drawable.ic_video_108);

                                    if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(single_image.getFileCaption());
                                    }

                                    loadImageUrl(context, videoThumbnail, movieVH.progressBar1, movieVH.image1_land, 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    movieVH.image1_land.setImageResource(R.drawable.video_thumb);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                movieVH.image_vedio_play1.setVisibility(View.VISIBLE);
                                if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                    movieVH.text1.setText(single_image.getFileCaption());
                                }
                            }
                        }
                        if (iFlagId == 3) {   // Audio
                            movieVH.progressBar1.setVisibility(View.GONE);
                            String audioThumbnail = single_image.getPosterImage();

                            if (!DeviceUtil.isEmptyString(audioThumbnail)) {
                                try {
                                    movieVH.image_vedio_play1.setVisibility(View.VISIBLE);
                                    movieVH.image_vedio_play1.setBackgroundResource(R.drawable.ic_audio_108);

                                    movieVH.image_vedio_play1.setVisibility(View.GONE);
                                    if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(single_image.getFileCaption());
                                    }

                                    // Audio always shows the audio drawable in image1, and its
                                    // overlay ends hidden because visibility is set to GONE right
                                    // after the background.
                                    movieVH.image1.setImageResource(R.drawable.audio);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // requestLayout only schedules a pass, so the MATCH_PARENT width
                                // assigned right after it is applied by that same pass.
                                movieVH.relativeLayoutThreadSingleThread.requestLayout();
                                movieVH.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            } else {
                                movieVH.image_vedio_play1.setVisibility(View.GONE);

                                if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                    movieVH.text1.setText(single_image.getFileCaption());
                                }
                                movieVH.image1.setImageResource(R.drawable.audio);
                                movieVH.relativeLayoutThreadSingleThread.requestLayout();
                                movieVH.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            }
                        }
                        if (iFlagId == 4) {   // document
                            movieVH.progressBar1.setVisibility(View.GONE);
                            String docThumbnail = single_image.getPosterImage();
                            movieVH.image_vedio_play1.setVisibility(View.GONE);
                            // updateDocumentIcon chooses the preview icon from the file path
                            // extension; the caption is set only when non-empty.
                            updateDocumentIcon(movieVH.image1, single_image.getFilePath());

                            if (!DeviceUtil.isEmptyString(docThumbnail)) {
                                try {
                                    if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(single_image.getFileCaption());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                movieVH.image_vedio_play1.setVisibility(View.GONE);
                                if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                    movieVH.text1.setText(single_image.getFileCaption());
                                }
                            }
                        }
                        // Flag 5 gets the same icon handling as documents, but its caption is set
                        // only when the poster image is empty.
                        if (iFlagId == 5) {
                            movieVH.progressBar1.setVisibility(View.GONE);
                            String spreadsheetThumbnail = single_image.getPosterImage();
                            movieVH.image_vedio_play1.setVisibility(View.GONE);
                            updateDocumentIcon(movieVH.image1, single_image.getFilePath());

                            if (DeviceUtil.isEmptyString(spreadsheetThumbnail)) {
                                movieVH.image_vedio_play1.setVisibility(View.GONE);
                                if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                    movieVH.text1.setText(single_image.getFileCaption());
                                }
                            }
                        }
                        // Links use the caption or the fallback "Link", the link drawable in
                        // image1, and a thumbnail looked up by updateThumbnail from the original
                        // file name.
                        if (iFlagId == 6) {  //Link
                            movieVH.progressBar1.setVisibility(View.GONE);
                            String linkString = single_image.getPosterImage();

                            if (!single_image.getFileCaption().equalsIgnoreCase("")) {
                                movieVH.text1.setText(single_image.getFileCaption());
                            } else {
                                movieVH.text1.setText("Link");
                            }
                            movieVH.image_vedio_play1.setVisibility(View.GONE);
                            try {
                                movieVH.image1.setImageResource(R.drawable.link);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            updateThumbnail(movieVH.ivLinkThumbnail, single_image.getOriginalFileName());
                        }

                        // Every flag ends by stretching the single attachment container to the
                        // full width.
                        movieVH.relativeLayoutThreadSingleThread.requestLayout();
                        movieVH.relativeLayoutThreadSingleThread.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }

                } else if (images.size() >= 2) {
                    movieVH.media_item1.setVisibility(View.VISIBLE);
                    movieVH.media_item2.setVisibility(View.VISIBLE);

                    if (images.size() == 2) {
                        movieVH.view_item_more_image.setVisibility(View.GONE);
                    } else {
                        movieVH.view_item_more_image.setVisibility(View.VISIBLE);
                    }

                    // Only indices 0 and 1 are drawn; any further attachments appear only through
                    // the more indicator set above.
                    for (int i = 0; i < images.size(); i++) {

                        int iFlagId = images.get(i).getFlagId();

                        // The first slot always shows image1 and hides the landscape view, unlike
                        // the single layout, which picks between them by flag.
                        if (i == 0) {  //1 Image layout

                            boolean isCroppedImage = false;
                            if (iFlagId == 1 || iFlagId == 2) {
                                isCroppedImage = false;
                            } else {
                                isCroppedImage = true;
                            }

                            movieVH.image1.setVisibility(View.VISIBLE);
                            movieVH.image1_land.setVisibility(View.GONE);

                            updateAttachmentBorder(movieVH.rlImage1, isCroppedImage);

                            if (iFlagId == 1) {
                                String filePath = images.get(0).getFilePath();

                                if (!DeviceUtil.isEmptyString(filePath)) {
                                    movieVH.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(images.get(0).getFileCaption());
                                    }
                                    // Type 2 means a centre crop with 30 pixel rounded corners and
                                    // no fixed override size.
                                    loadImageUrl(context, filePath, movieVH.progressBar1, movieVH.image1, 2);
                                } else {
                                    try {
                                        movieVH.image1.setImageResource(R.drawable.image_thumb);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    movieVH.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(images.get(0).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 2) {
                                movieVH.progressBar1.setVisibility(View.GONE);
                                String videoThumbnail = images.get(0).getPosterImage();

                                if (!DeviceUtil.isEmptyString(videoThumbnail)) {
                                    try {
                                        movieVH.progressBar1.setVisibility(View.GONE);
                                        movieVH.image_vedio_play1.setVisibility(View.VISIBLE);
                                        movieVH.image_vedio_play1.setBackgroundResource(R.drawable.ic_video_108);
                                        if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                            movieVH.text1.setText(images.get(0).getFileCaption());
                                        }

                                        loadImageUrl(context, videoThumbnail, movieVH.progressBar1, movieVH.image1, 2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        movieVH.image1.setImageResource(R.drawable.video_thumb);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    movieVH.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(images.get(0).getFileCaption());
                                    }
                                }
                            }
                            // In the first slot, the fallback caption "audio" is applied only when
                            // a poster image exists.
                            if (iFlagId == 3) {   // Audio
                                movieVH.progressBar1.setVisibility(View.GONE);
                                String audioThumbnail = images.get(0).getPosterImage();

                                if (!DeviceUtil.isEmptyString(audioThumbnail)) {
                                    try {
                                        movieVH.image_vedio_play1.setVisibility(View.VISIBLE);
                                        movieVH.image_vedio_play1.setBackgroundResource(R.drawable.ic_audio_108);
                                        movieVH.image_vedio_play1.setVisibility(View.GONE);
                                        if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                            movieVH.text1.setText(images.get(0).getFileCaption());
                                        } else {
                                            movieVH.text1.setText("audio");
                                        }

                                        movieVH.image1.setImageResource(R.drawable.audio);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    movieVH.image1.setImageResource(R.drawable.audio);
                                    movieVH.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(images.get(0).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 4) {   // document
                                movieVH.progressBar1.setVisibility(View.GONE);
                                String docThumbnail = images.get(0).getPosterImage();
                                updateDocumentIcon(movieVH.image1, images.get(0).getFilePath());

                                if (!DeviceUtil.isEmptyString(docThumbnail)) {
                                    try {
                                        movieVH.image_vedio_play1.setVisibility(View.GONE);
                                        if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                            movieVH.text1.setText(images.get(0).getFileCaption());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    movieVH.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(images.get(0).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 5) {
                                movieVH.progressBar1.setVisibility(View.GONE);
                                String spreadsheetThumbnail = images.get(0).getPosterImage();
                                movieVH.image_vedio_play1.setVisibility(View.GONE);
                                updateDocumentIcon(movieVH.image1, images.get(0).getFilePath());

                                if (!DeviceUtil.isEmptyString(spreadsheetThumbnail)) {
                                    if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(images.get(0).getFileCaption());
                                    }
                                } else {
                                    movieVH.image_vedio_play1.setVisibility(View.GONE);
                                    if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text1.setText(images.get(0).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 6) {  //Link
                                movieVH.progressBar1.setVisibility(View.GONE);
                                String spreadsheetThumbnail = images.get(0).getPosterImage();

                                if (!images.get(0).getFileCaption().equalsIgnoreCase("")) {
                                    movieVH.text1.setText(images.get(0).getFileCaption());
                                } else {
                                    movieVH.text1.setText("Link");
                                }
                                movieVH.image_vedio_play1.setVisibility(View.GONE);

                                try {
                                    movieVH.image1.setImageResource(R.drawable.link);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                updateThumbnail(movieVH.ivLinkThumbnail, images.get(0).getOriginalFileName());
                            }
                        }

                        // The second slot mirrors the first with image2, text2, image_vedio_play2
                        // and progressBar2, and loads with type 3, which uses the same options as
                        // type 2.
                        if (i == 1) {

                            boolean isCroppedImage = false;
                            if (iFlagId == 1 || iFlagId == 2) {
                                isCroppedImage = false;
                            } else {
                                isCroppedImage = true;
                            }

                            updateAttachmentBorder(movieVH.rlImage2, isCroppedImage);

                            if (iFlagId == 1) {
                                String filePath = images.get(1).getFilePath();

                                if (!DeviceUtil.isEmptyString(filePath)) {
                                    movieVH.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text2.setText(images.get(1).getFileCaption());
                                    }

                                    loadImageUrl(context, filePath, movieVH.progressBar2, movieVH.image2, 3);
                                } else {
                                    try {
                                        movieVH.image2.setImageResource(R.drawable.image_thumb);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    movieVH.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text2.setText(images.get(1).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 2) {
                                movieVH.progressBar2.setVisibility(View.GONE);
                                String videoThumbnail = images.get(1).getPosterImage();

                                if (!DeviceUtil.isEmptyString(videoThumbnail)) {
                                    try {
                                        movieVH.image_vedio_play2.setVisibility(View.VISIBLE);
                                        movieVH.image_vedio_play2.setBackgroundResource(R.drawable.ic_video_108);

                                        if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                            movieVH.text2.setText(images.get(1).getFileCaption());
                                        }

                                        loadImageUrl(context, videoThumbnail, movieVH.progressBar2, movieVH.image2, 3);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        movieVH.image2.setImageResource(R.drawable.video_thumb);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    movieVH.image_vedio_play2.setVisibility(View.VISIBLE);
                                    if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text2.setText(images.get(1).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 3) {   //Audio
                                movieVH.progressBar2.setVisibility(View.GONE);
                                String videoThumbnail = images.get(1).getPosterImage();

                                if (!DeviceUtil.isEmptyString(videoThumbnail)) {
                                    try {
                                        movieVH.image_vedio_play2.setVisibility(View.GONE);
                                        if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                            movieVH.text2.setText(images.get(1).getFileCaption());
                                        } else {
                                            movieVH.text2.setText("audio");
                                        }
                                        movieVH.image2.setImageResource(R.drawable.audio);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        movieVH.image2.setImageResource(R.drawable.audio);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    movieVH.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text2.setText(images.get(1).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 4) {  //Document
                                movieVH.progressBar2.setVisibility(View.GONE);
                                String videoThumbnail = images.get(1).getPosterImage();
                                movieVH.image_vedio_play2.setVisibility(View.GONE);
                                updateDocumentIcon(movieVH.image2, images.get(1).getFilePath());

                                if (!DeviceUtil.isEmptyString(videoThumbnail)) {
                                    movieVH.image_vedio_play2.setBackgroundResource(R.drawable.ic_book);
                                    if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text2.setText(images.get(1).getFileCaption());
                                    }
                                } else {
                                    movieVH.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text2.setText(images.get(1).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 5) {
                                movieVH.progressBar2.setVisibility(View.GONE);
                                String videoThumbnail = images.get(1).getPosterImage();
                                movieVH.image_vedio_play2.setVisibility(View.GONE);
                                updateDocumentIcon(movieVH.image2, images.get(1).getFilePath());

                                if (!DeviceUtil.isEmptyString(videoThumbnail)) {
                                    try {
                                        if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                            movieVH.text2.setText(images.get(1).getFileCaption());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    movieVH.image_vedio_play2.setVisibility(View.GONE);
                                    if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                        movieVH.text2.setText(images.get(1).getFileCaption());
                                    }
                                }
                            }
                            if (iFlagId == 6) {  //Link
                                movieVH.progressBar2.setVisibility(View.GONE);
                                String spreadsheetThumbnail = images.get(1).getPosterImage();

                                if (!images.get(1).getFileCaption().equalsIgnoreCase("")) {
                                    movieVH.text2.setText(images.get(1).getFileCaption());
                                } else {
                                    movieVH.text2.setText("Link");
                                }

                                try {
                                    movieVH.image_vedio_play2.setVisibility(View.GONE);
                                    movieVH.image2.setImageResource(R.drawable.link);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Both slots write to the same ivLinkThumbnail, so when both
                                // attachments are links the second slot runs last and its
                                // thumbnail remains.
                                updateThumbnail(movieVH.ivLinkThumbnail, images.get(1).getOriginalFileName());
                            }
                        }
                    }

                }
            }

            // The position and movie are captured when the row is bound; taps on deleted threads
            // are ignored.
            movieVH.linearLayoutProfileRedirect.setOnClickListener(new View.OnClickListener() {    //Profile
                @Override
                public void onClick(View v) {
                    if ((movie.getIsThreadDeleted() != 1))
                        onClickListener.onProfileClick(position, movie.getUser_id());
                }
            });

            // A like tap sends a toggle request and updates the row only when the server answers
            // with status "Success".
            movieVH.linearlayout_like.setOnClickListener(new View.OnClickListener() {   //Like
                @Override
                public void onClick(View view1) {
                    final String mSharedUserId = (String) UniversalPreferences.getInstance().get(
                            "_SharedUserId", "");
                    String mDomainId = (String) UniversalPreferences.getInstance().get(
                            "_SharedPref_domainId", "");
                    // The owner check uses the id read at bind time, so one's own threads never
                    // send a like request.
                    if (!mLoginedUserId.equalsIgnoreCase(movie.getUser_id())) {
                        MainActivity activity = (MainActivity) context;
                        // The presenter uses MainActivity's iapiServiceInterface, which requires
                        // context to be a MainActivity.
                        LikePinPresenter presenter = new LikePinPresenter(activity.iapiServiceInterface, new LikePinListener() {
                            @Override
                            public void success(Response<ResponseBody> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        // The response body is read once as a string and parsed. A
                                        // malformed body, or a missing "status" or "data" key,
                                        // throws and is caught below, leaving the row unchanged.
                                        JSONObject object = new JSONObject(response.body().string());
                                        if (object.getString("status").equalsIgnoreCase("Success")) {
                                            // The shared status value is read when the response
                                            // arrives. "Liked" also sends a push-notification
                                            // request with the "pushmessage" filter and stores
                                            // like_status 1; any other value stores 0.
                                            if (status.equalsIgnoreCase("Liked")) {
                                                PushNotificationPresenter presenter = new PushNotificationPresenter
                                                        (threadFragment.iapiServiceInterface, new PushNotificationListener() {
                                                            @Override
                                                            public void failure() {

                                                            }

                                                            @Override
                                                            public void scuccess() {

                                                            }
                                                        });
                                                presenter.PushNotificationFilters(mSharedUserId, mDomainId, "pushmessage");
                                                ThreadModel threadModel = movies.get(position);
                                                threadModel.setLike_status(1);
                                                movieVH.like_image.setImageResource(R.drawable.ic_thread_like_select_svg);
                                            } else {
                                                ThreadModel threadModel = movies.get(position);
                                                threadModel.setLike_status(0);
                                                movieVH.like_image.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                                            }
                                            // Counts from the server's "data" object replace the
                                            // row's counters, for example thread_like "2" shows "2
                                            // Likes   ", and the divider line is forced visible.
                                            JSONObject jsonObject = object.getJSONObject("data");
                                            final String like_count = jsonObject.getString("thread_like");
                                            final String pin_count = jsonObject.getString("thread_pin");
                                            final String plusOneCount = jsonObject.getString("threadPlusOne");

                                            Log.d("pin", pin_count);
                                            movieVH.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                                            update_Like_Pin(like_count, pin_count, plusOneCount,
                                                    movieVH.like_count, movieVH.pin_count, movieVH.tvPlusOneCount);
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

                        // This toggles from the model's current state: like_status 1 sends
                        // "Disliked", anything else sends "Liked". status is written before the
                        // request so the success callback can read it.
                        if (movies.get(position).getLike_status() == 1) {
                            status = "Disliked";
                            presenter.getLikeStatus(movie.getThread_id(), mSharedUserId, mDomainId, status,"like", movie.getPost_id(), "1");
                        } else {
                            status = "Liked";
                            presenter.getLikeStatus(movie.getThread_id(), mSharedUserId, mDomainId, status,"like", movie.getPost_id(), "1");
                        }
                    }
                }
            });
            // A pin tap follows the same flow as a like tap, using "Pined"/"Dispined", pin_status
            // and getPinStatus with the "Pin" type.
            movieVH.linearlayout_pin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String mSharedUserId = (String) UniversalPreferences.getInstance().get(
                            "_SharedUserId", "");
                    String mDomainId = (String) UniversalPreferences.getInstance().get(
                            "_SharedPref_domainId", "");
                    if (!mLoginedUserId.equalsIgnoreCase(movie.getUser_id())) {
                        MainActivity activity = (MainActivity) context;
                        LikePinPresenter presenter = new LikePinPresenter(activity.iapiServiceInterface, new LikePinListener() {
                            @Override
                            public void success(Response<ResponseBody> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        JSONObject object = new JSONObject(response.body().string());
                                        if (object.getString("status").equalsIgnoreCase("Success")) {
                                            // Only "Pined" sends the push-notification request and
                                            // stores pin_status 1; "Dispined" stores 0.
                                            if (status.equalsIgnoreCase("Pined")) {
                                                PushNotificationPresenter presenter = new PushNotificationPresenter
                                                        (threadFragment.iapiServiceInterface, new PushNotificationListener() {
                                                            @Override
                                                            public void failure() {

                                                            }

                                                            @Override
                                                            public void scuccess() {

                                                            }
                                                        });
                                                presenter.PushNotificationFilters(mSharedUserId, mDomainId, "pushmessage");
                                                ThreadModel threadModel = movies.get(position);
                                                threadModel.setPin_status(1);
                                                movieVH.pin_image.setImageResource(R.drawable.ic_thread_pin_select_svg);
                                            } else {
                                                ThreadModel threadModel = movies.get(position);
                                                threadModel.setPin_status(0);
                                                movieVH.pin_image.setImageResource(R.drawable.ic_thread_pin_unselect_svg);
                                            }
                                            JSONObject jsonObject = object.getJSONObject("data");
                                            final String like_count = jsonObject.getString("thread_like");
                                            final String pin_count = jsonObject.getString("thread_pin");
                                            final String plusOneCount = jsonObject.getString("threadPlusOne");

                                            movieVH.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                                            update_Like_Pin(like_count, pin_count, plusOneCount,
                                                    movieVH.like_count, movieVH.pin_count, movieVH.tvPlusOneCount);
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

                        // This toggles from pin_status: 1 sends "Dispined", anything else sends
                        // "Pined".
                        if (movies.get(position).getPin_status() == 1) {
                            status = "Dispined";
                            presenter.getPinStatus(movie.getThread_id(), mSharedUserId, mDomainId, status, "Pin", movie.getPost_id(), "1");
                        } else {
                            status = "Pined";
                            presenter.getPinStatus(movie.getThread_id(), mSharedUserId, mDomainId, status, "Pin", movie.getPost_id(), "1");
                        }
                    }
                }
            });

            // Share is handed to the fragment's listener together with the bound model.
            movieVH.share_image.setOnClickListener(new View.OnClickListener() {    //Share
                @Override
                public void onClick(View view1) {
                    onClickListener.onShareButtonClick(position, movie);
                }
            });

            //PlusOneCount
            movieVH.llPlusOne.setOnClickListener(v -> {
                // A plus-one tap uses threadFragment's iapiServiceInterface and the domain id read
                // at bind time, while like and pin re-read the domain id on each tap.
                final String mSharedUserId = (String) UniversalPreferences.getInstance().get(
                        "_SharedUserId", "");

                if (!mLoginedUserId.equalsIgnoreCase(movie.getUser_id())) {
                    LikePinPresenter presenter = new LikePinPresenter(threadFragment.iapiServiceInterface, new LikePinListener() {
                        @Override
                        public void success(Response<ResponseBody> response) {
                            try {
                                if (response.isSuccessful()) {
                                    JSONObject object = new JSONObject(response.body().string());
                                    if (object.getString("status").equalsIgnoreCase("Success")) {

                                        // "Yes" sends the push-notification request and stores
                                        // plusOneStatus 1; "No" stores 0.
                                        if (status.equalsIgnoreCase("Yes")) {
                                            PushNotificationPresenter presenter = new PushNotificationPresenter
                                                    (threadFragment.iapiServiceInterface, new PushNotificationListener() {
                                                        @Override
                                                        public void failure() {

                                                        }

                                                        @Override
                                                        public void scuccess() {

                                                        }
                                                    });

                                            presenter.PushNotificationFilters(mSharedUserId, mDomainId, "pushmessage");
                                            ThreadModel threadModel = movies.get(position);
                                            threadModel.setPlusOneStatus(1);
                                            movieVH.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_select_svg);
                                        } else {
                                            ThreadModel threadModel = movies.get(position);
                                            threadModel.setPlusOneStatus(0);
                                            movieVH.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_unselect_svg);
                                        }

                                        JSONObject jsonObject = object.getJSONObject("data");
                                        final String like_count = jsonObject.getString("thread_like");
                                        final String pin_count = jsonObject.getString("thread_pin");
                                        final String plusOneCount = jsonObject.getString("threadPlusOne");

                                        movieVH.linearLayoutLikePinAboveLine.setVisibility(View.VISIBLE);
                                        update_Like_Pin(like_count, pin_count, plusOneCount,
                                                movieVH.like_count, movieVH.pin_count, movieVH.tvPlusOneCount);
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

                    // This toggles from plusOneStatus; the tooltip appears only when turning
                    // plus-one on.
                    if (movies.get(position).getPlusOneStatus() == 1) {
                        status = "No";
                    } else {
                        showFilterTooltip(movieVH.ivPlusOne);
                        status = "Yes";
                    }

                    String plusOneStatus = status;
                    // The plus-one request goes through getLikeStatus with the "plusone" type,
                    // carrying "Yes" or "No" as the action.
                    presenter.getLikeStatus(movie.getThread_id(), mSharedUserId, mDomainId,
                            plusOneStatus, "plusone", movie.getPost_id(), "1");
                }
            });

            // Opens the thread through the listener with its id unless the thread is deleted.
            movieVH.item_position_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((movie.getIsThreadDeleted() != 1))
                        onClickListener.onItemClick(position, movie.getThread_id());
                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).textViewLoading.setText("loading...");
        }

    }

    /**
     * An empty path leaves the view untouched, keeping its current visibility. Otherwise
     * DeviceUtil.extractYTId yields an id: an empty id hides the view, and a non-empty one loads
     * the thumbnail URL built from it, fitted and centred inside.
     */
    private void updateThumbnail(ImageView view, String filePath) {
        if (!DeviceUtil.isEmptyString(filePath)) {
            String videoID = DeviceUtil.extractYTId(filePath);
            String imageURL = "http://img.youtube.com/vi/" + videoID + "/0.jpg"; //thumbnail

            if (!DeviceUtil.isEmptyString(videoID)) {
                view.setVisibility(View.VISIBLE);
                try {
                    Picasso.get().load(imageURL)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Glide decodes the image as a 30 by 30 bitmap and, when ready, places it at the start of the
     * label; the label text shows first and the icon appears later.
     */
    private void setEscalationIcon(TextView escalationLabel, String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>(30, 30) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable icon = new BitmapDrawable(escalationLabel.getResources(), resource);
                        escalationLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                    }
                });
    }

    /**
     * Empty text hides the view. With no colour code, the background is tinted grey_6 with white
     * text; otherwise both colours are parsed. Color.parseColor accepts forms such as "#RRGGBB"
     * and throws IllegalArgumentException on a malformed code, which is caught here after the text
     * was already set, so the colours stay as before. SRC_ATOP tints the existing background
     * drawable while keeping its shape.
     */
    private void setEscalationView(TextView textView, String escalationText, ThreadModel movie) {
        try {
            if(!TextUtils.isEmpty(escalationText)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(escalationText);
                if(DeviceUtil.isEmptyString(movie.getEscColorCodes())) {
                    int defaultColor = context.getResources().getColor(R.color.grey_6);
                    textView.getBackground().setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
                    textView.setTextColor(context.getResources().getColor(R.color.white_color));
                } else {
                    textView.getBackground().setColorFilter(Color.parseColor(movie.getEscColorCodes()), PorterDuff.Mode.SRC_ATOP);
                    textView.setTextColor(Color.parseColor(movie.getEscColorCodesValue()));
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same rules as setEscalationView, but with colours passed in: an empty background
     * colour uses grey_6 and white, while "#FF0000" tints the chip red and text colour comes from
     * threadStatusColorValue.
     */
    private void setThreadStatus(TextView tvThreadStatus, String threadStatus,
                                 String threadStatusBgColor, String threadStatusColorValue) {
        try {
            if(!TextUtils.isEmpty(threadStatus)) {
                tvThreadStatus.setVisibility(View.VISIBLE);
                tvThreadStatus.setText(threadStatus);

                if(DeviceUtil.isEmptyString(threadStatusBgColor)) {
                    int defaultColor = context.getResources().getColor(R.color.grey_6);
                    tvThreadStatus.getBackground().setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
                    tvThreadStatus.setTextColor(context.getResources().getColor(R.color.white_color));
                } else {
                    tvThreadStatus.getBackground().setColorFilter(Color.parseColor(threadStatusBgColor), PorterDuff.Mode.SRC_ATOP);
                    tvThreadStatus.setTextColor(Color.parseColor(threadStatusColorValue));
                }
            } else {
                tvThreadStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The workstream chips are rebuilt from the model each time the row is bound; a null or empty
     * list hides the container.
     */
    private void displayWorkstreamList(LinearLayout llWorkstream, ThreadModel model) {
        try {
            List<Workstream> workstreamList = model.getWorkstreamList();
            if(workstreamList != null && workstreamList.size() > 0) {
                llWorkstream.setVisibility(View.VISIBLE);
                // Clearing first is needed because the container is reused between rows and would
                // otherwise keep the previous thread's chips.
                llWorkstream.removeAllViews();

                // More than two workstreams collapse into one "Multiple" chip: 3 entries give one
                // chip, while 2 give two named chips, each with a 20 pixel right margin, one line
                // and an ellipsis at the end.
                if(workstreamList.size() > 2) {
                    TextView workstreamItem = new TextView(context);
                    workstreamItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_announcement_detail_workstream));
                    workstreamItem.setPadding(20, 10, 20, 10);
                    workstreamItem.setText("Multiple");
                    workstreamItem.setTextColor(Color.WHITE);
                    workstreamItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    llWorkstream.addView(workstreamItem);
                } else {
                    for (int i = 0; i < workstreamList.size(); i++) {
                        Workstream workstreamModel = workstreamList.get(i);

                        TextView workstreamItem = new TextView(context);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = 20;
                        workstreamItem.setLayoutParams(params);

                        workstreamItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_announcement_detail_workstream));
                        workstreamItem.setPadding(20, 10, 20, 10);
                        workstreamItem.setText(workstreamModel.getName());
                        workstreamItem.setTextColor(Color.WHITE);
                        workstreamItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        workstreamItem.setMaxLines(1);
                        workstreamItem.setEllipsize(TextUtils.TruncateAt.END);

                        llWorkstream.addView(workstreamItem);
                    }
                }
            } else {
                llWorkstream.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same drawable also serves as Picasso's error image for avatars.
     */
    public void setDefaultImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_commercial_air_company);
    }

    /**
     * indexOf relies on ThreadModel.equals and removes only the first match; a model not in the
     * list (-1) changes nothing.
     */
    public void remove(ThreadModel r) {
        int position = movies.indexOf(r);
        if (position > -1) {
            movies.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Each count follows the same rule: null or empty leaves its view as it was, "0" hides it, "1"
     * uses the singular ("1 Like   "), and other values use the plural ("4 Pins   "). The plus-one
     * view shows the bare number in both visible branches.
     */
    public void update_Like_Pin(String like_count, String pin_count, String plusOneCount,
                                final MyTextView_Roboto_Regular like_count_text,
                                final MyTextView_Roboto_Regular pin_count_text,
                                final MyTextView_Roboto_Regular plusoneCount) {
        //Like count text
        if (like_count != null && !like_count.equalsIgnoreCase("")) {
            if (like_count.equalsIgnoreCase("0")) {
                like_count_text.setVisibility(View.GONE);
            } else if (like_count.equalsIgnoreCase("1")) {
                like_count_text.setVisibility(View.VISIBLE);
                like_count_text.setText(like_count + " Like   ");
            } else {
                like_count_text.setVisibility(View.VISIBLE);
                like_count_text.setText(like_count + " Likes   ");
            }
        }

        //Pin count text
        if (pin_count != null && !pin_count.equalsIgnoreCase("")) {
            if (pin_count.equalsIgnoreCase("0")) {
                pin_count_text.setVisibility(View.GONE);
            } else if (pin_count.equalsIgnoreCase("1")) {
                pin_count_text.setVisibility(View.VISIBLE);
                pin_count_text.setText(pin_count + " Pin   ");
            } else {
                pin_count_text.setVisibility(View.VISIBLE);
                pin_count_text.setText(pin_count + " Pins   ");
            }
        }

        //PlusOne count text
        if (plusOneCount != null && !plusOneCount.equalsIgnoreCase("")) {
            if (plusOneCount.equalsIgnoreCase("0")) {
                plusoneCount.setVisibility(View.GONE);
            } else if (plusOneCount.equalsIgnoreCase("1")) {
                plusoneCount.setVisibility(View.VISIBLE);
                plusoneCount.setText(plusOneCount);
            } else {
                plusoneCount.setVisibility(View.VISIBLE);
                plusoneCount.setText(plusOneCount);
            }
        }
    }

    /**
     * Empties the shared list in place, so the fragment's own reference becomes empty too.
     */
    public void clearAllAndNotify() {
        movies.clear();
        notifyDataSetChanged();
    }

    /**
     * Padding from DeviceUtil.getValueInDP for 35 (left, top, right) and 25 (bottom) shrinks the
     * icon inside its frame; loadImageUrl later resets padding to 0 when the same view shows a
     * real image.
     */
    private void updateDocumentIcon(ImageView target, String filePath) {
        try {
            int padding21 = DeviceUtil.getValueInDP(context, 35);
            int padding10 = DeviceUtil.getValueInDP(context, 25);
            target.setPadding(padding21, padding21, padding21, padding10);

            if(DeviceUtil.isEmptyString(filePath)) {
                Picasso.get().load(R.drawable.res_others_preview)
                        .fit()
                        .centerInside()
                        .noFade()
                        .into(target);
            } else {
                // The text after the last dot is the extension, so "manual.pdf" gives "pdf"; a
                // path with no dot yields the whole path, since lastIndexOf returns -1.
                String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
                int fileTypeId = DeviceUtil.getFileExtensionType(extension);

                if(fileTypeId==1) { //Doc
                    Picasso.get().load(R.drawable.res_doc_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(target);
                } else if(fileTypeId==2) { //Xls
                    Picasso.get().load(R.drawable.res_xls_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(target);
                } else if(fileTypeId==3) { //Ppt
                    Picasso.get().load(R.drawable.res_ppt_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(target);
                } else if(fileTypeId==4) { //Pdf
                    Picasso.get().load(R.drawable.res_pdf_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(target);
                } else if(fileTypeId==5) { //Tiff
                    Picasso.get().load(R.drawable.ic_tiff_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(target);
                } else {
                    //Other
                    Picasso.get().load(R.drawable.res_others_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(target);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This loads a remote image into target with Glide. The context parameter shadows the field of
     * the same name.
     */
    private void loadImageUrl(Context context, String url, ProgressBar progressBar,
                              ImageView target, int imageType) {
        try {
            // RelativeLayout parameters require target to sit in a RelativeLayout. Full size and
            // zero padding undo what updateDocumentIcon may have set on a recycled row.
            target.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            target.setVisibility(View.VISIBLE);
            target.setPadding(0, 0, 0, 0);

            // image_thumb serves as both placeholder and error image. skipMemoryCache makes every
            // bind fetch through Glide's disk cache or the network instead of the memory cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_thumb)
                    .error(R.drawable.image_thumb)
                    .skipMemoryCache(true);

            // Type 1 (single landscape attachment) overrides the size to 800 by 380 with 20 pixel
            // corners; every other type keeps the view's size with 30 pixel corners.
            if (imageType == 1) {
                options.override(800, 380);
                options.transforms(
                        new CenterCrop(),
                        new RoundedCornersTransformation(20, 0,
                                RoundedCornersTransformation.CornerType.ALL));
            } else {
                options.transforms(
                        new CenterCrop(),
                        new RoundedCornersTransformation(30, 0,
                                RoundedCornersTransformation.CornerType.ALL));
            }

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bordered (cropped) previews get the rounded grey background; others have their background
     * removed, which also clears a border left by a recycled row.
     */
    private void updateAttachmentBorder(RelativeLayout rlImage, boolean isCroppedImage) {
       try {
           if(isCroppedImage) {
               rlImage.setBackgroundResource(R.drawable.round_rect_grey36_trans_10);
           } else {
               rlImage.setBackground(null);
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    /**
     * Shows a tooltip below the plus-one icon that dismisses on tap; exceptions while building it
     * are ignored.
     */
    private void showFilterTooltip(ImageView target) {
        try {
            Tooltip mTooltip = new Tooltip.Builder(target, R.style.Tooltip)
                    .setDismissOnClick(true)
                    .setGravity(Gravity.BOTTOM)
                    .setText("I had the same problem")
                    .show();

            // A Handler created without arguments uses the current thread's looper, here the main
            // thread during a tap, and dismisses the tooltip after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTooltip.dismiss();
                }
            }, 2000);
        } catch (Exception e) {

        }
    }

    /**
     * Looks up every card view once per inflated row, so binding only reads these fields.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView share_image;
        ImageView pin_image;
        ImageView like_image;
        ImageView ivPlusOne;
        ImageView badge_image;
        ImageView close_thread_image, bulb_status_image;
        MyTextView_Roboto_Regular user_name;
        MyTextView_Roboto_Regular badgestatus;
        TextView tvPostedFrom;
        MyTextView_Roboto_Regular data_time;
        MyTextView_Roboto_Regular tvThreadId;
        MyTextView_Roboto_Regular model_make;
        MyTextView_Roboto_Regular model_name;
        MyTextView_Roboto_Regular model_year;
        MyTextView_Roboto_Regular escalationLabel, escalationDays;
        MyTextView_Roboto_Regular tvThreadStatus;
        MyTextView_Roboto_Regular trim;
        MyTextView_Roboto_Regular thread_title;

        MyTextView_Roboto_Regular content;
        MyTextView_Roboto_Regular like_count, pin_count, post_count, view, tvPlusOneCount;
        MyTextView_Roboto_Regular trimAdditionalInfo;

        TextView editTextEditted;
        LinearLayout linearlayout_like, linearlayout_pin, linearlayout_share, llPlusOne,
                item_position_ll, linearLayoutLikePinAboveLine;

        //Media Layout
        LinearLayout media_item1, media_item2;
        RelativeLayout rlImage1, rlImage2;

        ImageView view_item_more_image;
        ImageView additional_info_image, image1_land;

        ImageView image1, image2;
        ImageView image_vedio_play1, image_vedio_play2, ivLinkThumbnail;

        MyTextView_Roboto_Regular text1, text2;
        RelativeLayout linearLayoutProfileRedirect, rlThreadDeleted;
        RelativeLayout rlThreadStatus;
        LinearLayout llWorkstream;

        ImageView model_make_image, model_name_image;
        RelativeLayout relativeLayoutThreadSingleThread;

        ProgressBar progressBar1, progressBar2;

        ImageView imageViewOnlineStatusUpdate;
        ImageView imageViewSharedFixStatus;

        public UserViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.share_image = (ImageView) view.findViewById(R.id.share_image);
            this.pin_image = (ImageView) view.findViewById(R.id.pin_image);
            this.like_image = (ImageView) view.findViewById(R.id.like_image);
            this.ivPlusOne = (ImageView) view.findViewById(R.id.threadAdapter_like_plusOne);
            this.badge_image = (ImageView) view.findViewById(R.id.badge_image);
            this.close_thread_image = (ImageView) view.findViewById(R.id.img_close_thread);
            this.bulb_status_image = (ImageView) view.findViewById(R.id.img_bulb_status);
            this.user_name = (MyTextView_Roboto_Regular) view.findViewById(R.id.user_name);
            this.badgestatus = (MyTextView_Roboto_Regular) view.findViewById(R.id.badgestatus);
            this.tvPostedFrom = view.findViewById(R.id.item_thread_tv_postedFrom);
            this.data_time = (MyTextView_Roboto_Regular) view.findViewById(R.id.data_time);
            this.tvThreadId = (MyTextView_Roboto_Regular) view.findViewById(R.id.item_thread_id);
            this.model_make = (MyTextView_Roboto_Regular) view.findViewById(R.id.model_make);
            this.model_name = (MyTextView_Roboto_Regular) view.findViewById(R.id.model_name);
            this.model_year = (MyTextView_Roboto_Regular) view.findViewById(R.id.model_year);
            this.escalationLabel = (MyTextView_Roboto_Regular) view.findViewById(R.id.escalation_label);
            this.escalationDays = (MyTextView_Roboto_Regular) view.findViewById(R.id.escalation_days);
            this.tvThreadStatus = (MyTextView_Roboto_Regular) view.findViewById(R.id.thread_rowitem_tv_thread_status);
            this.trim = (MyTextView_Roboto_Regular) view.findViewById(R.id.trim);
            this.thread_title = (MyTextView_Roboto_Regular) view.findViewById(R.id.thread_title);
            this.content = (MyTextView_Roboto_Regular) view.findViewById(R.id.content);
            this.like_count = (MyTextView_Roboto_Regular) view.findViewById(R.id.like_count);
            this.pin_count = (MyTextView_Roboto_Regular) view.findViewById(R.id.pin_count);
            this.post_count = (MyTextView_Roboto_Regular) view.findViewById(R.id.post_count);
            this.view = (MyTextView_Roboto_Regular) view.findViewById(R.id.view);
            this.tvPlusOneCount = (MyTextView_Roboto_Regular) view.findViewById(R.id.threadAdapter_likePlusOne_likeCount);
            this.trimAdditionalInfo = (MyTextView_Roboto_Regular) view.findViewById(R.id.thread_trimAdditionalInfo);
            this.editTextEditted = view.findViewById(R.id.textViewEditTextEditted);
            this.linearlayout_like = (LinearLayout) view.findViewById(R.id.linearlayout_like);
            this.linearlayout_pin = view.findViewById(R.id.linearlayout_pin);
            this.linearlayout_share = view.findViewById(R.id.linearlayout_share);
            this.llPlusOne = view.findViewById(R.id.threadAdapter_likePlusOne);
            this.item_position_ll = view.findViewById(R.id.item_position_ll);
            this.linearLayoutLikePinAboveLine = view.findViewById(R.id.linearLayoutLine);

            this.media_item1 = (LinearLayout) view.findViewById(R.id.media_item1);
            this.media_item2 = (LinearLayout) view.findViewById(R.id.media_item2);
            this.rlImage1 = (RelativeLayout) view.findViewById(R.id.thread_image_RL_item1_image);
            this.rlImage2 = (RelativeLayout) view.findViewById(R.id.thread_image_RL_item2_image);
            this.view_item_more_image = (ImageView) view.findViewById(R.id.view_item_more_image);
            this.additional_info_image = (ImageView) view.findViewById(R.id.thread_image_view_additional_info);
            this.image1 = (ImageView) view.findViewById(R.id.thread_adapter_item1_image);
            this.image1_land = (ImageView) view.findViewById(R.id.threadAdapter_iv_landscapeImg);
            this.image2 = (ImageView) view.findViewById(R.id.thread_adapter_item2_image);
            this.image_vedio_play1 = (ImageView) view.findViewById(R.id.thread_adapter_item1_video);
            this.image_vedio_play2 = (ImageView) view.findViewById(R.id.thread_adapter_item2_video);
            this.ivLinkThumbnail = (ImageView) view.findViewById(R.id.threadAdapter_ivYouTubeThumbnail);
            this.text1 = (MyTextView_Roboto_Regular) view.findViewById(R.id.thread_image_tv_item1_image);
            this.text2 = (MyTextView_Roboto_Regular) view.findViewById(butterknife.R.id.text2);
            this.linearLayoutProfileRedirect = (RelativeLayout) view.findViewById(R.id.linearLayoutThreadProfile); //Profile Redirect section
            this.rlThreadStatus = view.findViewById(R.id.thread_rowitem_rl_status_workstream);
            this.llWorkstream = view.findViewById(R.id.thread_rowitem_ll_Workstream);
            this.model_make_image = (ImageView) view.findViewById(R.id.thread_model_make_image);
            this.model_name_image = (ImageView) view.findViewById(R.id.thread_model_name_image);
            this.relativeLayoutThreadSingleThread = (RelativeLayout) view.findViewById(R.id.thread_image_RL_thread);

            this.progressBar1 = (ProgressBar) view.findViewById(R.id.thread_adapter_item1_progressbar);
            this.progressBar2 = (ProgressBar) view.findViewById(R.id.thread_adapter_item2_progressbar);
            this.imageViewOnlineStatusUpdate = (ImageView) view.findViewById(R.id.imageViewOnlineStatusUpdate);
            this.imageViewSharedFixStatus = (ImageView) view.findViewById(R.id.imageViewSharedFixStatus);
            this.rlThreadDeleted = (RelativeLayout) view.findViewById(R.id.thread_rowitem_rl_thread_deleted);
        }
    }

    /**
     * Holds the text of the loading row, which onBindViewHolder sets to "loading...".
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewLoading;

        public LoadingViewHolder(View view) {
            super(view);
            this.textViewLoading = (TextView) view.findViewById(R.id.textViewLoading);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only movies, with no extra slot, so when getItemViewType picks the loading type
        // it takes the last movie's position.
        return movies == null ? 0 : movies.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it changes when rows move.
        return position;
    }

    /**
     * Callbacks the hosting screen implements for row taps; position is the adapter position
     * captured when the row was bound.
     */
    public interface OnClickListener {
        void onItemClick(int position, String movieId);
        void onLinkButtonClick(int position, ThreadModel model);
        void onPinButtonClick(int position, ThreadModel model);

        void onShareButtonClick(int position, ThreadModel model);

        void onProfileClick(int position, String user_id);
    }

    /**
     * Receives threadFragment.currentPage after it has been advanced by LIMIT.
     */
    public interface OnLoadMoreListener {
        void loadFirstPage(int currentPage);
    }

    /**
     * Must be called once a requested page has arrived; until then the scroll listener sends no
     * further requests.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
