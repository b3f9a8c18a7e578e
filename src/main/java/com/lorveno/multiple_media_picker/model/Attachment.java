/*
 * Carries one picked item's file path and its content URI both as text and as a Uri; fields are
 * set once in the constructor and only read after.
 */
package com.lorveno.multiple_media_picker.model;

import android.net.Uri;

/** A picked image: its file path, its URI as text, and its content URI. */
public class Attachment {
    private String filePathUrl;
    private String fileUri;
    private Uri uri;

    public Attachment(String filePathUrl, String fileUri, Uri uri) {
        this.filePathUrl = filePathUrl;
        this.fileUri = fileUri;
        this.uri = uri;
    }

    public String getFilePathUrl() {
        return filePathUrl;
    }

    public String getFileUri() {
        return fileUri;
    }

    public Uri getUri() {
        return uri;
    }
}
