/*
 * Shows a list of attachments as rows, each with a thumbnail or type icon, a caption and a delete
 * icon. onBindViewHolder chooses how a row looks from the attachment's flag id. It loads images
 * and video posters through Glide and leaves document icons to updateDocumentIcon, which picks
 * them by file extension. Taps are not handled here: the delete icon and the row both pass the
 * position, a delete flag, userInput, processStep and the attachment list to the listener set
 * through setOnAttachClickListener. That listener must be set before any row is tapped. The list
 * is held by reference, so changes the caller makes to it show after a notify call.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.gts.Attachment;
import com.misarel.collabtic.model.response.gts.ProcessStep;
import com.misarel.collabtic.model.response.gts.UserInput;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class GtsAttachmentAdapter extends RecyclerView.Adapter<GtsAttachmentAdapter.MyViewHolder> {
    private static final String TAG = "Attachments";
    /**
     * When true, onBindViewHolder hides the delete icon on every row; nothing here makes it
     * visible again, so otherwise its visibility comes from the row layout.
     */
    boolean bReviewResolutionGTS = false;
    Context context;
    List<Attachment> userAttachments;
    /**
     * Both objects are handed back unchanged to the click listener on every tap; the defaults are
     * replaced by the constructor arguments.
     */
    UserInput userInput = new UserInput();
    ProcessStep processStep = new ProcessStep();
    OnAttachClickListener onAttachClickListener;

    public GtsAttachmentAdapter(Context context, List<Attachment> userAttachments, UserInput userInput, ProcessStep processStep, boolean bReviewResolutionGTS) {
        this.context = context;
        this.userAttachments = userAttachments;
        this.userInput = userInput;
        this.processStep = processStep;
        this.bReviewResolutionGTS = bReviewResolutionGTS;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gts_attachment, viewGroup, false);

        return new MyViewHolder(view);
    }


    /**
     * Empties the list passed in, not the adapter's own field, and then redraws; the rows shown
     * change only when the caller passes the same list object the adapter holds.
     */
    public void clear(List<Attachment> attachments) {
        int size = attachments.size();
        attachments.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        final Attachment userAttachment = userAttachments.get(i);

        if (userAttachment.getFlagId() == 1) {//image
            myViewHolder.ivThumbnail.setVisibility(View.VISIBLE);
            myViewHolder.ivType.setVisibility(View.GONE);
            if (!DeviceUtil.isEmptyString(userAttachment.getFilePath())) {
                // Center-crops and then rounds the corners with a 30 pixel radius, in that order,
                // so the rounding applies to the cropped image; skipMemoryCache makes each bind
                // load the image again instead of taking it from Glide's memory cache.
                Glide.with(context).load(userAttachment.getFilePath()).apply(new RequestOptions().centerCrop().dontAnimate().skipMemoryCache(true).transforms(new CenterCrop(), new RoundedCorners(30))).into(myViewHolder.ivThumbnail);
            } else myViewHolder.ivThumbnail.setVisibility(View.GONE);

        }
        if (userAttachment.getFlagId() == 2) {//video
            myViewHolder.ivThumbnail.setVisibility(View.VISIBLE);
            myViewHolder.ivType.setVisibility(View.VISIBLE);
            myViewHolder.ivType.setImageResource(R.drawable.video_thumb);
            // The poster becomes the thumbnail, with the video icon over it; a flag 2 item with an
            // empty poster ends up with the video icon and no thumbnail.
            if (!DeviceUtil.isEmptyString(userAttachment.getPosterImage())) {
                Glide.with(context).load(userAttachment.getPosterImage()).apply(new RequestOptions().centerCrop().dontAnimate().skipMemoryCache(true).transforms(new CenterCrop(), new RoundedCorners(30))).into(myViewHolder.ivThumbnail);
            } else myViewHolder.ivThumbnail.setVisibility(View.GONE);
        }

        if (userAttachment.getFlagId() == 3) {//audio
            myViewHolder.ivThumbnail.setVisibility(View.GONE);
            myViewHolder.ivType.setVisibility(View.VISIBLE);
            myViewHolder.ivType.setImageResource(R.drawable.ic_audio_white_2_svg);
        }


        // The user's caption wins and the original file name is the fallback; flag 6 sets its own
        // caption further down.
        if (userAttachment.getFlagId() == 1 || userAttachment.getFlagId() == 2 || userAttachment.getFlagId() == 3|| userAttachment.getFlagId() == 4|| userAttachment.getFlagId() == 5) {//image, video, audio, document
            if (!DeviceUtil.isEmptyString(userAttachment.getFileCaption())) {
                myViewHolder.tvCaption.setText(userAttachment.getFileCaption());

            } else {
                if (!DeviceUtil.isEmptyString(userAttachment.getOriginalName())) {
                    myViewHolder.tvCaption.setText(userAttachment.getOriginalName());
                }
            }
        }

        // A generic file icon is set first and updateDocumentIcon then replaces it by extension,
        // so the generic one remains only if that method fails before setting an icon.
        if (userAttachment.getFlagId() == 4|| userAttachment.getFlagId() == 5) {//document

            myViewHolder.ivThumbnail.setVisibility(View.GONE);
            myViewHolder.ivType.setVisibility(View.VISIBLE);
            myViewHolder.ivType.setImageResource(R.drawable.chat_file);
            updateDocumentIcon(myViewHolder.ivType,userAttachment.getOriginalName());
        }

            if (userAttachment.getFlagId() == 6) {//link
            myViewHolder.ivThumbnail.setVisibility(View.GONE);
            myViewHolder.ivType.setVisibility(View.VISIBLE);
            myViewHolder.ivType.setImageResource(R.drawable.link);
            // A link shows its caption if it has one, else the file path; unlike the other flags,
            // the text is always set here, even when the path is empty.
            String link = "";
            if (!DeviceUtil.isEmptyString(userAttachment.getFileCaption())) {
                link = userAttachment.getFileCaption();
            } else {
               link = userAttachment.getFilePath();
            }
            myViewHolder.tvCaption.setText(link);

        }
        if (bReviewResolutionGTS) {
            myViewHolder.ivDelete.setVisibility(View.GONE);

        }
        // Both lambdas capture the bound position i; the delete icon sends isDelete true and the
        // row sends false, and any removal is left to the listener.
        myViewHolder.ivDelete.setOnClickListener(view -> onAttachClickListener.onAttachItemClick( i, true, userInput, processStep, userAttachments));
        myViewHolder.rlMain.setOnClickListener(view -> onAttachClickListener.onAttachItemClick( i, false, userInput, processStep, userAttachments));


    }

    private void removeItem(int position) {
        // Positions at or past the end of the list are ignored instead of throwing.
        if (position < userAttachments.size()) {
            userAttachments.remove(position);
        }
    }

    /**
     * Receives every tap on a row or its delete icon, together with the adapter's userInput,
     * processStep and attachment list.
     */
    public interface OnAttachClickListener {
        void onAttachItemClick(int position, boolean isDelete, UserInput userInput, ProcessStep processStep, List<Attachment> userAttachments);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return userAttachments != null ? userAttachments.size() : 0;
    }


    /**
     * Looks up the row's views once per inflated row, so binding reuses them without repeated
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMain;
        ImageView ivThumbnail,ivType;
        ImageView ivDelete;
        MyTextView_Roboto_Regular tvCaption;

        public MyViewHolder(View convertView) {
            super(convertView);

            rlMain = convertView.findViewById(R.id.item_gts_attachment_rl_main);
            ivThumbnail = convertView.findViewById(R.id.item_gts_attachment_iv_thumbnail);
            ivType = convertView.findViewById(R.id.item_gts_attachment_iv_type);
            ivDelete = convertView.findViewById(R.id.item_gts_attachment_iv_delete);
            tvCaption = convertView.findViewById(R.id.item_gts_attachment_tv_caption);
        }

    }


    /**
     * Change the document icon according to the file extension
     *
     */

    private void updateDocumentIcon(ImageView imgType, String strOriginalName) {

        try {
            if (DeviceUtil.isEmptyString(strOriginalName)) {
                imgType.setImageResource(R.drawable.res_others_preview);
            } else {

                // The text after the last dot is the extension: "q3.final.xlsx" gives "xlsx", and
                // a name with no dot, such as "notes", gives lastIndexOf -1, so substring(0)
                // passes the whole name.
                String imgName = strOriginalName.substring(strOriginalName.lastIndexOf(".") + 1);
                // Type codes 1 to 5 each get their own icon and any other code gets the generic
                // one; an exception is printed and leaves the icon as it was.
                int type = DeviceUtil.getFileExtensionType(imgName);
                if (type == 1) {
                    imgType.setImageResource(R.drawable.res_doc_preview);
                } else if (type == 2) {
                    imgType.setImageResource(R.drawable.res_xls_preview);
                } else if (type == 3) {
                    imgType.setImageResource(R.drawable.res_ppt_preview);
                } else if (type == 4) {
                    imgType.setImageResource(R.drawable.res_pdf_preview);
                } else if (type == 5) {
                    imgType.setImageResource(R.drawable.ic_tiff_preview);
                } else {
                    imgType.setImageResource(R.drawable.res_others_preview);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Set On Attach click listener
     */
    public void setOnAttachClickListener(OnAttachClickListener onAttachClickListener) {
        // Replaces any earlier listener; rows already bound call the new one, because the lambdas
        // read the field when tapped.
        this.onAttachClickListener = onAttachClickListener;

    }


}
