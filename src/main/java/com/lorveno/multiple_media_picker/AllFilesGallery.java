/*
 * Shows the media list copied from AllMediaFragment in a three-column grid, lets the user toggle
 * items into the shared Constants.mediaSelected list up to AllMediaGallery.maxSelection, and on
 * Done turns the selection into Constants.compressedImageList. RecyclerTouchListener turns
 * gestures on the grid into ClickListener callbacks. Compression handles one item at a time: each
 * step starts a thread, and a main-thread Handler starts the next step when the current one
 * reports back. After the last item the activity sets Constants.closeMultiPickGallery to "finish"
 * and closes, and AllMediaGallery picks that up on resume to return the result.
 */
package com.lorveno.multiple_media_picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorveno.multiple_media_picker.Adapters.AllMediaAdapter;
import com.lorveno.multiple_media_picker.Fragments.AllMediaFragment;
import com.lorveno.multiple_media_picker.model.MediaFiles;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllFilesGallery extends AppCompatActivity {
    /**
     * Static and handed to the adapter in populateRecyclerView; onCreate clears and refills it, so
     * it holds the same MediaFiles references as AllMediaFragment.mediaFiles until a toggle
     * replaces an element.
     */
    public static List<MediaFiles> mediaFiles = new ArrayList<>();
    private RecyclerView recyclerView;
    private AllMediaAdapter mAdapter;
    Context mContext;
    TextView tvTitle, tvDone;
    public static String parent;
    ProgressBar progressBar;
    public String TAG = "Collabtic";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_open_gallery);

        mContext = this;
        tvTitle = findViewById(R.id.open_gallery_tv_title);
        tvDone = findViewById(R.id.open_gallery_tv_done);
        progressBar = findViewById(R.id.gallery_progressBar);
        showHideprogress(false);
        tvTitle.setText(AllMediaGallery.title);
        // With a selection already made, the count replaces the default title, matching the text
        // the tap handler writes.
        if(Constants.mediaSelected.size()>0){
            tvTitle.setText("Selected " +String.valueOf(Constants.mediaSelected.size()));
        }
        recyclerView = findViewById(R.id.recycler_view);

        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line throws; a missing FROM key only leaves parent null.
        parent = getIntent().getExtras().getString("FROM");
        // Clearing before copying keeps entries from an earlier visit out of the static list, and
        // both must happen before populateRecyclerView gives the list to the adapter.
        mediaFiles.clear();
        mediaFiles.addAll(AllMediaFragment. mediaFiles);

        populateRecyclerView();

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done is disabled before the chain starts so a second tap cannot start another
                // chain over the same compressedImageList; with nothing selected it just closes.
                if (Constants.mediaSelected.size() > 0) {
                    tvDone.setEnabled(false);
                    showHideprogress(true);
                    Constants.compressedImageList = new ArrayList<>();
                    compressImageProgress(0);
                } else {
                    finish();

                }
            }
        });
    }

    private void populateRecyclerView() {
        mAdapter = new AllMediaAdapter(mediaFiles, getApplicationContext());
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        // A zero change duration makes notifyItemChanged redraw a toggled cell at once instead of
        // cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,  recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Selecting needs the item to be unselected and the shared list to be below
                // maxSelection, so at the limit taps on unselected items do nothing. The element
                // is replaced by a new MediaFiles with the flag flipped, and that new instance is
                // the one stored in mediaSelected, so a later deselect can find it.
                if(mediaFiles.get(position).getIsSelected() == false && Constants.mediaSelected.size() < AllMediaGallery.maxSelection ) {
                    mediaFiles.set(position, new MediaFiles(mediaFiles.get(position).getFilePathUrl(),mediaFiles.get(position).getMimeType(), !mediaFiles.get(position).getIsSelected()));
                    Constants.mediaSelected.add(mediaFiles.get(position));
                    mAdapter.notifyItemChanged(position);
                }
                else if(mediaFiles.get(position).getIsSelected() == true ) {
                    // indexOf compares with equals; if the shown instance is not in mediaSelected,
                    // both lists and the cell stay unchanged.
                    if(Constants.mediaSelected.indexOf(mediaFiles.get(position)) != -1) {
                        Constants.mediaSelected.remove(Constants.mediaSelected.indexOf(mediaFiles.get(position))); //Remove the item from the selected media list
                        mediaFiles.set(position, new MediaFiles(mediaFiles.get(position).getFilePathUrl(),mediaFiles.get(position).getMimeType(), !mediaFiles.get(position).getIsSelected())); //Reverse the boolean
                          mAdapter.notifyItemChanged(position);
                    }
                }
                // Copied into the static field so AllMediaGallery can show the count in its title
                // when it resumes.
                AllMediaGallery.selectionTitle = Constants.mediaSelected.size();
                if(Constants.mediaSelected.size() != 0) {
                    tvTitle.setText("Selected " + String.valueOf(Constants.mediaSelected.size()));
                }else{
                    tvTitle.setText(AllMediaGallery.title);
                }
            }

            @Override
            public void onLongClick(View view, final int position) {
            }
        }));
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Added with addOnItemTouchListener, so it sees each touch before the RecyclerView and reports
     * taps and long presses with the position of the child under the finger.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true on the up
                    // event that ends a single tap, which is what triggers onClick below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every event goes to the detector, but onClick fires only for a completed tap over a
            // child. Returning false never claims the gesture, so scrolling and child views keep
            // working.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showHideprogress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each call makes a Handler bound to the calling thread's looper; calls come from the Done
     * click and from handleMessage, both on the main thread. With two items, steps 0 and 1 each
     * record an entry and send a message; handleMessage at pos 1 starts step 2, whose thread finds
     * 2 not below 2 and sends a message, and handleMessage at pos 2 finishes.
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
                    // AllMediaGallery reads this flag in onPostResume and returns
                    // compressedImageList to its caller.
                    Constants.closeMultiPickGallery = "finish";
                    finish();
                }

            }
        };
        new Thread() {
            @Override
            public void run() {
                if (pos < Constants.mediaSelected.size()) {
                    Log.d(TAG, "run pos " + pos + " " + Constants.mediaSelected.get(pos).getFilePathUrl());

                    File file = new File(Constants.mediaSelected.get(pos).getFilePathUrl());
                    // Videos are not compressed; their original path and MIME type are recorded as
                    // they are.
                    if (Constants.mediaSelected.get(pos).getMimeType().startsWith("video")) {
                        Log.e(TAG, "run video file pos " + pos + " " + file.getAbsolutePath());
                        HashMap<String, String> item = new HashMap<>();
                        item.put(Constants.FilePath, file.getAbsolutePath());
                        item.put(Constants.MimeType, Constants.mediaSelected.get(pos).getMimeType());
                        Constants.compressedImageList.add(item);
                        h.sendEmptyMessage(0);
                    } else {
                        // Images are fitted within 640 by 480 and re-encoded as quality-75 JPEG
                        // under the cache's DraftImages folder. The index is used as a subfolder,
                        // so two selected files with the same name give separate outputs such as
                        // 0/IMG.jpg and 1/IMG.jpg.
                        new Compressor(AllFilesGallery.this)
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
                                                   // Runs on the main thread because of observeOn; the
                                                   // entry keeps the original MIME type although the
                                                   // output is JPEG.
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
                                                   // A failed image adds no entry but still advances
                                                   // the chain, so compressedImageList can end up
                                                   // shorter than mediaSelected.
                                                   throwable.printStackTrace();
                                                   Log.e(TAG, "run accept error pos " + pos);
                                                   h.sendEmptyMessage(0);
                                               }
                                           }
                                );
                    }
                } else {
                    // Past the end there is nothing to process; the message lets handleMessage run
                    // the finishing branch on the main thread.
                    Log.e(TAG, "run pos " + pos + " exceeds " + Constants.mediaSelected.size() + " update result");
                    h.sendEmptyMessage(0);
                }
            }
        }.start();
    }



}
