/*
 * Shows attachments in a RecyclerView, one row per Addfiles entry, choosing the thumbnail, type
 * badge, caption and size text from the entry's numeric flag. Rows can be reordered through
 * onItemMove, which swaps entries inside the list the adapter was given, so the caller's list sees
 * every move and removal. In edit mode the close button deletes a row; otherwise tapping the row
 * or the close button asks the host to open a dialog for that position. The host Context must
 * implement OnHideShowNoDataCallback, because the constructor casts it and the adapter calls it
 * after removals and for dialogs.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.utility.DeviceUtil;

import java.util.Collections;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.MyViewHolder>  implements AttachItemTouchHelperAdapter {


    int old_duration;
    /**
     * Chooses the row mode: true makes the close button a minus icon that removes the row, false
     * makes it an edit icon that, like the row itself, opens the host dialog.
     */
    boolean bEditView;
    private static final String TAG = "Collabtic";
    Context context;
    /**
     * List shared with the caller by reference; an adapter position is an index into it, and
     * removeItem and onItemMove change it in place.
     */
    List<Addfiles> files;
    /**
     * Replaced on every bind, with the previous instance released first.
     */
    MediaPlayer mediaPlayer;

    MediaController mc;

    /**
     * The host Context, cast in the constructor; it receives OnHideShowNoData after a removal and
     * onShowDialog with the tapped position.
     */
    OnHideShowNoDataCallback listener;
    OnItemClickListener mItemClickListener;

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Callbacks the host Context implements so the adapter can report an emptied or shrunk list
     * and ask for a per-item dialog.
     */
    public interface OnHideShowNoDataCallback {

        void OnHideShowNoData();

        void onShowDialog(int position);

        void onCloseScreen();
    }

    /**
     * Looks up the item_attachment views once per inflated row, so each bind only sets values on
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlMain, rl_media;
        private TextView textViewCaption;
        private TextView tvFileSize;
        ImageView ivThumbnail;
        ImageView ivFlagType;
        ImageView ivClose;
        ImageView ivHandle;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlMain = itemView.findViewById(R.id.attachment_rl_main);
            rl_media = itemView.findViewById(R.id.attachment_rl_media);
            textViewCaption = itemView.findViewById(R.id.attachment_tv_caption);
            tvFileSize = itemView.findViewById(R.id.attachment_tv_file_size);
            ivThumbnail = itemView.findViewById(R.id.attachment_iv_thumbnail);
            ivFlagType = itemView.findViewById(R.id.attachment_iv_flag);
            ivClose = itemView.findViewById(R.id.attachment_iv_close);
            ivHandle = itemView.findViewById(R.id.attachment_iv_handle);

        }
    }

    /**
     * The cast throws ClassCastException when the context does not implement
     * OnHideShowNoDataCallback, so this adapter can only be built from such a host.
     */
    public AttachmentAdapter(Context context, List<Addfiles> files, boolean bEditView){
        listener = (OnHideShowNoDataCallback) context;
        this.context = context;
        this.files = files;
        this.bEditView = bEditView;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);
        return new MyViewHolder(itemView);
    }
    /**
     * Empties the list passed in, then asks the RecyclerView to rebind everything; the row count
     * is read from the adapter's own files field.
     */
    public void clear(List<Addfiles> files) {
        int size = files.size();
        files.clear();
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A new MediaPlayer is created on every bind; the previous one is released before the
        // field is overwritten.
        Addfiles uploadfileData =  files.get(position);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        // The drag handle icon is hidden on every row.
        holder.ivHandle.setVisibility(View.GONE);

        // Both branches make the close button visible; only its image differs between edit mode
        // and view mode.
        if(bEditView) {
            holder.ivClose.setVisibility(View.VISIBLE);
            holder.ivClose.setImageResource(R.drawable.minus);
        } else {
            holder.ivClose.setVisibility(View.VISIBLE);
            holder.ivClose.setImageResource(R.drawable.edit_attach);
        }

        // Flag 1 shows the file itself as the thumbnail, loaded by Glide from its path or URL,
        // with no type badge.
        if (uploadfileData.getFlag() == 1) {
            holder.ivThumbnail.setVisibility(View.VISIBLE);
            holder.ivFlagType.setVisibility(View.GONE);
            Glide.with(context).load(uploadfileData.getFilePathUrl()).into(holder.ivThumbnail);
        }

        // Flag 2 shows a thumbnail with the video badge drawn over it.
        if (uploadfileData.getFlag() == 2) {
            holder.ivThumbnail.setVisibility(View.VISIBLE);
            holder.ivFlagType.setVisibility(View.VISIBLE);
            holder.ivFlagType.setImageResource(R.drawable.video_thumb);

            /* ************ Poster image  ******************** */
            if (!uploadfileData.getStrPosterImage().equalsIgnoreCase("")) {
                // Precondition: the poster string must not be null, since equalsIgnoreCase is
                // called on it; a non-empty poster is loaded as the thumbnail.
                Glide.with(context).load(uploadfileData.getStrPosterImage()).into(holder.ivThumbnail);
            } else {
                Uri uri = Uri.parse(uploadfileData.getFilePathUrl());
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(uploadfileData.getFilePathUrl(),
                        MediaStore.Images.Thumbnails.MICRO_KIND);
                // Without a poster, Glide is given the video's own path to produce the thumbnail.
                Glide.with(context).load(uploadfileData.getFilePathUrl()).into(holder.ivThumbnail);
            }
        }

        // Flags 3 and 7 share the audio icon and show no thumbnail.
        if (uploadfileData.getFlag() == 3 || uploadfileData.getFlag() ==7 ) {
            holder.ivThumbnail.setVisibility(View.GONE);
            holder.ivFlagType.setVisibility(View.VISIBLE);
            holder.ivFlagType.setImageResource(R.drawable.ic_audio_108);
        }

        /* ************ Caption Name , File Size ******************** */
        if (uploadfileData.getFlag() != 6) {

            // For every flag except 6, the caption prefers the caption name and falls back to the
            // file name.
            if(!DeviceUtil.isEmptyString(uploadfileData.getCaptionName())){
                holder.textViewCaption.setText(uploadfileData.getCaptionName());
            } else if (!DeviceUtil.isEmptyString(uploadfileData.getStrFileName())){
                holder.textViewCaption.setText(uploadfileData.getStrFileName());
            }



            // An empty size is cleared and hidden, so a recycled row never keeps the size of the
            // entry it showed before.
            if(!DeviceUtil.isEmptyString(uploadfileData.getStrFileSize())){
                holder.tvFileSize.setText(uploadfileData.getStrFileSize());
                holder.tvFileSize.setVisibility(View.VISIBLE);
            } else {
                holder.tvFileSize.setText("");
                holder.tvFileSize.setVisibility(View.GONE);
            }

        }


        // Flag 6 swaps the text roles: the caption name goes into the size view and the URL into
        // the caption view.
        if (uploadfileData.getFlag() == 6) {
            holder.ivThumbnail.setVisibility(View.GONE);
            holder.ivFlagType.setVisibility(View.VISIBLE);
            holder.ivFlagType.setImageResource(R.drawable.link);

            if (!uploadfileData.getCaptionName().equalsIgnoreCase("")) {
                holder.tvFileSize.setText(uploadfileData.getCaptionName());
                holder.tvFileSize.setVisibility(View.VISIBLE);

            } else {
                holder.tvFileSize.setText("");
                holder.tvFileSize.setVisibility(View.GONE);
            }

            // An empty path leaves strURL as "", which clears the caption of a recycled row.
            String strURL = "";
            if(!uploadfileData.getFilePathUrl().equalsIgnoreCase("")){
                strURL = uploadfileData.getFilePathUrl();
            }
            holder.textViewCaption.setText(strURL);
        }

        // Flags 4 and 5 first set the generic file icon, which updateDocumentIcon then replaces by
        // file extension unless it throws.
        if (uploadfileData.getFlag() == 4 || uploadfileData.getFlag() == 5) {

            holder.ivThumbnail.setVisibility(View.GONE);
            holder.ivFlagType.setVisibility(View.VISIBLE);
            holder.ivFlagType.setImageResource(R.drawable.chat_file);
            updateDocumentIcon(holder.ivFlagType, uploadfileData.getFilePathUrl());
        }


        // The holder's current position is read at tap time, so it still matches after a drag.
        holder.ivClose.setOnClickListener( v -> {

            // Edit mode stops every JZVideoPlayer video, removes the row and redraws the whole
            // list; a NO_POSITION value of -1 is dropped by removeItem's range check.
            if(bEditView) {
                JZVideoPlayer.releaseAllVideos();
                removeItem(holder.getAdapterPosition());
                notifyDataSetChanged();
            } else if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onShowDialog(holder.getAdapterPosition());
            }

        });

        // A row tap opens the dialog only in view mode and only while the holder still has a valid
        // position.
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!bEditView && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onShowDialog(holder.getAdapterPosition());
                }

            }
        });


    }

    /**
     * Ignores negative positions and positions past the end, for example a stale click after the
     * list has shrunk, and tells the host so it can update its no-data state.
     */
    private void removeItem(int position) {
        if (position >= 0 && position < files.size()) {
            files.remove(position);
            listener.OnHideShowNoData();
        }
    }

    /**
     * Keeps the default single view type, 0 for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Keeps the default of no stable IDs, so RecyclerView tracks rows by position.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        if (files != null) {
            return files.size();
        } else {
            return 0;
        }

    }

    /**
     * Moves one entry by swapping neighbours, which shifts the entries between by one: moving 1 to
     * 3 in [A,B,C,D] swaps (1,2) then (2,3) and gives [A,C,D,B]. Only the upper bounds are
     * checked, the result is true in every case, and notifyItemMoved runs only when a move
     * happened.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        if (fromPosition < files.size() && toPosition < files.size()) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(files, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(files, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Takes the text after the last dot as the extension, for example "report.final.pdf" gives
     * "pdf"; with no dot lastIndexOf is -1, so the whole string is used. Codes 1 to 5 from
     * getFileExtensionType pick doc, xls, ppt, pdf and tiff icons, and any other code, or an empty
     * URL, picks the generic icon. An exception is printed and leaves the icon already set.
     */
    private void updateDocumentIcon(ImageView imageView_attachment_icon, String uploadFileUrl) {
        try {
            if (DeviceUtil.isEmptyString(uploadFileUrl)) {
                imageView_attachment_icon.setImageResource(R.drawable.res_others_preview);
                return;
            }

            String fileType = uploadFileUrl.substring(uploadFileUrl.lastIndexOf(".") + 1);
            int docType = DeviceUtil.getFileExtensionType(fileType);
            if (docType == 1) {
                imageView_attachment_icon.setImageResource(R.drawable.res_doc_preview);
            } else if (docType == 2) {
                imageView_attachment_icon.setImageResource(R.drawable.res_xls_preview);
            } else if (docType == 3) {
                imageView_attachment_icon.setImageResource(R.drawable.res_ppt_preview);
            } else if (docType == 4) {
                imageView_attachment_icon.setImageResource(R.drawable.res_pdf_preview);
            } else if (docType == 5) {
                imageView_attachment_icon.setImageResource(R.drawable.ic_tiff_preview);
            } else {
                imageView_attachment_icon.setImageResource(R.drawable.res_others_preview);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Stores the listener in mItemClickListener; the row clicks set up in onBindViewHolder report
     * through the host callback instead.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void hideShowCursor(final boolean toShow) {
    }
}
