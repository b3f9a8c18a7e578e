/*
 * Public-field holder for one picked item's Uri, path and selection state.
 */
package com.misarel.collabtic.model.request;

import android.net.Uri;

public class MultiPickItem {
    public Uri sdCardUri;
    public String sdcardPath;
    public boolean isSeleted=false;
}
