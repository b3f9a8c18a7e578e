/*
 * Queries the media store for images and videos, groups the files that still exist on disk by
 * bucket name, and shows each folder as a grid cell with its first file as thumbnail and its file
 * count. The query runs when the view is created if read permission is already granted, otherwise
 * after the permission answer. Tapping a folder copies its files into the static mediaFiles and
 * then starts the picking screen, which reads that list together with contentUris. Subclasses
 * change which collections are queried and which screen opens.
 */
package com.lorveno.multiple_media_picker.Fragments;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorveno.multiple_media_picker.AllFilesGallery;
import com.lorveno.multiple_media_picker.R;
import com.lorveno.multiple_media_picker.model.MediaFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Folders of the device's images and videos, newest first, each shown with its latest item and
 * its count. Opening a folder puts its files in mediaFiles and starts the screen that picks from
 * them.
 */
public class AllMediaFragment extends Fragment {
    /**
     * Matched in onRequestPermissionsResult to tell this request's answer from others.
     */
    private static final int REQUEST_STORAGE = 201;

    /** The files of the folder opened last, read by the picking screen. */
    public static List<MediaFiles> mediaFiles = new ArrayList<>();
    /** Each listed file's media store content URI (its row's _ID in the collection it was read from), by path. */
    public static final Map<String, Uri> contentUris = new HashMap<>();

    /**
     * Folder name to its files; insertion order matters because the adapter maps a grid position
     * to the key at that position.
     */
    private final Map<String, List<MediaFiles>> folders = new LinkedHashMap<>();
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_gallery, container, false);
        recyclerView = view.findViewById(R.id.fragment_media_gallery_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new FolderAdapter());
        // Without the permission the grid stays empty until the answer comes back through
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since exactly one permission is requested; a denial
        // leaves the grid empty.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        }
    }

    /** The media collections this page lists: images and videos. */
    protected Uri[] getMediaUris() {
        return new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI};
    }

    /** Starts the screen that picks from mediaFiles, which holds the chosen folder's files. */
    protected void openFolder(String folderName) {
        Intent intent = new Intent(getActivity(), AllFilesGallery.class);
        intent.putExtra("FROM", folderName);
        startActivity(intent);
    }

    private void loadFolders() {
        folders.clear();
        // Columns are read by position below: 0 path, 1 mime type, 2 bucket name, 3 row id.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, "bucket_display_name", MediaStore.MediaColumns._ID};
        // Collections are read in turn, so a folder holds its images before its videos, each
        // newest first, and folders are ordered by when their name is first met, so folders with
        // images come before video-only ones.
        for (Uri uri : getMediaUris()) {
            try (Cursor cursor = requireContext().getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path, or whose file no longer exists on disk, are skipped and
                    // never shown.
                    if (path == null || !new File(path).exists()) continue;
                    // Rows with no bucket name are grouped under Other.
                    String folder = cursor.getString(2) == null ? "Other" : cursor.getString(2);
                    List<MediaFiles> files = folders.get(folder);
                    if (files == null) {
                        files = new ArrayList<>();
                        folders.put(folder, files);
                    }
                    files.add(new MediaFiles(path, cursor.getString(1) == null ? "" : cursor.getString(1), false));
                    // The id is appended to the collection URI the row came from, so an image and
                    // a video with the same id still get different URIs; a repeated path
                    // overwrites the earlier entry.
                    contentUris.put(path, ContentUris.withAppendedId(uri, cursor.getLong(3)));
                }
            } catch (SecurityException e) {
                // A refused query on one collection is only logged, so the other collection's
                // folders still load.
                e.printStackTrace();
            }
        }
        // The adapter reads folders directly, so one full refresh after every collection is read
        // is enough.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_folder, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Copies the key set to reach the key at this position, which follows the map's
            // insertion order.
            String folderName = new ArrayList<>(folders.keySet()).get(position);
            List<MediaFiles> files = folders.get(folderName);
            ((TextView) holder.itemView.findViewById(R.id.item_media_folder_tv_name)).setText(folderName);
            ((TextView) holder.itemView.findViewById(R.id.item_media_folder_tv_count)).setText(String.valueOf(files.size()));
            // A folder is created only when a file is added to it, so files is never empty and
            // get(0) is its first-added file: its newest image, or its newest video if it has no
            // images.
            Glide.with(AllMediaFragment.this).load(new File(files.get(0).getFilePathUrl())).apply(new RequestOptions().centerCrop())
                    .into((ImageView) holder.itemView.findViewById(R.id.item_media_folder_iv_image));
            holder.itemView.setOnClickListener(v -> {
                // The static list must be set before the screen starts because that screen reads
                // it; the copy leaves the folder's own list untouched.
                mediaFiles = new ArrayList<>(files);
                openFolder(folderName);
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }
}
