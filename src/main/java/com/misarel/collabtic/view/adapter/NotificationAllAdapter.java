/*
 * Feeds a RecyclerView with notification rows, each built from one Datainfo entry in a list that
 * the adapter shares with its caller. onCreateViewHolder inflates one row layout for every view
 * type and wraps it in MyViewHolder. MyViewHolder looks up all of the row's child views once, so
 * binding needs no further searches. onBindViewHolder then reads the entry's Threadpost and writes
 * only its title and content into the row. updateList replaces the shared list's contents in
 * place, and getItemCount reads that same list's size.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.DisplayNotificationMobile.Datainfo;
import com.misarel.collabtic.model.response.DisplayNotificationMobile.Threadpost;
import com.misarel.collabtic.model.response.ThreadModel;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class NotificationAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    /**
     * Holds the same list object the caller passed in. updateList clears and refills it in place,
     * so the caller's reference sees those changes too.
     */
    private List<Datainfo> notificationDisplayDataList;
   /**
    * Log tag used by every Log.d call in the adapter.
    */
   String TAG = "Collabtic";
    /**
     * Holds references to every child view of one inflated row, grouped as the section comments
     * below mark. Only textView_Title and textView_Content are written during binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

       // Common Part For All Notification

        public RelativeLayout relativeLayoutBackground;

        /**
         * Public, like relativeLayoutBackground, so code outside the adapter's package can reach
         * these two layouts. The remaining view fields are package-private.
         */
        public RelativeLayout relativeLayoutForeGround;

        LinearLayout linearLayoutNotificationProfile;

        LinearLayout  linearLayoutPostDivider;

        ImageView  imageViewIcon;

        // Bold Part
        MyTextView_Roboto_Bold textViewTitle_UserFollow,textView_Status_Post,textView_Status;

        // Regular Part
        MyTextView_Roboto_Regular textView_UserName_UserFollow,textView_BadgeStatus_UserFollow;

        ImageView imageViewProfile_UserFolow,imageViewOnlineAvailability,imageViewBadgeImageUserFollow;

        LinearLayout linearLayoutUserFollow;

        // Post
        MyTextView_Roboto_Regular textView_Badge_Status_Post,textViewUserName_Post,textViewMakePost,textView_ModelPost,textView_Year_Post,textView_DateTime_Post,textView_TitlePost,textView_Content_Post,textView_LikeCount_Post;

        ImageView imageViewMakePost,imageViewModelPost,imageViewCloseThreadPost,imageViewBulbStatusPost, imageViewProfile_Post,imageViewOnlineStatusPost,badge_image_post;

        LinearLayout linearLayoutPinLike_Line_Post, linearLayoutPinLikeAboveLinePost,linearLayoutProfilePost;

        LinearLayout linearLayout_Post_Background,linearLayoutUserPage,linearLayoutPost;

        RelativeLayout relativeLayoutBackground_Post;

        // Thread
        LinearLayout linearLayoutLikePinCountThread;

        ImageView imageViewProfile,imageViewOnlineStatus,imageViewMake,imageViewModel,imageViewCloseThread,imageViewBulbStatus,badge_image,imageView_SharedFix;

        /**
         * textView_Title and textView_Content in this group are the only views onBindViewHolder
         * fills. Every other view keeps the values set in the layout.
         */
        MyTextView_Roboto_Regular textView_UserName,textView_Badge_Status,textView_DateTime,textView_Make,textView_Model,textView_Year,textView_Title,textView_Content,textView_LikeCount,textView_PinCount,textView_ViewsCount,textView_PostCount;

        TextView textViewEditted;

        LinearLayout linearLayoutLikePinAboveLine,linearLayoutThread,linearLayoutLikePinCount,linearLayoutThread_Tile_Line,linearLayout_Thread_Background,linearLayoutItemClick;
        LinearLayout linearLayoutNotificationMakeModel;

        LinearLayout llWorkstream;
        ImageView ivUrgent ;

        LinearLayout llNewAndroidUpdate,llAppUpdateBackground;
        ImageView ivNotificationUpdateIcon;
        TextView tvNotificationStatus,tvUpdateTitle,tvUpdateDateTime,tvUpdateAvailable,tvReleaseNotes;

        /**
         * Every lookup uses an id from R.id and is cast to the field's type. A view missing
         * from the layout leaves its field null, and a view of another class throws
         * ClassCastException here.
         */
        public MyViewHolder(View convertView) {
            // Must run first. It stores convertView as itemView, which the workstream lookups
            // below rely on.
            super(convertView);

            // UserFollow
            textViewTitle_UserFollow = (MyTextView_Roboto_Bold) convertView.findViewById(R.id.textViewNotificationstatus_UserFollow);
            imageViewProfile_UserFolow = (ImageView) convertView.findViewById(R.id.notification_image_UserFollow);
            imageViewOnlineAvailability = (ImageView) convertView.findViewById(R.id.imageView_Online_UserFollow);
            imageViewBadgeImageUserFollow = (ImageView) convertView.findViewById(R.id.badge_image_UserFollow);
            textView_UserName_UserFollow = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.user_name_Notification_UserFollow);
            textView_BadgeStatus_UserFollow = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.badgestatus_UserFollow);
            linearLayoutUserFollow = (LinearLayout) convertView.findViewById(R.id.linearLayoutUserFollow);

            // Post
            textView_Status_Post = (MyTextView_Roboto_Bold) convertView.findViewById(R.id.textViewNotificationstatus_Post);
            textViewUserName_Post = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.user_name_Notification_Post);
            textView_Badge_Status_Post = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.badgestatus_Post);

            textViewMakePost = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.model_make_Notificaiton_Post);
            textView_ModelPost = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.model_Notificaiton_Post);
            textView_Year_Post = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.model_year_Post);

            textView_DateTime_Post = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.data_time_Notification_Post);
            textView_TitlePost = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.title_Notificaiton_Post);
            textView_Content_Post = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.content_Notificaiton_Post);
            textView_LikeCount_Post = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.like_count_Notificaiton_Post);

            badge_image_post = (ImageView) convertView.findViewById(R.id.badge_image_Post);
            imageViewMakePost = (ImageView) convertView.findViewById(R.id.model_make_image_Notificaiton_Post);
            imageViewModelPost = (ImageView) convertView.findViewById(R.id.thread_model_name_image_Notificaiton_Post);
            imageViewCloseThreadPost = (ImageView) convertView.findViewById(R.id.img_close_thread_Notificaiton_Post);
            imageViewBulbStatusPost = (ImageView) convertView.findViewById(R.id.img_bulb_status_Notificaiton_Post);

            imageViewProfile_Post = (ImageView) convertView.findViewById(R.id.notification_image_Post);
            imageViewOnlineStatusPost = (ImageView) convertView.findViewById(R.id.imageView_Online_Post);

            linearLayoutPinLike_Line_Post = (LinearLayout) convertView.findViewById(R.id.linearLayoutPinLike_Line_Post);

            linearLayout_Post_Background = (LinearLayout) convertView.findViewById(R.id.linearLayout_Post_Background);
            linearLayoutUserPage = (LinearLayout) convertView.findViewById(R.id.linearLayoutUserPage);
            linearLayoutPost = (LinearLayout) convertView.findViewById(R.id.linearLayoutPost);

            relativeLayoutBackground_Post = (RelativeLayout) convertView.findViewById(R.id.view_foreground_Post);

            //PostDivider
            linearLayoutPostDivider = (LinearLayout) convertView.findViewById(R.id.linearLayoutPostModelProfile_Divider);

            // Thread Icon
            imageViewIcon = (ImageView) convertView.findViewById(R.id.imageView_Notification_Thread_Icon);

            // Here itemView is the same view as convertView, because the super call stored it, so
            // these lookups search the same row.
            llWorkstream = (LinearLayout) itemView.findViewById(R.id.llWorkstream);
            ivUrgent = (ImageView) itemView.findViewById(R.id.ivUrgent);

            // The app-update text views are cast to plain TextView, so any TextView subclass
            // placed in the layout fits.
            llNewAndroidUpdate = (LinearLayout) convertView.findViewById(R.id.llNewAndroidUpdate);
            llAppUpdateBackground = (LinearLayout) convertView.findViewById(R.id.llAppUpdateBackground);
            ivNotificationUpdateIcon = (ImageView) convertView.findViewById(R.id.ivNotificationUpdateIcon);
            tvNotificationStatus = (TextView) convertView.findViewById(R.id.tvNotificationStatus);
            tvUpdateTitle = (TextView) convertView.findViewById(R.id.tvUpdateTitle);
            tvUpdateDateTime = (TextView) convertView.findViewById(R.id.tvUpdateDateTime);
            tvUpdateAvailable = (TextView) convertView.findViewById(R.id.tvUpdateAvailable);
            tvReleaseNotes = (TextView) convertView.findViewById(R.id.tvReleaseNotes);

            //Common Bold Part
            textView_Status = (MyTextView_Roboto_Bold) convertView.findViewById(R.id.textViewNotificationstatus);

            //Common Image Part
            imageViewProfile = (ImageView) convertView.findViewById(R.id.notification_image);
            imageViewOnlineStatus = (ImageView) convertView.findViewById(R.id.imageView_Online_Thread);

              imageViewMake = (ImageView) convertView.findViewById(R.id.thread_model_make_image_Notificaiton_Dis);
            imageViewModel = (ImageView) convertView.findViewById(R.id.thread_model_name_image_Notificaiton_Dis);
            imageViewCloseThread = (ImageView) convertView.findViewById(R.id.img_close_thread_Notificaiton_Dis);
            imageViewBulbStatus = (ImageView) convertView.findViewById(R.id.img_bulb_status_Notificaiton_Dis);

            badge_image = (ImageView) convertView.findViewById(R.id.badge_image_Notify);

            imageView_SharedFix = (ImageView) convertView.findViewById(R.id.imageViewSharedFixStatus);

            // Common Regular Part
            textView_UserName = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.user_name_Notification);
            textView_Badge_Status = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.badgestatus_Notify);
            textView_DateTime = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.data_time_Notification);

            textViewEditted = (TextView) convertView.findViewById(R.id.textViewEditted_Notify);

            textView_Make = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.model_make_Notificaiton_Dis);
            textView_Model = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.model_name_Notificaiton_Dis);
            textView_Year = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.model_year_Notify);
            textView_Title = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.title_Notificaiton_Dis);
            textView_Content = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.content_Notificaiton_Dis);
            textView_LikeCount = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.like_count_Notificaiton_Dis);
            textView_PinCount = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.pin_count_Notificaiton_Dis);
            textView_ViewsCount = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.view_Notificaiton_Dis);
            textView_PostCount = (MyTextView_Roboto_Regular) convertView.findViewById(R.id.post_Notificaiton_Dis);

            relativeLayoutBackground = (RelativeLayout) convertView.findViewById(R.id.view_background);
            relativeLayoutForeGround = (RelativeLayout) convertView.findViewById(R.id.view_foreground);

            linearLayoutNotificationProfile = (LinearLayout) convertView.findViewById(R.id.linearLayout_Notification_Profile);
            linearLayoutLikePinAboveLine = (LinearLayout) convertView.findViewById(R.id.linearLayoutLine_Notificaiton_Dis);

            linearLayoutThread = (LinearLayout) convertView.findViewById(R.id.linearLayoutThread);

            linearLayoutLikePinCount = (LinearLayout) convertView.findViewById(R.id.linearLayoutLikeandPinCount);

            linearLayoutThread_Tile_Line =(LinearLayout)convertView.findViewById(R.id.linearLayoutThread_Title);
            linearLayout_Thread_Background = (LinearLayout) convertView.findViewById(R.id.linearLayout_Thread_Background);

            linearLayoutItemClick = (LinearLayout) convertView.findViewById(R.id.linearLayoutNotificationClick);

            linearLayoutLikePinCountThread = (LinearLayout) convertView.findViewById(R.id.linearLayoutThreadLikePin);

            linearLayoutNotificationMakeModel = (LinearLayout) convertView.findViewById(R.id.linearLayoutMakeModel_Notification);
        }

    }

    /**
     * @param context.
     * @param notificationDisplayDataList
     */
    public NotificationAllAdapter(Context context, List<Datainfo> notificationDisplayDataList) {
          this.context = context;
          this.notificationDisplayDataList =notificationDisplayDataList;
        // Calls size() on the list, so a null list throws NullPointerException here, even though
        // getItemCount tolerates null.
        Log.d(TAG, "NotificationAllAdapter size "+notificationDisplayDataList.size());
    }

    /**
     * Inflate the layout for each item of the RecyclerView.
     * @param parent, ViewGroup.
     * @param viewType, int.
     * @return @MyViewHolder, MyViewHolder.
     */


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Every viewType gets the same row layout. Passing parent with attachToRoot false
            // gives the row the parent's layout params and leaves the RecyclerView to attach it.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_row_fragment_display_notification, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns RecyclerView.NO_ID for every position.
        return super.getItemId(position);
    }

    /**
     * Populate the item of the RecyclerView with the data.
     * @param holder, RecyclerView.ViewHolder.
     * @param position, int.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder ");

        // The RecyclerView keeps position below getItemCount, which is the list's current size. If
        // the list shrinks without the adapter being notified, get can run past its end and throw
        // IndexOutOfBoundsException.
        Datainfo datainfo = notificationDisplayDataList.get(position);
         // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
         MyViewHolder thisHolder = (MyViewHolder) holder;
        // A null entry skips binding entirely, so a recycled row keeps the title and content of
        // the entry it showed before.
        if(datainfo!=null) {
            // The Threadpost is dereferenced at once. An entry whose getThreadpost returns null
            // throws NullPointerException at the log line.
            Threadpost threadpost = datainfo.getThreadpost();
            datainfo.getNotification();
            Log.d(TAG, "onBindViewHolder getThreadTitle " + threadpost.getThreadTitle());
            // Only the title and content are written. For example, an entry with title "Brake
            // noise" and content "Check pads" shows exactly those two strings, and every other
            // view stays as inflated.
            thisHolder.textView_Title.setText(threadpost.getThreadTitle());
            thisHolder.textView_Content.setText(threadpost.getContent());
        }
    }


    /**
     * Replaces whatever the view shows with the fixed drawable resource, so imageView must be
     * non-null.
     */
    private void setDefaultImage(ImageView imageView) {

        int defaultImage = R.drawable.ic_commercial_air_company;

        imageView.setImageResource(defaultImage);

    }


    /**
     * Get the total number of items in the RecyclerView.
     * @return @ItemCount, int.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows zero rows instead of failing, and
        // a list of 3 entries gives 3.
        return (null != notificationDisplayDataList ? notificationDisplayDataList.size() : 0);
    }

    /**
     * Both branches leave the shared list holding exactly thumbnailsList's entries. For an empty
     * list, addAll alone is enough; otherwise clear runs first, so 5 old entries replaced by 2 new
     * ones leave a size of 2. Neither branch notifies observers, so a bound RecyclerView shows the
     * new content only after a notify call or a rebind. thumbnailsList must be non-null, because
     * the log line calls size() on it first.
     */
    public void updateList(List<Datainfo> thumbnailsList) {
        Log.d(TAG, "NotificationAllAdapter updateList "+thumbnailsList.size()+ " notificationDisplayDataList "+ notificationDisplayDataList.size());
        if (notificationDisplayDataList.size() == 0){
            notificationDisplayDataList.addAll(thumbnailsList);
        }
        else {
            notificationDisplayDataList.clear();
            notificationDisplayDataList.addAll(thumbnailsList);
        }
    }

    public void removeItem(int position) {
    }

    /**
     * Callback contract for row actions. The three button callbacks receive an int comapnyId and a
     * ThreadModel, while the two post callbacks receive only the row position.
     */
    public interface OnClickListener {
        void onLinkButtonClick(int comapnyId, ThreadModel threadModel);
        void onPinButtonClick(int comapnyId, ThreadModel threadModel);
        void onShareButtonClick(int comapnyId, ThreadModel threadModel);

        void onProfileClickPost(int position);
        void onItemClickPost(int position);
    }

}
