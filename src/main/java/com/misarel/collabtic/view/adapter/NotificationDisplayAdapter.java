/*
 * Renders the notification list as RecyclerView rows, each one inflated from a single layout that
 * holds several alternative panels: thread card, reply card, user-follow card, app-update card and
 * new-workstream card. onBindViewHolder reads the row's display type and action fields, shows the
 * panel that fits, hides the rest and colors it by read state. It also fills text from HTML and
 * loads avatars and badges with Picasso and escalation icons with Glide. The list is shared with
 * the owning fragment, whose fields and callbacks are used for paging, deletion and badge-count
 * refreshes. removeItem and updateList change that shared list in place.
 */
package com.misarel.collabtic.view.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.misarel.collabtic.R;
import com.misarel.collabtic.constants.Constants;
import com.misarel.collabtic.model.pojo.MentionUserKt;
import com.misarel.collabtic.model.response.Display_Notification.GroupsNames;
import com.misarel.collabtic.model.response.Display_Notification.Notification_Display_Data;
import com.misarel.collabtic.model.response.Display_Notification.Notification_Values;
import com.misarel.collabtic.model.response.Display_Notification.ThreadPost;
import com.misarel.collabtic.model.response.Display_Notification.Userlist;
import com.misarel.collabtic.model.response.Display_Notification.Workstream;
import com.misarel.collabtic.model.response.ThreadModel;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.presenter.DisplayNotificationPresenter;
import com.misarel.collabtic.presenter.listener.NotificationDeleteListener;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.URLImageParser;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.fragment.NotificationFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Holders are recycled, so every bind must set each view it might have changed on an earlier bind.
 * Most of the repeated setVisibility and setTextColor calls below exist for that reason. The list
 * passed to the constructor is stored by reference. Because removals and refreshes mutate it here,
 * the caller's list changes too.
 */
public class NotificationDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, resource lookups (colors, drawables, display metrics), chip creation,
     * Glide requests and the offline toast.
     */
    private Context context;
    /**
     * The view type returned for every real notification row, which binds through MyViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    /**
     * The view type for the paging spinner row, which binds through LoadingViewHolder.
     */
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Read for paging and server calls (mTotalListCount, iapiServiceInterface, mUserId, domainId).
     * It is also called back to reload data and refresh the unread count after a delete.
     */
    private NotificationFragment notificationFragment;
    /**
     * Shared, mutable backing list; getItemCount, binding, removeItem and updateList all work on
     * this same instance.
     */
    private List<Notification_Display_Data> notificationDisplayDataList;
    /**
     * Stays null until setOnClickListener is called. The row, reminder and profile click lambdas
     * read it only when tapped, so it must be set before the first tap.
     */
    private OnClickListener onClickListener;

    /**
     * Keeps all three references as given. Nothing is inflated or bound until RecyclerView asks
     * for holders.
     */
    public NotificationDisplayAdapter(Context context, List<Notification_Display_Data> notificationDisplayDataList, NotificationFragment notificationFragment) {
        this.context = context;
        this.notificationDisplayDataList = notificationDisplayDataList;
        this.notificationFragment = notificationFragment;

    }

    /**
     * May be called after rows are bound, because the click lambdas look up this field at tap time
     * rather than at bind time.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only the last position can become a loading row. getItemCount adds no extra slot, so the
     * spinner takes the position of the list's last entry. Example: with 15 entries loaded and
     * mTotalListCount 40, position 14 returns VIEW_TYPE_LOADING. With mTotalListCount 15, position
     * 14 returns VIEW_TYPE_ITEM, because everything has been loaded.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so a one-entry list (where position 0 is also the last
        // position) is always drawn as a real row.
        if (position == 0) {
            return VIEW_TYPE_ITEM;
        } else if (position == getItemCount() - 1) {
            // With ten or more entries, a further page may exist. With nine or fewer, the last row
            // is a normal item whatever the total count says.
            if (notificationDisplayDataList.size() > 9) {
                // No loading row once the last item of the total count is shown
                if (position != (notificationFragment.mTotalListCount) - 1) {
                    return VIEW_TYPE_LOADING;
                } else {
                    return VIEW_TYPE_ITEM;
                }
            } else {
                return VIEW_TYPE_ITEM;
            }
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Maps each of the two view types to its layout and holder. The third argument false lets
     * RecyclerView attach the inflated view itself while still using the parent's layout params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View thView = LayoutInflater.from(context).inflate(R.layout.item_row_fragment_display_notification, parent, false);
            return new MyViewHolder(thView);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading_notification_progressbar, parent, false);
            return new LoadingViewHolder(view);
        }
        // Reached only for a view type other than the two constants; getItemViewType returns
        // nothing else.
        return null;
    }

    /**
     * Defers to RecyclerView's default, which is NO_ID unless stable ids are turned on elsewhere.
     * Item identity across updates therefore comes from positions and the DiffUtil callback in
     * updateList.
     */
    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    /**
     * Chooses one of six panel branches from getDisplayType: thread, announce, reply, userfollow,
     * groupchat or new_workstream. Each branch shows its own panel and hides the others, sets
     * colors from the countReset/readStatus pair and fills text and images. The escalation label
     * is set after the branch, whatever the type. A display type matching none of the six changes
     * no panel visibility, so the holder shows what its last bind left.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // The position comes from RecyclerView and must index the shared list. A null entry
            // passes this lookup and skips the whole bind below.
            Notification_Display_Data notificationRowData = notificationDisplayDataList.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Null entries are not bound at all, so the holder's views keep whatever the previous
            // bind put there.
            if (notificationRowData != null) {
                // Both objects are used below without null checks. Every non-null row must carry a
                // thread post and notification values with non-null display type, action and
                // read-state strings.
                ThreadPost threadPost = notificationRowData.getThreadpost();
                Notification_Values notification_values = notificationRowData.getNotification();

                // These defaults are written before branching. The thread, announce and groupchat
                // branches overwrite the title and content, and the other branches show panels
                // that do not contain these views.
                viewHolder.textView_UserName.setText(threadPost.getUserName());
                viewHolder.textView_Title.setText(threadPost.getThreadTitle());
                viewHolder.textView_Title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                viewHolder.textView_Content.setText(threadPost.getPostStatusDesc());

                // Holds the attachment count as text for the attachment badge; reassigned in the
                // thread and announce branches.
                String repetiveCount = "";
                // The count strings are also used after formatting, to decide whether the shared
                // counts row is shown. A zero count keeps the bare value "0" so that later test
                // treats it as nothing to show.
                String view_count = "", post_Count = "", like_Count = "", pin_count = "";
                // Set true only in the groupchat branch for brand-new notifications. It makes
                // displaySharedMessage pick the white share icons.
                boolean isHighlighted = false;
                // Reset on each bind; only the announce branch with urgency level "2" turns it
                // back on.
                viewHolder.ivUrgent.setVisibility(GONE);
                // A null or empty view count leaves the views label as the previous bind left it.
                // The value "0", or the literal text "null", hides it. Example: "12" shows "12
                // views". The raw value is reused later in the counts-row checks.
                view_count = threadPost.getView();
                if (view_count != null && !view_count.equalsIgnoreCase("")) {
                    // The first condition already excludes empty strings, so the isEmpty test here
                    // never changes the result.
                    if (!view_count.isEmpty() && !view_count.equals("null") && !view_count.equals("0")) {
                        viewHolder.textView_ViewsCount.setVisibility(View.VISIBLE);
                        viewHolder.textView_ViewsCount.setText(view_count + " views");
                    } else {
                        viewHolder.textView_ViewsCount.setVisibility(View.GONE);
                    }
                }
                // Captures the bind-time position. If rows shift without a rebind, the position
                // passed on tap can be stale; removeItem rebinds everything for this reason.
                viewHolder.linearLayoutItemClick.setOnClickListener(v ->
                        onClickListener.onItemClickPost(position, false));
                // Same callback as a row tap, but with true so the listener can tell the
                // send-reminder button apart from a plain row tap.
                viewHolder.tvSendReminder.setOnClickListener(v ->
                        onClickListener.onItemClickPost(position, true));

                // Clears any mic drawable set by a previous thread bind whose post had a media
                // description.
                viewHolder.textView_Content.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Restores the icon size captured at inflation, undoing the screen-relative size
                // that the announce and reply branches set in place on the same layout params
                // object.
                viewHolder.imageViewIcon.getLayoutParams().width = viewHolder.iconWidth;
                viewHolder.imageViewIcon.getLayoutParams().height = viewHolder.iconHeight;
                viewHolder.imageViewIcon.requestLayout();
                // String comparisons here and below use equalsIgnoreCase on values read straight
                // from the response, so "THREAD" and "thread" take the same branch.
                if (notification_values.getDisplayType().equalsIgnoreCase("thread")) {
                    // App-release notifications reuse the thread display type but get their own
                    // update card. This branch returns before any of the thread-card logic below.
                    if (notification_values.getActionName().equalsIgnoreCase("newapprelease")) {
                        viewHolder.linearLayoutThread.setVisibility(GONE);
                        viewHolder.linearLayoutPost.setVisibility(GONE);
                        viewHolder.linearLayout_Post_Background.setVisibility(GONE);
                        viewHolder.linearLayoutUserFollow.setVisibility(GONE);
                        viewHolder.llNewAndroidUpdate.setVisibility(VISIBLE);
                        viewHolder.linearLayoutLikePinCountThread.setVisibility(GONE);
                        viewHolder.llNewWorkstream.setVisibility(GONE);
                        viewHolder.ivNotificationUpdateIcon.setVisibility(VISIBLE);
                        // The status line carries the notification title, while the card's title
                        // and body come from the thread post's text-show fields.
                        viewHolder.tvNotificationStatus.setText(notification_values.getNotificationTitle());
                        viewHolder.tvUpdateTitle.setText(threadPost.getTextShowTitle());
                        // The timestamp passes through DeviceUtil.convertToCurrentTimeZone before
                        // display, as the dates in the other panels do (the new-workstream date is
                        // the one exception).
                        viewHolder.tvUpdateDateTime.setText(DeviceUtil.convertToCurrentTimeZone(threadPost.getCreatedOnAppUpdate()));
                        viewHolder.tvUpdateAvailable.setText(threadPost.getTextShowContent());
                        // The strict greater-than means API level N itself takes the one-argument
                        // call. The two-argument form with FROM_HTML_MODE_LEGACY exists from API N
                        // onward.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                            viewHolder.tvReleaseNotes.setText(Html.fromHtml(threadPost.getAndroidNotes(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            viewHolder.tvReleaseNotes.setText(Html.fromHtml(threadPost.getAndroidNotes()));
                        }

                        // Read state comes from two string flags. countReset "0" with readStatus
                        // "0" is new; "1" with "0" is partially read; "1" with "1" is fully read.
                        // Any other pair, such as "0" with "1", matches no branch and leaves the
                        // previous bind's colors on this holder. The same three-way split recurs
                        // in every panel below.
                        if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) { // new notification
                            viewHolder.llAppUpdateBackground.setBackgroundColor(context.getResources().getColor(R.color.notification_new_color));
                            viewHolder.tvUpdateTitle.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.tvUpdateDateTime.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.tvUpdateAvailable.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.tvReleaseNotes.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                            // In the partially read state every text view on the update card turns
                            // dark grey. Only the background separates it from the fully read
                            // state.
                            viewHolder.llAppUpdateBackground.setBackgroundColor(context.getResources().getColor(R.color.notificaiton_partial_selection));
                            viewHolder.tvUpdateTitle.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.tvUpdateDateTime.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.tvUpdateAvailable.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.tvReleaseNotes.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("1")) {
                            viewHolder.llAppUpdateBackground.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.tvUpdateTitle.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.tvUpdateDateTime.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.tvUpdateAvailable.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.tvReleaseNotes.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        }
                    } else {
                        // Generic thread card. The make/model row is turned on first because a
                        // later empty-make check may hide it again on this bind.
                        viewHolder.linearLayoutNotificationMakeModel.setVisibility(VISIBLE);
                        viewHolder.linearLayoutThread.setVisibility(VISIBLE);
                        viewHolder.llThreadEscChat.setVisibility(GONE);
                        viewHolder.linearLayoutPost.setVisibility(GONE);
                        viewHolder.linearLayout_Post_Background.setVisibility(GONE);
                        viewHolder.linearLayoutUserFollow.setVisibility(GONE);
                        viewHolder.llNewAndroidUpdate.setVisibility(GONE);
                        viewHolder.llNewWorkstream.setVisibility(GONE);
                        viewHolder.linearLayoutLikePinCountThread.setVisibility(VISIBLE);
                        viewHolder.textView_DateTime.setText(DeviceUtil.convertToCurrentTimeZone(threadPost.getCreatedOnNew()));
                        viewHolder.tvThreadReminderContent.setVisibility(GONE);
                        viewHolder.tvSendReminder.setVisibility(GONE);
                        viewHolder.llThreadReminderMsgThreadId.setVisibility(GONE);
                        viewHolder.textView_Content.setVisibility(VISIBLE);
                        viewHolder.tvThreadId.setVisibility(VISIBLE);
                        // Availability "0", "1" and "2" pick offline, online and inactive dots.
                        // Any other value keeps the dot from the previous bind. A null
                        // availability would throw here, since the string is dereferenced
                        // directly.
                        String availabilityStatus = threadPost.getAvailability();
                        if (availabilityStatus.equalsIgnoreCase("0")) {
                            viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_offline);
                        } else if (availabilityStatus.equalsIgnoreCase("1")) {
                            viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_online);
                        } else if (availabilityStatus.equalsIgnoreCase("2")) {
                            viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_inactive);
                        }
                        // The header icon is chosen by the notification title. "New Thread" and
                        // "Shared a Fix" must match exactly, ignoring case, while any title
                        // containing "Escalation" (case-sensitive) gets the escalation icon. Empty
                        // or other titles hide the icon. The reminder check that follows can still
                        // override this choice.
                        if (notification_values.getNotificationTitle().equalsIgnoreCase("New Thread")) {
                            viewHolder.imageViewIcon.setVisibility(VISIBLE);
                            viewHolder.imageViewIcon.setImageResource(R.drawable.ic_history_your_threads_gray);
                        } else if (notification_values.getNotificationTitle().equalsIgnoreCase("Shared a Fix")) {
                            viewHolder.imageViewIcon.setVisibility(VISIBLE);
                            viewHolder.imageViewIcon.setImageResource(R.drawable.ic_share_fix_pro_1);
                        } else {
                            // The empty check comes before contains, so a null title takes the
                            // GONE path here instead of throwing. The equalsIgnoreCase calls above
                            // would already have thrown on null, though.
                            if (DeviceUtil.isEmptyString(notification_values.getNotificationTitle()))
                                viewHolder.imageViewIcon.setVisibility(GONE);
                            else if (notification_values.getNotificationTitle().contains("Escalation")) {
                                viewHolder.imageViewIcon.setVisibility(VISIBLE);
                                viewHolder.imageViewIcon.setImageResource(R.drawable.ic_escalate_grey_svg);
                            } else
                                viewHolder.imageViewIcon.setVisibility(GONE);
                        }

                        // Both reminder action types force the thread-history icon and hide the
                        // normal content line, since the reminder text replaces it.
                        if (notification_values.getActionType().equalsIgnoreCase("reminder_no_reply_to_owner") || notification_values.getActionType().equalsIgnoreCase("reminder_no_reply_users")) {
                            viewHolder.imageViewIcon.setVisibility(VISIBLE);
                            viewHolder.imageViewIcon.setImageResource(R.drawable.ic_history_your_threads_gray);
                            viewHolder.textView_Content.setVisibility(GONE);
                            // Only the users' reminder shows reminder text in the body area. It
                            // stays hidden when the text is empty, because the branch start
                            // already set it GONE.
                            if (notification_values.getActionType().equalsIgnoreCase("reminder_no_reply_users")) {
                                if (!DeviceUtil.isEmptyString(threadPost.getReminderContent())) {
                                    updateHtmlTextContent(viewHolder.tvThreadReminderContent, threadPost.getReminderContent());
                                    viewHolder.tvThreadReminderContent.setVisibility(VISIBLE);
                                }
                            }
                            // Only the owner's reminder gets the send-reminder button; its click
                            // listener was wired at the top of the bind with isReminderPosted
                            // true.
                            if (notification_values.getActionType().equalsIgnoreCase("reminder_no_reply_to_owner")) {
                                viewHolder.tvSendReminder.setVisibility(VISIBLE);
                            }
                        }

                        // Escalation chat messages show the chat strip with the thread-data title
                        // rendered as HTML. The explicit empty-string reset keeps a recycled
                        // holder from showing a previous message.
                        if (notification_values.getActionType().equalsIgnoreCase("newescalationchatmessage")) {
                            viewHolder.llThreadEscChat.setVisibility(VISIBLE);
                            if (!DeviceUtil.isEmptyString(threadPost.getThreadDataTitle())) {
                                updateHtmlTextContent(viewHolder.tvThreadEscChatMsg, threadPost.getThreadDataTitle());
                            } else {
                                viewHolder.tvThreadEscChatMsg.setText("");
                            }
                        } else {
                            viewHolder.llThreadEscChat.setVisibility(GONE);
                        }

                        // This is the reply panel's counts row, so it is hidden for thread cards;
                        // the thread counts row is decided further down from the four count
                        // values.
                        viewHolder.linearLayoutLikePinCount.setVisibility(GONE);
                        // New notifications get the highlight background with white text and white
                        // chevrons; the two read states use dark text and black chevrons. A
                        // partially read row differs from a read one only in its background and in
                        // the title divider handled further down.
                        if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                            viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.notification_new_color));
                            // The two escalation-chat divider lines are red in both unread states
                            // and grey32 once fully read.
                            viewHolder.viewThreadEscChatLine1.setBackgroundColor(context.getResources().getColor(R.color.red34));
                            viewHolder.viewThreadEscChatLine2.setBackgroundColor(context.getResources().getColor(R.color.red34));
                            viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                            viewHolder.textView_UserName.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.textView_Badge_Status.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.textView_Make.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.textView_Model.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.textView_Year.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.textView_Title.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                            viewHolder.textView_DateTime.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.tvThreadId.setTextColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.tvThreadEscChatMsg.setTextColor(context.getResources().getColor(R.color.white_color));

                            // The chevrons between make, model and year are set as backgrounds,
                            // not image sources, so their color follows the read state along with
                            // the text.
                            viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp));
                            viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp));

                        } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                            viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.notificaiton_partial_selection));
                            viewHolder.viewThreadEscChatLine1.setBackgroundColor(context.getResources().getColor(R.color.red34));
                            viewHolder.viewThreadEscChatLine2.setBackgroundColor(context.getResources().getColor(R.color.red34));

                            viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                            viewHolder.textView_UserName.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.textView_Badge_Status.setTextColor(context.getResources().getColor(R.color.black_color));
                            viewHolder.textView_Make.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                            viewHolder.textView_Model.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                            viewHolder.textView_Year.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                            viewHolder.textView_Title.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                            viewHolder.textView_DateTime.setTextColor(context.getResources().getColor(R.color.date_text_color));
                            viewHolder.tvThreadId.setTextColor(context.getResources().getColor(R.color.date_text_color));
                            viewHolder.tvThreadEscChatMsg.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));

                            viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                            viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("1")) {
                            viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                            viewHolder.viewThreadEscChatLine1.setBackgroundColor(context.getResources().getColor(R.color.grey32));
                            viewHolder.viewThreadEscChatLine2.setBackgroundColor(context.getResources().getColor(R.color.grey32));

                            viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                            viewHolder.textView_UserName.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.textView_Badge_Status.setTextColor(context.getResources().getColor(R.color.black_color));
                            viewHolder.textView_Make.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                            viewHolder.textView_Model.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                            viewHolder.textView_Year.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                            viewHolder.textView_Title.setTextColor(context.getResources().getColor(R.color.dark_grey));
                            viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                            viewHolder.textView_DateTime.setTextColor(context.getResources().getColor(R.color.date_text_color));
                            viewHolder.tvThreadId.setTextColor(context.getResources().getColor(R.color.date_text_color));
                            viewHolder.tvThreadEscChatMsg.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));

                            viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                            viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));

                            // Only the fully read state touches this divider. The other states
                            // leave its visibility as the holder last had it.
                            viewHolder.linearLayoutThread_Tile_Line.setVisibility(View.VISIBLE);
                        }

                        // The plain-text setText is replaced at once by the HTML version on the
                        // next line, so only the parsed title is displayed.
                        viewHolder.textView_Status.setText(notification_values.getNotificationTitle());
                        // URLImageParser is passed as the image getter, so img tags in the
                        // notification title are resolved through it and drawn inside the status
                        // text.
                        viewHolder.textView_Status.setText(Html.fromHtml(notification_values.getNotificationTitle(), new URLImageParser(viewHolder.textView_Status, context), null));

                        viewHolder.textView_Badge_Status.setText(threadPost.getBadgestatus());
                        viewHolder.textView_Title.setText(threadPost.getThreadTitle());
                        viewHolder.textView_Title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        // A voice or media post shows its media description with a mic icon
                        // instead of the thread content. The drawable was cleared at the start of
                        // the bind, so posts without media show none.
                        String szThreadContent = threadPost.getContent();
                        if (!DeviceUtil.isEmptyString(threadPost.getMediaDescription())) {
                            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_mike_grey_svg, context.getTheme());
                            viewHolder.textView_Content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            szThreadContent = threadPost.getMediaDescription();
                        }
                        // If both the content and the media description fail the empty check,
                        // nothing is set, and the post status description written at the start of
                        // the bind stays visible.
                        updateHtmlTextContent(viewHolder.textView_Content, szThreadContent);

                        // Joining the count with "" gives text like "0" or "3", which is never
                        // empty, so visibility is decided by the greater-than-zero test alone.
                        // Example: 3 attachments shows "3" in the badge, and 0 hides it.
                        if (!DeviceUtil.isEmptyString("" + threadPost.getAttachmentCounts())) {
                            if (threadPost.getAttachmentCounts() > 0) {
                                repetiveCount = "" + threadPost.getAttachmentCounts();
                                viewHolder.tvAttachCount.setText(repetiveCount);
                                viewHolder.llAttachCount.setVisibility(VISIBLE);
                            } else {
                                viewHolder.llAttachCount.setVisibility(GONE);
                            }
                        } else {
                            viewHolder.llAttachCount.setVisibility(GONE);
                        }

                        // Example: thread id "4521" shows "ID# 4521"; an empty id hides the label,
                        // which was made visible at the branch start.
                        if (!DeviceUtil.isEmptyString(threadPost.getThreadId())) {
                            String szThreadId = "ID# " + threadPost.getThreadId();
                            viewHolder.tvThreadId.setText(szThreadId);
                        } else {
                            viewHolder.tvThreadId.setVisibility(GONE);
                        }

                        // A null make would throw here; an empty make hides the whole
                        // make/model/year row, which the branch start re-showed.
                        if (threadPost.getModelMake().equalsIgnoreCase("")) {
                            viewHolder.linearLayoutNotificationMakeModel.setVisibility(GONE);
                        }
                        viewHolder.textView_Make.setText(threadPost.getModelMake());
                        // The preference is read on each bind. Only when the stored domain id
                        // equals "32" does a non-empty product type name replace the make text.
                        String szDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                        if (szDomainId.equalsIgnoreCase("32")) {
                            if (!DeviceUtil.isEmptyString(threadPost.getProdTypeName())) {
                                viewHolder.textView_Make.setText(threadPost.getProdTypeName());
                            }
                        }
                        // The arrow between make and model appears only when a model exists; the
                        // model text view itself is only written, never hidden, here.
                        if (threadPost.getModelName() != null && !threadPost.getModelName().equalsIgnoreCase("")) {
                            viewHolder.imageViewMake.setVisibility(VISIBLE);
                            viewHolder.textView_Model.setText(threadPost.getModelName());
                        } else {
                            viewHolder.imageViewMake.setVisibility(GONE);
                        }
                        // Year text and its leading arrow are shown or hidden together; the
                        // arrow's visibility depends on the year, not on the model.
                        if (threadPost.getModelYear() != null && !threadPost.getModelYear().equalsIgnoreCase("")) {
                            viewHolder.imageViewModel.setVisibility(VISIBLE);
                            viewHolder.textView_Year.setText(threadPost.getModelYear());
                            viewHolder.textView_Year.setVisibility(VISIBLE);
                        } else {
                            viewHolder.imageViewModel.setVisibility(GONE);
                            viewHolder.textView_Year.setVisibility(GONE);
                        }

                        // The owner reminder turns the card into a system message. The avatar
                        // becomes the reminder icon, the user row, date row, online dot and badge
                        // are hidden, and the combined reminder/ID line with its own date is shown
                        // instead.
                        if (notification_values.getActionType().equalsIgnoreCase("reminder_no_reply_to_owner")) {
                            viewHolder.imageViewProfile.setImageResource(R.drawable.ic_reminder_circle_svg);
                            viewHolder.imageViewOnlineStatus.setVisibility(GONE);
                            viewHolder.badge_image.setVisibility(GONE);
                            viewHolder.llThreadUser.setVisibility(GONE);
                            viewHolder.llThreadDate.setVisibility(GONE);
                            viewHolder.llThreadReminderMsgThreadId.setVisibility(VISIBLE);

                            // Builds two colored font runs, one for the reminder text plus " ID"
                            // and one for "#" plus the thread id. Example: content "No replies
                            // yet" and id 77 display as "No replies yet ID #77". The font colors
                            // are literal HTML values, not resources.
                            String szReminderContent = "<font color=#ffffff> " + threadPost.getReminderContent() + " ID </font> <font color=#fec32a> #" + threadPost.getThreadId() + "</font>";
                            // Only the new state keeps the first pair of font colors and the red36
                            // date. Every other state, including unmatched flag pairs, switches
                            // both to the alternate colors.
                            if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                                viewHolder.tvThreadReminderContent2Date.setTextColor(context.getResources().getColor(R.color.red36));
                            } else {
                                viewHolder.tvThreadReminderContent2Date.setTextColor(context.getResources().getColor(R.color.edittext_color));
                                szReminderContent = "<font color=#111111> " + threadPost.getReminderContent() + " ID </font> <font color=#ba5050> #" + threadPost.getThreadId() + "</font>";
                            }
                            // Setting the text after the color choice matters, since the HTML
                            // carries the font colors and is rendered only once here.
                            updateHtmlTextContent(viewHolder.tvThreadReminderContent2, szReminderContent);
                            viewHolder.tvThreadReminderContent2Date.setText(DeviceUtil.convertToCurrentTimeZone(threadPost.getCreatedOnMobile()));
                        } else {
                            // Non-owner rows undo what the owner-reminder path may have hidden on
                            // an earlier bind of this holder.
                            viewHolder.imageViewOnlineStatus.setVisibility(VISIBLE);
                            viewHolder.badge_image.setVisibility(VISIBLE);
                            viewHolder.llThreadUser.setVisibility(VISIBLE);
                            viewHolder.llThreadDate.setVisibility(VISIBLE);
                            viewHolder.llThreadReminderMsgThreadId.setVisibility(GONE);

                            // A missing or empty profile URL skips Picasso and shows the default
                            // avatar.
                            if (threadPost.getProfileImage() != null && !"".equals(threadPost.getProfileImage())) {
                                // The catch covers exceptions thrown while the Picasso request is
                                // built, such as a blank path. Download or decode failures after
                                // that are shown through the error drawable instead.
                                try {
                                    Picasso.get().load(threadPost.getProfileImage())
                                            .fit()
                                            .centerCrop()
                                            .noFade()
                                            .error(R.drawable.ic_commercial_air_company)
                                            .transform(new CircleTransform())
                                            .into(viewHolder.imageViewProfile);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    setDefaultImage(viewHolder.imageViewProfile);
                                }
                            } else {
                                setDefaultImage(viewHolder.imageViewProfile);
                            }
                            // Workstream chips are drawn with the non-group-chat rules, so up to
                            // three workstreams appear as separate chips.
                            displayWorkstreamList(viewHolder.llWorkstream, threadPost, notification_values, false);
                        }
                        // Wired even for the owner-reminder layout, where the avatar shows the
                        // reminder icon instead of a person.
                        viewHolder.imageViewProfile.setOnClickListener(v -> onClickListener.onProfileClickPost(position));

                        // No else branch: when a row has no badge URL, the badge view keeps
                        // whatever image an earlier bind loaded.
                        if (threadPost.getBadgeImage() != null && !"".equals(threadPost.getBadgeImage())) {
                            try {
                                Picasso.get()
                                        .load(threadPost.getBadgeImage())
                                        .fit()
                                        .centerCrop()
                                        .noFade()
                                        .into(viewHolder.badge_image);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // The comment count becomes the post label. "0" hides it, "1" shows "1
                        // Post   " and any other value, such as "7", shows "7 Posts   ". The
                        // trailing spaces space the labels inside the shared row. A null or empty
                        // value leaves the label as the previous bind left it.
                        String ThreadPostStatus = threadPost.getComment();
                        if (ThreadPostStatus != null && !ThreadPostStatus.equalsIgnoreCase("")) {
                            if (ThreadPostStatus.equalsIgnoreCase("0")) {
                                // Keeping the bare "0" here, instead of leaving the string empty,
                                // is what lets the counts-row test below treat a zero comment
                                // count as nothing to show.
                                post_Count = "" + ThreadPostStatus;
                                viewHolder.textView_PostCount.setVisibility(GONE);
                            } else if (ThreadPostStatus.equalsIgnoreCase("1")) {
                                post_Count = "" + ThreadPostStatus + " Post   ";
                                viewHolder.textView_PostCount.setVisibility(VISIBLE);
                                viewHolder.textView_PostCount.setText(post_Count);
                            } else {
                                post_Count = "" + ThreadPostStatus + " Posts   ";
                                viewHolder.textView_PostCount.setVisibility(VISIBLE);
                                viewHolder.textView_PostCount.setText(post_Count);
                            }
                        }
                        ThreadPostStatus = threadPost.getLikeCount();
                        if (ThreadPostStatus != null && !ThreadPostStatus.equalsIgnoreCase("")) {
                            if (ThreadPostStatus.equalsIgnoreCase("0")) {
                                like_Count = "" + ThreadPostStatus;
                                viewHolder.textView_LikeCount.setVisibility(GONE);
                            } else if (ThreadPostStatus.equalsIgnoreCase("1")) {
                                like_Count = "" + ThreadPostStatus + " Like   ";
                                viewHolder.textView_LikeCount.setVisibility(VISIBLE);
                                viewHolder.textView_LikeCount.setText(like_Count);
                            } else {
                                like_Count = "" + ThreadPostStatus + " Likes   ";
                                viewHolder.textView_LikeCount.setVisibility(VISIBLE);
                                viewHolder.textView_LikeCount.setText(like_Count);
                            }
                        }
                        ThreadPostStatus = threadPost.getPinCount();
                        if (ThreadPostStatus != null && !ThreadPostStatus.equalsIgnoreCase("")) {
                            if (ThreadPostStatus.equalsIgnoreCase("0")) {
                                pin_count = "" + ThreadPostStatus;
                                viewHolder.textView_PinCount.setVisibility(GONE);
                            } else if (ThreadPostStatus.equalsIgnoreCase("1")) {
                                pin_count = "" + ThreadPostStatus + " Pin   ";
                                viewHolder.textView_PinCount.setVisibility(VISIBLE);
                                viewHolder.textView_PinCount.setText(pin_count);
                            } else {
                                pin_count = "" + ThreadPostStatus + " Pins   ";
                                viewHolder.textView_PinCount.setVisibility(VISIBLE);
                                viewHolder.textView_PinCount.setText(pin_count);
                            }
                        }
                        // The counts row and its divider appear when any of like, pin, view or
                        // post is non-empty and not "0". Formatted values like "1 Like   " pass.
                        // The view count is tested raw, so the text "null" also passes. Example:
                        // likes "0", pins "", views "0", comments "2" gives "2 Posts   ", and the
                        // row shows.
                        if (((like_Count != null && !like_Count.equalsIgnoreCase("")) && !like_Count.equalsIgnoreCase("0")) || ((pin_count != null && !pin_count.equalsIgnoreCase("")) && !pin_count.equalsIgnoreCase("0")) || ((view_count != null && !view_count.equalsIgnoreCase("")) && !view_count.equalsIgnoreCase("0")) || ((post_Count != null && !post_Count.equalsIgnoreCase("")) && !post_Count.equalsIgnoreCase("0"))) {
                            viewHolder.linearLayoutLikePinAboveLine.setVisibility(VISIBLE);
                            viewHolder.linearLayoutLikePinCountThread.setVisibility(VISIBLE);
                        } else {
                            viewHolder.linearLayoutLikePinAboveLine.setVisibility(GONE);
                            viewHolder.linearLayoutLikePinCountThread.setVisibility(GONE);
                        }
                        // Shared-fix threads show the share badge and the closed icon and skip the
                        // fix-status bulb. Other threads show the bulb and show the closed icon
                        // only when close status is "1".
                        if (threadPost.getNewthreadtypeselect().equalsIgnoreCase("share")) {
                            viewHolder.imageView_SharedFix.setVisibility(VISIBLE);
                            viewHolder.imageViewBulbStatus.setVisibility(GONE);
                            viewHolder.imageViewCloseThread.setVisibility(View.VISIBLE);

                        } else {
                            viewHolder.imageView_SharedFix.setVisibility(GONE);
                            viewHolder.imageViewBulbStatus.setVisibility(View.VISIBLE);
                            // A null close status would throw here; only "1" shows the
                            // closed-thread icon.
                            if (threadPost.getCloseStatus().equalsIgnoreCase("1")) {
                                viewHolder.imageViewCloseThread.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.imageViewCloseThread.setVisibility(View.GONE);
                            }
                            // Fix status and fix-post status together pick the bulb color. "yes"
                            // with "1", "2", "3" or "0" gives green, yellow, red or gray, and "no"
                            // with "0" hides the bulb. Any other pair leaves the bulb visible with
                            // the background from an earlier bind. A null in either value skips
                            // the mapping.
                            String str = threadPost.getFixStatus();
                            String statusPost = threadPost.getFixPostStatus();
                            if (str != null && statusPost != null) {
                                if (str.equalsIgnoreCase("yes") && statusPost.equalsIgnoreCase("1")) {
                                    viewHolder.imageViewBulbStatus.setBackgroundResource(R.drawable.ic_fixed_status_green);
                                    viewHolder.imageViewBulbStatus.setVisibility(VISIBLE);
                                } else if (str.equalsIgnoreCase("yes") && statusPost.equalsIgnoreCase("2")) {
                                    viewHolder.imageViewBulbStatus.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                                    viewHolder.imageViewBulbStatus.setVisibility(VISIBLE);
                                } else if (str.equalsIgnoreCase("yes") && statusPost.equalsIgnoreCase("3")) {
                                    viewHolder.imageViewBulbStatus.setBackgroundResource(R.drawable.ic_fixed_status_red);
                                    viewHolder.imageViewBulbStatus.setVisibility(VISIBLE);
                                } else if (str.equalsIgnoreCase("yes") && statusPost.equalsIgnoreCase("0")) {
                                    viewHolder.imageViewBulbStatus.setBackgroundResource(R.drawable.icon_fixed_status_gray);
                                    viewHolder.imageViewBulbStatus.setVisibility(View.VISIBLE);
                                } else if (str.equalsIgnoreCase("no") && statusPost.equalsIgnoreCase("0")) {
                                    // A zero resource id removes the background drawable, so a
                                    // recycled bulb cannot show a stale color before being hidden.
                                    viewHolder.imageViewBulbStatus.setBackgroundResource(0);
                                    viewHolder.imageViewBulbStatus.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                } else if (notification_values.getDisplayType().equalsIgnoreCase("announce")) {
                    // Announcements reuse the thread panel but always hide the make/model row, so
                    // the make, model and year text set later in this branch is not visible.
                    viewHolder.linearLayoutNotificationMakeModel.setVisibility(GONE);
                    // Same availability-to-dot mapping as the thread card; unknown values keep the
                    // previous dot.
                    String availabilityStatus = threadPost.getAvailability();
                    if (availabilityStatus.equalsIgnoreCase("0")) { // offline
                        viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_offline);
                    } else if (availabilityStatus.equalsIgnoreCase("1")) { // online
                        viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_online);
                    } else if (availabilityStatus.equalsIgnoreCase("2")) { // away
                        viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_inactive);
                    }
                    // The announcement icon is sized to 10% of the screen width and 10% of the
                    // screen height. On a 1080x2340 screen that is 108x234 px. Layout params are
                    // changed in place, and each bind first restores the inflated size.
                    if (notification_values.getNotificationTitle().equalsIgnoreCase("New Announcement")) {
                        viewHolder.imageViewIcon.setVisibility(VISIBLE);
                        viewHolder.imageViewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_announcement_icon));
                        // requestLayout schedules a layout pass, and the size changes on the next
                        // lines are made to the same params object before that pass runs. The new
                        // size therefore still applies.
                        viewHolder.imageViewIcon.requestLayout();
                        // The int cast truncates; a 1080 px width gives 108 px, and a 1085 px
                        // width also gives 108 px.
                        viewHolder.imageViewIcon.getLayoutParams().width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.10);
                        viewHolder.imageViewIcon.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().heightPixels) * 0.10);

                    } else {
                        viewHolder.imageViewIcon.setVisibility(GONE);
                    }
                    // Same profile callback as the thread card, re-wired here because this branch
                    // does not run the thread card's wiring.
                    viewHolder.imageViewProfile.setOnClickListener(v -> onClickListener.onProfileClickPost(position));
                    viewHolder.linearLayoutThread.setVisibility(VISIBLE);
                    viewHolder.llThreadEscChat.setVisibility(GONE);
                    viewHolder.linearLayoutPost.setVisibility(GONE);
                    viewHolder.linearLayout_Post_Background.setVisibility(GONE);
                    viewHolder.linearLayoutUserFollow.setVisibility(GONE);
                    viewHolder.llNewAndroidUpdate.setVisibility(GONE);
                    viewHolder.llNewWorkstream.setVisibility(GONE);
                    viewHolder.linearLayoutLikePinCountThread.setVisibility(VISIBLE);
                    // Announcements use the mobile creation time, while thread cards use the new
                    // creation time field.
                    viewHolder.textView_DateTime.setText(DeviceUtil.convertToCurrentTimeZone(threadPost.getCreatedOnMobile()));
                    viewHolder.imageViewOnlineStatus.setVisibility(VISIBLE);
                    viewHolder.badge_image.setVisibility(VISIBLE);
                    viewHolder.llThreadUser.setVisibility(VISIBLE);
                    viewHolder.llThreadDate.setVisibility(VISIBLE);
                    viewHolder.tvSendReminder.setVisibility(GONE);
                    // Announcement cards show no thread id and no reminder parts, all of which a
                    // previous thread bind may have left visible.
                    viewHolder.tvThreadId.setVisibility(GONE);
                    viewHolder.tvThreadReminderContent.setVisibility(GONE);
                    viewHolder.llThreadReminderMsgThreadId.setVisibility(GONE);
                    viewHolder.linearLayoutLikePinCount.setVisibility(GONE);

                    // Same attachment badge logic as the thread card; the number is turned into
                    // text, so only the greater-than-zero test decides.
                    if (!DeviceUtil.isEmptyString("" + threadPost.getAttachmentCounts())) {
                        if (threadPost.getAttachmentCounts() > 0) {
                            repetiveCount = "" + threadPost.getAttachmentCounts();
                            viewHolder.tvAttachCount.setText(repetiveCount);
                            viewHolder.llAttachCount.setVisibility(VISIBLE);
                        } else {
                            viewHolder.llAttachCount.setVisibility(GONE);
                        }
                    } else {
                        viewHolder.llAttachCount.setVisibility(GONE);
                    }

                    // Resolves the four text colors once for this branch instead of looking each
                    // one up per view.
                    int WHITE = context.getResources().getColor(R.color.white_color);
                    int BLACK = context.getResources().getColor(R.color.black_color);
                    int GREY = context.getResources().getColor(R.color.dark_grey);
                    int BLUE = context.getResources().getColor(R.color.button_back_ground_color);
                    if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                        viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.notification_new_color));
                        viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textView_UserName.setTextColor(WHITE);
                        viewHolder.textView_Badge_Status.setTextColor(WHITE);
                        viewHolder.textView_Make.setTextColor(WHITE);
                        viewHolder.textView_Model.setTextColor(WHITE);
                        viewHolder.textView_Year.setTextColor(WHITE);
                        viewHolder.textView_Title.setTextColor(WHITE);
                        viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime.setTextColor(WHITE);

                        viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp));
                        viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                        viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.notificaiton_partial_selection));
                        viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textView_UserName.setTextColor(GREY);
                        viewHolder.textView_Badge_Status.setTextColor(BLACK);
                        viewHolder.textView_Make.setTextColor(BLUE);
                        viewHolder.textView_Model.setTextColor(BLUE);
                        viewHolder.textView_Year.setTextColor(BLUE);
                        viewHolder.textView_Title.setTextColor(GREY);
                        viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime.setTextColor(context.getResources().getColor(R.color.date_text_color));

                        viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("1")) {
                        viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textView_UserName.setTextColor(GREY);
                        viewHolder.textView_Badge_Status.setTextColor(BLACK);
                        viewHolder.textView_Make.setTextColor(BLUE);
                        viewHolder.textView_Model.setTextColor(BLUE);
                        viewHolder.textView_Year.setTextColor(BLUE);
                        viewHolder.textView_Title.setTextColor(GREY);
                        viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime.setTextColor(context.getResources().getColor(R.color.date_text_color));

                        viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        viewHolder.linearLayoutThread_Tile_Line.setVisibility(View.VISIBLE);
                    }
                    // Urgency "2" shows the urgent marker, white on the new-notification
                    // background and red on the lighter read backgrounds. A null urgency level
                    // would throw here.
                    if (threadPost.getUrgencyLevel().equalsIgnoreCase("2")) {
                        viewHolder.ivUrgent.setVisibility(VISIBLE);
                        if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                            viewHolder.ivUrgent.setImageResource(R.drawable.ic_urgent_white_svg);
                        } else {
                            viewHolder.ivUrgent.setImageResource(R.drawable.ic_urgent_red_svg);
                        }
                    } else {
                        viewHolder.ivUrgent.setVisibility(GONE);
                    }
                    // The title is set as plain text here, unlike the thread card, which parses it
                    // as HTML with inline images.
                    viewHolder.textView_Status.setText(notification_values.getNotificationTitle());
                    viewHolder.textView_Badge_Status.setText(threadPost.getBadgestatus());
                    viewHolder.textView_Title.setText(threadPost.getThreadTitle());
                    viewHolder.textView_Title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // From API N the content keeps its HTML spans. Older versions flatten it to
                    // trimmed plain text, dropping styling.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (!DeviceUtil.isEmptyString(threadPost.getContent())) {
                            viewHolder.textView_Content.setText(Html.fromHtml(threadPost.getContent(), Html.FROM_HTML_MODE_LEGACY));
                        }
                    } else if (!DeviceUtil.isEmptyString(threadPost.getContent())) {
                        viewHolder.textView_Content.setText(Html.fromHtml(threadPost.getContent()).toString().trim());
                    }
                    // The content is parsed and set, then hidden, so announcement rows show no
                    // body line; the text is still present in the view.
                    viewHolder.textView_Content.setVisibility(View.GONE);

                    // Chips use the non-group-chat rules, as on the thread card.
                    displayWorkstreamList(viewHolder.llWorkstream, threadPost, notification_values, false);

                    viewHolder.textView_Make.setText(threadPost.getModelMake());
                    String szDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                    if (szDomainId.equalsIgnoreCase("32")) {
                        if (!DeviceUtil.isEmptyString(threadPost.getProdTypeName())) {
                            viewHolder.textView_Make.setText(threadPost.getProdTypeName());
                        }
                    }
                    if (threadPost.getModelName() != null && !threadPost.getModelName().equalsIgnoreCase("")) {
                        viewHolder.imageViewMake.setVisibility(VISIBLE);
                        viewHolder.textView_Model.setText(threadPost.getModelName());
                    } else {
                        viewHolder.imageViewMake.setVisibility(GONE);
                    }
                    if (threadPost.getModelYear() != null && !threadPost.getModelYear().equalsIgnoreCase("")) {
                        viewHolder.imageViewModel.setVisibility(VISIBLE);
                        viewHolder.textView_Year.setText(threadPost.getModelYear());
                        viewHolder.textView_Year.setVisibility(VISIBLE);
                    } else {
                        viewHolder.imageViewModel.setVisibility(GONE);
                        viewHolder.textView_Year.setVisibility(GONE);
                    }

                    if (threadPost.getProfileImage() != null && !"".equals(threadPost.getProfileImage())) {
                        try {
                            Picasso.get().load(threadPost.getProfileImage())
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .error(R.drawable.ic_commercial_air_company)
                                    .transform(new CircleTransform())
                                    .into(viewHolder.imageViewProfile);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            setDefaultImage(viewHolder.imageViewProfile);
                        }
                    } else {
                        setDefaultImage(viewHolder.imageViewProfile);
                    }
                    if (threadPost.getBadgeImage() != null && !"".equals(threadPost.getBadgeImage())) {
                        try {
                            Picasso.get()
                                    .load(threadPost.getBadgeImage())
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .into(viewHolder.badge_image);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // Comment count is read only for the counts-row test; announcements hide the
                    // post label outright, so no posts text is shown.
                    String szCommentCount = threadPost.getComment();
                    String szLikeCount = threadPost.getLikeCount();
                    String szPinCount = threadPost.getPinCount();
                    // Hidden before the like and pin checks so a post label from a recycled thread
                    // bind cannot carry over.
                    viewHolder.textView_PostCount.setVisibility(GONE);
                    if (szLikeCount != null && !szLikeCount.equalsIgnoreCase("")) {
                        if (szLikeCount.equalsIgnoreCase("0")) {
                            viewHolder.textView_LikeCount.setVisibility(GONE);
                        } else if (szLikeCount.equalsIgnoreCase("1")) {
                            viewHolder.textView_LikeCount.setVisibility(VISIBLE);
                            viewHolder.textView_LikeCount.setText(szLikeCount + " Like   ");
                        } else {
                            viewHolder.textView_LikeCount.setVisibility(VISIBLE);
                            viewHolder.textView_LikeCount.setText(szLikeCount + " Likes   ");
                        }
                    }
                    if (szPinCount != null && !szPinCount.equalsIgnoreCase("")) {
                        if (szPinCount.equalsIgnoreCase("0")) {
                            viewHolder.textView_PinCount.setVisibility(GONE);
                        } else if (szPinCount.equalsIgnoreCase("1")) {
                            viewHolder.textView_PinCount.setVisibility(VISIBLE);
                            viewHolder.textView_PinCount.setText(szPinCount + " Pin   ");
                        } else {
                            viewHolder.textView_PinCount.setVisibility(VISIBLE);
                            viewHolder.textView_PinCount.setText(szPinCount + " Pins   ");
                        }
                    }
                    // Same four-way test as the thread card, but on raw values. The view count
                    // here is the one read at the start of the bind.
                    if (((szLikeCount != null && !szLikeCount.equalsIgnoreCase("")) && !szLikeCount.equalsIgnoreCase("0")) || ((szPinCount != null && !szPinCount.equalsIgnoreCase("")) && !szPinCount.equalsIgnoreCase("0")) || ((view_count != null && !view_count.equalsIgnoreCase("")) && !view_count.equalsIgnoreCase("0")) || ((szCommentCount != null && !szCommentCount.equalsIgnoreCase("")) && !szCommentCount.equalsIgnoreCase("0"))) {
                        viewHolder.linearLayoutLikePinAboveLine.setVisibility(VISIBLE);
                        viewHolder.linearLayoutLikePinCountThread.setVisibility(VISIBLE);
                    } else {
                        viewHolder.linearLayoutLikePinAboveLine.setVisibility(GONE);
                        viewHolder.linearLayoutLikePinCountThread.setVisibility(GONE);
                    }
                    // Announcements never show the fix bulb or closed icon, so both are cleared
                    // against recycled thread state.
                    viewHolder.imageViewBulbStatus.setVisibility(GONE);
                    viewHolder.imageViewCloseThread.setVisibility(GONE);
                } else if (notification_values.getDisplayType().equalsIgnoreCase("reply")) {
                    // Reply rows use the separate post panel, so the availability dot written here
                    // is the post panel's, not the thread card's.
                    String availabilityStatus = threadPost.getAvailability();
                    if (availabilityStatus.equalsIgnoreCase("0")) { // offline
                        viewHolder.imageViewOnlineStatusPost.setImageResource(R.drawable.user_status_offline);
                    } else if (availabilityStatus.equalsIgnoreCase("1")) { // online
                        viewHolder.imageViewOnlineStatusPost.setImageResource(R.drawable.user_status_online);
                    } else if (availabilityStatus.equalsIgnoreCase("2")) { // away
                        viewHolder.imageViewOnlineStatusPost.setImageResource(R.drawable.user_status_inactive);
                    }
                    viewHolder.imageViewProfile_Post.setOnClickListener(v -> onClickListener.onProfileClickPost(position));
                    // Shows only the reply panel and its background. The reply's counts row is the
                    // post-specific one, not the thread one.
                    viewHolder.linearLayoutThread.setVisibility(GONE);
                    viewHolder.linearLayoutPost.setVisibility(VISIBLE);
                    viewHolder.linearLayout_Post_Background.setVisibility(VISIBLE);
                    viewHolder.linearLayoutUserFollow.setVisibility(GONE);
                    viewHolder.llNewWorkstream.setVisibility(GONE);
                    viewHolder.linearLayoutLikePinCount.setVisibility(VISIBLE);
                    viewHolder.llNewAndroidUpdate.setVisibility(GONE);
                    viewHolder.textView_Content_Post.setVisibility(VISIBLE);
                    viewHolder.textView_DateTime_Post.setVisibility(VISIBLE);
                    viewHolder.linearLayoutLikePinCountThread.setVisibility(GONE);

                    // Compares the thread title, not the notification title as the announce branch
                    // does, and swaps the icon without changing its visibility. The size change is
                    // undone by the icon restore at the start of the next bind.
                    if (threadPost.getThreadTitle().equalsIgnoreCase("New Announcement")) {
                        viewHolder.imageViewIcon.setImageResource(R.drawable.ic_history_your_threads_gray);
                        viewHolder.imageViewIcon.requestLayout();
                        viewHolder.imageViewIcon.getLayoutParams().width = (int) ((context.getResources().getDisplayMetrics().widthPixels) * 0.10);
                        viewHolder.imageViewIcon.getLayoutParams().height = (int) ((context.getResources().getDisplayMetrics().heightPixels) * 0.10);
                    }
                    // Reply rows use the new creation time, converted to the device time zone.
                    viewHolder.textView_DateTime_Post.setText(DeviceUtil.convertToCurrentTimeZone(threadPost.getCreatedOnNew()));

                    int WHITE = context.getResources().getColor(R.color.white_color);
                    int BLACK = context.getResources().getColor(R.color.black_color);
                    int GREY = context.getResources().getColor(R.color.dark_grey);
                    int BLUE = context.getResources().getColor(R.color.button_back_ground_color);
                    // Same three read states, but on post-panel views. Unlike the thread card, the
                    // new state keeps grey user name and black badge text, while the make, model,
                    // year and title turn white.
                    if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                        viewHolder.linearLayout_Post_Background.setBackgroundColor(context.getResources().getColor(R.color.notification_new_color));
                        viewHolder.textView_Status_Post.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textViewUserName_Post.setTextColor(GREY);
                        viewHolder.textView_Badge_Status_Post.setTextColor(BLACK);
                        viewHolder.textViewMakePost.setTextColor(WHITE);
                        viewHolder.textView_ModelPost.setTextColor(WHITE);
                        viewHolder.textView_Year_Post.setTextColor(WHITE);
                        viewHolder.textView_TitlePost.setTextColor(WHITE);
                        viewHolder.textView_Content_Post.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime_Post.setTextColor(context.getResources().getColor(R.color.date_text_color));

                        viewHolder.imageViewMakePost.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp));
                        viewHolder.imageViewModelPost.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                        viewHolder.linearLayout_Post_Background.setBackgroundColor(context.getResources().getColor(R.color.notificaiton_partial_selection));
                        viewHolder.textView_Status_Post.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textViewUserName_Post.setTextColor(GREY);
                        viewHolder.textView_Badge_Status_Post.setTextColor(BLACK);
                        viewHolder.textViewMakePost.setTextColor(BLUE);
                        viewHolder.textView_ModelPost.setTextColor(BLUE);
                        viewHolder.textView_Year_Post.setTextColor(BLUE);
                        viewHolder.textView_TitlePost.setTextColor(GREY);
                        viewHolder.textView_Content_Post.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime_Post.setTextColor(context.getResources().getColor(R.color.date_text_color));

                        viewHolder.imageViewMakePost.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        viewHolder.imageViewModelPost.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("1")) {
                        viewHolder.linearLayout_Post_Background.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Status_Post.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textViewUserName_Post.setTextColor(GREY);
                        viewHolder.textView_Badge_Status_Post.setTextColor(BLACK);
                        viewHolder.textViewMakePost.setTextColor(BLUE);
                        viewHolder.textView_ModelPost.setTextColor(BLUE);
                        viewHolder.textView_Year_Post.setTextColor(BLUE);
                        viewHolder.textView_TitlePost.setTextColor(GREY);
                        viewHolder.textView_Content_Post.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime_Post.setTextColor(context.getResources().getColor(R.color.date_text_color));

                        viewHolder.imageViewMakePost.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        viewHolder.imageViewModelPost.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                    }
                    // Title, user and badge text are written after the colors; their order does
                    // not matter, since setTextColor and setText work on separate properties.
                    viewHolder.textView_Status_Post.setText(notification_values.getNotificationTitle());
                    viewHolder.textViewUserName_Post.setText(threadPost.getUserName());
                    viewHolder.textView_Badge_Status_Post.setText(threadPost.getBadgestatus());
                    viewHolder.textView_TitlePost.setText(threadPost.getThreadTitle());
                    // Content that fails the empty check is not written, so the post content can
                    // keep text from an earlier reply bind on this holder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (!DeviceUtil.isEmptyString(threadPost.getContent())) {
                            viewHolder.textView_Content_Post.setText(Html.fromHtml(threadPost.getContent(), Html.FROM_HTML_MODE_LEGACY));
                        }
                    } else if (!DeviceUtil.isEmptyString(threadPost.getContent())) {
                        viewHolder.textView_Content_Post.setText(Html.fromHtml(threadPost.getContent()).toString().trim());
                    }
                    // Same product-type substitution as the thread card, applied to the post
                    // panel's make label.
                    viewHolder.textViewMakePost.setText(threadPost.getModelMake());
                    String szDomainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
                    if (szDomainId.equalsIgnoreCase("32")) {
                        if (!DeviceUtil.isEmptyString(threadPost.getProdTypeName())) {
                            viewHolder.textViewMakePost.setText(threadPost.getProdTypeName());
                        }
                    }
                    if (threadPost.getModelName() != null && !threadPost.getModelName().equalsIgnoreCase("")) {
                        viewHolder.imageViewMakePost.setVisibility(VISIBLE);
                        viewHolder.textView_ModelPost.setText(threadPost.getModelName());
                    } else {
                        viewHolder.imageViewMakePost.setVisibility(GONE);
                    }
                    if (threadPost.getModelYear() != null && !threadPost.getModelYear().equalsIgnoreCase("")) {
                        viewHolder.imageViewModelPost.setVisibility(VISIBLE);
                        viewHolder.textView_Year_Post.setText(threadPost.getModelYear());
                        viewHolder.textView_Year_Post.setVisibility(VISIBLE);
                    } else {
                        viewHolder.imageViewModelPost.setVisibility(GONE);
                        viewHolder.textView_Year_Post.setVisibility(GONE);
                    }

                    // Only likes are shown on reply rows. "0" hides the label; "1" and other
                    // values get singular or plural text with trailing spacing.
                    String szMatchingLikeCount = threadPost.getLikeCount();
                    String szMatchingPin_Count = threadPost.getPinCount();
                    if (szMatchingLikeCount != null && !szMatchingLikeCount.equalsIgnoreCase("")) {
                        if (szMatchingLikeCount.equalsIgnoreCase("0")) {
                            viewHolder.textView_LikeCount_Post.setVisibility(View.GONE);
                        } else if (szMatchingLikeCount.equalsIgnoreCase("1")) {
                            viewHolder.textView_LikeCount_Post.setVisibility(VISIBLE);
                            viewHolder.textView_LikeCount_Post.setText(szMatchingLikeCount + " Like   ");
                        } else {
                            viewHolder.textView_LikeCount_Post.setVisibility(VISIBLE);
                            viewHolder.textView_LikeCount_Post.setText(szMatchingLikeCount + " Likes   ");
                        }
                    }

                    // Avatar loading matches the thread card, but targets the post panel's own
                    // profile image and falls back to the same default.
                    if (threadPost.getProfileImage() != null && !"".equals(threadPost.getProfileImage())) {
                        try {
                            Picasso.get().load(threadPost.getProfileImage())
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .error(R.drawable.ic_commercial_air_company)
                                    .transform(new CircleTransform())
                                    .into(viewHolder.imageViewProfile_Post);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            setDefaultImage(viewHolder.imageViewProfile_Post);
                        }
                    } else {
                        setDefaultImage(viewHolder.imageViewProfile_Post);
                    }
                    if (threadPost.getBadgeImage() != null && !"".equals(threadPost.getBadgeImage())) {
                        try {
                            Picasso.get()
                                    .load(threadPost.getBadgeImage())
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .into(viewHolder.badge_image_post);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // A missing count shows the divider. This runs after the like text is set, and the
                    // post-type checks below can override the divider visibility again.
                    if ("0".equalsIgnoreCase(szMatchingLikeCount)) {
                        viewHolder.linearLayoutPinLike_Line_Post.setVisibility(GONE);
                    } else {
                        viewHolder.linearLayoutPinLike_Line_Post.setVisibility(VISIBLE);
                    }
                    // Post type and fix-post status pick the bulb and divider. "Comment" hides
                    // both. "Fix" with "1", "2", "3" or "0" shows green, yellow, red or gray with
                    // the divider. "no" with "0" hides both. Any other pair keeps the divider from
                    // the like-count check. A null post type would throw.
                    String szPostType = threadPost.getPostType();
                    String szFixPost_Status = threadPost.getFixPostStatus();
                    // This post-type check runs after the like-count divider decision, so the post
                    // type wins whenever it matches.
                    if (szPostType.equalsIgnoreCase("Comment")) {
                        viewHolder.imageViewBulbStatusPost.setBackgroundResource(0);
                        viewHolder.imageViewBulbStatusPost.setVisibility(GONE);
                        viewHolder.linearLayoutPinLike_Line_Post.setVisibility(View.GONE);
                    } else if (szPostType.equalsIgnoreCase("Fix") && szFixPost_Status.equalsIgnoreCase("1")) {
                        viewHolder.imageViewBulbStatusPost.setBackgroundResource(R.drawable.ic_fixed_status_green);
                        viewHolder.imageViewBulbStatusPost.setVisibility(VISIBLE);
                        viewHolder.linearLayoutPinLike_Line_Post.setVisibility(View.VISIBLE);
                    } else if (szPostType.equalsIgnoreCase("Fix") && szFixPost_Status.equalsIgnoreCase("2")) {
                        viewHolder.imageViewBulbStatusPost.setBackgroundResource(R.drawable.ic_fixed_status_yellow);
                        viewHolder.imageViewBulbStatusPost.setVisibility(VISIBLE);
                        viewHolder.linearLayoutPinLike_Line_Post.setVisibility(View.VISIBLE);
                    } else if (szPostType.equalsIgnoreCase("Fix") && szFixPost_Status.equalsIgnoreCase("3")) {
                        viewHolder.imageViewBulbStatusPost.setBackgroundResource(R.drawable.ic_fixed_status_red);
                        viewHolder.imageViewBulbStatusPost.setVisibility(VISIBLE);
                        viewHolder.linearLayoutPinLike_Line_Post.setVisibility(View.VISIBLE);
                    } else if (szPostType.equalsIgnoreCase("Fix") && szFixPost_Status.equalsIgnoreCase("0")) {
                        viewHolder.imageViewBulbStatusPost.setBackgroundResource(R.drawable.icon_fixed_status_gray);
                        viewHolder.imageViewBulbStatusPost.setVisibility(View.VISIBLE);
                        viewHolder.linearLayoutPinLike_Line_Post.setVisibility(View.VISIBLE);
                    } else if (szPostType.equalsIgnoreCase("no") && szFixPost_Status.equalsIgnoreCase("0")) {
                        viewHolder.imageViewBulbStatusPost.setBackgroundResource(0);
                        viewHolder.imageViewBulbStatusPost.setVisibility(View.GONE);
                        viewHolder.linearLayoutPinLike_Line_Post.setVisibility(View.GONE);
                    }

                } else if (notification_values.getDisplayType().equalsIgnoreCase("userfollow")) {
                    // The follow card has its own availability dot, so the thread and post dots
                    // from earlier binds are left untouched.
                    String availabilityStatus = threadPost.getAvailability();
                    if (availabilityStatus.equalsIgnoreCase("0")) { // offline
                        viewHolder.imageViewOnlineAvailability.setImageResource(R.drawable.user_status_offline);
                    } else if (availabilityStatus.equalsIgnoreCase("1")) { // online
                        viewHolder.imageViewOnlineAvailability.setImageResource(R.drawable.user_status_online);
                    } else if (availabilityStatus.equalsIgnoreCase("2")) { // away
                        viewHolder.imageViewOnlineAvailability.setImageResource(R.drawable.user_status_inactive);
                    }

                    viewHolder.imageViewProfile_UserFolow.setOnClickListener(v -> onClickListener.onProfileClickPost(position));
                    viewHolder.linearLayoutThread.setVisibility(GONE);
                    viewHolder.linearLayoutPost.setVisibility(GONE);
                    viewHolder.linearLayoutUserFollow.setVisibility(VISIBLE);
                    viewHolder.llNewAndroidUpdate.setVisibility(GONE);
                    viewHolder.linearLayoutLikePinCountThread.setVisibility(GONE);
                    viewHolder.llNewWorkstream.setVisibility(GONE);
                    viewHolder.linearLayout_Post_Background.setVisibility(GONE);
                    viewHolder.linearLayoutLikePinCount.setVisibility(GONE);
                    viewHolder.textView_Content_Post.setVisibility(GONE);
                    viewHolder.textView_DateTime_Post.setVisibility(GONE);
                    viewHolder.imageViewBulbStatusPost.setVisibility(View.GONE);
                    // The follower's name, badge and avatar come from the notification's user
                    // list, not the thread post. Only the badge image below still comes from the
                    // thread post.
                    Userlist userlist = notification_values.getUserlist();
                    viewHolder.textView_UserName_UserFollow.setText(userlist.getUsername());
                    viewHolder.textView_BadgeStatus_UserFollow.setText(userlist.getBadgestatus());
                    String szTitle = notification_values.getNotificationTitle();
                    viewHolder.textViewTitle_UserFollow.setText(szTitle);
                    // The new state gets the highlight background with white text; both read
                    // states use black text. Passing the current typeface with a style keeps the
                    // font family and adds or removes the bold style.
                    if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) { // new notification
                        viewHolder.linearLayoutUserPage.setBackgroundColor(context.getResources().getColor(R.color.notification_new_color));
                        viewHolder.textView_UserName_UserFollow.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_BadgeStatus_UserFollow.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_BadgeStatus_UserFollow.setTypeface(viewHolder.textView_BadgeStatus_UserFollow.getTypeface(), Typeface.NORMAL);
                        viewHolder.textView_UserName_UserFollow.setTypeface(viewHolder.textView_UserName_UserFollow.getTypeface(), Typeface.BOLD);
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("0")) {//partially read
                        viewHolder.linearLayoutUserPage.setBackgroundColor(context.getResources().getColor(R.color.notificaiton_partial_selection));
                        viewHolder.textView_UserName_UserFollow.setTextColor(context.getResources().getColor(R.color.black_color));
                        viewHolder.textView_UserName_UserFollow.setTypeface(viewHolder.textView_UserName_UserFollow.getTypeface(), Typeface.BOLD);
                        viewHolder.textView_BadgeStatus_UserFollow.setTextColor(context.getResources().getColor(R.color.black_color));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("1")) {// complete read
                        viewHolder.linearLayoutUserPage.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_UserName_UserFollow.setTextColor(context.getResources().getColor(R.color.black_color));
                        viewHolder.textView_UserName_UserFollow.setTypeface(viewHolder.textView_UserName_UserFollow.getTypeface(), Typeface.BOLD);
                        viewHolder.textView_BadgeStatus_UserFollow.setTextColor(context.getResources().getColor(R.color.black_color));
                        viewHolder.textView_BadgeStatus_UserFollow.setTypeface(viewHolder.textView_BadgeStatus_UserFollow.getTypeface(), Typeface.NORMAL);
                        // Only the fully read state shows the divider; the other states leave it
                        // as the previous bind did.
                        viewHolder.linearLayoutPostDivider.setVisibility(View.VISIBLE);
                    }
                    // A missing follower avatar URL falls back to the same default image used on
                    // the other cards.
                    if (userlist.getProfile() != null && !"".equals(userlist.getProfile())) {
                        try {
                            Picasso.get().load(userlist.getProfile())
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .error(R.drawable.ic_commercial_air_company)
                                    .transform(new CircleTransform())
                                    .into(viewHolder.imageViewProfile_UserFolow);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            setDefaultImage(viewHolder.imageViewProfile_UserFolow);
                        }
                    } else {
                        setDefaultImage(viewHolder.imageViewProfile_UserFolow);
                    }
                    // The follow card's badge image is loaded from the thread post, unlike the
                    // rest of the follow card, which reads the user list.
                    if (threadPost.getBadgeImage() != null && !"".equals(threadPost.getBadgeImage())) {
                        try {
                            Picasso.get()
                                    .load(threadPost.getBadgeImage())
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .into(viewHolder.imageViewBadgeImageUserFollow);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                } else if (notification_values.getDisplayType().equalsIgnoreCase("groupchat")) {
                    // Group-chat rows reuse the thread card without make/model, content, counts,
                    // reminders or thread id. The chat bubble icon is always shown.
                    viewHolder.linearLayoutNotificationMakeModel.setVisibility(GONE);

                    String availabilityStatus = threadPost.getAvailability();
                    if (availabilityStatus.equalsIgnoreCase("0")) { // offline
                        viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_offline);
                    } else if (availabilityStatus.equalsIgnoreCase("1")) { // online
                        viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_online);
                    } else if (availabilityStatus.equalsIgnoreCase("2")) { // away
                        viewHolder.imageViewOnlineStatus.setImageResource(R.drawable.user_status_inactive);
                    }

                    // Unlike the thread card, the icon here is set without checking the title, so
                    // it replaces any icon from an earlier bind.
                    viewHolder.imageViewIcon.setVisibility(VISIBLE);
                    viewHolder.imageViewIcon.setImageResource(R.drawable.ic_notification_chat_svg);

                    viewHolder.imageViewProfile.setOnClickListener(v -> onClickListener.onProfileClickPost(position));
                    viewHolder.linearLayoutThread.setVisibility(VISIBLE);
                    viewHolder.llThreadEscChat.setVisibility(GONE);
                    viewHolder.linearLayoutPost.setVisibility(GONE);
                    viewHolder.linearLayout_Post_Background.setVisibility(GONE);
                    viewHolder.linearLayoutUserFollow.setVisibility(GONE);
                    viewHolder.llNewAndroidUpdate.setVisibility(GONE);
                    viewHolder.llNewWorkstream.setVisibility(GONE);
                    viewHolder.linearLayoutLikePinCountThread.setVisibility(GONE);
                    // Chat rows use the mobile creation time, like announcements.
                    viewHolder.textView_DateTime.setText(DeviceUtil.convertToCurrentTimeZone(threadPost.getCreatedOnMobile()));
                    viewHolder.imageViewOnlineStatus.setVisibility(VISIBLE);
                    viewHolder.badge_image.setVisibility(VISIBLE);
                    viewHolder.llThreadUser.setVisibility(VISIBLE);
                    viewHolder.llThreadDate.setVisibility(VISIBLE);
                    viewHolder.textView_Content.setVisibility(GONE);
                    viewHolder.tvSendReminder.setVisibility(GONE);
                    viewHolder.tvThreadId.setVisibility(GONE);
                    viewHolder.tvThreadReminderContent.setVisibility(GONE);
                    viewHolder.llThreadReminderMsgThreadId.setVisibility(GONE);
                    viewHolder.linearLayoutLikePinCount.setVisibility(GONE);

                    // Mentions default to the unread color code. The new-notification state
                    // switches to the normal mention color and sets the highlight flag used for
                    // share icons.
                    String sChatMsgColorCode = threadPost.getMentionUnReadColorCode();

                    // The highlight flag is set only in this state; partial and full read states
                    // keep it false and use the grey share icons.
                    if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                        isHighlighted = true;
                        sChatMsgColorCode = threadPost.getMentionColorCode();
                        viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.notification_new_color));
                        viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textView_UserName.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Badge_Status.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Make.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Model.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Year.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Title.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime.setTextColor(context.getResources().getColor(R.color.white_color));

                        viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp));
                        viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                        viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.notificaiton_partial_selection));
                        viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textView_UserName.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        viewHolder.textView_Badge_Status.setTextColor(context.getResources().getColor(R.color.black_color));
                        viewHolder.textView_Make.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                        viewHolder.textView_Model.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                        viewHolder.textView_Year.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                        viewHolder.textView_Title.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime.setTextColor(context.getResources().getColor(R.color.date_text_color));

                        viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("1")) {
                        viewHolder.linearLayout_Thread_Background.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.textView_Status.setTextColor(context.getResources().getColor(R.color.color_about_code));
                        viewHolder.textView_UserName.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        viewHolder.textView_Badge_Status.setTextColor(context.getResources().getColor(R.color.black_color));
                        viewHolder.textView_Make.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                        viewHolder.textView_Model.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                        viewHolder.textView_Year.setTextColor(context.getResources().getColor(R.color.button_back_ground_color));
                        viewHolder.textView_Title.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        viewHolder.textView_Content.setTextColor(context.getResources().getColor(R.color.setting_bold_text_color));
                        viewHolder.textView_DateTime.setTextColor(context.getResources().getColor(R.color.date_text_color));

                        viewHolder.imageViewMake.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        viewHolder.imageViewModel.setBackground(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                        viewHolder.linearLayoutThread_Tile_Line.setVisibility(View.VISIBLE);
                    }
                    viewHolder.textView_Status.setText(notification_values.getNotificationTitle());
                    viewHolder.textView_Badge_Status.setText(threadPost.getBadgestatus());
                    // A shared item (share type above zero with share data) replaces the chat
                    // title with "Thread (ID# …)" or "Doc (ID# …)" plus an icon. Otherwise any
                    // share icon from an earlier bind is cleared.
                    String szThreadTitle = threadPost.getThreadTitle();
                    // The share type on the post only decides whether to treat the row as shared;
                    // the icon and label come from the shareType inside the share data.
                    if (threadPost.getShareType() > 0 && !DeviceUtil.isEmptyString(threadPost.getShareData())) {
                        szThreadTitle = displaySharedMessage(threadPost, viewHolder.textView_Title, isHighlighted);
                    } else {
                        viewHolder.textView_Title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    // May be overwritten right after, when the message has mentions, because
                    // displayMentionUserMessage sets the same view's text.
                    viewHolder.textView_Title.setText(szThreadTitle);

                    // All three inputs must pass the empty check: content, mention list JSON and
                    // the chosen color code. Otherwise the title keeps the plain or shared text
                    // set above.
                    if (!DeviceUtil.isEmptyString(threadPost.getMentionContent()) && !DeviceUtil.isEmptyString(threadPost.getMentionUserList()) && !DeviceUtil.isEmptyString(sChatMsgColorCode)) {
                        displayMentionUserMessage(viewHolder.textView_Title, threadPost.getMentionContent(), threadPost.getMentionUserList(), sChatMsgColorCode, threadPost.getMentionInActiveColorCode());
                    }
                    // Passing true applies the chat-type rules, so group chats show one group-name
                    // chip and chat type 1 shows workstream chips.
                    displayWorkstreamList(viewHolder.llWorkstream, threadPost, notification_values, true);

                    if (threadPost.getProfileImage() != null && !"".equals(threadPost.getProfileImage())) {
                        try {
                            Picasso.get().load(threadPost.getProfileImage())
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .error(R.drawable.ic_commercial_air_company)
                                    .transform(new CircleTransform())
                                    .into(viewHolder.imageViewProfile);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            setDefaultImage(viewHolder.imageViewProfile);
                        }
                    } else {
                        setDefaultImage(viewHolder.imageViewProfile);
                    }
                    if (threadPost.getBadgeImage() != null && !"".equals(threadPost.getBadgeImage())) {
                        try {
                            Picasso.get()
                                    .load(threadPost.getBadgeImage())
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .into(viewHolder.badge_image);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                } else if (notification_values.getDisplayType().equalsIgnoreCase("new_workstream")) {
                    // New-workstream rows show only their own card. The post background and both
                    // counts rows are not reset here, so they keep their state from earlier binds.
                    viewHolder.linearLayoutThread.setVisibility(GONE);
                    viewHolder.linearLayoutPost.setVisibility(GONE);
                    viewHolder.linearLayoutUserFollow.setVisibility(GONE);
                    viewHolder.llNewAndroidUpdate.setVisibility(GONE);
                    viewHolder.llNewWorkstream.setVisibility(VISIBLE);
                    // Same three read states. Only the new state turns the content and date white;
                    // the title color is set afterwards for every state.
                    if (notification_values.getCountReset().equalsIgnoreCase("0") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                        viewHolder.llNewWorkstreamBg.setBackgroundColor(context.getResources().getColor(R.color.notification_new_color));
                        viewHolder.tvNewWorkstreamContent.setTextColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.tvNewWorkstreamDate.setTextColor(context.getResources().getColor(R.color.white_color));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("0")) {
                        viewHolder.llNewWorkstreamBg.setBackgroundColor(context.getResources().getColor(R.color.notificaiton_partial_selection));
                        viewHolder.tvNewWorkstreamContent.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        viewHolder.tvNewWorkstreamDate.setTextColor(context.getResources().getColor(R.color.black_color));
                    } else if (notification_values.getCountReset().equalsIgnoreCase("1") && notification_values.getReadStatus().equalsIgnoreCase("1")) {
                        viewHolder.llNewWorkstreamBg.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                        viewHolder.tvNewWorkstreamContent.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        viewHolder.tvNewWorkstreamDate.setTextColor(context.getResources().getColor(R.color.black_color));
                    }
                    viewHolder.tvNewWorkstreamTitle.setTextColor(context.getResources().getColor(R.color.color_about_code));
                    viewHolder.tvNewWorkstreamTitle.setText("New Workstream");
                    viewHolder.tvNewWorkstreamContent.setText(notification_values.getNotificationTitle());
                    // The date is shown as received, without the time-zone conversion used by the
                    // other cards.
                    viewHolder.tvNewWorkstreamDate.setText(threadPost.getCreatedOn());
                    String szImageUrl = "";
                    // Uses the first workstream's white-variant image as the logo. The workstream
                    // list must be non-null; an empty list leads to the default logo.
                    if (threadPost.getWorkstreamList().size() > 0) {
                        szImageUrl = threadPost.getWorkstreamList().get(0).getImgNameWhite();
                    }
                    // Picasso's error drawable and the catch both fall back to the workstream
                    // placeholder, so a failed load never leaves an avatar from another card.
                    if (!DeviceUtil.isEmptyString(szImageUrl)) {
                        try {
                            Picasso.get().load(szImageUrl)
                                    .fit()
                                    .centerCrop()
                                    .noFade()
                                    .error(R.drawable.ic_chat_workstream_svg)
                                    .transform(new CircleTransform())
                                    .into(viewHolder.ivNewWorkstreamLogo);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            setDefaultWorkstreamImage(viewHolder.ivNewWorkstreamLogo);
                        }
                    } else {
                        setDefaultWorkstreamImage(viewHolder.ivNewWorkstreamLogo);
                    }
                }
                // Runs for every display type after the branch. Both the label and its icon sit in
                // one try, so a failure in the label step also skips the icon request.
                try {
                    setEscalationView(viewHolder.escalationLabelTextView, threadPost);
                    setEscalationIcon(viewHolder.escalationLabelTextView, threadPost.getEscImageURL());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (holder instanceof LoadingViewHolder) {
            // Loading rows carry no data; the text is set on each bind because the holder could
            // have been created with other text.
            LoadingViewHolder viewHolder = (LoadingViewHolder) holder;
            viewHolder.textViewLoading.setText("loading...");
        }
    }

    /**
     * Reads shareType and threadId from the JSON share data. shareType 2 labels the title
     * "Thread"; any other value labels it "Doc" with the tech-data icon. Icons are the white
     * variants when highlighted and grey9 otherwise. Example: {"shareType":2,"threadId":"88"}
     * returns "Thread (ID# 88)". Invalid JSON returns plain "Thread" and leaves the view's
     * drawables unchanged.
     */
    private String displaySharedMessage(@NonNull ThreadPost threadPost, MyTextView_Roboto_Regular tvShareTitle, boolean isHighlighted) {
        String szShareTitle = "Thread";
        try {
            JSONObject jsonObject = new JSONObject(threadPost.getShareData());
            // optInt returns 0 when the key is missing, which takes the Doc path; optString
            // returns "" for a missing id, giving "Thread (ID# )".
            int shareType = jsonObject.optInt("shareType");
            String szThreadId = jsonObject.optString("threadId");
            // Both paths pick a highlighted default first and switch to grey when not highlighted,
            // so the highlight flag only changes the icon color, never the label.
            if (shareType == 2) {
                Drawable drawableStart = context.getResources().getDrawable(R.drawable.ic_thread_white_small_svg);
                if (!isHighlighted) {
                    drawableStart = context.getResources().getDrawable(R.drawable.ic_thread_grey9_small_svg);
                }
                tvShareTitle.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
            } else {
                szShareTitle = "Doc";
                Drawable drawableStart = context.getResources().getDrawable(R.drawable.ic_search_techdata_svg);
                if (!isHighlighted)
                    drawableStart = context.getResources().getDrawable(R.drawable.ic_search_techdata_grey9_svg);

                tvShareTitle.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
            }
            // The suffix is added only after parsing succeeds; on an exception the early "Thread"
            // default is returned as is.
            szShareTitle = szShareTitle + " (ID# " + szThreadId + ")";
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Collabtic", "displaySharedMessage Exception " + e);
        }
        // The caller puts this string into the title, while the icon has already been set on the
        // same view here.
        return szShareTitle;
    }

    /**
     * Rebuilds the chip row when DeviceUtil.checkDomainV2 accepts the post's domain, and hides it
     * otherwise. More than three workstreams collapse into one "Multiple" chip. Non-chat rows list
     * each workstream. Group chats show the first group name for chat type 3, the workstream list
     * for type 1, and hide the row for other types. Any exception is printed, leaving whatever
     * chips were added before it.
     */
    private void displayWorkstreamList(LinearLayout llWorkstream, ThreadPost threadPost, Notification_Values notificationValue, boolean isGroupChat) {
        boolean isNotificationNew;
        try {
            // The flag is false for brand-new notifications and true for every other read state.
            // The chip helpers give true the red37 background with white text, and false the white
            // background with grey37 text.
            if (notificationValue.getCountReset().equalsIgnoreCase("0") && notificationValue.getReadStatus().equalsIgnoreCase("0")) {
                isNotificationNew = false;
            } else {
                isNotificationNew = true;
            }
            // Visibility is set before the chips are built, so a chat type 3 row with no group
            // names ends up visible but empty.
            if (DeviceUtil.checkDomainV2(threadPost.getDomainId())) {
                llWorkstream.setVisibility(VISIBLE);
                // The holder is recycled, so old chips must be removed first or they would pile up
                // with each bind.
                llWorkstream.removeAllViews();
                List<Workstream> workstreamList = threadPost.getWorkstreamList();
                // Escalation chat messages take their chips from the thread's own workstream list
                // instead of the post's.
                if (notificationValue.getActionType().equalsIgnoreCase("newescalationchatmessage")) {
                    workstreamList = threadPost.getThreadWorkstreamList();
                }
                // Example: five workstreams give one "Multiple" chip; three give three separate
                // chips, or for group chats follow the chat-type rule.
                if (workstreamList.size() > 3) {
                    addSingleWorkstream(llWorkstream, "Multiple", isNotificationNew);
                } else if (!isGroupChat) {
                    addWorkstreamList(llWorkstream, workstreamList, isNotificationNew);
                } else {
                    // Chat type 3 shows only the first group's name, however many groups the list
                    // holds.
                    if (threadPost.getChatType() == 3) {
                        List<GroupsNames> groupsNameList = threadPost.getGroupsNames();
                        if (groupsNameList.size() > 0) {
                            addSingleWorkstream(llWorkstream, groupsNameList.get(0).getName(), isNotificationNew);
                        }
                    } else if (threadPost.getChatType() == 1) {
                        addWorkstreamList(llWorkstream, workstreamList, isNotificationNew);
                    } else {
                        llWorkstream.setVisibility(GONE);
                    }
                }
            } else {
                llWorkstream.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one chip with the given text. Unlike the list chips it has no layout params or right
     * margin, so it uses the LinearLayout's defaults. Errors are printed and the chip is skipped.
     */
    private void addSingleWorkstream(LinearLayout llWorkstream, String szWorkstreamName, boolean isNotificationNew) {
        try {
            TextView tvWorkstream = new TextView(context);

            if (isNotificationNew) {
                tvWorkstream.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_red37_30));
                tvWorkstream.setTextColor(ContextCompat.getColor(context, R.color.white_color));
            } else {
                tvWorkstream.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_white_30));
                tvWorkstream.setTextColor(ContextCompat.getColor(context, R.color.grey37));
            }

            // Padding is in raw pixels, not dp, so the chip's inner spacing looks smaller on
            // denser screens; text size is 12 sp.
            tvWorkstream.setPadding(20, 10, 20, 10);
            tvWorkstream.setText(szWorkstreamName);
            tvWorkstream.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            llWorkstream.addView(tvWorkstream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one chip per workstream, in list order. Each has wrap-content size, a 20 px right
     * margin, one line and an end ellipsis, so long names are cut instead of wrapping. An
     * exception stops the loop, keeping the chips already added.
     */
    private void addWorkstreamList(LinearLayout llWorkstream, List<Workstream> workstreamList, boolean isNotificationNew) {
        try {
            for (int i = 0; i < workstreamList.size(); i++) {
                Workstream workstreams = workstreamList.get(i);
                TextView tvWorkstream = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The right margin spaces the chips apart; the last chip also carries it.
                layoutParams.rightMargin = 20;
                tvWorkstream.setLayoutParams(layoutParams);
                if (isNotificationNew) {
                    tvWorkstream.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_red37_30));
                    tvWorkstream.setTextColor(ContextCompat.getColor(context, R.color.white_color));
                } else {
                    tvWorkstream.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_white_30));
                    tvWorkstream.setTextColor(ContextCompat.getColor(context, R.color.grey37));
                }
                tvWorkstream.setPadding(20, 10, 20, 10);
                tvWorkstream.setText(workstreams.getName());
                tvWorkstream.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Limiting to one line plus TruncateAt.END shows a long workstream name as its
                // start followed by an ellipsis.
                tvWorkstream.setMaxLines(1);
                tvWorkstream.setEllipsize(TextUtils.TruncateAt.END);
                llWorkstream.addView(tvWorkstream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty escalate status shows the label with that text. The background is tinted by one
     * color string and the text by another. Color.parseColor throws on an unparseable or null
     * value; the catch keeps the label visible with whatever was applied before the failure. An
     * empty status hides the label.
     */
    private void setEscalationView(TextView escalationLabelTextView, ThreadPost threadPost) {
        if (!TextUtils.isEmpty(threadPost.getEscalateStatusLand())) {
            try {
                escalationLabelTextView.setVisibility(VISIBLE);
                escalationLabelTextView.setText(threadPost.getEscalateStatusLand());
                // SRC_ATOP tints only the drawn pixels of the background shape, so its rounded
                // outline is kept. The tint goes on the shared background drawable in place, and a
                // null background lands in the catch.
                escalationLabelTextView.getBackground().setColorFilter(Color.parseColor(threadPost.getEscColorCodes()), PorterDuff.Mode.SRC_ATOP);
                escalationLabelTextView.setTextColor(Color.parseColor(threadPost.getEscColorCodesValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            escalationLabelTextView.setVisibility(View.GONE);
    }

    /**
     * Requests the escalation image as a bitmap scaled for a 30 by 30 pixel target. When it
     * arrives, it becomes the label's start drawable. The request is made even when the label is
     * hidden. The result arrives asynchronously on the main thread after the bind has returned,
     * and a failed load leaves the current drawable in place.
     */
    private void setEscalationIcon(final TextView escalationLabelTextView, String szEscImageURL) {
        Glide.with(context)
                .asBitmap()
                .load(szEscImageURL)
                .into(new SimpleTarget<Bitmap>(30, 30) {
                    // Wraps the bitmap with the label's resources so the drawable gets the screen
                    // density, and sets it as the relative start drawable, which flips side in
                    // right-to-left layouts.
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(escalationLabelTextView.getResources(), resource);
                        escalationLabelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    }
                });
    }

    /**
     * Default avatar used for missing URLs and for request-building failures; the same drawable is
     * also Picasso's error image.
     */
    private void setDefaultImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_commercial_air_company);
    }

    /**
     * Placeholder logo for the new-workstream card when the workstream has no white image URL or
     * its request cannot be built.
     */
    private void setDefaultWorkstreamImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_chat_workstream_svg);
    }

    /**
     * Renders HTML into the view in compact mode, where block elements are separated by single
     * line breaks. Older versions use the one-argument form. Input that fails the empty check
     * leaves the view's current text unchanged.
     */
    private void updateHtmlTextContent(TextView tv, String szHtmlContent) {
        if (!DeviceUtil.isEmptyString(szHtmlContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv.setText(Html.fromHtml(szHtmlContent, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv.setText(Html.fromHtml(szHtmlContent));
            }
        }
    }

    /**
     * Same behavior as the TextView overload. Java picks this overload for
     * MyTextView_Roboto_Regular arguments because it is the more specific parameter type.
     */
    private void updateHtmlTextContent(MyTextView_Roboto_Regular tvReminderContent, String szHtmlContent) {
        if (!DeviceUtil.isEmptyString(szHtmlContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvReminderContent.setText(Html.fromHtml(szHtmlContent, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvReminderContent.setText(Html.fromHtml(szHtmlContent));
            }
        }
    }

    /**
     * Compact-mode HTML parse with no empty check, used for mention messages. Unlike the update
     * helpers it returns the result instead of setting a view.
     */
    private Spanned getHtmlTextContent(String szHtmlContent) {
        Spanned formattedText = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            formattedText = Html.fromHtml(szHtmlContent, Html.FROM_HTML_MODE_COMPACT);
        } else {
            formattedText = Html.fromHtml(szHtmlContent);
        }
        return formattedText;
    }

    /**
     * Joins title, message and post count into one HTML line, with a chevron image between parts
     * that are present. Example: title "Brakes", message "Noise", empty count gives "Brakes <img…>
     * Noise". The image getter looks up each img src as a drawable resource name in the app
     * package and sizes it to its own bounds. A name that does not resolve throws, and the outer
     * catch leaves the text unset.
     */
    private void updateHtmlTextContentImage(MyTextView_Roboto_Regular tv, String szTitle, String szMessage, String szPostCount) {
        try {
            if (DeviceUtil.isEmptyString(szTitle))
                szTitle = "";
            if (!DeviceUtil.isEmptyString(szMessage)) {
                // The src holds a drawable resource name, not a URL. The getter below relies on
                // this, since it passes the name to getIdentifier.
                szTitle += " <img src='ic_chevron_right_yellow9_19dp' style=\"vertical-align: middle;\"> " + szMessage;
            }
            if (!DeviceUtil.isEmptyString(szPostCount)) {
                szTitle += " <img src='ic_chevron_right_yellow9_19dp' style=\"vertical-align: middle;\"> " + szPostCount;
            }
            if (!DeviceUtil.isEmptyString(szTitle)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv.setText(Html.fromHtml(szTitle, Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then
                            // throws Resources.NotFoundException, which lands in the method's
                            // catch.
                            int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));
                } else {
                    tv.setText(Html.fromHtml(szTitle, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the view's existing background with the given color in SRC_ATOP mode, which keeps the
     * background's shape. A null background throws and is caught, leaving the view unchanged.
     */
    private void setReminderBackground(TextView tv, @ColorInt int colorCode) {
        try {
            tv.getBackground().setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void displayMentionUserMessage(MyTextView_Roboto_Regular tvChatMsg, String szChatMsg, String szMentions, String mMentionColorCode, String InActiveTextColor) {
        List<MentionUserKt> mentionUserList = new ArrayList<>();
        try {
            JSONArray jMentionUserList = new JSONArray(szMentions);
            for (int i = 0; i < jMentionUserList.length(); i++) {
                JSONObject jUser = jMentionUserList.getJSONObject(i);
                String szUserId = jUser.optString("userId");
                String szUserName = jUser.optString("userName");
                int isActive = jUser.optInt("isActive");
                mentionUserList.add(new MentionUserKt(szUserId, szUserName, isActive));
                // replace swaps every occurrence of the token, but only the first "@name" in the
                // rendered text is styled later.
                String szUserTagName = "<<USERID:" + szUserId + ">>";
                if (szChatMsg.contains(szUserTagName)) {
                    szChatMsg = szChatMsg.replace(szUserTagName, "@" + szUserName);
                }
            }
            // Unescaping happens after token replacement and before HTML parsing, so escape
            // sequences such as \n in the stored message become real characters first.
            Spanned szChatMsgNew = getHtmlTextContent(StringEscapeUtils.unescapeJava(szChatMsg));

            // Spans are added to a mutable copy; the parsed Spanned is kept separately only to
            // search its plain text.
            SpannableStringBuilder ssb = new SpannableStringBuilder(szChatMsgNew);

            if (szChatMsgNew != null) {
                // Users are styled in JSON order. Two users whose names share a prefix can both
                // match at the same index, and their spans then overlap.
                for (int i = 0; i < mentionUserList.size(); i++) {
                    String userName = mentionUserList.get(i).getUserName();
                    int isActive = mentionUserList.get(i).isActive();

                    String szMsgToShow = szChatMsgNew.toString();
                    int startIndex;
                    int endIndex;
                    String szMentionName = "@" + userName;
                    if (szMsgToShow.contains(szMentionName)) {
                        // indexOf finds only the first occurrence, so a user mentioned twice gets
                        // styled once.
                        startIndex = szMsgToShow.indexOf(szMentionName);
                        endIndex = startIndex + szMentionName.length();

                        // Guards the span end against the text length before setSpan, which throws
                        // for out-of-range indices.
                        if (endIndex <= szMsgToShow.length()) {
                            // Inactive users get a strikethrough; the inactive color is added only
                            // when its code passes the empty check, and an unparseable code throws
                            // into the general catch.
                            if (isActive == 0) {
                                ssb.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (!DeviceUtil.isEmptyString(InActiveTextColor)) {
                                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor(InActiveTextColor)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                // The empty onClick makes the name tappable without any action;
                                // the span exists mainly so updateDrawState can color the name and
                                // drop the link underline.
                                ClickableSpan clickablePortionSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        // Only isActive exactly 1 with a color code uses that
                                        // code. Any other nonzero value, or an empty code, falls
                                        // back to Color.YELLOW.
                                        if (isActive == 1 && !DeviceUtil.isEmptyString(mMentionColorCode))
                                            ds.setColor(Color.parseColor(mMentionColorCode));
                                        else
                                            ds.setColor(Color.YELLOW);

                                        ds.setUnderlineText(false);
                                    }
                                };
                                ssb.setSpan(
                                        clickablePortionSpan,
                                        startIndex,
                                        endIndex,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                            }
                        }
                    }
                }
            }
            // Set only after every user is processed. A JSON error before this point leaves the
            // title text from earlier in the bind.
            tvChatMsg.setText(ssb);
            // LinkMovementMethod is required for ClickableSpan taps to reach the span. It also
            // routes touch events through the text view.
            tvChatMsg.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("Collabtic", "displayMentionUserMessage JSONException " + e);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Collabtic", "displayMentionUserMessage Exception " + e);
        }
    }

    /**
     * A null list reports zero rows instead of throwing, so the adapter can be attached before
     * data arrives.
     */
    @Override
    public int getItemCount() {
        return notificationDisplayDataList == null ? 0 : notificationDisplayDataList.size();
    }

    /**
     * Offline, only a toast is shown and nothing is removed. Online, the row is removed locally
     * first, then the server is told to clear it. The view status sent is "0" for userfollow and
     * reply, "1" for thread, announce, groupchat and new_workstream, and "" for other types. The
     * position must be valid for the list, since get throws otherwise.
     */
    public void removeItem(int position) {
        Notification_Display_Data notificationRowData = notificationDisplayDataList.get(position);
        ThreadPost threadPost = notificationRowData.getThreadpost();
        Notification_Values notification_values = notificationRowData.getNotification();

        String szViewStatus = "";
        // The display-type mapping to view status must stay in step with onBindViewHolder's
        // branches, so each type the adapter can show sends a defined status.
        if (notification_values.getDisplayType().equalsIgnoreCase("userfollow") || notification_values.getDisplayType().equalsIgnoreCase("reply")) {
            szViewStatus = "0";
        } else if (notification_values.getDisplayType().equalsIgnoreCase("thread") || notification_values.getDisplayType().equalsIgnoreCase("announce")
                || notification_values.getDisplayType().equalsIgnoreCase("groupchat")
                || notification_values.getDisplayType().equalsIgnoreCase("new_workstream")
        ) {
            szViewStatus = "1";
        }
        // The network check comes before any change, so an offline delete leaves both the list and
        // the server state untouched.
        if (CollabticApplication.isNetworkConnected(context)) {
            // The listener runs after the request completes. A successful response that leaves the
            // list empty triggers a reload through the fragment. Success and failure both refresh
            // the unread count.
            DisplayNotificationPresenter presenter = new DisplayNotificationPresenter(notificationFragment.iapiServiceInterface, new NotificationDeleteListener() {
                @Override
                public void success(Response<ResponseBody> responseBodyResponse) {
                    if (responseBodyResponse.isSuccessful()) {
                        // Runs when the response arrives, after the local removal, so a zero size
                        // here means the deleted row was the last one loaded.
                        if (notificationDisplayDataList.size() == 0) {
                            notificationFragment.getDisplayNotificationData(true, false, false);
                        }
                    }
                    notificationFragment.notificationCountUpdate();
                }

                @Override
                public void failure() {
                    notificationFragment.notificationCountUpdate();
                }
            });
            // The local removal happens before the request is sent, so the row disappears at once
            // whether or not the server call succeeds.
            notificationDisplayDataList.remove(position);
            notifyItemRemoved(position);
            // The full refresh rebinds every visible row, so the positions captured in click
            // lambdas match the shifted list again.
            notifyDataSetChanged();
            // The arguments are read from the already-removed row's objects, which stay valid
            // because they were fetched before the removal.
            presenter.postNotificationDeleteRead(notificationFragment.mUserId, notificationFragment.domainId,
                    threadPost.getPostId(), threadPost.getThreadId(), "clear",
                    notification_values.getNotifierType(), notification_values.getActionType(),
                    notification_values.getNotifierType(), szViewStatus, notification_values.getId(),
                    notification_values.getActionName(), notification_values.getUserName());

            // Waits 100 ms on a separate thread, then calls notificationCountUpdate from that
            // background thread, apart from the count refresh that the response listener triggers.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationFragment.notificationCountUpdate();
                }
            }).start();

        } else {
            // Constants.InternetNotConnected is joined with "" so the toast always receives a
            // string.
            Toast.makeText(context, Constants.InternetNotConnected + "", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Replaces the list contents with a new page set. An empty current list is filled directly,
     * and that branch sends no change notification. Otherwise the diff is computed first, then the
     * list is refilled and the diff dispatched. The new list must not be the same object as the
     * current one, or clear would empty it before addAll.
     */
    public void updateList(List<Notification_Display_Data> notificationRowDataListNew) {
        // The shortcut skips DiffUtil when there is nothing to compare against, so the caller is
        // responsible for any adapter notification after the first load.
        if (notificationDisplayDataList.size() == 0) {
            notificationDisplayDataList.addAll(notificationRowDataListNew);
        } else {
            // calculateDiff runs synchronously on the caller's thread and must finish while the
            // old contents are still in the list, before the clear below.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NotificationDisplayAdapterDiffCallback(notificationDisplayDataList, notificationRowDataListNew));
            // Clearing and refilling keeps the same list object that the fragment and removeItem
            // use.
            notificationDisplayDataList.clear();
            notificationDisplayDataList.addAll(notificationRowDataListNew);
            // Dispatch comes after the refill, so when RecyclerView asks for bindings the adapter
            // already holds the new data.
            diffResult.dispatchUpdatesTo(NotificationDisplayAdapter.this);
        }
    }

    /**
     * Holds the paging row's label; it is bound with fixed text and has no click handling.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewLoading;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            textViewLoading = itemView.findViewById(R.id.item_loading_notification_progressbar_tv);
        }
    }

    /**
     * Row callbacks. The adapter supplies bind-time adapter positions, so a listener should index
     * the same shared list.
     */
    public interface OnClickListener {
        /**
         * The boolean is true only for the send-reminder button and false for a tap anywhere on
         * the row.
         */
        void onItemClickPost(int position, boolean isReminderPosted);

        void onLinkButtonClick(int position, ThreadModel threadPostList);

        void onPinButtonClick(int position, ThreadModel threadPostList);

        /**
         * Called from the avatar on thread, announce, groupchat, reply and user-follow cards with
         * the row's bind-time position.
         */
        void onProfileClickPost(int position);

        void onShareChatClick(int position, ThreadPost threadPost);
    }

    /**
     * Looks up every view of the shared row layout once at creation. All panels' views live in one
     * holder, and the bind shows one panel at a time. Fields declared after the constructor are
     * still assigned inside it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relativeLayoutBackground, relativeLayoutForeGround;
        LinearLayout linearLayoutUserFollow, linearLayoutPost, linearLayoutThread, linearLayout_Post_Background, linearLayout_Thread_Background, linearLayoutPostDivider,
                linearLayoutNotificationProfile, linearLayoutLikePinAboveLine, linearLayoutLikePinCount, linearLayoutPinLike_Line_Post, linearLayoutUserPage, linearLayoutItemClick,
                linearLayoutNotificationMakeModel, linearLayoutLikePinCountThread, linearLayoutThread_Tile_Line;
        MyTextView_Roboto_Bold textViewTitle_UserFollow, textView_Status_Post;
        MyTextView_Roboto_Regular textView_UserName_UserFollow, textView_BadgeStatus_UserFollow, textViewUserName_Post, textView_Badge_Status_Post, textViewMakePost, textView_ModelPost, textView_Year_Post, textView_DateTime_Post, textView_TitlePost, textView_Content_Post,
                textView_LikeCount_Post;
        ImageView imageViewProfile_Post, imageViewOnlineStatusPost, imageViewProfile_UserFolow, imageViewOnlineAvailability, imageViewBadgeImageUserFollow, badge_image_post, imageViewMakePost, imageViewModelPost, imageViewCloseThreadPost, imageViewBulbStatusPost;
        RelativeLayout relativeLayoutBackground_Post;
        ImageView imageViewIcon;
        int iconWidth, iconHeight;
        MyTextView_Roboto_Regular tvThreadReminderContent, tvThreadReminderContent2, tvThreadReminderContent2Date, tvThreadEscChatMsg;
        MyTextView_Roboto_Bold tvSendReminder;
        LinearLayout llThreadEscChat, llThreadUser, llThreadDate, llThreadReminderMsgThreadId;
        View viewThreadEscChatLine1, viewThreadEscChatLine2;

        public MyViewHolder(View itemView) {
            super(itemView);

            textViewTitle_UserFollow = itemView.findViewById(R.id.textViewNotificationstatus_UserFollow);
            textView_UserName_UserFollow = itemView.findViewById(R.id.user_name_Notification_UserFollow);
            textView_BadgeStatus_UserFollow = itemView.findViewById(R.id.badgestatus_UserFollow);
            imageViewProfile_UserFolow = itemView.findViewById(R.id.notification_image_UserFollow);
            imageViewOnlineAvailability = itemView.findViewById(R.id.imageView_Online_UserFollow);
            imageViewBadgeImageUserFollow = itemView.findViewById(R.id.badge_image_UserFollow);
            linearLayoutUserFollow = itemView.findViewById(R.id.linearLayoutUserFollow);
            linearLayoutUserPage = itemView.findViewById(R.id.linearLayoutUserPage);

            textView_Status_Post = itemView.findViewById(R.id.textViewNotificationstatus_Post);
            textViewUserName_Post = itemView.findViewById(R.id.user_name_Notification_Post);
            imageView_SharedFix = itemView.findViewById(R.id.imageViewSharedFixStatus);
            linearLayoutItemClick = itemView.findViewById(R.id.linearLayoutNotificationClick);
            textView_Badge_Status_Post = itemView.findViewById(R.id.badgestatus_Post);
            textViewMakePost = itemView.findViewById(R.id.model_make_Notificaiton_Post);
            textView_ModelPost = itemView.findViewById(R.id.model_Notificaiton_Post);
            textView_Year_Post = itemView.findViewById(R.id.model_year_Post);
            textView_DateTime_Post = itemView.findViewById(R.id.data_time_Notification_Post);
            textView_TitlePost = itemView.findViewById(R.id.title_Notificaiton_Post);
            textView_Content_Post = itemView.findViewById(R.id.content_Notificaiton_Post);
            textView_LikeCount_Post = itemView.findViewById(R.id.like_count_Notificaiton_Post);
            badge_image_post = itemView.findViewById(R.id.badge_image_Post);
            imageViewMakePost = itemView.findViewById(R.id.model_make_image_Notificaiton_Post);
            imageViewModelPost = itemView.findViewById(R.id.thread_model_name_image_Notificaiton_Post);
            imageViewCloseThreadPost = itemView.findViewById(R.id.img_close_thread_Notificaiton_Post);
            imageViewBulbStatusPost = itemView.findViewById(R.id.img_bulb_status_Notificaiton_Post);
            imageViewProfile_Post = itemView.findViewById(R.id.notification_image_Post);
            imageViewOnlineStatusPost = itemView.findViewById(R.id.imageView_Online_Post);
            linearLayoutPost = itemView.findViewById(R.id.linearLayoutPost);
            linearLayout_Post_Background = itemView.findViewById(R.id.linearLayout_Post_Background);
            relativeLayoutBackground_Post = itemView.findViewById(R.id.view_foreground_Post);
            linearLayoutPostDivider = itemView.findViewById(R.id.linearLayoutPostModelProfile_Divider);

            // The icon's inflated size is saved here before any bind, so the restore at the start
            // of each bind can undo in-place resizing.
            imageViewIcon = itemView.findViewById(R.id.imageView_Notification_Thread_Icon);
            // These are layout-param values, so they can be exact pixel sizes or the MATCH_PARENT
            // and WRAP_CONTENT constants, and are restored as given.
            iconWidth = imageViewIcon.getLayoutParams().width;
            iconHeight = imageViewIcon.getLayoutParams().height;
            tvThreadReminderContent = itemView.findViewById(R.id.item_row_notify_tv_reminderContent);
            tvThreadReminderContent2 = itemView.findViewById(R.id.item_row_notify_tv_reminderContent2);
            tvSendReminder = itemView.findViewById(R.id.item_row_notify_tv_send_reminder);
            tvThreadId = itemView.findViewById(R.id.item_row_notify_tv_threadId);
            textView_DateTime = itemView.findViewById(R.id.data_time_Notification);
            tvThreadReminderContent2Date = itemView.findViewById(R.id.item_row_notify_tv_reminderContent2_date);

            viewThreadEscChatLine1 = itemView.findViewById(R.id.item_row_notify_view1_escalationChatMsg);
            viewThreadEscChatLine2 = itemView.findViewById(R.id.item_row_notify_view2_escalationChatMsg);

            tvThreadEscChatMsg = itemView.findViewById(R.id.item_row_notify_tv_escalationChatMsg);
            llThreadEscChat = itemView.findViewById(R.id.item_row_notify_ll_escalationChatMsg);

            textView_Status = itemView.findViewById(R.id.textViewNotificationstatus);
            textView_UserName = itemView.findViewById(R.id.user_name_Notification);
            imageViewProfile = itemView.findViewById(R.id.notification_image);
            imageViewOnlineStatus = itemView.findViewById(R.id.imageView_Online_Thread);
            imageViewBulbStatus = itemView.findViewById(R.id.img_bulb_status_Notificaiton_Dis);
            textView_Badge_Status = itemView.findViewById(R.id.badgestatus_Notify);
            badge_image = itemView.findViewById(R.id.badge_image_Notify);
            textView_Make = itemView.findViewById(R.id.model_make_Notificaiton_Dis);
            textView_Model = itemView.findViewById(R.id.model_name_Notificaiton_Dis);
            textView_Year = itemView.findViewById(R.id.model_year_Notify);
            textView_Title = itemView.findViewById(R.id.title_Notificaiton_Dis);
            textViewEditted = itemView.findViewById(R.id.textViewEditted_Notify);
            textView_Content = itemView.findViewById(R.id.content_Notificaiton_Dis);
            textView_LikeCount = itemView.findViewById(R.id.like_count_Notificaiton_Dis);
            textView_PinCount = itemView.findViewById(R.id.pin_count_Notificaiton_Dis);
            textView_ViewsCount = itemView.findViewById(R.id.view_Notificaiton_Dis);
            textView_PostCount = itemView.findViewById(R.id.post_Notificaiton_Dis);
            imageViewProfile = itemView.findViewById(R.id.notification_image);
            escalationLabelTextView = itemView.findViewById(R.id.escalation_label);
            imageViewCloseThread = itemView.findViewById(R.id.img_close_thread_Notificaiton_Dis);
            imageViewMake = itemView.findViewById(R.id.thread_model_make_image_Notificaiton_Dis);
            imageViewModel = itemView.findViewById(R.id.thread_model_name_image_Notificaiton_Dis);
            imageViewOnlineStatus = itemView.findViewById(R.id.imageView_Online_Thread);
            linearLayoutThread = itemView.findViewById(R.id.linearLayoutThread);
            linearLayoutPost = itemView.findViewById(R.id.linearLayoutPost);
            linearLayout_Post_Background = itemView.findViewById(R.id.linearLayout_Post_Background);
            linearLayoutNotificationProfile = itemView.findViewById(R.id.linearLayout_Notification_Profile);
            linearLayoutLikePinAboveLine = itemView.findViewById(R.id.linearLayoutLine_Notificaiton_Dis);
            llThreadUser = itemView.findViewById(R.id.item_row_notify_ll_user);
            llThreadDate = itemView.findViewById(R.id.item_row_notify_ll_date);
            llThreadReminderMsgThreadId = itemView.findViewById(R.id.item_row_notify_ll_reminder_msg_threadId);
            linearLayoutPinLike_Line_Post = itemView.findViewById(R.id.linearLayoutPinLike_Line_Post);
            linearLayoutNotificationMakeModel = itemView.findViewById(R.id.linearLayoutMakeModel_Notification);
            linearLayoutThread_Tile_Line = itemView.findViewById(R.id.linearLayoutThread_Title);
            linearLayout_Thread_Background = itemView.findViewById(R.id.linearLayout_Thread_Background);
            relativeLayoutForeGround = itemView.findViewById(R.id.view_foreground);
            relativeLayoutBackground = itemView.findViewById(R.id.view_background);
            linearLayoutLikePinCount = itemView.findViewById(R.id.linearLayoutLikeandPinCount);
            linearLayoutLikePinCountThread = itemView.findViewById(R.id.linearLayoutThreadLikePin);

            // Chip container filled by the workstream helpers; its children are replaced on each
            // bind that shows it.
            llWorkstream = itemView.findViewById(R.id.llWorkstream);
            ivUrgent = itemView.findViewById(R.id.ivUrgent);

            llAttachCount = itemView.findViewById(R.id.item_display_notification_thread_ll_attach_count);
            tvAttachCount = itemView.findViewById(R.id.item_display_notification_thread_tv_count);

            // App-update card views, shown only for the newapprelease thread action.
            llNewAndroidUpdate = itemView.findViewById(R.id.llNewAndroidUpdate);
            llAppUpdateBackground = itemView.findViewById(R.id.llAppUpdateBackground);
            ivNotificationUpdateIcon = itemView.findViewById(R.id.ivNotificationUpdateIcon);
            tvNotificationStatus = itemView.findViewById(R.id.tvNotificationStatus);
            tvUpdateTitle = itemView.findViewById(R.id.tvUpdateTitle);
            tvUpdateDateTime = itemView.findViewById(R.id.tvUpdateDateTime);
            tvUpdateAvailable = itemView.findViewById(R.id.tvUpdateAvailable);
            tvReleaseNotes = itemView.findViewById(R.id.tvReleaseNotes);

            rlShare = itemView.findViewById(R.id.rlShare);
            rlShareContent = itemView.findViewById(R.id.rlShareContent);
            ivShareType = itemView.findViewById(R.id.ivShareType);
            tvShareType = itemView.findViewById(R.id.tvShareType);
            tvShareTitle = itemView.findViewById(R.id.tvShareTitle);
            tvShareMake = itemView.findViewById(R.id.tvShareMake);
            llErrorCode = itemView.findViewById(R.id.llErrorCode);

            // New-workstream card views, used only by the new_workstream display type.
            llNewWorkstream = itemView.findViewById(R.id.notification_NewWorkstream_ll);
            llNewWorkstreamBg = itemView.findViewById(R.id.notification_NewWorkstream_ll_bg);
            tvNewWorkstreamTitle = itemView.findViewById(R.id.notification_NewWorkstream_tv_title);
            ivNewWorkstreamLogo = itemView.findViewById(R.id.notification_NewWorkstream_iv_logo);
            tvNewWorkstreamContent = itemView.findViewById(R.id.notification_NewWorkstream_tv_content);
            tvNewWorkstreamDate = itemView.findViewById(R.id.notification_NewWorkstream_tv_date);
        }

        /**
         * Looked up at creation but not set during binding in this adapter.
         */
        TextView textViewEditted;

        LinearLayout llWorkstream;
        ImageView ivUrgent;

        LinearLayout llAttachCount;
        /**
         * The attachment count label inside the attachment badge, written as text from the count.
         */
        MyTextView_Roboto_Medium tvAttachCount;

        LinearLayout llNewAndroidUpdate, llAppUpdateBackground;
        ImageView ivNotificationUpdateIcon;
        TextView tvNotificationStatus;
        TextView tvUpdateTitle;
        TextView tvUpdateDateTime;
        TextView tvUpdateAvailable;
        TextView tvReleaseNotes;

        /**
         * Escalation label, updated after every panel branch; its background is tinted in place
         * and its start drawable comes from Glide.
         */
        MyTextView_Roboto_Regular escalationLabelTextView;
        MyTextView_Roboto_Bold textView_Status;
        ImageView imageViewProfile;
        /**
         * Thread-card image views shared by the thread, announce and groupchat branches, which
         * each reset the ones they use.
         */
        ImageView imageViewOnlineStatus, imageViewMake, imageViewModel, imageViewCloseThread, imageViewBulbStatus, badge_image;
        MyTextView_Roboto_Regular textView_UserName, textView_Badge_Status, textView_DateTime, tvThreadId;
        /**
         * Thread-card text views, also reused by announcements and group chats; the counts among
         * them are shown or hidden by each branch's count logic.
         */
        MyTextView_Roboto_Regular textView_Make, textView_Model, textView_Year, textView_Title, textView_Content, textView_LikeCount, textView_PinCount, textView_ViewsCount, textView_PostCount;
        ImageView imageView_SharedFix;

        RelativeLayout rlShare, rlShareContent;
        ImageView ivShareType;
        MyTextView_Roboto_Bold tvShareType;
        MyTextView_Roboto_Regular tvShareTitle, tvShareMake;
        LinearLayout llErrorCode;

        /**
         * Container and background views of the new-workstream card; the background gets the
         * read-state color.
         */
        LinearLayout llNewWorkstream, llNewWorkstreamBg;
        MyTextView_Roboto_Bold tvNewWorkstreamTitle;
        ImageView ivNewWorkstreamLogo;
        MyTextView_Roboto_Regular tvNewWorkstreamContent, tvNewWorkstreamDate;
    }
}
