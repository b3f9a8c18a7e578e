/*
 * Binds a list of UploadContent attachments to ListView rows, reusing each inflated row through a
 * Viewholder kept in the view's tag. getView reads an item's flag, paths, caption and size, then
 * shows one of two sections of the row layout: the media section for flags 1 and 2, or the other
 * section for every other flag. updateThumbnail then fills that section's image views. It loads a
 * remote thumbnail with Glide or sets a fixed drawable, and for the remaining flags it hands off
 * to updateDocumentIcon, which picks a preview drawable by file extension and loads it with
 * Picasso. The list is stored by reference and read on every call.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.parts.UploadContent;
import com.misarel.collabtic.utility.DeviceUtil;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class PartsAttachmentAdapter extends BaseAdapter {
    Context context;
    /**
     * Read by position in getCount, getItem and getView, and must not be null, since getCount
     * calls size() on it without a check.
     */
    List<UploadContent> uploadContents;

    public PartsAttachmentAdapter(Context context, List<UploadContent> uploadContents) {
        this.context = context;
        this.uploadContents = uploadContents;
    }

    @Override
    public int getCount() {
        return uploadContents.size();
    }

    @Override
    public Object getItem(int position) {
        return uploadContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids follow positions and shift whenever items are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;

        // A null convertView means there is no row to recycle: one is inflated, its child views
        // are looked up once and stored as a Viewholder tag. Otherwise the tag from that earlier
        // inflate is reused, so every row handed back here must have been built by this branch.
        if (convertView == null) {
            holder = new Viewholder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false applies the layout's own params while leaving
            // the list to add the row itself.
            convertView = inflater.inflate(R.layout.item_parts_attachments, parent,
                    false);
            holder.rlMain = convertView
                    .findViewById(R.id.item_attachments_rl_main);
            holder.tvFileCaption = convertView
                    .findViewById(R.id.item_attachments_tv_file_caption);
            holder.tvFileSize = convertView
                    .findViewById(R.id.item_attachments_tv_file_size);
            holder.ivThumbnail = convertView
                    .findViewById(R.id.item_attachments_iv_thumbnail);
            holder.ivVideo = convertView
                    .findViewById(R.id.item_attachments_iv_video);
            holder.llAttachmentOthers = convertView
                    .findViewById(R.id.item_attachments_ll_attachments_others);
            holder.rlAttachmentMedia = convertView
                    .findViewById(R.id.item_attachments_rl_attachments_media);
            holder.ivThumbnailLand = convertView
                    .findViewById(R.id.item_attachments_iv_thumbnail_land);
            holder.ivVideoMedia = convertView
                    .findViewById(R.id.item_attachments_iv_video_media);
            holder.tvFileCaptionMedia = convertView
                    .findViewById(R.id.item_attachments_tv_file_caption_media);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        // Each visible field is written on both branches below, because a recycled row still shows
        // whatever the previous item put there.
        int flagId = uploadContents.get(position).getFlagId();
        String thumbNailPath = uploadContents.get(position).getThumbFilePath();
        String posterPath = uploadContents.get(position).getPosterImage();
        String filePath = uploadContents.get(position).getFilePath();
        String fileCaption = uploadContents.get(position).getFileCaption();
        int fileSize = 0;
        // An empty size string leaves fileSize at 0, which formats as "0 KB". A non-numeric string
        // makes parseInt throw NumberFormatException, which is not caught in this method.
        if (!DeviceUtil.isEmptyString(uploadContents.get(position).getFileSize())) {
            fileSize = Integer.parseInt(uploadContents.get(position).getFileSize());
        }
        uploadContents.get(position).getOrientation();

        String fileSizeText = getFileSizeMegaBytes(fileSize);
        // Flags 1 and 2 use the media section with ivThumbnailLand, and all other flags use the
        // other section. The unused section is set to GONE, so a recycled row never shows both.
        if (flagId == 1 || flagId == 2) {
            holder.rlAttachmentMedia.setVisibility(View.VISIBLE);
            holder.llAttachmentOthers.setVisibility(View.GONE);
            ImageView imageView = holder.ivThumbnailLand;
            if (!DeviceUtil.isEmptyString(fileCaption)) {
                holder.tvFileCaptionMedia.setText(fileCaption);
                holder.tvFileCaptionMedia.setVisibility(View.VISIBLE);
            } else {
                // Hiding the caption view when the caption is empty keeps an earlier item's
                // caption from showing in a recycled row.
                holder.tvFileCaptionMedia.setVisibility(View.GONE);
            }
            updateThumbnail(imageView, holder.ivVideoMedia, flagId, thumbNailPath, posterPath, filePath);
        } else {
            holder.rlAttachmentMedia.setVisibility(View.GONE);
            holder.llAttachmentOthers.setVisibility(View.VISIBLE);
            // For flag 6 the two text views are used the other way round: the path goes in the
            // caption line, the caption goes in the size line, and the size text is not shown.
            if (flagId == 6) {
                holder.tvFileCaption.setText(filePath);
                holder.tvFileSize.setText(fileCaption);
            } else {
                holder.tvFileCaption.setText(fileCaption);
                holder.tvFileSize.setText(fileSizeText);
            }
            updateThumbnail(holder.ivThumbnail, holder.ivVideo, flagId, thumbNailPath, posterPath, filePath);
        }
        return convertView;
    }

    /**
     * Turns a byte count into whole kilobytes. The int division by 1024 truncates before the cast,
     * so 2500 gives 2 and the result is "2 KB", and anything from 0 to 1023 gives "0 KB". Negative
     * input truncates toward zero, so -1500 gives "-1 KB". The empty string is returned only if
     * formatting throws.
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
     * Only flag 2 loads the poster image in place of the thumbnail path. When the chosen path is
     * empty any pending load is cleared and the placeholder image is shown.
     */
    private void updateThumbnail(ImageView ivThumbnail, ImageView ivVideo,
                                 int flagId, String thumbPath, String posterPath, String filePath) {
        // Both of these flags show ivThumbnail. Only flag 2 also makes ivVideo visible, and it
        // swaps thumbPath for posterPath before the load below.
        if (flagId == 1 || flagId == 2) {
            ivThumbnail.setVisibility(View.VISIBLE);
            if (flagId == 1) {
                ivVideo.setVisibility(View.GONE);
            } else {
                ivVideo.setVisibility(View.VISIBLE);
                thumbPath = posterPath;

            }
            // The placeholder shows while loading and the error drawable shows if the load fails.
            // setDefaultRequestOptions sets them as defaults on the RequestManager returned for
            // this context.
            if (!DeviceUtil.isEmptyString(thumbPath)) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.image_thumb);
                options.error(R.drawable.image_thumb);
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(thumbPath)
                        .into(ivThumbnail);

            } else {
                // Clearing cancels a load still pending on a recycled view, so that load cannot
                // later replace the placeholder.
                Glide.with(context).clear(ivThumbnail);
                ivThumbnail.setImageResource(R.drawable.image_thumb);
            }
        } else {
            // Flags 3 and 6 hide ivThumbnail and put a fixed drawable in ivVideo. thumbPath and
            // posterPath play no part for them.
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
     * Picks a preview drawable from the text after the last dot, compared case-insensitively. With
     * no dot, lastIndexOf returns -1, so the whole path is compared; "report.PDF" yields "PDF" and
     * matches pdf. Only "tif", not "tiff", selects the tiff drawable, and an empty path or any
     * unlisted extension gets res_others_preview. fit with centerInside scales the drawable to the
     * view's measured size without cropping, and noFade skips the fade-in. Exceptions are printed
     * and not rethrown.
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
                String fileType = filePath.substring(filePath.lastIndexOf(".") + 1);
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

    /**
     * Caches one row's child views so recycled rows skip findViewById. Static, so it holds no
     * reference to the adapter.
     */
    static class Viewholder {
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
    }
}
