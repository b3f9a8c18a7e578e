/*
 * getFilePath turns a picked Uri into a readable path. A file Uri yields its own path, and a
 * content Uri first yields the provider's data column when that file is readable. Otherwise the
 * Uri's bytes are copied into the app's cache folder under its display name. The other helpers are
 * single expressions.
 */
package com.misarel.collabtic.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Patterns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Small helpers: URL check, dp to pixels, and a readable file path for a picked Uri. */
public final class Util {

    private Util() {
    }

    public static boolean isValidUrl(String url) {
        // Lower-cased first, so mixed-case input still matches; null returns false.
        return url != null && Patterns.WEB_URL.matcher(url.toLowerCase()).matches();
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The file's own path when the provider exposes one, else a copy in the cache folder. */
    public static String getFilePath(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String path = null;
        String name = null;
        // Query errors are swallowed, so the method falls through to copying the stream.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
            }
        } catch (RuntimeException ignored) {
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        if (name == null) {
            // Without a display name, the last path segment is used, or "file" when there is none.
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
        }
        // getName() strips any directory parts, so the copy lands directly in the cache folder,
        // replacing any file of the same name.
        File out = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // openInputStream can return null, and that case becomes an IOException.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
        return out.getAbsolutePath();
    }
}
