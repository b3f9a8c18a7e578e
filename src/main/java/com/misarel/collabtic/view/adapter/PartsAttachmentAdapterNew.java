/*
 * Binds UploadContent attachments to RecyclerView rows with the same row layout and flag rules as
 * PartsAttachmentAdapter, looking child views up once in MyViewHolder. onBindViewHolder shows the
 * media section for flags 1 and 2 or the other section otherwise, then updateThumbnail fills the
 * image views. Glide loads a centre-cropped, round-cornered thumbnail for flags 1 and 2, fixed
 * drawables cover flags 3 and 6, and updateDocumentIcon sets padding and loads an extension-based
 * Picasso preview for the rest. A tap on any of the row's three containers reports the bound
 * position and the whole list to an OnClickListener supplied by the caller.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.parts.UploadContent;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class PartsAttachmentAdapterNew extends RecyclerView.Adapter<PartsAttachmentAdapterNew.MyViewHolder> {
    List<UploadContent> uploadContents;
    Context context;

    public PartsAttachmentAdapterNew(Context context, List<UploadContent> uploadContents) {
        this.context = context;
        this.uploadContents = uploadContents;
    }

    /**
     * Receives the position captured when the row was bound, along with the adapter's own list
     * reference.
     */
    public interface OnClickListener {
        void onItemClickAttachmentNew(int position, List<UploadContent> items);
    }

    /**
     * Must be set before any row can be tapped, since the click lambdas call it without a null
     * check.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // LayoutInflater.from(context), with parent and attachToRoot false, applies the layout's
        // params and leaves RecyclerView to attach the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_parts_attachments, parent,
                false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        int flagId = uploadContents.get(position).getFlagId();
        String thumbNailPath = uploadContents.get(position).getThumbFilePath();
        String posterPath = uploadContents.get(position).getPosterImage();
        String filePath = uploadContents.get(position).getFilePath();
        String fileCaption = uploadContents.get(position).getFileCaption();
        // An empty size string leaves fileSize at 0, which formats as "0 KB". A non-numeric string
        // makes parseInt throw NumberFormatException, which is not caught here.
        int fileSize = 0;
        if (!DeviceUtil.isEmptyString(uploadContents.get(position).getFileSize())) {
            fileSize = Integer.parseInt(uploadContents.get(position).getFileSize());
        }
        uploadContents.get(position).getOrientation();

        String fileSizeText = getFileSizeMegaBytes(fileSize);
        // Flags 1 and 2 use the media section with ivThumbnailLand, and every other flag uses the
        // other section. The unused section is set to GONE so a rebound holder never shows both.
        if (flagId == 1 || flagId == 2) {
            holder.rlAttachmentMedia.setVisibility(View.VISIBLE);
            holder.llAttachmentOthers.setVisibility(View.GONE);
            ImageView imageView = holder.ivThumbnailLand;
            if (!DeviceUtil.isEmptyString(fileCaption)) {
                holder.tvFileCaptionMedia.setText(fileCaption);
                holder.tvFileCaptionMedia.setVisibility(View.VISIBLE);
            } else {
                holder.tvFileCaptionMedia.setVisibility(View.GONE);
            }
            updateThumbnail(imageView, holder.ivVideoMedia, flagId, thumbNailPath, posterPath, filePath);
        } else {
            holder.rlAttachmentMedia.setVisibility(View.GONE);
            holder.llAttachmentOthers.setVisibility(View.VISIBLE);
            // For flag 6 the path is shown in the caption line and the caption in the size line,
            // and the size text is not shown.
            if (flagId == 6) {
                holder.tvFileCaption.setText(filePath);
                holder.tvFileSize.setText(fileCaption);
            } else {
                holder.tvFileCaption.setText(fileCaption);
                holder.tvFileSize.setText(fileSizeText);
            }
            updateThumbnail(holder.ivThumbnail, holder.ivVideo, flagId, thumbNailPath, posterPath, filePath);
        }

        // The same callback is set on all three containers, so a tap anywhere on the row counts.
        // The position passed is the one captured in this bind.
        holder.rlMain.setOnClickListener(v -> onClickListener.onItemClickAttachmentNew(position, uploadContents));
        holder.llAttachmentOthers.setOnClickListener(v -> onClickListener.onItemClickAttachmentNew(position, uploadContents));
        holder.rlAttachmentMedia.setOnClickListener(v -> onClickListener.onItemClickAttachmentNew(position, uploadContents));
    }

    /**
     * Defers to the base class, so every row shares one view type and one holder pool.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Defers to the base class, which returns RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data is set. Binding
        // is only requested for positions below this count.
        return uploadContents != null ? uploadContents.size() : 0;
    }

    /**
     * Child views are found once when the holder is created. It is an inner class, so each holder
     * keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMain;
        TextView tvFileCaption;
        TextView tvFileSize;
        ImageView ivThumbnail;
        ImageView ivVideo;
        LinearLayout llAttachmentOthers;
        RelativeLayout rlAttachmentMedia;
        ImageView ivThumbnailLand;
        ImageView ivVideoMedia;
        TextView tvFileCaptionMedia;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rlMain = itemView.findViewById(R.id.item_attachments_rl_main);
            tvFileCaption = itemView.findViewById(R.id.item_attachments_tv_file_caption);
            tvFileSize = itemView.findViewById(R.id.item_attachments_tv_file_size);
            ivThumbnail = itemView.findViewById(R.id.item_attachments_iv_thumbnail);
            ivVideo = itemView.findViewById(R.id.item_attachments_iv_video);
            llAttachmentOthers = itemView.findViewById(R.id.item_attachments_ll_attachments_others);
            rlAttachmentMedia = itemView.findViewById(R.id.item_attachments_rl_attachments_media);
            ivThumbnailLand = itemView.findViewById(R.id.item_attachments_iv_thumbnail_land);
            ivVideoMedia = itemView.findViewById(R.id.item_attachments_iv_video_media);
            tvFileCaptionMedia = itemView.findViewById(R.id.item_attachments_tv_file_caption_media);
        }
    }

    /**
     * The int division truncates before the cast, so 2500 bytes gives "2 KB", anything from 0 to
     * 1023 gives "0 KB", and -1500 gives "-1 KB". The empty string is returned only if formatting
     * throws.
     */
    private String getFileSizeMegaBytes(int size) {
        String filesize = "";
        DecimalFormat dec = new DecimalFormat("0");
        try {
            filesize = dec.format((double) (size / 1024)) + " KB";
        } catch (Exception e) {
            Log.e("Collabtic", "getFileSizeMegaBytes Exception " + e);
        }
        return filesize;
    }

    /**
     * Chooses which image view shows for the flag and what it displays. Unlike
     * PartsAttachmentAdapter, an empty path for flags 1 and 2 starts no load and leaves
     * ivThumbnail as it is.
     */
    private void updateThumbnail(ImageView ivThumbnail, ImageView ivVideo,
                                 int flagId, String thumbPath, String posterPath, String filePath) {
        // Only flag 2 makes ivVideo visible, and it uses posterPath instead of thumbPath for the
        // load.
        if (flagId == 1 || flagId == 2) {
            ivThumbnail.setVisibility(View.VISIBLE);
            if (flagId == 1) {
                ivVideo.setVisibility(View.GONE);
            } else {
                ivVideo.setVisibility(View.VISIBLE);
                thumbPath = posterPath;

            }
            // The placeholder shows while loading and the error drawable shows if the load fails.
            // The options are applied to this one request only.
            if (!DeviceUtil.isEmptyString(thumbPath)) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.image_thumb);
                options.error(R.drawable.image_thumb);
                // transforms runs the two in the given order, so the image is centre-cropped first
                // and RoundedCornersTransformation with CornerType.ALL then acts on the cropped
                // result.
                options.transforms(new CenterCrop(), new RoundedCornersTransformation(50, 0,
                        RoundedCornersTransformation.CornerType.ALL));
                Glide.with(context)
                        .load(thumbPath)
                        .apply(options)
                        .into(ivThumbnail);

            }
        } else {
            // Flags 3 and 6 hide ivThumbnail and put a fixed drawable in ivVideo, ignoring both
            // paths.
            if (flagId == 3) {
                ivThumbnail.setVisibility(View.GONE);
                ivVideo.setVisibility(View.VISIBLE);
                ivVideo.setImageResource(R.drawable.audio_thumb);
            } else if (flagId == 6) {
                ivThumbnail.setVisibility(View.GONE);
                ivVideo.setVisibility(View.VISIBLE);
                ivVideo.setImageResource(R.drawable.ic_link_108);
            } else {
                // Any other flag, including 0 or an unknown value, gets a document icon chosen
                // from filePath.
                ivVideo.setVisibility(View.GONE);
                ivThumbnail.setVisibility(View.VISIBLE);
                updateDocumentIcon(ivThumbnail, filePath);
            }
        }
    }

    /**
     * Maps the text after the last dot, case-insensitively, to a preview drawable. doc/docx,
     * xls/xlsx, ppt/pptx, pdf and tif each have their own drawable, and anything else, including
     * an empty path, gets res_others_preview. Exceptions are printed and not rethrown.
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
                // With no dot, lastIndexOf returns -1 and the whole path becomes fileType. For
                // example, "a.tar.XLS" gives "XLS".
                String fileType = filePath.substring(filePath.lastIndexOf(".") + 1);
                // Padding of 20, converted by DeviceUtil.getValueInDP, is set on every side, but
                // only when a path is present; the empty-path branch above leaves padding
                // untouched.
                int padding = DeviceUtil.getValueInDP(context, 20);
                imageView.setPadding(padding, padding, padding, padding);
                if (fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("doc")) {
                    Picasso.get()
                            .load(R.drawable.res_doc_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);
                } else if (fileType.equalsIgnoreCase("xlsx") || fileType.equalsIgnoreCase("xls")) {
                    Picasso.get()
                            .load(R.drawable.res_xls_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);
                } else if (fileType.equalsIgnoreCase("pptx") || fileType.equalsIgnoreCase("ppt")) {
                    Picasso.get()
                            .load(R.drawable.res_ppt_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);
                } else if (fileType.equalsIgnoreCase("pdf")) {
                    Picasso.get()
                            .load(R.drawable.res_pdf_preview)
                            .fit()
                            .centerInside()
                            .noFade()
                            .into(imageView);
                } else if (fileType.equalsIgnoreCase("tif")) {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
