/*
 * Shows a full-screen, swipeable viewer for the files and links attached to one resource, fetched
 * from the API using ids carried in a serialized Intent extra. The parsed entries go into one
 * shared list, `replaylist`, which feeds both a ViewPager2 pager and a horizontal thumbnail strip;
 * the page-change callback keeps the strip's highlight, the caption and playback in step with the
 * pager. Media entries play in a single inline ExoPlayer owned by the activity. That player is
 * built when the pager adapter calls `onPlayVideo`. It is released on page changes, thumbnail
 * taps, pause, the close button and bottom-sheet dismissal. Fullscreen and orientation changes
 * show or hide the toolbar and strip and toggle the window fullscreen flag together.
 */
package com.misarel.collabtic.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.request.ThreadZoom;
import com.misarel.collabtic.model.response.Tech_Data_Zoom;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.adapter.TechDataViewPager2Adapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives `onImageTap`, `onFullScreen` and `onPlayVideo` from `TechDataViewPager2Adapter`, which
 * gets this activity as its listener in `updateAdapter`.
 */
public class TechDataDetailsZoomPage extends AppCompatActivity implements TechDataViewPager2Adapter.IViewPagerOnImageTapListener
{
    /**
     * Filled by the application component's `inject` call in `onCreate`, so it is null until that
     * call has run.
     */
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * These views are bound by `ButterKnife.bind` in `onCreate`, which has to run before `init`,
     * because `init` reads them immediately.
     */
    @BindView(R.id.linearLayoutTechDataDetails)
    LinearLayout linearLayoutBack;
    @BindView(R.id.tech_data_details_viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.activity_tech_zoom_recyclerView)
    RecyclerView horizontalRecyclerView;
    @BindView(R.id.toolbarTechDateDetailsPage)
    LinearLayout toolbarTechDataDetailsPage;
    @BindView(R.id.drawerImage_Tech_data_details_page)
    ImageView imageViewBack;
    @BindView(R.id.activity_tech_zoom_ExoPlayerView)
    PlayerView videoExoPlayerView;
    @BindView(R.id.activity_tech_zoom_iv_video_close)
    ImageView ivVideoClose;
    @BindView(R.id.activity_tech_zoom_rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.txtview_techdata_details_page)
    TextView textViewCaptionName;


    /**
     * Index in `replaylist` of the entry handed to the inline player, or -1 when none is; the
     * scroll callbacks and `Gonegallery` compare against it.
     */
    public int playPosition = -1;
    /**
     * Starting index taken from the "fileId" extra (default 0); it picks the first page and the
     * first highlighted thumbnail and is not changed by later page swipes.
     */
    public int CurrentPosition;
    Context context;


    /**
     * Created only in `updateAdapter`, so it stays null until a successful response arrives;
     * `pausePlayer` checks for that.
     */
    TechDataViewPager2Adapter adapter;
    HorizontalListAdapter horizontalListAdapter;
    /**
     * Becomes true on the first `onPageSelected`; from then on `onImageTap` leaves strip syncing
     * to the page callback.
     */
    boolean isPageScrolled = false;
    /**
     * Set false when `Gonegallery` hides the toolbar and strip, and true when it shows them.
     */
    public boolean isImageTapped = false;
    /**
     * Written only by `onPageSelected` and read by the caption click listener. It starts empty, so
     * clicks do nothing until a page has been selected.
     */
    String captionName = "";
    /**
     * Reset to false in `updateAdapter`; the first page selection or image tap then sets it and
     * re-attaches the strip adapter once.
     */
    boolean isCustomListAdapter;
    /**
     * One list shared by the pager adapter, the strip adapter and the player, so a position means
     * the same entry in all three.
     */
    List<ThreadZoom> replaylist;
    private ComponentListener componentListener;
    ImageView ivFullscreen;
    /**
     * True while the long caption is shown fully expanded.
     */
    boolean isTextViewClicked = false;
    /**
     * The activity's only player instance; null whenever no media is playing, because
     * `releasePlayer` clears it.
     */
    SimpleExoPlayer simpleExoPlayerVideo = null;
    /**
     * Mirrors the last `fullScreenMode` call so the fullscreen icon toggles between the two
     * states.
     */
    boolean fullscreen = false;


    /**
     * The order matters. Views are bound and dependencies injected before `init` touches them, and
     * the network call runs after `init`, so its callback finds the listeners ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_data_details_zoom_page);
        
        ButterKnife.bind(this);
        ((CollabticApplication) getApplication()).getComponent().inject(this);
        context = this;

        init();


        final Intent activityIntent = getIntent();

        // The launching Intent must carry a serializable `Tech_Data_Zoom` under "TechDataClass";
        // the next lines dereference it directly.
        Tech_Data_Zoom tech_data_calss = (Tech_Data_Zoom) activityIntent.getSerializableExtra("TechDataClass");

        String muser = tech_data_calss.getMuserId();

        String topic_id = tech_data_calss.getMdomainId();
        tech_data_calss.getmFlageId();

        String resource_id = tech_data_calss.getmResourceId();

        // Used below as an index into `replaylist`, not as an id; for example, 2 opens the third
        // entry.
        CurrentPosition = activityIntent.getIntExtra("fileId", 0);

        // With no connection only a toast appears and `replaylist` stays null, so the pager gets
        // no adapter.
        if (CollabticApplication.isNetworkConnected(context))
        {
            CollabticApplication.showProgress(context);

        // `enqueue` runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can update views directly.
        iapiServiceInterface.getTechDetailData("dG9wZml4MTIz",muser,resource_id,topic_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {

                try
                {
                    // Closed before parsing so the progress dialog goes away even if the JSON
                    // below throws.
                    CollabticApplication.closeProgress();
                    if(response.isSuccessful())
                    {
                        // The body can be read once; a malformed response throws into the catch
                        // below, and it is only logged there.
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        if(jsonObject.has("status"))
                        {
                            // Any status other than "Success" (case-insensitive) leaves the screen
                            // empty, with no message.
                            if(jsonObject.getString("status").equalsIgnoreCase("Success"))
                            {
                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                JSONArray contentsJsonArray = dataJsonObject.getJSONArray("contents");

                                // Each content object starts a fresh list and rebuilds both
                                // adapters, so after the loop the screen shows the entries of the
                                // last content object.
                                for(int i=0;i<contentsJsonArray.length();i++)
                                {
                                    replaylist = new ArrayList<>();


                                    // Images are appended before links. With 3 images and 2 links,
                                    // positions 0–2 are images and 3–4 are links.
                                    JSONArray imgaesArray = contentsJsonArray.getJSONObject(i).getJSONArray("images");

                                    JSONArray linkArray = contentsJsonArray.getJSONObject(i).getJSONArray("links");

                                    for(int img=0;img<imgaesArray.length();img++)
                                    {
                                        ThreadZoom thread_data = new ThreadZoom();

                                        int flag_id = imgaesArray.getJSONObject(img).getInt("flag_id");



                                        String postImageUrl;
                                        // Flag 1 uses the file itself as its thumbnail, and other
                                        // flags use "poster_image". `optString` yields "" for a
                                        // missing key instead of throwing.
                                        if (flag_id == 1)
                                        {
                                            postImageUrl = imgaesArray.getJSONObject(img).optString("file_path");
                                        } else {
                                            postImageUrl = imgaesArray.getJSONObject(img).optString("poster_image");
                                        }

                                        // These use `getString`, which throws on a missing key and
                                        // ends parsing for the whole response.
                                        String file_path = imgaesArray.getJSONObject(img).getString("file_path");
                                        String file_name = imgaesArray.getJSONObject(img).getString("file_name");
                                        String file_caption = imgaesArray.getJSONObject(img).getString("file_caption");
                                        String file_size = imgaesArray.getJSONObject(img).getString("file_size");
                                        String file_name_data = imgaesArray.getJSONObject(img).getString("file_name");


                                        // The file name doubles as the entry's file id; it is
                                        // stored again as `FileName` below.
                                        thread_data.setmFileId(file_name);

                                        thread_data.setmFlagId(flag_id);

                                        thread_data.setmPostImageUrl(postImageUrl);

                                        thread_data.setmUrl(file_path);
                                        thread_data.setFileCaption(file_caption);
                                        thread_data.setFileSize(file_size);
                                        thread_data.setFileName(file_name_data);



                                        replaylist.add(thread_data);
                                    }

                                    // Link entries carry only caption, flag and URL; their JSON
                                    // keys come from `Constants`.
                                    for (int j=0;j<linkArray.length();j++)
                                    {
                                        ThreadZoom thread_data = new ThreadZoom();

                                        int link_flag_id = linkArray.getJSONObject(j).getInt("flag_id");
                                        String link_url = linkArray.getJSONObject(j).getString(Constants.link_url);
                                        String link_caption = linkArray.getJSONObject(j).getString(Constants.link_caption);

                                        thread_data.setFileCaption(link_caption);

                                        thread_data.setmFlagId(link_flag_id);

                                        thread_data.setmUrl(link_url);



                                        replaylist.add(thread_data);
                                    }
                                    // Rebuilds the pager and strip from the list built so far; it
                                    // needs `CurrentPosition` to be within that list, or the index
                                    // lookup throws into the catch.
                                    updateAdapter();
                                }



                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                CollabticApplication.closeProgress();
            }
        });


        }
        else
        {
            Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }


        textViewCaptionName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only captions longer than 50 characters toggle. For example, a 60-character
                // caption expands and collapses, while a 40-character one ignores taps.
                int captionlenght = 50;
                int lineCont = 2;

                // Long captions toggle between a collapsed two-line toolbar and a fully expanded one
                if (captionName.length() > captionlenght)
                {
                    // Collapsing restores a fixed height of 130 (layout params are in pixels) and
                    // two lines. Expanding lets the toolbar wrap the text and pins the text to the
                    // top.
                    if (isTextViewClicked)
                    {
                        toolbarTechDataDetailsPage.requestLayout();
                        toolbarTechDataDetailsPage.getLayoutParams().height = 130;
                        toolbarTechDataDetailsPage.setGravity(Gravity.CENTER);

                        isTextViewClicked = false;
                        textViewCaptionName.setMaxLines(lineCont);
                    } else {
                        toolbarTechDataDetailsPage.requestLayout();
                        toolbarTechDataDetailsPage.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        toolbarTechDataDetailsPage.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);


                        textViewCaptionName.setMaxLines(Integer.MAX_VALUE);
                        isTextViewClicked = true;
                    }
                }
            }
        });


        // Set up last; the sheet starts expanded, and hiding it closes the activity.
        initBottomSheet();


    }

    /**
     * Builds the pager for the fetched list, shows the caption of the starting entry, jumps to it,
     * attaches the page callback and then builds the thumbnail strip.
     */
    private void updateAdapter()
    {
        adapter = new TechDataViewPager2Adapter(context, this, replaylist);
        viewPager2.setAdapter(adapter);

        // This local shadows the `captionName` field, so the field stays untouched here.
        String captionName = replaylist.get(CurrentPosition).getFileCaption();
        String titleName = replaylist.get(CurrentPosition).getFileName();
        updateCaption(textViewCaptionName,captionName,titleName);

        // Lets the next page selection or image tap re-attach the strip adapter.
        isCustomListAdapter = false;
        viewPager2.setCurrentItem(CurrentPosition);

        viewPager2.registerOnPageChangeCallback(OnPageChangeCallback);

        updateHorizontalAdapter();
    }

    /**
     * Releases the activity's player first; any exception is swallowed so the pager adapter's own
     * video still gets paused.
     */
    @Override
    protected void onPause() {
        super.onPause();


        try
        {
            releasePlayer();
        }
        catch (Exception e) {}


        pausePlayer();
    }

    /**
     * Delegates to the pager adapter; before the data arrives the adapter is null and nothing
     * happens.
     */
    private void pausePlayer() {
        try
        {
            if (adapter != null)
                adapter.pauseVideo();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Wires the back, close and fullscreen buttons. The fullscreen icon is looked up inside the
     * player view's controller layout by id.
     */
    public void init()
    {
        ivFullscreen = videoExoPlayerView.findViewById(R.id.exo_fullscreen_icon);
        ivFullscreen.setVisibility(View.VISIBLE);

        // One listener instance is reused for every player, so `releasePlayer` can remove the same
        // object it added.
        componentListener = new ComponentListener();

        linearLayoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });


        // Leaving fullscreen first restores the toolbar, strip and window flag before the player
        // is released and hidden.
        ivVideoClose.setOnClickListener((View view) -> {

            fullScreenMode(false);
            releasePlayer();
        });


        ivFullscreen.setOnClickListener((View view) -> {

            try
            {
                if (fullscreen) {

                    fullScreenMode(false);
                } else {

                    fullScreenMode(true);
                }
            }
            catch (Exception e)
            {
                Log.e("Collabtic", "onPageSelected onClick Exception " + e);
                e.printStackTrace();
            }

        });
    }


    /**
     * Builds the thumbnail strip over the same list, scrolls to the starting entry and highlights
     * it; `setCurrentPosition` triggers a full rebind.
     */
    private void updateHorizontalAdapter() {
        horizontalListAdapter = new HorizontalListAdapter(context, replaylist, CurrentPosition);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(mLayoutManager);
        horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
        horizontalRecyclerView.setAdapter(horizontalListAdapter);
        horizontalRecyclerView.scrollToPosition(CurrentPosition);
        horizontalListAdapter.setCurrentPosition(CurrentPosition);

        // Zero or one entry hides the strip. `fullScreenMode`, `onFullScreen` and `Gonegallery`
        // set it visible again without checking the count.
        if (replaylist.size() <= 1) {
            horizontalRecyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the caption, or falls back to the title when the caption counts as empty for
     * `DeviceUtil.isEmptyString` or is "Undefined" in any case. For example, caption "undefined"
     * and title "a.pdf" show "a.pdf".
     */
    private void updateCaption(TextView textViewCaptionName, String CaptionName, String titleName)
    {
        try
        {
            if(DeviceUtil.isEmptyString(CaptionName)||CaptionName.equalsIgnoreCase("Undefined"))
            {
                textViewCaptionName.setText(titleName);
            }
            else
            {
                textViewCaptionName.setText(CaptionName);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * List adapter that picks a thumbnail per entry by flag. `getCount` uses the list passed in,
     * while `getView` reads the activity's `replaylist`, so both must be the same list.
     */
    public class CustomListAdapter extends BaseAdapter
    {
        int layoutId;
        private List<ThreadZoom> list;
        Context context;
        Holder holder;
        public View view;
        public int currPosition=0;

        public CustomListAdapter(final Context context, final int layoutId, final List<ThreadZoom> list)
        {
            this.context = context;
            this.list = list;
            this.layoutId = layoutId;
        }

        @Override
        public int getCount()
        {
            return list.size();
        }

        /**
         * Returns the position itself rather than the entry.
         */
        @Override
        public Object getItem(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View arg1, ViewGroup arg2) {
            RelativeLayout listView = null;
            if (arg1 == null) {
                listView = (RelativeLayout) View.inflate(context, layoutId, null);
                holder = new Holder();

                holder.imageView = (ImageView) listView.findViewById(R.id.txtNewsSource);

                listView.setTag(holder);
            } else {
                listView = (RelativeLayout) arg1;
                view = listView;
                holder = (Holder) view.getTag();
            }

            // Flag 3 shows an audio icon, 6 a link icon and 4 a PDF preview. Flag 5 picks an
            // office icon by extension, and any other flag loads the entry's post image URL.
            if (replaylist.get(position).getmFlagId() == 3)
            {
                Glide.with(context)
                        .load(R.drawable.ic_audio_108)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.imageView);
            }
            else if (replaylist.get(position).getmFlagId() == 6)
            {
                Glide.with(context)
                        .load(R.drawable.ic_link_108)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.imageView);
            }


            else if(replaylist.get(position).getmFlagId() == 4)
            {
                Glide.with(context)
                        .load(R.drawable.res_pdf_preview)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.imageView);
            }



            else if (replaylist.get(position).getmFlagId() == 5)
            {
                try
                {
                    String url = replaylist.get(position).getmPostImageUrl();
                    // Takes the text after the last dot: "report.xlsx" gives "xlsx". With no dot,
                    // `lastIndexOf` is -1, so the whole string is used, which falls through to the
                    // last branch.
                    String ext = url.substring(url.lastIndexOf(".") + 1);


                    if (ext.equalsIgnoreCase("docx"))
                    {
                        Picasso.get()
                                .load(R.drawable.res_doc_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(holder.imageView);
                    }

                    else if (ext.equalsIgnoreCase("xlsx"))
                    {
                        Picasso.get()
                                .load(R.drawable.res_xls_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(holder.imageView);
                    }
                    else if (ext.equalsIgnoreCase("pptx"))
                    {
                        Picasso.get()
                                .load(R.drawable.res_ppt_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(holder.imageView);
                    }

                    else
                    {
                        Picasso.get()
                                .load(R.drawable.res_ppt_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(holder.imageView);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                String postImageUrl = replaylist.get(position).getmPostImageUrl();

                Glide.with(context)
                        .load(postImageUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.imageView);

            }



            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return listView;
        }

        public int getCurrentPosition() {
            return currPosition;
        }

        private class Holder {
            public ImageView  imageView;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }


    }


    /**
     * Horizontal thumbnail strip under the pager. It marks one position with a bottom line, and
     * tapping a thumbnail moves the pager there.
     */
    public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.MyViewHolder> {
        private List<ThreadZoom> list;
        Context context;
        int currentPosition = 0;

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageViewBottom;

            MyViewHolder(View itemView) {
                super(itemView);
                imageViewBottom = itemView.findViewById(R.id.txtNewsSource);
            }
        }

        public HorizontalListAdapter(Context context, List<ThreadZoom> horizontalList, int cCurrentPosition) {
            this.context = context;
            this.list=horizontalList;
            this.currentPosition = cCurrentPosition;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.assetlist_list_item, parent, false);

            return new MyViewHolder(itemView);
        }



        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Flags 3 and 7 get the audio icon and 6 the link icon. Flags 4 and 5 choose a
            // document icon from the file URL's extension, and anything else loads the post image
            // URL.
            if (list.get(position).getmFlagId() == 3 || list.get(position).getmFlagId() == 7)
            {
                Glide.with(context)
                        .load(R.drawable.ic_audio_108)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.imageViewBottom);
            } else if (list.get(position).getmFlagId() == 6) {
                Glide.with(context)
                        .load(R.drawable.ic_link_108)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.imageViewBottom);
            }
            else if (list.get(position).getmFlagId() == 5)
            {
                try
                {
                    updateDocumentIcon(holder.imageViewBottom, list.get(position).getmUrl());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            else if(list.get(position).getmFlagId() == 4)
            {
                try
                {
                    updateDocumentIcon(holder.imageViewBottom, list.get(position).getmUrl());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            else  {
                String postImageUrl = list.get(position).getmPostImageUrl();

                // Disk caching is kept, but the memory cache is skipped for each load.
                Glide.with(context)
                        .load(postImageUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.imageViewBottom);
            }

            // Only the current position gets the underline. The else branch clears it from
            // recycled views that were highlighted before.
            if (currentPosition == position) {
                holder.imageViewBottom.setBackgroundResource(R.drawable.bottom_line);
            } else {
                holder.imageViewBottom.setBackground(null);
            }

            // Moving the pager fires `onPageSelected`, which updates the caption and highlight.
            // Releasing here also stops playback directly on every tap.
            holder.imageViewBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager2.setCurrentItem(position);
                    horizontalRecyclerView.scrollToPosition(position);

                    releasePlayer();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * Rebinds every item so the old highlight is cleared and the new one drawn.
         */
        public void setCurrentPosition(int cuurrentPosition) {
            this.currentPosition = cuurrentPosition;
            notifyDataSetChanged();
        }


        /**
         * Picks a preview icon from the extension after the last dot. An empty path gives the
         * generic icon. `DeviceUtil.getFileExtensionType` returns a code: 1 gives doc, 2 xls, 3
         * ppt, 4 pdf, 5 tiff, and anything else the generic icon.
         */
        private void updateDocumentIcon(ImageView seimage, String imagepath)
        {
            try
            {
                if (DeviceUtil.isEmptyString(imagepath))
                {
                    Picasso.get()
                            .load(R.drawable.res_others_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(seimage);

                    return;
                }
                String ext;
                ext = imagepath.substring(imagepath.lastIndexOf(".") + 1);
                switch (DeviceUtil.getFileExtensionType(ext))
                {
                    case 1:
                        Picasso.get()
                                .load(R.drawable.res_doc_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(seimage);
                        break;
                    case 2:
                        Picasso.get()
                                .load(R.drawable.res_xls_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(seimage);
                        break;
                    case 3:
                        Picasso.get()
                                .load(R.drawable.res_ppt_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(seimage);
                        break;
                    case 4:
                        Picasso.get()
                                .load(R.drawable.res_pdf_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(seimage);
                        break;
                    case 5:
                        Picasso.get()
                                .load(R.drawable.ic_tiff_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(seimage);
                        break;
                    default:
                        Picasso.get()
                                .load(R.drawable.res_others_preview)
                                .fit()
                                .centerInside()
                                .noFade()
                                .into(seimage);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroy() {

        // Unregisters only when this activity is registered with the default bus.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * A tap on a pager item shows the toolbar and strip again. The strip is synced to the tapped
     * position only until the first page selection, after which `onPageSelected` keeps it in step.
     */
    @Override
    public void onImageTap(int position) {
        Gonegallery(false);

        if (!isCustomListAdapter) {
            isCustomListAdapter = true;
            horizontalRecyclerView.setAdapter(horizontalListAdapter);
        }

        if (!isPageScrolled) {
            horizontalRecyclerView.scrollToPosition(position);
            horizontalListAdapter.setCurrentPosition(position);
        }
    }


    /**
     * Acts only in portrait; in landscape the chrome is driven by `onConfigurationChanged` through
     * `Gonegallery`.
     */
    @Override
    public void onFullScreen(boolean fullScreen) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (fullScreen) {
                horizontalRecyclerView.setVisibility(View.GONE);
                toolbarTechDataDetailsPage.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            } else {
                horizontalRecyclerView.setVisibility(View.VISIBLE);
                toolbarTechDataDetailsPage.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Records which entry owns the player before building it, so the scroll callbacks can tell
     * when to release it.
     */
    @Override
    public void onPlayVideo(int position) {
        playPosition = position;
        initVideoPlayer(position);
    }


    /**
     * Passing true hides the toolbar and strip, sets the window fullscreen flag and stretches the
     * player. Passing false restores the chrome and the player's minimum height.
     */
    public void Gonegallery(boolean isImageTap) {

        if (isImageTap) {
            isImageTapped = false;
            horizontalRecyclerView.setVisibility(View.GONE);
            toolbarTechDataDetailsPage.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The player is resized only when `playPosition` is above zero; at -1 (nothing
            // playing) or 0 its layout is left as it is.
            if (playPosition > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoExoPlayerView.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                videoExoPlayerView.setLayoutParams(params);
            }

        } else {

            if (playPosition > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoExoPlayerView.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // The collapsed height is the view's minimum height.
                params.height = videoExoPlayerView.getMinimumHeight();
                videoExoPlayerView.setLayoutParams(params);
            }

            isImageTapped = true;
            horizontalRecyclerView.setVisibility(View.VISIBLE);
            toolbarTechDataDetailsPage.setVisibility(View.VISIBLE);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }


    /**
     * Runs only when the activity handles orientation changes itself; otherwise Android recreates
     * it. Landscape hides the chrome and portrait shows it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Gonegallery(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            Gonegallery(false);
        }

    }


    /**
     * Keeps playback, caption and strip in step with the pager; it is registered in
     * `updateAdapter` once data is loaded.
     */
    ViewPager2.OnPageChangeCallback OnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            // Called on every scroll frame, so the pager adapter's video pauses as soon as a swipe
            // starts moving.
            pausePlayer();

            try
            {
                // `position` is the leftmost visible page; if it is not a media entry, no player
                // index is kept.
                if (!checkIsPlayer(replaylist.get(position).getmFlagId()))
                {
                    playPosition = -1;
                }

                // Releases the player when swiping away from an edge entry. For example, with 5
                // entries and the player on 4, reaching position 3 releases it; with the player on
                // 0, reaching 1 does.
                if ((position == replaylist.size() - 2 && playPosition == replaylist.size() - 1) ||
                        (position == 1 && playPosition == 0))
                {
                    releasePlayer();
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageSelected(int position)
        {
            super.onPageSelected(position);

            viewPager2.setCurrentItem(position);

            // Storing the caption in the field lets the caption click listener measure the current
            // page's text.
            captionName = replaylist.get(position).getFileCaption();
            updateCaption(textViewCaptionName,captionName,replaylist.get(position).getFileName());


            isPageScrolled = true;
            if (!isCustomListAdapter) {
                isCustomListAdapter = true;
                horizontalRecyclerView.setAdapter(horizontalListAdapter);

            }
            horizontalRecyclerView.scrollToPosition(position);
            horizontalListAdapter.setCurrentPosition(position);
            // Rebinds every pager page on each selection.
            adapter.notifyDataSetChanged();

            // Any page change stops the inline player and hides its container.
            releasePlayer();
        }

        @Override
        public void onPageScrollStateChanged(final int state)
        {
            super.onPageScrollStateChanged(state);

            if (state == ViewPager2.SCROLL_STATE_DRAGGING)
            {

                try
                {
                    // On drag start only players on middle entries are released; for 5 entries
                    // that is indices 1–3, while 0 and 4 are left to the edge check in
                    // `onPageScrolled`.
                    if (playPosition > 0 && playPosition < replaylist.size() - 1)
                    {
                        releasePlayer();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The sheet opens expanded and skips the collapsed state, so swiping it down goes straight to
     * hidden. Hidden stops playback and finishes the activity.
     */
    private void initBottomSheet() {

        BottomSheetBehavior behavior = BottomSheetBehavior.from((LinearLayout) findViewById(R.id.activity_tech_zoom_ll_bottomSheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.setHideable(true);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    pausePlayer();
                    releasePlayer();
                    finish();
                    // Called after `finish` with zeros, so the activity closes with no transition
                    // animation.
                    overridePendingTransition(0, 0);
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });


    }


    /**
     * For media flags, any previous player is released before a new ExoPlayer streams the entry's
     * URL with autoplay. Other flags just hide the video container; exceptions are only printed.
     */
    private void initVideoPlayer(int position)
    {
        try
        {
            if (checkIsPlayer(replaylist.get(position).getmFlagId()))
            {
                releasePlayer();
                rlVideo.setVisibility(View.VISIBLE);

                // Only flag 2 offers the fullscreen button; flags 3 and 7 hide it.
                if (replaylist.get(position).getmFlagId() == 2) {
                    ivFullscreen.setVisibility(View.VISIBLE);
                } else {
                    ivFullscreen.setVisibility(View.GONE);
                }


                String userAgent = context.getResources().getString(R.string.app_name);

                DefaultTrackSelector trackSelector = new DefaultTrackSelector();

                simpleExoPlayerVideo = ExoPlayerFactory.newSimpleInstance(context, trackSelector);


                // `Util.getUserAgent` combines the app name with library version details to form
                // the HTTP user agent.
                DataSource.Factory dataSourceFactory =
                        new DefaultDataSourceFactory(context, com.google.android.exoplayer2.util.Util.getUserAgent(context, userAgent));

                // This is the MediaSource representing the media to be played.
                Uri uri = Uri.parse(replaylist.get(position).getmUrl());
                // A progressive source plays a single media file read straight from the URL.
                MediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);

                simpleExoPlayerVideo.prepare(audioSource);
                simpleExoPlayerVideo.setPlayWhenReady(true);
                videoExoPlayerView.setPlayer(simpleExoPlayerVideo);
                videoExoPlayerView.showController();

                // Each new playback starts out of fullscreen, which also shows the toolbar and
                // strip again.
                fullScreenMode(false);

                simpleExoPlayerVideo.addListener(componentListener);
            }
            else
            {
                rlVideo.setVisibility(View.GONE);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Implements every `Player.EventListener` callback with an empty body. One instance is added
     * to each new player and removed in `releasePlayer`.
     */
    public class ComponentListener implements com.google.android.exoplayer2.Player.EventListener
    {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }
    }

    /**
     * Always hides the video container. The player is torn down only if one exists, so repeated
     * calls only hide the container, since the field is null after the first.
     */
    private void releasePlayer()
    {
        try
        {

            rlVideo.setVisibility(View.GONE);

            if (simpleExoPlayerVideo != null)
            {
                // The listener is detached first, so it receives nothing during teardown.
                simpleExoPlayerVideo.removeListener(componentListener);
                simpleExoPlayerVideo.release();
                simpleExoPlayerVideo.stop(true);
                simpleExoPlayerVideo = null;
            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("Collabtic","releasePlayer Exception "+e);
        }

    }


    /**
     * Passing true switches to the exit icon, sets the window fullscreen flag, fills the parent
     * with the player and hides the strip and toolbar. Passing false reverses each step, using the
     * view's minimum height.
     */
    private void fullScreenMode(boolean flag)
    {
        try
        {
            if (flag)
            {
                ivFullscreen.setImageDrawable(ContextCompat.getDrawable(TechDataDetailsZoomPage.this,R.drawable.ic_fullscreen_exit_svg));

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoExoPlayerView.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                videoExoPlayerView.setLayoutParams(params);

                // Updated only after the layout change, so if an exception is thrown earlier the
                // toggle state stays as it was.
                fullscreen = true;

                horizontalRecyclerView.setVisibility(View.GONE);
                toolbarTechDataDetailsPage.setVisibility(View.GONE);
            }
            else
            {
                ivFullscreen.setImageDrawable(ContextCompat.getDrawable(TechDataDetailsZoomPage.this,R.drawable.ic_fullscreen_svg));

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoExoPlayerView.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = videoExoPlayerView.getMinimumHeight();
                videoExoPlayerView.setLayoutParams(params);

                fullscreen = false;

                horizontalRecyclerView.setVisibility(View.VISIBLE);
                toolbarTechDataDetailsPage.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            Log.d("Collabtic","fullScreenMode Exception "+e);
            e.printStackTrace();
        }
    }

    // Flags 2, 3 and 7 are media items played in the inline player
    private boolean checkIsPlayer(int flag) {
        // Shared by `initVideoPlayer` and `onPageScrolled`, so both agree on which entries own the
        // inline player.
        return (flag == 2 || flag == 3 || flag == 7);
    }

}
