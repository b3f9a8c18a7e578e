/*
 * Lets the user pick images or videos on a one-page pager and, for images, shrinks each pick
 * before returning file paths to the caller. The intent extras set the selection limit and the
 * mode, which decides both the page shown and whether Done compresses the picks or passes them
 * through. Picks live in OpenGallery's static lists. Compression walks them one index at a time:
 * each step starts a worker thread, and its result or failure posts to a main-thread Handler that
 * starts the next index. Once the index passes the end, returnResult turns the finished list into
 * two parallel string lists in the result intent.
 */
package com.lorveno.multiple_media_picker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorveno.multiple_media_picker.Fragments.ImageGalleryFragment;
import com.lorveno.multiple_media_picker.Fragments.VideoGalleryFragment;
import com.lorveno.multiple_media_picker.model.Attachment;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MultiPickGallery extends AppCompatActivity {

    public String TAG = "Collabtic";

    private ViewPager viewPager;
    TextView  tvCancel, tvTitle, tvDone;
    /**
     * Static, so every instance sees the same values. Mode 1 selects images and 2 videos;
     * selectionTitle is reset to 0 in onCreate and is the count shown in the title on resume.
     */
    public static int maxSelection, selectionTitle, mode;

    public static String titleImage = "Select Images";
    public static String titleVideo = "Select Videos";
    Context mContext;
    /**
     * Static, so a dialog opened by one call can be dismissed by a later one.
     */
    public static ProgressDialog pdialog;

    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_gallery);

        // Kept so the anonymous listeners and worker threads can reach the activity's cache and
        // files directories.
        mContext = MultiPickGallery.this;


        tvCancel = findViewById(R.id.gallery_tv_cancel);
        tvTitle = findViewById(R.id.gallery_tv_title);
        tvDone = findViewById(R.id.gallery_tv_done);

        progressBar = findViewById(R.id.gallery_progressBar);
        // Hidden until Done starts compressing.
        showHideprogress(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Started fresh on each press so results from an earlier run do not pile up in the
                // returned list.
                OpenGallery.compressedImageList = new ArrayList<>();
                if (OpenGallery.imagesSelected.size() > 0) {
                    // Only images are compressed; videos go back as the picked attachments,
                    // unchanged.
                    if (mode == 1) {
                        showHideprogress(true);
                        // Disabled so a second tap cannot start a second chain writing into the
                        // same list while one is running.
                        tvDone.setEnabled(false);

                        // Where Utilities.checkIsAndroid10 holds, the source is first copied out
                        // of its content URI instead of being opened by its stored path.
                        if (Utilities.checkIsAndroid10()) {
                            compressImageAndroid10(0);
                        } else {
                            compressImageProgress(0);
                        }
                    } else {
                        OpenGallery.compressedImageList.addAll(OpenGallery.imagesSelected);
                        returnResult();
                    }
                } else {
                    // Nothing picked: close without setting a result.
                    finish();
                }
            }
        });

        // getInt yields 0 when the key is absent, so both a missing limit and a zero limit become
        // 10.
        maxSelection = getIntent().getExtras().getInt("maxSelection");
        if (maxSelection == 0) {
            maxSelection = 10;
        }

        // Must be read before setupViewPager, which chooses the page from it.
        mode = getIntent().getExtras().getInt("mode");

        selectionTitle = 0;

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        // Clears the shared picks left over from an earlier session of the picker.
        OpenGallery.selected.clear();
        OpenGallery.imagesSelected.clear();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The shared flag is cleared before returnResult so the next resume does not return a
        // second time.
        if (OpenGallery.closeMultiPickGallery.equalsIgnoreCase("finish")) {
            OpenGallery.closeMultiPickGallery = "";
            returnResult();
        }
        // For example, with mode 1 and three picks the title reads "Selected Images 3"; with no
        // picks it falls back to the static title for the mode.
        if (selectionTitle > 0) {
            if (mode == 1) {
                tvTitle.setText("Selected Images " + selectionTitle);
            } else {
                tvTitle.setText("Selected Videos " + selectionTitle);
            }
        } else {
            if (mode == 1) {
                tvTitle.setText(titleImage);
            } else {
                tvTitle.setText(titleVideo);
            }

        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // One page is added for mode 1 or mode 2; any other mode leaves the adapter empty.
        if (mode == 1) {
            adapter.addFragment(new ImageGalleryFragment(), "Images");
        }
        if (mode == 2) {
            adapter.addFragment(new VideoGalleryFragment(), "Videos");
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two lists filled together by addFragment, so position i names
     * the same page in getItem and getPageTitle.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    // Compress images one by one using handler
    private void compressImageProgress(final int pos) {

        // Created on the main thread, both from the Done click and from its own handleMessage, so
        // every message and each call for the next index run on the main thread. A message for
        // index pos moves on to pos + 1 while pos is in range. Once pos equals the size, it hides
        // the progress bar and returns. With two picks, for example, runs for 0, 1 and 2 happen,
        // and the run for 2 only sends the message that finishes.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pos < OpenGallery.imagesSelected.size()) {
                    Log.e(TAG, "handleMessage pos " + pos);
                    compressImageProgress(pos + 1);
                } else {
                    showHideprogress(false);
                    Log.e(TAG, "handleMessage pos " + pos + " exceeds " + OpenGallery.imagesSelected.size() + " update result");
                    returnResult();
                }
            }
        };

        // The thread only builds and subscribes the Flowable; the compression itself runs on the
        // IO scheduler, and its result comes back on the main thread.
        Thread myThread = new Thread() {
            @Override
            public void run() {
                if (pos < OpenGallery.imagesSelected.size()) {

                    Log.d(TAG, "run pos " + pos + " " + OpenGallery.imagesSelected.get(pos));
                    File sourceFile  = new File(OpenGallery.imagesSelected.get(pos).getFilePathUrl());
                    // Scales the image to fit 640 by 480 and re-encodes it as JPEG at quality 75
                    // into cacheDir/DraftImages. Prefixing the name with the position places each
                    // output in its own numbered folder, so two sources with the same file name do
                    // not overwrite each other.
                    new Compressor(MultiPickGallery.this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(mContext.getCacheDir().getPath() + File.separator + Constants.DraftImages)
                            .compressToFileAsFlowable(sourceFile, pos + File.separator + sourceFile.getName())

                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {

                                    // Keeps the pick's file URI and URI, and replaces only the
                                    // path with the compressed file's path.
                                    OpenGallery.compressedImageList.add(new Attachment(file.getAbsolutePath(), OpenGallery.imagesSelected.get(pos).getFileUri(), OpenGallery.imagesSelected.get(pos).getUri()));

                                    Log.e(TAG, "run accept pos " + pos + " " + file.getAbsolutePath());
                                    handler.sendEmptyMessage(0);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    Log.e(TAG, "run accept error pos " + pos);
                                    // A failed image is skipped, not retried: the chain goes on
                                    // and the result holds one entry fewer.
                                    handler.sendEmptyMessage(0);
                                }
                            });
                } else {
                    Log.e(TAG, "run pos " + pos + " exceeds " + OpenGallery.imagesSelected.size() + " update result");
                    // Past the end there is no work to do; this message alone lets the handler
                    // finish.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        myThread.start();

    }

    /**
     * Any dialog left from before is dismissed first, so only one is shown at a time.
     */
    public void showProgress_notused(Context context) {
        try {
            if (pdialog != null) {
                pdialog.dismiss();
                pdialog = null;
            }

            pdialog = new ProgressDialog(context, R.style.MyTheme);
            pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pdialog.setCancelable(false);
            pdialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            pdialog.show();

        } catch (Exception e) {
            Log.e(TAG, "showProgress Exception " + e);
        }
    }

    public void closeProgress_notused() {
        try {
            if (pdialog != null)
                pdialog.dismiss();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "closeProgress IllegalArgumentException " + e);
        } catch (Exception e) {
            Log.e(TAG, "closeProgress Exception " + e);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no space while hidden.
     */
    private void showHideprogress(boolean isVisible) {
        if (isVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void returnResult() {
        // Both lists are filled in the same loop, so index i of "result" and index i of
        // "resultUri" describe the same attachment.
        ArrayList<String> compressedImageReturn = new ArrayList<>();
        ArrayList<String> compressedImageUri = new ArrayList<>();
        Log.d(TAG, "returnResult mode " + mode);
        for (int a = 0; a < OpenGallery.compressedImageList.size(); a++) {
            compressedImageReturn.add(OpenGallery.compressedImageList.get(a).getFilePathUrl());
            compressedImageUri.add(OpenGallery.compressedImageList.get(a).getFileUri());
            Log.d(TAG, "returnResult for getFileUri " + OpenGallery.compressedImageList.get(a).getFileUri()
                    + " getUri " + OpenGallery.compressedImageList.get(a).getUri() + " getFilePathUrl " + OpenGallery.compressedImageList.get(a).getFilePathUrl());

        }

        Log.d(TAG, "returnResult compressedImageReturn " + compressedImageReturn + " compressedImageUri " + compressedImageUri);
        Intent intent = new Intent();   //return local image paths and file uris back, FilePathUrl -> cropped or compressed
        intent.putStringArrayListExtra("result", compressedImageReturn);
        intent.putStringArrayListExtra("resultUri", compressedImageUri);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void compressImages1(final int pos) {


    }

    private void compressImages2(final int pos) {


    }

    // Compress images one by one using handler
    private void compressImageAndroid10(final int pos) {

        // Same main-thread chaining as in compressImageProgress, ending when the index equals the
        // size.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pos < OpenGallery.imagesSelected.size()) {
                    Log.e(TAG, "handleMessage pos " + pos);
                    compressImageAndroid10(pos + 1);
                } else {
                    showHideprogress(false);
                    Log.e(TAG, "handleMessage pos " + pos + " exceeds " + OpenGallery.imagesSelected.size() + " update result");
                    returnResult();
                }
            }
        };

        Thread myThread = new Thread() {
            @Override
            public void run() {
                // Same chaining as compressImageProgress. Here the source is first copied out of
                // its content URI, and the display name, under a folder named by the position, is
                // passed on for the output file name.
                if (pos < OpenGallery.imagesSelected.size()) {

                    Log.d(TAG, "run pos " + pos + " " + OpenGallery.imagesSelected.get(pos).getFilePathUrl());

                    File destinationFilename = null;
                    try {

                        // The compressor then reads this copy in filesDir, not the original
                        // source.
                        destinationFilename = getFile(mContext, OpenGallery.imagesSelected.get(pos).getUri(), false);

                        // For example, position 2 and display name photo.jpg give "2/photo.jpg",
                        // the folder and name the output gets under DraftImages.
                        String displayName = pos + File.separator + queryName(mContext, OpenGallery.imagesSelected.get(pos).getUri());

                        Log.e(TAG, "run destinationFilename " + destinationFilename);
                        new Compressor(MultiPickGallery.this)
                                .setMaxWidth(640)
                                .setMaxHeight(480)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(mContext.getCacheDir().getPath() + File.separator + Constants.DraftImages)
                                .compressToFileAsFlowable(destinationFilename, displayName)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File file) {
                                        // The path comes from the compressed copy, and both URIs
                                        // come from the original pick.
                                        OpenGallery.compressedImageList.add(new Attachment(file.getAbsolutePath(), OpenGallery.imagesSelected.get(pos).getFileUri(), OpenGallery.imagesSelected.get(pos).getUri()));
                                        Log.e(TAG, "run accept pos " + pos + " " + file.getAbsolutePath() + " compressedImageList " + OpenGallery.compressedImageList.size());
                                        handler.sendEmptyMessage(0);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        Log.e(TAG, "run accept error pos " + pos);
                                        handler.sendEmptyMessage(0);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Collabtic", "run pos Exception " + e);
                    }

                } else {
                    Log.e(TAG, "run pos " + pos + " exceeds " + OpenGallery.imagesSelected.size() + " update result");
                    handler.sendEmptyMessage(0);
                }
            }
        };
        myThread.start();

    }

    // Copies the content of the uri into the app's files directory
    public static File getFile(Context context, Uri uri, boolean compress) throws IOException {
        // Copies the URI's content into filesDir as "DraftImages_<uri hash>_<display name>" and
        // returns that File even if the copy failed, so the file may not exist. When queryName
        // returns null the name ends in "_null". The URI hash keeps items with the same display
        // name from sharing one file.
        File destinationFilename = null;
        try {
            destinationFilename = new File(context.getFilesDir().getPath() + File.separatorChar + Constants.DraftImages + "_" + Integer.toHexString(uri.toString().hashCode()) + "_" + queryName(context, uri));

            // The stream is closed by try-with-resources; a failed copy is logged here and not
            // thrown.
            try (InputStream ins = context.getContentResolver().openInputStream(uri)) {
                createFileFromStream(ins, destinationFilename);
            } catch (Exception e) {
                Log.e("Collabtic", e.getMessage());
                e.printStackTrace();
            }
            // Only logs; the caller gets the File either way.
            if (destinationFilename.exists()) {
                Log.d("Collabtic", "getFile exists destinationFilename  " + destinationFilename);
            } else {
                Log.d("Collabtic", "getFile not exists destinationFilename " + destinationFilename);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Collabtic", "getFile Exception " + ex);
        }
        return destinationFilename;

    }

    /**
     * Copies the stream into the destination in 4096-byte chunks, replacing any file already
     * there; read returns -1 at the end, which stops the loop. Any failure, a null stream
     * included, is logged and swallowed, so a partial file can be left behind.
     */
    public static void createFileFromStream(InputStream ins, File destination) {
        try (OutputStream os = new FileOutputStream(destination)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = ins.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (Exception ex) {
            Log.e("Collabtic", "createFileFromStream " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Reads the DISPLAY_NAME column of the first row and keeps only its last path part, so
     * "a/b.jpg" becomes "b.jpg". Returns "" when the query or any later step throws, and null when
     * the column value is null.
     */
    private static String queryName(Context context, Uri uri) {
        Cursor returnCursor = null;
        String name = "";
        try {
            returnCursor = context.getContentResolver().query(uri, null, null, null, null);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            String displayName = returnCursor.getString(nameIndex);
            name = displayName != null ? new File(displayName).getName() : null;
            returnCursor.close();
        } catch (Exception e) {
            Log.e("Collabtic", "queryName " + e.getMessage());
            e.printStackTrace();
        }
        return name;

    }

}
