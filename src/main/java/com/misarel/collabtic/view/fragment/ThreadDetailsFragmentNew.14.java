package com.misarel.collabtic.view.fragment;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.BulbStatusUpdataParams;
import com.misarel.collabtic.model.response.common.UploadContent;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.LikePinPresenter;
import com.misarel.collabtic.presenter.listener.LikePinListener;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.EscalationFormActivity;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.CustomSpinnerBulbStatusAdapter;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Response;

/**
 * Fragment showing one thread with its replies as sections. Each section footer carries like, pin,
 * +1, share, escalate and fix-status controls, and every control that changes state does nothing
 * while bReadOnly is true.
 */
public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener, WorkstreamChatAdapter.OnClickListener {

    int totalPost;
    boolean intialSpinner = true;
    boolean bReadOnly = false;
    @BindView(R.id.nestedScrollViewReply)
    LinearLayout linearLayoutReply;

    @BindView(R.id.buttonCloseThread)
    Button buttonCloseThread;
    private List<BulbStatusUpdataParams> countries;
    private CustomSpinnerBulbStatusAdapter spinnerAdapter;

    private SectionedRecyclerViewAdapter sectionAdapter;

    @Inject
    IAPIServiceInterface iapiServiceInterface;


    String postId;
    String thread_Id;
    String mLoginedUserId;
    String sectionThreadUserId;


    String status = "";
    String thread_close_status = "";
    String thread_Close_Date;
    String sharedFix_Type = "";

    String mMake = "";
    String mModel = "";
    String mOwner = "";
    int i = 0;

    private View view;
    Context context;

    private class MovieSection extends StatelessSection {

        com.misarel.collabtic.model.response.Thread.Thread thread;
        List<ItemList> list;
        boolean isBottomLayoutClicked = false;

        // Adds an audio description row; tapping it opens the first item in the attachment viewer
        private void addAudioDescription(LinearLayout layout, List<ItemList> list) {
            try {
                // Nothing is added for an empty list. The row is appended last, so it is looked up
                // as the final child.
                if (list.size() > 0) {
                    layout.addView(LayoutInflater.from(context).inflate(R.layout.dynamic_item_audio, null), layout.getChildCount());
                    View audioRow = layout.getChildAt(layout.getChildCount() - 1);
                    String title = context.getResources().getString(R.string.audio_description).toString();

                    RelativeLayout audioRoot = (RelativeLayout) audioRow.findViewById(2131362728);
                    MyTextView_Roboto_Medium audioTitle = (MyTextView_Roboto_Medium) audioRow.findViewById(2131362730);
                    ImageView audioIcon = (ImageView) audioRow.findViewById(2131362726);
                    View audioPlay = audioRow.findViewById(2131362731);
                    View audioDuration = audioRow.findViewById(2131362735);
                    View audioPause = audioRow.findViewById(2131362734);
                    RelativeLayout audioClickArea = (RelativeLayout) audioRow.findViewById(2131362729);

                    audioTitle.setText(title);
                    audioIcon.setVisibility(View.GONE);
                    audioPlay.setVisibility(View.VISIBLE);
                    audioDuration.setVisibility(View.VISIBLE);
                    audioPause.setVisibility(View.GONE);

                    audioClickArea.setOnClickListener(clickedView -> {
                        // Only the first item is opened, as a single attachment. That is why
                        // fileId is 0.
                        ItemList audioItem = list.get(0);
                        ArrayList<UploadContent> attachments = new ArrayList<>();
                        attachments.add(new UploadContent(audioItem.getFlagId(), audioItem.getThumbFilePath(), "", "", "", "",
                                audioItem.getFilePath(), "", audioItem.getFileSize(), audioItem.getOriginal_Name(), "", ""));

                        Intent intent = new Intent(context, ThreadDetailsImageZoomFragment.class);
                        intent.putExtra("KEY_COMMON_ATTACHMENTS", true);
                        intent.putExtra("KEY_PARTS", false);
                        intent.putExtra("KEY_CHAT", false);
                        intent.putExtra("fileId", 0);
                        intent.putExtra("KEY_ATTACHMENTS", attachments);
                        context.startActivity(intent);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder getFooterViewHolder(View view) {
            return new FooterViewHolder(view);
        }

        @Override
        public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {

            FooterViewHolder footerHolder = (FooterViewHolder) holder;



            // Reminder posts show only their reminder list. The whole like/pin/share footer is
            // hidden and nothing else in this method runs for them.
            if (thread.getTag().equalsIgnoreCase("Reminder")) {
                footerHolder.llFooterMain.setVisibility(View.GONE);

                if (thread.getRemindersData().size() > 0) {
                    footerHolder.llReminder.setVisibility(View.VISIBLE);
                    displayReminders(footerHolder.llReminder, thread.getRemindersData());
                } else
                    footerHolder.llReminder.setVisibility(View.GONE);

            } else {
                footerHolder.llFooterMain.setVisibility(View.VISIBLE);

                int likeCount = thread.getLikeCount();
                int pinCount = thread.getPinCount();
                int plusOneCount = thread.getPlusOneCount();
                int comment = thread.getComment();

                int viewCount = thread.getView();

                // A fresh, empty list and adapter are built on every footer bind.
                // populateCountries then fills the list, which must happen after setAdapter so the
                // adapter sees the entries.
                intialSpinner = true;
                //spinner bulb status
                countries = new ArrayList<>();
                spinnerAdapter = new CustomSpinnerBulbStatusAdapter(getActivity(), countries);
                footerHolder.img_white_bulb_image.setAdapter(spinnerAdapter);

                populateCountries();


                footerHolder.image_view_bulb_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!bReadOnly) {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.img_white_bulb_image.setVisibility(View.VISIBLE);
                            Log.e("Pulp Adapter", String.valueOf(2));


                            // performClick opens the spinner's dropdown right away, so one tap on
                            // the bulb both swaps the views and shows the choices.
                            footerHolder.img_white_bulb_image.performClick();
                        }

                    }
                });

                // Shared-fix threads always show the close marker and the shared-fix bulb. Other
                // threads show the close marker only when their close status is "1".
                if (thread.getNewthreadtypeselect() != null && thread.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                    footerHolder.img_close_thread.setVisibility(View.VISIBLE);
                    footerHolder.sharedFix_Bulb.setVisibility(View.VISIBLE);
                    footerHolder.viewLine.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.sharedFix_Bulb.setVisibility(View.GONE);
                    if (thread.getCloseStatus().equalsIgnoreCase("1")) {
                        footerHolder.img_close_thread.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                    } else {
                        footerHolder.img_close_thread.setVisibility(View.GONE);
                    }
                }


                // Spinner positions map to the server's status codes by adding one: 0 sends 1
                // (green), 1 sends 2 (yellow), 2 sends 3 (red). Any later position changes
                // nothing. Each pick also hides the spinner and brings back the bulb image.
                footerHolder.img_white_bulb_image.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        Log.e("Pulp Spinner_1", String.valueOf(i));


                        // Fetched before the index checks, so a position beyond the populated list
                        // throws here.
                        BulbStatusUpdataParams bulbStatusUpdataParams = countries.get(i);

                        if (i == 0) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.img_white_bulb_image.setVisibility(View.GONE);
                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_green);
                            bulbStatusUpdate(1, thread.getPostId());
                            thread.setFixPostStatus("1");


                        } else if (i == 1) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.img_white_bulb_image.setVisibility(View.GONE);
                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                            bulbStatusUpdate(2, thread.getPostId());
                            thread.setFixPostStatus("2");

                        } else if (i == 2) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.img_white_bulb_image.setVisibility(View.GONE);
                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_red);
                            bulbStatusUpdate(3, thread.getPostId());
                            thread.setFixPostStatus("3");
                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });



                // Replies hide pin, share, view-thread, escalate and +1. Their fix status uses the
                // word "Fix", whereas top-level posts use "yes". Post status codes: 1 green, 2
                // yellow, 3 red, 0 gray.
                if (!DeviceUtil.isEmptyString(thread.getTag()) && thread.getTag().equals("replay")) {

                    footerHolder.pin_image.setVisibility(View.GONE);
                    footerHolder.share_image.setVisibility(View.GONE);
                    footerHolder.viewThread.setVisibility(View.GONE);
                    footerHolder.share_image.setVisibility(View.GONE);
                    footerHolder.llEscalate.setVisibility(View.GONE);
                    footerHolder.ivPlusOne.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footerHolder.share_image.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER;
                    footerHolder.share_image.setLayoutParams(layoutParams);

                    String fixstatus = thread.getFixStatus();
                    String fixStatusPost = thread.getFixPostStatus();

                    if (fixstatus.equalsIgnoreCase("Fix") && fixStatusPost.equalsIgnoreCase("1")) {

                        footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_green);
                        footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);

                        // Only the thread owner gets the editable bulb. Everyone else sees the
                        // status icon, with spacers moved so the row stays aligned.
                        if (mLoginedUserId.equalsIgnoreCase(thread.getOwner())) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.spaceBulb.setVisibility(View.VISIBLE);
                            footerHolder.spaceshare.setVisibility(View.GONE);
                            footerHolder.spaceFlag.setVisibility(View.GONE);
                        } else {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.spaceBulb.setVisibility(View.GONE);
                            footerHolder.spaceshare.setVisibility(View.VISIBLE);
                            footerHolder.spaceFlag.setVisibility(View.VISIBLE);
                        }

                    } else if (fixstatus.equalsIgnoreCase("Fix") && fixStatusPost.equalsIgnoreCase("2")) {
                        footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                        footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);

                        if (mLoginedUserId.equalsIgnoreCase(thread.getOwner())) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.spaceBulb.setVisibility(View.VISIBLE);
                            footerHolder.spaceshare.setVisibility(View.GONE);
                            footerHolder.spaceFlag.setVisibility(View.GONE);
                        } else {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.spaceBulb.setVisibility(View.GONE);
                            footerHolder.spaceshare.setVisibility(View.VISIBLE);
                            footerHolder.spaceFlag.setVisibility(View.VISIBLE);
                        }

                    } else if (fixstatus.equalsIgnoreCase("Fix") && fixStatusPost.equalsIgnoreCase("3")) {
                        footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_red);
                        footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);

                        if (mLoginedUserId.equalsIgnoreCase(thread.getOwner())) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.spaceBulb.setVisibility(View.VISIBLE);
                            footerHolder.spaceshare.setVisibility(View.GONE);
                            footerHolder.spaceFlag.setVisibility(View.GONE);
                        } else {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.spaceBulb.setVisibility(View.GONE);
                            footerHolder.spaceshare.setVisibility(View.VISIBLE);
                            footerHolder.spaceFlag.setVisibility(View.VISIBLE);
                        }


                    } else if (fixstatus.equalsIgnoreCase("Fix") && fixStatusPost.equalsIgnoreCase("0")) {
                        footerHolder.img_bulb_status.setBackgroundResource(R.drawable.icon_fixed_status_gray);
                        footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                        footerHolder.viewLine.setVisibility(View.VISIBLE);


                        if (mLoginedUserId.equalsIgnoreCase(thread.getOwner())) {
                            footerHolder.image_view_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.spaceBulb.setVisibility(View.VISIBLE);
                            footerHolder.spaceshare.setVisibility(View.GONE);
                            footerHolder.spaceFlag.setVisibility(View.GONE);
                        } else {
                            footerHolder.image_view_bulb_status.setVisibility(View.GONE);
                            footerHolder.spaceBulb.setVisibility(View.GONE);
                            footerHolder.spaceshare.setVisibility(View.VISIBLE);
                            footerHolder.spaceFlag.setVisibility(View.VISIBLE);
                        }


                    } else if (fixstatus.equalsIgnoreCase("no") && fixStatusPost.equalsIgnoreCase("0")) {

                        footerHolder.img_bulb_status.setBackgroundResource(0);
                        footerHolder.img_bulb_status.setVisibility(View.GONE);
                    }

                } else {

                    footerHolder.pin_image.setVisibility(View.VISIBLE);
                    footerHolder.share_image.setVisibility(View.VISIBLE);

                    // The view-thread control is hidden whenever the post carries reminders.
                    if (thread.getRemindersData().size() > 0) {
                        footerHolder.viewThread.setVisibility(View.GONE);
                    } else {
                        footerHolder.viewThread.setVisibility(View.VISIBLE);
                    }

                    footerHolder.share_image.setVisibility(View.VISIBLE);
                    footerHolder.ivPlusOne.setVisibility(View.VISIBLE);

                    // Fix-status icons are drawn only when this screen is not a shared fix. Shared
                    // fixes hide escalation instead.
                    if (!sharedFix_Type.equalsIgnoreCase("share")) {


                        String fixstatus = thread.getFixStatus();
                        String fixStatusPost = thread.getFixPostStatus();

                        if (fixstatus.equalsIgnoreCase("yes") && fixStatusPost.equalsIgnoreCase("1")) {

                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_green);
                            footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.viewLine.setVisibility(View.VISIBLE);

                        } else if (fixstatus.equalsIgnoreCase("yes") && fixStatusPost.equalsIgnoreCase("2")) {

                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                            footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.viewLine.setVisibility(View.VISIBLE);

                        } else if (fixstatus.equalsIgnoreCase("yes") && fixStatusPost.equalsIgnoreCase("3")) {

                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.ic_fixed_status_red);
                            footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.viewLine.setVisibility(View.VISIBLE);

                        } else if (fixstatus.equalsIgnoreCase("yes") && fixStatusPost.equalsIgnoreCase("0")) {

                            footerHolder.img_bulb_status.setBackgroundResource(R.drawable.icon_fixed_status_gray);
                            footerHolder.img_bulb_status.setVisibility(View.VISIBLE);
                            footerHolder.viewLine.setVisibility(View.VISIBLE);
                        } else if (fixstatus.equalsIgnoreCase("no") && fixStatusPost.equalsIgnoreCase("0")) {

                            footerHolder.img_bulb_status.setBackgroundResource(0);
                            footerHolder.img_bulb_status.setVisibility(View.GONE);
                        }

                    } else {
                        footerHolder.llEscalate.setVisibility(View.GONE);
                    }

                }

                footerHolder.linearLayoutThreadClose.setOnClickListener(view -> {
                });


                // A tap on the fix-status icon leaves this screen for the dashboard. Any failure,
                // including a host that is not MainActivity, is only logged.
                footerHolder.img_bulb_status.setOnClickListener(view -> {
                    if (!bReadOnly) {
                        try {
                            ((MainActivity) getActivity()).switchFragment(DashBoardFragment.newInstance(), true, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });


                footerHolder.btnEscalate.setOnClickListener(view -> {

                    if (!bReadOnly) {
                        // The escalation form gets the fragment-level ids, make, model and owner,
                        // not the values from this section's thread. call_api is false.
                        Intent intent = new Intent(getActivity(), EscalationFormActivity.class);
                        intent.putExtra("thread_id", thread_Id);
                        intent.putExtra("post_id", postId);
                        intent.putExtra("make", mMake);
                        intent.putExtra("model", mModel);
                        intent.putExtra("owner", mOwner);
                        intent.putExtra("call_api", false);
                        startActivity(intent);
                    }
                });


                if (likeCount == 1) {
                    footerHolder.like_count.setVisibility(View.VISIBLE);
                    footerHolder.like_count.setText(likeCount + " Like");
                } else if (likeCount > 1) {
                    footerHolder.like_count.setVisibility(View.VISIBLE);
                    footerHolder.like_count.setText(likeCount + " Likes");
                } else {
                    footerHolder.like_count.setVisibility(View.GONE);
                }


                if (thread.getTag().equalsIgnoreCase("replay")) {
                    footerHolder.pin_count.setVisibility(View.GONE);
                } else if (pinCount == 1) {
                    footerHolder.pin_count.setVisibility(View.VISIBLE);
                    footerHolder.pin_count.setText(pinCount + " Pin");
                } else if (pinCount > 1) {
                    footerHolder.pin_count.setVisibility(View.VISIBLE);
                    footerHolder.pin_count.setText(pinCount + " Pins");
                }
                else {
                    footerHolder.pin_count.setVisibility(View.GONE);
                }

                if (comment == 1) {

                    footerHolder.comment_count.setVisibility(View.VISIBLE);
                    footerHolder.comment_count.setText(comment + " Post");
                } else if (comment > 1) {

                    footerHolder.comment_count.setVisibility(View.VISIBLE);
                    footerHolder.comment_count.setText(comment + " Posts");
                }
                else {
                    footerHolder.comment_count.setVisibility(View.GONE);
                }

                if (viewCount == 1) {
                    footerHolder.view_count.setVisibility(View.VISIBLE);
                    footerHolder.view_count.setText(viewCount + " View");
                } else if (viewCount > 0) {

                    footerHolder.view_count.setVisibility(View.VISIBLE);
                    footerHolder.view_count.setText(viewCount + " Views");
                } else {
                    footerHolder.view_count.setVisibility(View.GONE);
                }

                // The +1 count is shown as a bare number with no label.
                if (plusOneCount > 0) {
                    footerHolder.tvPlusCount.setVisibility(View.VISIBLE);
                    footerHolder.tvPlusCount.setText("" + plusOneCount);
                } else
                    footerHolder.tvPlusCount.setVisibility(View.GONE);


                // The divider shows when at least one counter is above zero. It is hidden again
                // below for a shared fix with no replies.
                if (likeCount <= 0 && pinCount <= 0 && comment <= 0 && viewCount <= 0 && plusOneCount <= 0) {
                    footerHolder.viewLine.setVisibility(View.GONE);
                } else {
                    footerHolder.viewLine.setVisibility(View.VISIBLE);
                }

                try {
                    if (sharedFix_Type != null && sharedFix_Type.equalsIgnoreCase("share")) {
                        // A null or empty reply list in a shared fix hides the divider whatever
                        // the counters say.
                        if (list == null || list.size() == 0) {
                            footerHolder.viewLine.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                footerHolder.llLikePinPostView.setOnClickListener(view -> {
                    if (!bReadOnly) {
                        String type = "0";
                        // Tag "thread" asks for the users of type "1", and any other tag asks for
                        // type "0".
                        if (thread.getTag().equalsIgnoreCase("thread")) {
                            type = "1";
                        }

                        getDashboardUsers(type, thread.getPostId());
                    }
                });

                // This local value shadows the field of the same name. Everything below, including
                // the click listeners, compares against the id stored in preferences, while the
                // fix-status branch above used the field.
                String mLoginedUserId = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");

                footerHolder.share_image.setImageResource(R.drawable.ic_thread_share_unselect_svg);

                sectionAdapter.getCopyOfSectionsMap();

                // A shared-fix thread is shown as closed at its creation time, converted to the
                // device time zone.
                if (thread.getNewthreadtypeselect() != null && thread.getNewthreadtypeselect().equalsIgnoreCase("share")) {

                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                    footerHolder.linearLayoutThreadClose.setBackground(context.getResources().getDrawable(R.drawable.shared_fix_close_thread_rounded_rectangle));

                    String dateUtc = thread.getCreatedOnNew();
                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(dateUtc);
                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);

                } else {
                    // A thread with no posts, or the last post, decides the reply area and close
                    // banner. isBottomLayoutClicked blocks this once the bottom layout has been
                    // used. Any other post hides the reply layout.
                    if (thread.getTag().equalsIgnoreCase("thread") && totalPost == 0)
                    {

                        if (!isBottomLayoutClicked) {

                            hideShowReply();

                            if (mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {

                                // The banner uses thread_Close_Date, which must be set whenever
                                // thread_close_status is "1". Non-owners also lose the close
                                // button when the thread is open.
                                if (thread_close_status.equalsIgnoreCase("1")) {

                                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(thread_Close_Date);
                                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);
                                }

                            } else {
                                if (thread_close_status.equalsIgnoreCase("1")) {

                                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(thread_Close_Date);
                                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);
                                } else {
                                    buttonCloseThread.setVisibility(View.GONE);
                                }
                            }
                        }


                    } else if (thread.getLastPost().equalsIgnoreCase("1")) {

                        hideShowReply();

                        if (!isBottomLayoutClicked) {
                            // For the last post, ownership is checked against the thread's author
                            // (sectionThreadUserId), not the post's author.
                            if (mLoginedUserId.equalsIgnoreCase(sectionThreadUserId)) {

                                if (thread_close_status.equalsIgnoreCase("1")) {

                                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(thread_Close_Date);
                                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);
                                }

                            } else {
                                if (thread_close_status.equalsIgnoreCase("1")) {

                                    footerHolder.linearLayoutThreadClose.setVisibility(View.VISIBLE);
                                    String currentTimeZoneDate = DeviceUtil.convertToCurrentTimeZone(thread_Close_Date);
                                    footerHolder.textViewCloseStatus.setText("Thread Closed on " + currentTimeZoneDate);
                                } else {
                                    buttonCloseThread.setVisibility(View.GONE);
                                }
                            }
                        }

                    } else {
                        linearLayoutReply.setVisibility(View.GONE);
                    }
                }

                // Authors cannot like, pin or +1 their own post. The icons are shown disabled and
                // made unclickable. The click handlers check ownership again as well.
                if (mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {
                    footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_disable_svg);
                    footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_disable_svg);
                    footerHolder.imageViewFlag.setImageResource(R.drawable.ic_thread_flag_disable_svg);
                    footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_disable_svg);

                    footerHolder.like_image.setClickable(false);
                    footerHolder.pin_image.setClickable(false);
                    footerHolder.ivPlusOne.setClickable(false);
                } else {
                    footerHolder.imageViewFlag.setImageResource(R.drawable.ic_thread_flag_unselect_svg);

                    if (thread.getLikeStatus() == 1) {
                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_select_svg);
                    } else {
                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                    }

                    if (thread.getPinStatus() == 1) {
                        footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_select_svg);
                    } else {
                        footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_unselect_svg);
                    }

                    if (thread.getPlusOneStatus() == 1) {
                        footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_select_svg);
                    } else {
                        footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_unselect_svg);
                    }

                }

                if (thread.getRemindersData().size() > 0) {
                    footerHolder.llReminder.setVisibility(View.VISIBLE);
                    displayReminders(footerHolder.llReminder, thread.getRemindersData());
                } else
                    footerHolder.llReminder.setVisibility(View.GONE);

                footerHolder.share_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!bReadOnly) {
                            String msgtoSend = "https://forum.company.example/thread?thread_id=" + thread.getThreadId();
                            shareThreadPopup(msgtoSend, thread);
                        }
                    }
                });

                footerHolder.like_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!bReadOnly) {

                            // Like, pin and +1 act only when the current user is not the author.
                            // Pin and +1 also require the tag "thread", so taps on replies do
                            // nothing for them.
                            if (thread.getTag().equalsIgnoreCase("thread") && !mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {
                                String token = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                                String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

                                LikePinPresenter loginPresenter = new LikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                                    @Override
                                    public void success(Response<ResponseBody> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                JSONObject jsonObject = new JSONObject(response.body().string());
                                                String status = jsonObject.getString("status");
                                                if (status.equalsIgnoreCase("Success")) {
                                                    // The inner local status (the server's reply)
                                                    // shadows the field, so the field is reached through
                                                    // the outer instance. The field holds the action
                                                    // chosen just before the request ("Liked" or
                                                    // "Disliked"). If another tap changes it before this
                                                    // reply arrives, the newer value decides the icon.
                                                    if (ThreadDetailsFragmentNew.this.status.equalsIgnoreCase("Liked")) {
                                                        callPushNotificationApi();
                                                        thread.setLikeStatus(1);
                                                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_select_svg);
                                                    } else {
                                                        thread.setLikeStatus(0);
                                                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                                                    }

                                                    postThreadUpdate(thread);

                                                    JSONObject jsonObjectPost = jsonObject.getJSONObject("data");
                                                    // The server returns the count as a string, so "0",
                                                    // "1" and everything else are compared as text. A
                                                    // value such as "01" would fall through to the
                                                    // plural label.
                                                    String likeCount = jsonObjectPost.getString("thread_like");

                                                    if (likeCount.equalsIgnoreCase("0")) {
                                                        footerHolder.like_count.setVisibility(View.GONE);
                                                    } else if (likeCount.equalsIgnoreCase("1")) {
                                                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setText(likeCount + " Like");
                                                    } else {
                                                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setText(likeCount + " Likes");
                                                    }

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

                                // The status field must be set before the request starts, because
                                // the success callback reads it to pick the new icon. The last
                                // argument "1" marks a thread-level like, and the reply is read
                                // from "thread_like".
                                if (thread.getLikeStatus() == 1) {
                                    status = "Disliked";
                                    loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "like", Integer.parseInt(thread.getPostId()), "1");
                                } else {
                                    status = "Liked";
                                    loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "like", Integer.parseInt(thread.getPostId()), "1");
                                }

                            } else if (!mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {
                                String token = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                                String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                                LikePinPresenter loginPresenter = new LikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                                    @Override
                                    public void success(Response<ResponseBody> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                JSONObject jsonObject = new JSONObject(response.body().string());
                                                String status = jsonObject.getString("status");
                                                if (status.equalsIgnoreCase("Success")) {
                                                    // Same rule as the thread branch. The icon follows
                                                    // the requested action in the status field, not a
                                                    // value returned by the server.
                                                    if (ThreadDetailsFragmentNew.this.status.equalsIgnoreCase("Liked")) {
                                                        callPushNotificationApi();
                                                        thread.setLikeStatus(1);
                                                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_select_svg);
                                                    } else {
                                                        thread.setLikeStatus(0);
                                                        footerHolder.like_image.setImageResource(R.drawable.ic_thread_like_unselect_svg);
                                                    }

                                                    postThreadUpdate(thread);


                                                    JSONObject jsonObjectPost = jsonObject.getJSONObject("data");
                                                    // The post_pin value is read but not used. getString
                                                    // still throws if the key is missing, and the catch
                                                    // below then skips the count update even though the
                                                    // icon has already changed.
                                                    String likeCount = jsonObjectPost.getString("post_like");
                                                    jsonObjectPost.getString("post_pin");

                                                    if (likeCount.equalsIgnoreCase("0")) {
                                                        footerHolder.like_count.setVisibility(View.GONE);
                                                    } else if (likeCount.equalsIgnoreCase("1")) {
                                                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setText(likeCount + " Like");
                                                    } else {
                                                        footerHolder.viewLine.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setVisibility(View.VISIBLE);
                                                        footerHolder.like_count.setText(likeCount + " Likes");
                                                    }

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

                                // For replies and other non-thread tags, the last argument is "0"
                                // and the count comes from "post_like". The post id must parse as
                                // an integer, or the click throws before any request is sent.
                                if (thread.getLikeStatus() == 1) {
                                    status = "Disliked";
                                    loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "like", Integer.parseInt(thread.getPostId()), "0");
                                } else {
                                    status = "Liked";
                                    loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "like", Integer.parseInt(thread.getPostId()), "0");
                                }
                            }

                        }


                    }
                });

                footerHolder.pin_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bReadOnly) {
                            final String token = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                            String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

                            if (thread.getTag().equalsIgnoreCase("thread") && !mLoginedUserId.equalsIgnoreCase(thread.getUserId()))
                            {
                                LikePinPresenter loginPresenter = new LikePinPresenter(((MainActivity) context).iapiServiceInterface, new LikePinListener() {
                                    @Override
                                    public void success(Response<ResponseBody> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                JSONObject jsonObject = new JSONObject(response.body().string());
                                                String status = jsonObject.getString("status");
                                                if (status.equalsIgnoreCase("Success")) {
                                                    // The field is "Pined" only when this tap asked to
                                                    // pin. Any other value, including "Dispined" or a
                                                    // value left over from a like or +1 tap, is treated
                                                    // as unpinning.
                                                    if (ThreadDetailsFragmentNew.this.status.equalsIgnoreCase("Pined")) {
                                                        callPushNotificationApi();
                                                        thread.setPinStatus(1);
                                                        footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_select_svg);
                                                    } else {
                                                        thread.setPinStatus(0);
                                                        footerHolder.pin_image.setImageResource(R.drawable.ic_thread_pin_unselect_svg);
                                                    }

                                                    postThreadUpdate(thread);

                                                    JSONObject jsonObjectPost = jsonObject.getJSONObject("data");
                                                    // The thread_like value is read only as a key check.
                                                    // A missing key throws here, so the pin count below
                                                    // is not updated.
                                                    jsonObjectPost.getString("thread_like");
                                                    String pinCount = jsonObjectPost.getString("thread_pin");

                                                    if (pinCount.equalsIgnoreCase("0")) {
                                                        footerHolder.pin_count.setVisibility(View.GONE);
                                                    } else if (pinCount.equalsIgnoreCase("1")) {
                                                        footerHolder.pin_count.setVisibility(View.VISIBLE);
                                                        footerHolder.pin_count.setText(pinCount + " Pin");
                                                    } else {
                                                        footerHolder.pin_count.setVisibility(View.VISIBLE);
                                                        footerHolder.pin_count.setText(pinCount + " Pins");
                                                    }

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

                                if (thread.getPinStatus() == 1) {
                                    status = "Dispined";
                                    loginPresenter.getPinStatus(thread.getThreadId(), token, domainId, status, "Pin", Integer.parseInt(thread.getPostId()), "1");
                                } else {
                                    status = "Pined";
                                    loginPresenter.getPinStatus(thread.getThreadId(), token, domainId, status, "Pin", Integer.parseInt(thread.getPostId()), "1");
                                }
                            }
                        }
                    }
                });

                footerHolder.ivPlusOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!bReadOnly) {
                            if (thread.getTag().equalsIgnoreCase("thread") && !mLoginedUserId.equalsIgnoreCase(thread.getUserId())) {

                                final String token = (String) UniversalPreferences.getInstance().get("_SharedUserId", "");
                                String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");

                                LikePinPresenter loginPresenter = new LikePinPresenter(iapiServiceInterface, new LikePinListener() {
                                    @Override
                                    public void success(Response<ResponseBody> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                JSONObject jsonObject = new JSONObject(response.body().string());

                                                String status = jsonObject.getString("status");
                                                if (status.equalsIgnoreCase("Success")) {
                                                    // "Yes" means this tap asked to add a +1. Any other
                                                    // value in the shared status field clears it.
                                                    if (ThreadDetailsFragmentNew.this.status.equalsIgnoreCase("Yes")) {
                                                        callPushNotificationApi();
                                                        thread.setPlusOneStatus(1);
                                                        footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_select_svg);
                                                    } else {
                                                        thread.setPlusOneStatus(0);
                                                        footerHolder.ivPlusOne.setImageResource(R.drawable.ic_thread_plusone_unselect_svg);
                                                    }
                                                    JSONObject jsonObjectPost = jsonObject.getJSONObject("data");
                                                    String plusCount = jsonObjectPost.getString("threadPlusOne");
                                                    if (plusCount.equalsIgnoreCase("0")) {
                                                        footerHolder.tvPlusCount.setVisibility(View.GONE);
                                                    } else {
                                                        footerHolder.tvPlusCount.setVisibility(View.VISIBLE);
                                                        footerHolder.tvPlusCount.setText(plusCount);
                                                    }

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

                                // The tooltip is shown only when a +1 is being added, never on
                                // removal. Unlike like and pin, the +1 success path does not call
                                // postThreadUpdate.
                                if (thread.getPlusOneStatus() == 1) {
                                    status = "No";
                                } else {
                                    showFilterTooltip(footerHolder.ivPlusOne);
                                    status = "Yes";
                                }
                                // The +1 request goes through getLikeStatus with the type
                                // "plusone". It uses the injected iapiServiceInterface rather than
                                // the one held by MainActivity.
                                loginPresenter.getLikeStatus(thread.getThreadId(), token, domainId, status, "plusone", Integer.parseInt(thread.getPostId()), "1");
                            }
                        }
                    }
                });
            }
        }
    }
}
