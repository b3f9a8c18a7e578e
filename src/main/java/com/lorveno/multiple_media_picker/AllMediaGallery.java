/*
 * Hosts the image picker: reads the selection limit and mode from the launching intent, clears the
 * shared selection lists in Constants, and shows AllMediaFragment in a ViewPager. Selected items
 * accumulate in Constants.mediaSelected, which AllFilesGallery also writes. Done compresses them
 * one by one with a thread-plus-Handler chain and hands Constants.compressedImageList back as the
 * activity result. If AllFilesGallery runs the compression itself, it leaves a flag in Constants
 * that onPostResume consumes to return the same result.
 */
package com.lorveno.multiple_media_picker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.lorveno.multiple_media_picker.Fragments.AllMediaFragment;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllMediaGallery extends AppCompatActivity {

    private ViewPager viewPager;
    TextView tvCancel, tvTitle, tvDone;
    public static String title = "Select";
    /**
     * Static so AllFilesGallery can read maxSelection and write selectionTitle; mode decides which
     * pages setupViewPager adds.
     */
    public static int mode, selectionTitle, maxSelection;
    Context mContext;
    public static ProgressDialog pdialog = null;
    ProgressBar progressBar;
    public String TAG = "Collabtic";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_gallery);
        mContext = this;
        tvCancel = findViewById(R.id.gallery_tv_cancel);
        tvTitle = findViewById(R.id.gallery_tv_title);
        tvDone = findViewById(R.id.gallery_tv_done);
        progressBar = findViewById(R.id.gallery_progressBar);
        showHideprogress(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.mediaSelected.size() > 0) {
                    showHideprogress(true);
                    tvDone.setEnabled(false);
                    Constants.compressedImageList = new ArrayList<>();
                    compressImageProgress(0);
                } else
                    finish();
            }
        });
        // getInt returns 0 when the key is absent, so a missing or zero maxSelection falls back to
        // 10. The intent must carry extras, since getExtras() returns null otherwise.
        maxSelection = getIntent().getExtras().getInt("maxSelection");
        if (maxSelection == 0) {
            maxSelection = 10;
        }

        mode = getIntent().getExtras().getInt("mode");
        selectionTitle = 0;
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // Both lists are static, so clearing them here starts each picker session empty instead of
        // carrying over the previous selection.
        Constants.selected.clear();
        Constants.mediaSelected.clear();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag is reset before returning so a later resume does not deliver the result again;
        // returnResult also finishes this activity.
        if (Constants.closeMultiPickGallery.equalsIgnoreCase("finish")) {
            Constants.closeMultiPickGallery = "";
            returnResult();
        }
        // selectionTitle is updated by AllFilesGallery's tap handler, so coming back from that
        // screen refreshes the count here.
        if (selectionTitle > 0)
            tvTitle.setText("Selected " + selectionTitle);
        else
            tvTitle.setText("Select ");
    }

    private void setupViewPager(ViewPager viewPager) {
        AllMediaGallery.ViewPagerAdapter adapter = new AllMediaGallery.ViewPagerAdapter(getSupportFragmentManager());
        // Only modes 1 and 2 add the Images page; any other mode leaves the pager empty.
        if (mode == 1 || mode == 2) {
            adapter.addFragment(new AllMediaFragment(), "Images");
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Fragments and titles sit in two parallel lists filled together by addFragment, so index i of
     * one matches index i of the other.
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

    /**
     * Compresses Constants.mediaSelected[pos] on a worker thread and moves on through a Handler
     * bound to the main looper, since the first call comes from the Done click and later ones from
     * handleMessage. With N items it runs N+1 steps: the last finds pos equal to the size and only
     * sends the message that makes handleMessage hide the progress bar and call returnResult.
     */
    private void compressImageProgress(final int pos) {
        final Handler h = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                if (pos < Constants.mediaSelected.size()) {
                    Log.e(TAG, "handleMessage pos " + pos);
                    compressImageProgress(pos + 1);
                } else {
                    showHideprogress(false);
                    Log.e(TAG, "handleMessage pos " + pos + " exceeds " + Constants.mediaSelected.size() + " update result");
                    returnResult();
                }

            }
        };
        new Thread() {
            @Override
            public void run() {
                if (pos < Constants.mediaSelected.size()) {
                    Log.d(TAG, "run pos " + pos + " " + Constants.mediaSelected.get(pos).getFilePathUrl());

                    File file = new File(Constants.mediaSelected.get(pos).getFilePathUrl());
                    // Videos are not compressed; the original path and MIME type go straight into
                    // the result list.
                    if (Constants.mediaSelected.get(pos).getMimeType().startsWith("video")) {
                        Log.e(TAG, "run video file pos " + pos + " " + file.getAbsolutePath());
                        HashMap<String, String> item = new HashMap<>();
                        item.put(Constants.FilePath, file.getAbsolutePath());
                        item.put(Constants.MimeType, Constants.mediaSelected.get(pos).getMimeType());
                        Constants.compressedImageList.add(item);
                        h.sendEmptyMessage(0);
                    } else {
                        // Images are fitted within 640 by 480 and saved as quality-75 JPEG under
                        // the cache's DraftImages folder, in a subfolder named after the index so
                        // equal file names at different positions do not collide.
                        new Compressor(AllMediaGallery.this)
                                .setMaxWidth(640)
                                .setMaxHeight(480)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(mContext.getCacheDir().getPath() + File.separator + Constants.DraftImages)
                                .compressToFileAsFlowable(file, pos + File.separator + file.getName())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                               @Override
                                               public void accept(File file) {
                                                   // Delivered on the main thread via observeOn; the
                                                   // original MIME type is kept although the output is
                                                   // JPEG.
                                                   HashMap<String, String> item = new HashMap<>();
                                                   item.put(Constants.FilePath, file.getAbsolutePath());
                                                   item.put(Constants.MimeType, Constants.mediaSelected.get(pos).getMimeType());
                                                   Constants.compressedImageList.add(item);
                                                   Log.e(TAG, "run accept pos " + pos + " " + file.getAbsolutePath());
                                                   h.sendEmptyMessage(0);
                                               }
                                           }, new Consumer<Throwable>() {
                                               @Override
                                               public void accept(Throwable throwable) {
                                                   // An error skips this item without an entry but
                                                   // keeps the chain going, so the result may hold
                                                   // fewer entries than were selected.
                                                   throwable.printStackTrace();
                                                   Log.e(TAG, "run accept error pos " + pos);
                                                   h.sendEmptyMessage(0);
                                               }
                                           }
                                );
                    }
                } else {
                    Log.e(TAG, "run pos " + pos + " exceeds " + Constants.mediaSelected.size() + " update result");
                    h.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    private void compressImages1(final int pos) {
    }

    private void compressImages2(final int pos) {
    }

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
            if (pdialog != null) {
                pdialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "closeProgress IllegalArgumentException " + e);
        } catch (Exception e) {
            Log.e(TAG, "closeProgress Exception " + e);
        }
    }

    private void showHideprogress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sends compressedImageList to the caller under the key result with RESULT_OK and closes. It
     * is reached from the end of the local compression chain and from onPostResume after
     * AllFilesGallery has finished compressing.
     */
    private void returnResult() {
        Log.d(TAG, "returnResult Constants.compressedImageList " + Constants.compressedImageList);
        Intent intent = new Intent();
        intent.putExtra("result", Constants.compressedImageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
