package com.misarel.collabtic.view.fragment;

import android.text.SpannedString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.GroupChat.GroupMessage;
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener;
import com.misarel.collabtic.view.adapter.WorkstreamChatAdapter;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.customview.MySpinner;
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import java.util.Comparator;
import java.util.List;

public class ThreadDetailsFragmentNew extends Fragment implements ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener,
        WorkstreamChatAdapter.OnClickListener {
    private View view;


    String mDomainId;

    String filePath;


    int i = 0;

    // Ratio of the longer icon side to the shorter one; 0 when a side is missing or not positive.
    private Float getImageRatio(GroupMessage message) {
        float ratio = 0.0f;
        try {
            // Both sides must be positive before dividing, so a zero width or height can never
            // reach the division. Dividing the longer side by the shorter keeps the ratio at 1 or
            // above whenever it is set: a 300 by 200 icon gives 1.5, and so does a 200 by 300 one.
            if (message.getGroupIconHeight() > 0 && message.getGroupIconWidth() > 0) {
                if (message.getGroupIconHeight() > message.getGroupIconWidth()) {
                    ratio = (float) message.getGroupIconHeight() / message.getGroupIconWidth();
                } else {
                    ratio = (float) message.getGroupIconWidth() / message.getGroupIconHeight();
                }
            }

        } catch (Exception e) {
            // Any exception thrown by the getters is only printed, and the method then returns the
            // 0 set above.
            e.printStackTrace();
        }
        // The float is boxed on return, so callers always get a non-null Float.
        return ratio;
    }

    @Override
    public void onItemClickMenu(View view, GroupMessage message) {

    }

    public class SortDateComparator implements Comparator<GroupMessage> {

        @Override
        public int compare(GroupMessage one, GroupMessage two) {
            // This -1 is returned whenever compareTo throws, for example when the first message
            // has no creation date. The result then does not depend on the other message.
            int iComp = -1;
            try {
                // Sorts in ascending order of the mobile creation value, using the natural
                // ordering of whatever type that getter returns.
                iComp = one.getCreatedOnMobile().compareTo(two.getCreatedOnMobile());
            } catch (Exception e) {
                // missing dates keep the default order value
            }
            return iComp;
        }
    }


    /**
     * Holds the data for one content row of the section: link fields, file fields, and an integer
     * flag stored as given.
     */
    private class ItemList {
        int flagId;
        String linkUrl;
        String linkCaption;
        String posterImage;
        String thumbFilePath;
        String fileId;
        String filePath;
        String fileSize;
        String original_Name;


        /**
         * The parameter order puts filePath before fileId, which is the reverse of the field
         * declarations. Callers must pass the arguments in parameter order, or the two values end
         * up swapped.
         */
        public ItemList(int flagId,
                        String linkUrl,
                        String linkCaption,
                        String posterImage,
                        String thumbFilePath,
                        String filePath,
                        String fileId,
                        String fileSize,
                        String original_Name) {

            this.flagId = flagId;
            this.linkUrl = linkUrl;
            this.linkCaption = linkCaption;
            this.posterImage = posterImage;
            this.thumbFilePath = thumbFilePath;
            this.filePath = filePath;
            this.fileId = fileId;
            this.fileSize = fileSize;
            this.original_Name = original_Name;
        }

        // Only the flag and link fields are kept; the last two arguments are ignored.
        public ItemList(int flagId,
                        String linkUrl,
                        String linkCaption,
                        String posterImage,
                        String thumbFilePath) {
            // posterImage, thumbFilePath and every file field stay null here, so their getters
            // return null for items built this way.
            this.flagId = flagId;
            this.linkUrl = linkUrl;
            this.linkCaption = linkCaption;
        }

        public String getOriginal_Name() {
            return original_Name;
        }

        public void setOriginal_Name(String original_Name) {
            this.original_Name = original_Name;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public int getFlagId() {
            return flagId;
        }

        public void setFlagId(int flagId) {
            this.flagId = flagId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLinkCaption() {
            return linkCaption;
        }

        public void setLinkCaption(String linkCaption) {
            this.linkCaption = linkCaption;
        }

        public String getPosterImage() {
            return posterImage;
        }

        public void setPosterImage(String posterImage) {
            this.posterImage = posterImage;
        }

        public String getThumbFilePath() {
            return thumbFilePath;
        }

        public void setThumbFilePath(String thumbFilePath) {
            this.thumbFilePath = thumbFilePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llFooterMain;
        private final MyTextView_Roboto_Regular like_count;
        private final MyTextView_Roboto_Regular pin_count;
        private final MyTextView_Roboto_Regular comment_count;
        private final MyTextView_Roboto_Regular view_count;
        private final MyTextView_Roboto_Regular tvPlusCount;
        private final ImageView like_image;
        private final ImageView pin_image;
        private final ImageView share_image;
        private final ImageView img_close_thread;
        private LinearLayout linearLayoutThreadClose;
        private MySpinner img_white_bulb_image;
        private TextView textViewCloseStatus;
        private final ImageView sharedFix_Bulb;
        private final ImageView img_bulb_status;
        private final ImageView image_view_bulb_status;
        private final View viewLine;
        View viewThread;
        private LinearLayout llLikePinPostView;
        Space spacePin, spaceshare, spaceFlag, spaceBulb;
        private final ImageView ivPlusOne;
        private final ImageView imageViewFlag;
        private LinearLayout llEscalate;
        private Button btnEscalate;
        private TextView tvEscalate;
        private LinearLayout llReminder;

        private final View rootView;

        /**
         * Every child view is looked up once, when the holder is created. An id missing from the
         * inflated layout leaves its field null, and a view of a different type makes its cast
         * throw ClassCastException.
         */
        FooterViewHolder(final View itemView) {
            super(itemView);
            this.rootView = itemView;
            // These ids are expected in the footer layout that MovieSection registers.
            llFooterMain = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_footer_ll_main);
            viewLine = (View) itemView.findViewById(R.id.det_view_like_line);
            llLikePinPostView = (LinearLayout) itemView.findViewById(R.id.llLikePinPostView);
            like_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.det_like_list);
            pin_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.det_pin_count);
            comment_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.det_comment);
            view_count = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.det_view);
            tvPlusCount = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.detail_footer_tv_plusOne);
            like_image = (ImageView) itemView.findViewById(R.id.like_image);
            pin_image = (ImageView) itemView.findViewById(R.id.pin_image);
            share_image = (ImageView) itemView.findViewById(R.id.share_image);
            img_close_thread = (ImageView) itemView.findViewById(R.id.img_thread_detail_close_thread);
            sharedFix_Bulb = (ImageView) itemView.findViewById(R.id.img_thread_detail_sharedFix);
            img_bulb_status = (ImageView) itemView.findViewById(R.id.img_thread_details_bulb_status);
            linearLayoutThreadClose = (LinearLayout) itemView.findViewById(R.id.linearLayoutCloseThread);
            img_white_bulb_image = (MySpinner) itemView.findViewById(R.id.img_white_bulb_image);
            textViewCloseStatus = (TextView) itemView.findViewById(R.id.textViewCloseThread);
            viewThread = itemView.findViewById(R.id.viewThreadItem);
            imageViewFlag = (ImageView) itemView.findViewById(R.id.image_flag);
            ivPlusOne = (ImageView) itemView.findViewById(R.id.detail_footer_iv_plusOne);
            image_view_bulb_status = (ImageView) itemView.findViewById(R.id.image_bulb_status);
            spacePin = (Space) itemView.findViewById(R.id.spacePin);
            spaceshare = (Space) itemView.findViewById(R.id.spaceShare);
            spaceFlag = (Space) itemView.findViewById(R.id.spaceFlag);
            spaceBulb = (Space) itemView.findViewById(R.id.spaceBulb);
            llEscalate = (LinearLayout) itemView.findViewById(R.id.llEscalate);
            btnEscalate = (Button) itemView.findViewById(R.id.btnEscalate);
            tvEscalate = (TextView) itemView.findViewById(R.id.tvEscalate);
            llReminder = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_footer_ll_reminder);

        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemViewMain;
        RelativeLayout relativeLayout_Thread_Details;
        RelativeLayout relativeLayoutFileView;
        private final ImageView image_vedio_play1;
        TextView textViewThreadName;
        TextView textViewThreadSize;
        TextView textViewThreadCreatedDate;
        TextView textViewCaptionName;
        ImageView imageViewDoc;


        private final MyTextView_Roboto_Regular textItem;
        private final ImageView image1;
        ImageView ivLinkThumbnail;
        RelativeLayout rlLinkContent;
        LinearLayout llLinkContent;
        ProgressBar progBarLink;
        TextView tvLinkCaptionName;

        private final View rootView;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // These ids are expected in the item layout that MovieSection registers for content
            // rows.
            llItemViewMain = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_section_item_ll_main);
            image1 = (ImageView) itemView.findViewById(R.id.thread_detail_row_iv_image);
            image_vedio_play1 = (ImageView) itemView.findViewById(R.id.thread_detail_row_iv_play);
            textItem = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.thread_detail_tv_item);
            relativeLayout_Thread_Details = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_Thread_Details);
            relativeLayoutFileView = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutThreadDetails);
            textViewThreadName = (TextView) itemView.findViewById(R.id.textViewThreadFileName);
            textViewThreadSize = (TextView) itemView.findViewById(R.id.textViewThreadFileSize);
            textViewThreadCreatedDate = (TextView) itemView.findViewById(R.id.textViewThreadFileCreationDate);
            textViewCaptionName = (TextView) itemView.findViewById(R.id.textViewThreadCaptionName);
            imageViewDoc = (ImageView) itemView.findViewById(R.id.imageViewThreadDoc);
            ivLinkThumbnail = (ImageView) itemView.findViewById(R.id.thread_details_row_iv_thumbnail);
            rlLinkContent = (RelativeLayout) itemView.findViewById(R.id.thread_detail_assetrow_rl_link);
            llLinkContent = (LinearLayout) itemView.findViewById(R.id.thread_detail_assetrow_ll_link_content);
            progBarLink = (ProgressBar) itemView.findViewById(R.id.thread_detail_assetrow_progressBar_link_content);
            tvLinkCaptionName = (TextView) itemView.findViewById(R.id.thread_detail_assetrow_tv_link_caption);

        }

    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llHeaderMain, llHeaderMain2;
        View viewEmptyTop, viewEmpty;
        LinearLayout linearLayoutDifficultyLevel, linearLayoutPartsUsed, linearLayoutSpecialToolsUsed, linearLayoutTimeToFix;
        private LinearLayout linearLayoutSharedFix;
        private final MyTextView_Roboto_Regular userName, badgestatus,
                data_time, trim, model_make, model_name, model_year, trimAdditionalInfo, odometer_miles;
        private final MyTextView_Roboto_Bold thread_title;
        TextView content;
        MyTextView_Roboto_Regular textView_Serial_Number;
        private final ImageView image, badge_image, model_make_image, model_name_image,
                header_image, additional_info_image;
        ImageView imageViewOnlineStatusUpdate, imageViewEditThread;
        private final RelativeLayout model_parent;
        private final LinearLayout header_ll;
        LinearLayout llCauseOfProblem, linearLayoutFix;
        LinearLayout linearLayoutFixBottomLine, linearLayoutBottomLineSpecialToolsUsed, linearLayoutBottomLinePartsUsed;
        LinearLayout llLinkContent, llDesc, llTags, llAudioDesc, llWorkOrder;
        private LinearLayout linearLayoutCurrentDTC;
        TextView tvPostedFrom, textViewProblem;
        private TextView tvCauseOfProblem, textView_Problem_fix;
        TextView tvWorkOrder, textView_Thread_detail_edited, tvNoErrorCode;
        MyTextView_Roboto_Regular textViewThreadDetailDifficultyLevel,
                textView_Parts_Used, textView_SpecialToolsUsed,
                textView_TimeToFix;
        ProgressBar progBarLink;
        RecyclerView rvTags;

        View viewFixLine1, viewFixLine2;

        /**
         * Like the other holders, this one resolves its views once. Its ids must come from the
         * header layout registered by MovieSection.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);

            llHeaderMain = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_header_ll_main);
            llHeaderMain2 = (LinearLayout) itemView.findViewById(R.id.item_position_ll);
            viewEmptyTop = (View) itemView.findViewById(R.id.frag_thread_detail_header_view_empty_top);
            viewEmpty = (View) itemView.findViewById(R.id.frag_thread_detail_header_view_empty);
            llCauseOfProblem = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_header_ll_causeOfProblem);
            linearLayoutFix = (LinearLayout) itemView.findViewById(R.id.linearLayout_Shared_Fix);
            linearLayoutPartsUsed = (LinearLayout) itemView.findViewById(R.id.linearLayoutPartsUsed);
            linearLayoutSpecialToolsUsed = (LinearLayout) itemView.findViewById(R.id.linearLayoutSpecialToolsUsed);
            linearLayoutTimeToFix = (LinearLayout) itemView.findViewById(R.id.linearLayoutTimetoFix);
            linearLayoutDifficultyLevel = (LinearLayout) itemView.findViewById(R.id.linearLayoutDifficultyLevel);
            linearLayoutSharedFix = (LinearLayout) itemView.findViewById(R.id.layoutSharedFixItem);
            viewFixLine1 = (View) itemView.findViewById(R.id.view_line_sharedFix1);
            viewFixLine2 = (View) itemView.findViewById(R.id.view_line_sharedFix2);
            tvPostedFrom = (TextView) itemView.findViewById(R.id.item_thread_detail_tv_postedFrom);
            textViewProblem = (TextView) itemView.findViewById(R.id.textViewProblem);
            tvCauseOfProblem = (TextView) itemView.findViewById(R.id.frag_thread_detail_header_tv_causeOfProblem);
            textView_Problem_fix = (TextView) itemView.findViewById(R.id.textViewProblemFix);
            textView_Parts_Used = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textViewPartsUsed);
            textView_SpecialToolsUsed = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textViewSpecialToolsUsed);
            textView_TimeToFix = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textViewTimeToFix);
            textViewThreadDetailDifficultyLevel = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textViewThreadDetailDifficultyLevel);
            textView_Serial_Number = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.textView_serial_number);
            image = (ImageView) itemView.findViewById(R.id.image);
            badge_image = (ImageView) itemView.findViewById(R.id.badge_image);
            model_make_image = (ImageView) itemView.findViewById(R.id.model_make_image);
            model_name_image = (ImageView) itemView.findViewById(R.id.model_name_image);
            header_image = (ImageView) itemView.findViewById(R.id.header_image);
            additional_info_image = (ImageView) itemView.findViewById(R.id.image_view_additional_info);
            userName = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.user_name);
            badgestatus = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.badgestatus);
            data_time = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.data_time);
            model_make = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_make);
            model_name = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_name);
            model_year = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.model_year);
            trim = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.trim);
            trimAdditionalInfo = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.trimAdditionalInfo);
            odometer_miles = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.odometer_miles);
            thread_title = (MyTextView_Roboto_Bold) itemView.findViewById(R.id.thread_title);
            // A long press on the title opens the copy menu. Returning true consumes the event, so
            // no ordinary click follows the long press.
            thread_title.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The title text is copied into a SpannedString at the moment of the press, so
                    // the menu works on that snapshot even if the view changes afterwards.
                    showCopyMenu(thread_title, new SpannedString(thread_title.getText()));
                    return true;
                }
            });
            tvWorkOrder = (TextView) itemView.findViewById(R.id.thread_detail_header_tvWorkOrder);
            content = (TextView) itemView.findViewById(R.id.content_web_view);
            header_ll = (LinearLayout) itemView.findViewById(R.id.header_ll);
            model_parent = (RelativeLayout) itemView.findViewById(R.id.model_parent);
            llWorkOrder = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_header_ll_workOrder);
            linearLayoutCurrentDTC = (LinearLayout) itemView.findViewById(R.id.linearLayoutCurrentDTC);
            tvNoErrorCode = (TextView) itemView.findViewById(R.id.thread_detail_header_tv_no_CurrentDTC);
            imageViewEditThread = (ImageView) itemView.findViewById(R.id.imageViewEditThread);
            textView_Thread_detail_edited = (TextView) itemView.findViewById(R.id.textViewEditTextThreadDetailEditted);
            imageViewOnlineStatusUpdate = (ImageView) itemView.findViewById(R.id.imageViewOnlineStatusUpdate);
            linearLayoutBottomLinePartsUsed = (LinearLayout) itemView.findViewById(R.id.bottomlinePartsUsed);
            linearLayoutBottomLineSpecialToolsUsed = (LinearLayout) itemView.findViewById(R.id.bottomlineSpecialToolsUsed);
            linearLayoutFixBottomLine = (LinearLayout) itemView.findViewById(R.id.linearLayoutFixBottomLine);
            llLinkContent = (LinearLayout) itemView.findViewById(R.id.thread_detail_header_ll_link_content);
            progBarLink = (ProgressBar) itemView.findViewById(R.id.thread_detail_progressBar_link_content);
            llTags = (LinearLayout) itemView.findViewById(R.id.frag_thread_detail_header_ll_tags);
            rvTags = (RecyclerView) itemView.findViewById(R.id.thread_detail_header_rv_tags);
            llDesc = (LinearLayout) itemView.findViewById(R.id.frag_thread_det_ll_desc);
            llAudioDesc = (LinearLayout) itemView.findViewById(R.id.frag_thread_det_ll_audio_desc);

        }

    }

    /**
     * A section with one header, one footer and a content row for each entry in list. The header
     * and footer layouts are set in the constructor.
     */
    private class MovieSection extends StatelessSection {
        com.misarel.collabtic.model.response.Thread.Thread thread;
        List<ItemList> list;
        /**
         * Inside this section, mDomainId names this field. It hides the fragment's field of the
         * same name.
         */
        String treadId, mUserId, mDomainId, mpostId, mTag;

        List<ItemList> itemAudioDesc;
        boolean isBottomLayoutClicked = false;

        MovieSection(String title,
                     com.misarel.collabtic.model.response.Thread.Thread thread,
                     List<ItemList> list,
                     List<ItemList> itemAudioDesc) {
            // Item, header and footer layouts are fixed here. Each one has to contain the ids that
            // its matching holder looks up.
            super(new SectionParameters.Builder(R.layout.fragment_thread_details_item)
                    .headerResourceId(R.layout.fragment_thread_details_header_new)
                    .footerResourceId(R.layout.fragment_thread_details_footer)
                    .build());

            this.thread = thread;
            this.list = list;
            // The thread must not be null, because its getters are called straight away. The ids
            // are copied once, so later changes to the thread are not picked up by these fields.
            this.treadId = thread.getThreadId();
            this.mUserId = thread.getUserId();
            this.mDomainId = thread.getDomainId();
            this.mpostId = thread.getPostId();
            this.mTag = thread.getTag();
            // itemAudioDesc is stored, but it plays no part in the count of content rows.
            this.itemAudioDesc = itemAudioDesc;


        }

        @Override
        public int getContentItemsTotal() {
            // The row count comes from list alone. A null list makes this call throw
            // NullPointerException.
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            // Every content row gets an ItemViewHolder, whatever kind of ItemList it shows.
            return new ItemViewHolder(view);
        }


    }


}
