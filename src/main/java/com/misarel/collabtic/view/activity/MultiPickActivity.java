/*
 * Shows device gallery images in a three-column grid where the user can tick several of them. It
 * returns their file paths to the caller. onCreate binds the views and starts init, which loads
 * images on a background thread and hands the list to the adapter on the UI thread. OK wraps the
 * selected items' sdcardPath values in a String array under the "all_path" extra, sets RESULT_OK
 * and finishes.
 */
package com.misarel.collabtic.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.MultiPickItem;
import com.misarel.collabtic.utility.ImageLoaderUtils;
import com.misarel.collabtic.view.adapter.MultiPickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MultiPickActivity extends Activity {

    @BindView(R.id.multi_pick_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multi_pick_imgNoMedia)
    ImageView imgNoMedia;
    @BindView(R.id.multi_pick_btnGalleryOk)
    Button btnGalleryOk;

    MultiPickAdapter multiPickAdapter;
    private HashMap<String, MultiPickItem> imagesUri;

    private ImageLoader imageLoader;

    /**
     * Created inside init on the UI thread, so its posts run on the main looper; the background
     * loader relies on that.
     */
    Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.multi_pick_gallery);

        // Binding must come before init, because init reads recyclerView, imgNoMedia and
        // btnGalleryOk right away.
        ButterKnife.bind(this);

        initImageLoader();
        init();
    }

    public void initImageLoader() {
        imageLoader = ImageLoaderUtils.initImageLoader(this);
    }

    private void init() {
        handler = new Handler();

        imgNoMedia.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        multiPickAdapter = new MultiPickAdapter(getApplicationContext());
        recyclerView.setAdapter(multiPickAdapter);

        findViewById(R.id.multi_pick_llBottomContainer).setVisibility(View.VISIBLE);
        // Turns on multi-select mode, which the click listener below checks before it toggles
        // selection.
        multiPickAdapter.setMultiplePick(true);

        multiPickAdapter.setEventListner(new MultiPickAdapter.EventListener() {
            @Override
            public void onItemClickListener(int position, MultiPickAdapter.VerticalItemHolder holder) {
                // Clicks change selection only while the adapter reports multi-select mode;
                // otherwise they do nothing.
                if (multiPickAdapter.isMultiSelected()) {
                    multiPickAdapter.changeSelection(holder, position);
                }
            }
        });

        btnGalleryOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies each selected item's sdcardPath in adapter order; with nothing selected
                // the result carries an empty array, not null.
                ArrayList<MultiPickItem> selectedSdCardFiles = multiPickAdapter.getSelected();
                String[] allSdCardPaths = new String[selectedSdCardFiles.size()];
                for (int i = 0; i < allSdCardPaths.length; i++) {
                    allSdCardPaths[i] = selectedSdCardFiles.get(i).sdcardPath;
                }

                Intent data = new Intent().putExtra("all_path", allSdCardPaths);
                setResult(RESULT_OK, data);

                finish();
            }
        });

        // Run thread
        new Thread() {
            @Override
            public void run() {
                // Gives this thread its own looper. It is quit once the work is posted, so the
                // thread ends by itself.
                Looper.prepare();

                // The media query runs on this thread. The post goes to the UI thread handler, so
                // only addAll runs on the UI thread.
                final ArrayList<MultiPickItem> galleryPhotos = getGalleryPhotos();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        multiPickAdapter.addAll(galleryPhotos);
                    }
                });
                Looper.myLooper().quit();
            }
        }.start();
    }

    private void checkImageStatus() {
        if (recyclerView.getAdapter().getItemCount() > 0) {
            imgNoMedia.setVisibility(View.VISIBLE);
        } else {
            imgNoMedia.setVisibility(View.GONE);
        }

    }

    /**
     * Reads DATA and _ID for every external image, sorted by _ID ascending, and keeps only the
     * file path. A null cursor or zero rows gives an empty list. Any exception is printed, and
     * whatever rows were read before it are still returned.
     */
    private ArrayList<MultiPickItem> getGalleryPhotos() {
        ArrayList<MultiPickItem> galleryList = new ArrayList<>();
        try {
            String[] projection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID
            };
            Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media._ID);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MultiPickItem data = new MultiPickItem();
                    // The column index is looked up again for each row; the projection is the same
                    // for every row, so it is always the same index.
                    int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    data.sdcardPath = cursor.getString(dataColumnIndex);
                    galleryList.add(data);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //reversing list to get latest images data
        Collections.reverse(galleryList);
        return galleryList;
    }


}
