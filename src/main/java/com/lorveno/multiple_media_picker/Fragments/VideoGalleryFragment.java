/*
 * Keeps the parent's folder opening and swaps only the queried collection for videos, so video
 * folders also open in OpenGallery.
 */
package com.lorveno.multiple_media_picker.Fragments;

import android.net.Uri;
import android.provider.MediaStore;

/** The video folders of the single-type picker; a folder opens in OpenGallery. */
public class VideoGalleryFragment extends ImageGalleryFragment {
    @Override
    protected Uri[] getMediaUris() {
        return new Uri[]{MediaStore.Video.Media.EXTERNAL_CONTENT_URI};
    }
}
