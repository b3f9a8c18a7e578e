/*
 * Holds a picker entry's path, mime type and selected flag; with no setters, toggling a selection
 * means replacing the entry, as OpenGallery does.
 */
package com.lorveno.multiple_media_picker.model;

/** A file shown in the media picker, with its mime type and whether it is selected. */
public class MediaFiles {
    private String filePathUrl;
    private String mimeType;
    private boolean isSelected;

    public MediaFiles(String filePathUrl, String mimeType, boolean isSelected) {
        this.filePathUrl = filePathUrl;
        this.mimeType = mimeType;
        this.isSelected = isSelected;
    }

    public String getFilePathUrl() {
        return filePathUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean getIsSelected() {
        return isSelected;
    }
}
