/*
 * Limits the folder list to the images collection and opens a tapped folder in OpenGallery rather
 * than AllFilesGallery; the folder's files still travel through AllMediaFragment.mediaFiles.
 */
package com.lorveno.multiple_media_picker.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorveno.multiple_media_picker.OpenGallery;

/** The image folders of the single-type picker; a folder opens in OpenGallery. */
public class ImageGalleryFragment extends AllMediaFragment {
    @Override
    protected Uri[] getMediaUris() {
        return new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI};
    }

    @Override
    protected void openFolder(String folderName) {
        Intent intent = new Intent(getActivity(), OpenGallery.class);
        intent.putExtra("FROM", folderName);
        startActivity(intent);
    }
}
