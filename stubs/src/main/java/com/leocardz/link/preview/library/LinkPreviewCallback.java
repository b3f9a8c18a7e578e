// Stands in for leocardz link preview's LinkPreviewCallback: onPre before the fetch, onPos with the result (isNull true when nothing was read).
package com.leocardz.link.preview.library;

public interface LinkPreviewCallback {
    void onPre();

    void onPos(SourceContent sourceContent, boolean isNull);
}
