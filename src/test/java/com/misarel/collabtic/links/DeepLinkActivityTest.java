/*
 * Tests how DeepLinkActivity passes on content shared from another app. OtherAppFiles answers the
 * name and type queries for the shared URIs, and offer registers each URI's bytes with the shadow
 * content resolver, so both halves are keyed by the same URI. Each test starts DeepLinkActivity,
 * takes the intent it started with nextStartedActivity, and feeds that intent to the next screen
 * by hand. The static MainActivity.isRunning decides whether that next screen is the splash or
 * MainActivity itself, so every test sets it before starting and puts it back to false.
 */
package com.misarel.collabtic.links;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Files and text shared from another app are copied into the cache and handed on through the splash. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest extends AppTestSupport {
    /**
     * Must be the same authority that setupContentProvider registers and that offer builds URIs
     * with, or the resolver finds no provider for the shared URIs.
     */
    private static final String AUTHORITY = "com.example.otherapp.files";
    /**
     * Compared byte for byte with the cached copy, to show that the content was copied and not
     * just the name.
     */
    private static final byte[] PHOTO = {1, 2, 3, 4, 5};

    /** Another app's files: the display name is the last path segment, the type follows the extension. */
    public static class OtherAppFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) {
            // Only the extension matters: "photo.jpg" gives image/jpeg, and "backup.zip" or any
            // other name gives application/zip.
            return uri.getLastPathSegment().endsWith(".jpg") ? "image/jpeg" : "application/zip";
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The projection, selection and sort arguments are ignored; every URI gets one row
            // whose size is always 5, whatever bytes offer registered for it.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), 5});
            return cursor;
        }
        /**
         * The write operations do nothing, because the tests only read from this provider.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Serves the bytes through the shadow resolver, while OtherAppFiles serves the name and type
     * for the same URI.
     */
    private static Uri offer(String name, byte[] content) {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        return uri;
    }

    /**
     * Opens a link as the system does: DeepLinkActivity, then the splash when the app is not running, then MainActivity
     * as they start it.
     */
    public static MainActivity openLink(Uri link) {
        // setup runs create, start and resume, so the activity routes the link before this
        // returns.
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        Intent next = nextStartedActivity();
        // The splash comes in between only when MainActivity.isRunning is false.
        if (next.getComponent().getClassName().equals(SplashActivity.class.getName())) {
            Robolectric.buildActivity(SplashActivity.class, next).setup();
            next = nextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window, so the returned activity has laid-out views.
        return Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    }

    @Test
    public void sharedPhotoIsCachedAndSurvivesTheSplash() throws Exception {
        // Registered before the share, so DeepLinkActivity can query the display names and types.
        Robolectric.setupContentProvider(OtherAppFiles.class, AUTHORITY);
        // Set explicitly because the field is static and could be left over from another test;
        // false forces the route through the splash.
        MainActivity.isRunning = false;
        // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
        ArrayList<Uri> streams = new ArrayList<>(List.of(offer("photo.jpg", PHOTO), offer("backup.zip", new byte[]{9})));
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)
                .putExtra(Intent.EXTRA_TEXT, "Pump noise at idle");
        Robolectric.buildActivity(DeepLinkActivity.class, share).setup();

        Intent toSplash = nextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertEquals("Pump noise at idle", toSplash.getStringExtra("EXTRA_SEND_TO_INTENT_TEXT"));
        assertTrue(toSplash.getBooleanExtra("KEY_MEDIA_SHARE", false));
        @SuppressWarnings("unchecked")
        List<Addfiles> files = (List<Addfiles>) toSplash.getSerializableExtra("EXTRA_SEND_TO_INTENT_ADD_FILES");
        assertEquals("only the photo is accepted, not the zip", 1, files.size());
        assertEquals("photo.jpg", files.get(0).getStrFileName());
        assertEquals(1, files.get(0).getFlag());
        File cached = new File(files.get(0).getFilePathUrl());
        // The cached file sits one directory below cache/shared, so its grandparent is checked
        // rather than its parent.
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared"), cached.getParentFile().getParentFile());
        assertEquals("photo.jpg", cached.getName());
        assertArrayEquals(PHOTO, Files.readAllBytes(cached.toPath()));

        // With these granted the splash has nothing to ask and hands on at once; otherwise it
        // waits for a permission answer, as the start test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        Intent toMain = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Only the number of files is compared on the far side of the splash.
        assertEquals(files.size(), ((List<?>) toMain.getSerializableExtra("EXTRA_SEND_TO_INTENT_ADD_FILES")).size());
        assertTrue("the splash must not clear a shared file from the cache", cached.exists());
    }

    @Test
    public void sharedTextGoesToTheRunningApp() {
        // True makes DeepLinkActivity skip the splash and start MainActivity directly.
        MainActivity.isRunning = true;
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Check the fuse");
        try {
            Robolectric.buildActivity(DeepLinkActivity.class, share).setup();
        } finally {
            // Reset in finally, so a failing setup cannot leave the static flag true for later
            // tests.
            MainActivity.isRunning = false;
        }

        Intent next = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Check the fuse", next.getStringExtra("EXTRA_SEND_TO_INTENT_TEXT"));
    }
}
