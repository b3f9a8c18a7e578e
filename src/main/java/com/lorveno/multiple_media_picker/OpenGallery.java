/*
 * Shows one folder, copied from AllMediaFragment.mediaFiles, in a three-column grid, while the
 * selection lives in static lists that outlive this screen and span folders. A tap toggles the
 * file in imagesSelected within MultiPickGallery.maxSelection, replaces the grid item with one
 * carrying the new flag and refreshes both titles. Done copies the selection to
 * compressedImageList and sets closeMultiPickGallery to finish for the caller to read after this
 * screen closes.
 */
package com.lorveno.multiple_media_picker;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorveno.multiple_media_picker.Adapters.AllMediaAdapter;
import com.lorveno.multiple_media_picker.Fragments.AllMediaFragment;
import com.lorveno.multiple_media_picker.model.Attachment;
import com.lorveno.multiple_media_picker.model.MediaFiles;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of one folder for MultiPickGallery: taps toggle items in the shared imagesSelected list,
 * capped at MultiPickGallery.maxSelection across folders. Done hands the selection back through
 * compressedImageList and closeMultiPickGallery.
 */
public class OpenGallery extends AppCompatActivity {
    public static List<Boolean> selected = new ArrayList<>();
    public static List<Attachment> imagesSelected = new ArrayList<>();
    public static List<Attachment> compressedImageList = new ArrayList<>();
    /**
     * Stays empty until Done is tapped with at least one item selected.
     */
    public static String closeMultiPickGallery = ""; //finish

    /**
     * This screen's own copy of the folder, so selected flags can change without touching the
     * fragment's list.
     */
    private final List<MediaFiles> mediaFiles = new ArrayList<>();
    private AllMediaAdapter mAdapter;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_open_gallery);
        tvTitle = findViewById(R.id.open_gallery_tv_title);
        findViewById(R.id.gallery_progressBar).setVisibility(View.GONE);
        // Leaves without handing the selection over, though imagesSelected keeps it for the next
        // folder.
        tvTitle.setOnClickListener(v -> finish());
        findViewById(R.id.open_gallery_tv_done).setOnClickListener(v -> {
            // With nothing selected Done only closes, leaving compressedImageList and the flag as
            // they were.
            if (imagesSelected.size() > 0) {
                compressedImageList = new ArrayList<>(imagesSelected);
                closeMultiPickGallery = "finish";
            }
            finish();
        });

        // Items picked earlier in this folder show as selected again
        for (MediaFiles media : AllMediaFragment.mediaFiles) {
            mediaFiles.add(new MediaFiles(media.getFilePathUrl(), media.getMimeType(), indexOf(media.getFilePathUrl()) != -1));
        }
        updateTitle();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new AllMediaAdapter(mediaFiles, getApplicationContext());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new AllFilesGallery.RecyclerTouchListener(this, recyclerView, new AllFilesGallery.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                toggle(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    private void toggle(int position) {
        MediaFiles media = mediaFiles.get(position);
        int index = indexOf(media.getFilePathUrl());
        // A selected item is removed; a new one is added only below the cap, and at the cap the
        // tap returns with nothing redrawn or retitled.
        if (index != -1) {
            imagesSelected.remove(index);
        } else if (imagesSelected.size() < MultiPickGallery.maxSelection) {
            Uri uri = AllMediaFragment.contentUris.get(media.getFilePathUrl());
            // Uses the media store URI recorded for this path when folders were loaded, both as
            // text and as a Uri.
            imagesSelected.add(new Attachment(media.getFilePathUrl(), uri.toString(), uri));
        } else {
            return;
        }
        // MediaFiles has no setters, so the item is replaced; index == -1 means it was just added
        // and is now selected.
        mediaFiles.set(position, new MediaFiles(media.getFilePathUrl(), media.getMimeType(), index == -1));
        mAdapter.notifyItemChanged(position);
        MultiPickGallery.selectionTitle = imagesSelected.size();
        updateTitle();
    }

    /**
     * Matches by file path, so a file picked on an earlier visit to any folder is found; returns
     * the first match or -1.
     */
    private int indexOf(String filePath) {
        for (int i = 0; i < imagesSelected.size(); i++) {
            if (imagesSelected.get(i).getFilePathUrl().equals(filePath)) return i;
        }
        return -1;
    }

    private void updateTitle() {
        // With an empty selection the title depends on MultiPickGallery.mode; with three items it
        // reads Selected 3.
        tvTitle.setText(imagesSelected.isEmpty() ? (MultiPickGallery.mode == 1 ? MultiPickGallery.titleImage : MultiPickGallery.titleVideo)
                : "Selected " + imagesSelected.size());
    }
}
