/*
 * Turns the launching intent's attachments into a list of ThreadZoom items and shows them in a
 * ViewPager2 with a horizontal thumbnail strip beneath. readAttachments converts whichever list
 * the intent carries by calling add, which drops items without a file path and picks each item's
 * thumbnail. The pager and the strip share zoomList and currentPosition. A page change updates the
 * caption, rebinds the strip to move the underline and scrolls to it; a strip tap moves the pager,
 * which runs the same callback. Image taps toggle full screen, and playable items open
 * MediaPlayerFragment.
 */
package com.misarel.collabtic.view.gallaryview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.pojo.GroupChatMessage;
import com.misarel.collabtic.model.request.ThreadZoom;
import com.misarel.collabtic.model.response.ImageZoom;
import com.misarel.collabtic.model.response.common.UploadContent;
import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.adapter.ThreadViewPager2Adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the attachments of a thread, reply, part, article or chat, starting at the item
 * given as "fileId". The list arrives in "KEY_ATTACHMENTS" as common upload contents
 * (KEY_COMMON_ATTACHMENTS), parts upload contents (KEY_PARTS) or chat messages (KEY_CHAT); the
 * older thread screen sends a single ImageZoom as "MyClass". Audio and video play in
 * MediaPlayerFragment.
 */
public class ThreadDetailsImageZoomFragment extends AppCompatActivity implements ThreadViewPager2Adapter.IViewPagerOnImageTapListener {
    @Inject
    IAPIServiceInterface iapiServiceInterface;

    /**
     * Filled once in onCreate and not changed afterwards; both adapters index into it, so pager
     * positions and strip positions match.
     */
    private final List<ThreadZoom> zoomList = new ArrayList<>();
    private ViewPager2 viewPager2;
    private RecyclerView horizontalRecyclerView;
    private View toolbar;
    private TextView textViewCaptionName;
    /**
     * Index of the page being shown; StripAdapter compares each position with it to decide which
     * thumbnail is underlined.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_data_details_zoom_page);
        ((CollabticApplication) getApplication()).getComponent().inject(this);

        viewPager2 = findViewById(R.id.tech_data_details_viewPager2);
        horizontalRecyclerView = findViewById(R.id.activity_tech_zoom_recyclerView);
        toolbar = findViewById(R.id.toolbarTechDateDetailsPage);
        textViewCaptionName = findViewById(R.id.txtview_techdata_details_page);
        // A tap on this layout acts as Back and closes the screen.
        findViewById(R.id.linearLayoutTechDataDetails).setOnClickListener(v -> onBackPressed());

        readAttachments(getIntent());
        // If no list came in, or every item lacked a file path, there is nothing to show, so the
        // screen closes before any adapter is set.
        if (zoomList.isEmpty()) {
            finish();
            return;
        }
        // Clamps the requested start page into range; e.g. with 3 items a fileId of 7 becomes 2
        // and -1 becomes 0. Because add skips items without a file path, fileId counts only the
        // kept items.
        currentPosition = Math.max(0, Math.min(getIntent().getIntExtra("fileId", 0), zoomList.size() - 1));

        viewPager2.setAdapter(new ThreadViewPager2Adapter(this, this, zoomList));
        // false jumps straight to the start page without animating through the pages before it.
        viewPager2.setCurrentItem(currentPosition, false);
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horizontalRecyclerView.setAdapter(new StripAdapter());
        // A single item needs no strip.
        horizontalRecyclerView.setVisibility(zoomList.size() > 1 ? View.VISIBLE : View.GONE);
        updateCaption(currentPosition);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateCaption(position);
                // Rebinding every thumbnail is what moves the underline from the old page to the
                // new one.
                horizontalRecyclerView.getAdapter().notifyDataSetChanged();
                horizontalRecyclerView.scrollToPosition(position);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void readAttachments(Intent intent) {
        // The flags are checked in this order, so KEY_CHAT wins if several are set. Each branch
        // reads KEY_ATTACHMENTS as a different type, so the flag must match what the caller put
        // there.
        if (intent.getBooleanExtra("KEY_CHAT", false)) {
            ArrayList<GroupChatMessage> messages = intent.getParcelableArrayListExtra("KEY_ATTACHMENTS");
            if (messages != null) {
                for (GroupChatMessage m : messages) {
                    // For chat messages, an empty stored file name falls back to the original file
                    // name.
                    add(m.getFlagId(), m.getFilePath(), m.getThumbFilePath(), m.getPosterImage(), m.getFileSize(), m.getFileCaption(),
                            TextUtils.isEmpty(m.getFileName()) ? m.getFileOriginalName() : m.getFileName());
                }
            }
        } else if (intent.getBooleanExtra("KEY_PARTS", false)) {
            List<com.misarel.collabtic.model.response.parts.UploadContent> list =
                    (List<com.misarel.collabtic.model.response.parts.UploadContent>) intent.getSerializableExtra("KEY_ATTACHMENTS");
            if (list != null) {
                for (com.misarel.collabtic.model.response.parts.UploadContent u : list) {
                    add(u.getFlagId(), u.getFilePath(), u.getThumbFilePath(), u.getPosterImage(), u.getFileSize(), u.getFileCaption(), u.getOriginalName());
                }
            }
        } else if (intent.getBooleanExtra("KEY_COMMON_ATTACHMENTS", false)) {
            List<UploadContent> list = (List<UploadContent>) intent.getSerializableExtra("KEY_ATTACHMENTS");
            if (list != null) {
                for (UploadContent u : list) {
                    add(u.getFlagId(), u.getFilePath(), u.getThumbFilePath(), u.getPosterImage(), u.getFileSize(), u.getFileCaption(), u.getOriginalName());
                }
            }
        } else {
            // With none of the flags set, only an ImageZoom under "MyClass" is read; any other
            // extra leaves the list empty.
            Serializable extra = intent.getSerializableExtra("MyClass");
            if (extra instanceof ImageZoom) {
                ImageZoom imageZoom = (ImageZoom) extra;
                // The post image serves as both thumbnail and poster; size, caption and name stay
                // empty.
                add(imageZoom.getmFlageId(), imageZoom.getmFilePathUrl(), imageZoom.getmPostImage(), imageZoom.getmPostImage(), "", "", "");
            }
        }
    }

    // Images show their own file as the thumbnail; other items use the thumbnail or poster image
    private void add(Integer flagId, String filePath, String thumbPath, String posterImage, String fileSize, String caption, String name) {
        // Entries without a file path are dropped instead of becoming blank pages.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // A missing flag id is treated as 1, the value that uses the file itself as the thumbnail.
        int flag = flagId == null ? 1 : flagId;
        ThreadZoom zoom = new ThreadZoom();
        zoom.setmFlagId(flag);
        zoom.setmUrl(filePath);
        // Flag 1 uses filePath as its thumbnail; any other flag uses thumbPath if it is non-empty,
        // else posterImage, which may itself be empty.
        zoom.setmPostImageUrl(flag == 1 ? filePath : !TextUtils.isEmpty(thumbPath) ? thumbPath : posterImage);
        zoom.setFileSize(fileSize);
        zoom.setFileCaption(caption);
        zoom.setFileName(name);
        zoomList.add(zoom);
    }

    private void updateCaption(int position) {
        ThreadZoom zoom = zoomList.get(position);
        String caption = zoom.getFileCaption();
        // A caption that is empty, or is the literal "Undefined" in any case, is replaced by the
        // file name.
        textViewCaptionName.setText(TextUtils.isEmpty(caption) || caption.equalsIgnoreCase("Undefined") ? zoom.getFileName() : caption);
    }

    /**
     * A tap on an image toggles the toolbar and thumbnail strip, so the image can be seen alone.
     */
    @Override
    public void onImageTap(int imgPosition) {
        // show is true when the toolbar is hidden, so !show enters full screen while the bars are
        // visible and leaves it when they are not.
        boolean show = toolbar.getVisibility() != View.VISIBLE;
        onFullScreen(!show);
    }

    @Override
    public void onPlayVideo(int imgPosition) {
        ThreadZoom zoom = zoomList.get(imgPosition);
        Intent intent = new Intent(this, MediaPlayerFragment.class);
        intent.putExtra("StreamUrl", zoom.getmUrl());
        // Only flag 2 plays as video; every other flag is sent as "audio", which makes
        // MediaPlayerFragment keep its controls on screen.
        intent.putExtra("filetype", zoom.getmFlagId() == 2 ? "video" : "audio");
        intent.putExtra("EXTRA_TITLE", zoom.getFileName());
        startActivity(intent);
    }

    @Override
    public void onFullScreen(boolean isEnterFullScreen) {
        toolbar.setVisibility(isEnterFullScreen ? View.GONE : View.VISIBLE);
        // Leaving full screen brings the strip back only when there is more than one item,
        // matching onCreate.
        horizontalRecyclerView.setVisibility(isEnterFullScreen || zoomList.size() <= 1 ? View.GONE : View.VISIBLE);
        if (isEnterFullScreen) {
            // FLAG_FULLSCREEN also hides the status bar while the bars are hidden.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Thumbnail strip; the current page's thumbnail is underlined, a tap moves the pager there. */
    private class StripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.assetlist_list_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.txtNewsSource);
            ThreadZoom zoom = zoomList.get(position);
            int flag = zoom.getmFlagId();
            // Flags 3 and 7 get the audio icon, 4 and 5 a generic preview, and 6 a link icon;
            // every other flag loads the item's thumbnail URL with Glide.
            if (flag == 3 || flag == 7) {
                imageView.setImageResource(R.drawable.ic_audio_108);
            } else if (flag == 4 || flag == 5) {
                imageView.setImageResource(R.drawable.res_others_preview);
            } else if (flag == 6) {
                imageView.setImageResource(R.drawable.ic_link_108);
            } else {
                Glide.with(ThreadDetailsImageZoomFragment.this).load(zoom.getmPostImageUrl()).into(imageView);
            }
            // Views are recycled, so every non-current item has its background cleared explicitly.
            if (position == currentPosition) {
                imageView.setBackgroundResource(R.drawable.bottom_line);
            } else {
                imageView.setBackground(null);
            }
            // Reads the position at click time instead of capturing position, so it stays correct
            // after the list is rebound. Moving the pager fires onPageSelected, which updates the
            // caption and the underline.
            imageView.setOnClickListener(v -> viewPager2.setCurrentItem(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return zoomList.size();
        }
    }
}
