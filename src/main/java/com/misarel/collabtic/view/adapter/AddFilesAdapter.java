/*
 * Shows a list of Addfiles attachments as rows. Each row is an image, a video player, an audio
 * player with its own controls, or a link entry field, chosen by the item's flag. onBindViewHolder
 * first resets the caption and close button, then runs the branch for the flag. It then wires
 * listeners that read and write the shared list: caption edits are written back to the item, the
 * close button removes the row, and the link button swaps the hosting ReplyPostActivity's
 * newAddFile entry in its threadImages list for a new flag-6 link item. Each change of the list is
 * followed by a full refresh, which binds every row again.
 */
package com.misarel.collabtic.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.request.Addfiles;
import com.misarel.collabtic.utility.Util;
import com.misarel.collabtic.view.activity.ReplyPostActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Adapter for the attachment list of a reply. Each Addfiles row is shown by its flag: 1 image, 2
 * video, 3 audio, 4 or 6 link. Rows are bound in place, and most listeners capture the bind-time
 * position.
 */
public class AddFilesAdapter extends RecyclerView.Adapter<AddFilesAdapter.MyViewHolder> {

    /**
     * Used for Glide, for the MediaController and, in the link listener, cast to
     * ReplyPostActivity. Creating a link therefore needs the context to be that activity, or the
     * cast throws ClassCastException.
     */
    Context context;
    /**
     * The list is held by reference, not copied. Removals and caption edits made here change the
     * caller's list directly.
     */
    List<Addfiles> files;
    MediaPlayer mediaPlayer;
    /**
     * A single value shared by every row, not one per holder. The audio polling Runnable compares
     * it with the current playback position on each tick and then overwrites it.
     */
    int old_duration;
    MediaController mediaController;

    public AddFilesAdapter(Context context, List<Addfiles> files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_files, parent, false);
        MyViewHolder holder = new MyViewHolder(rootView);

        return holder;
    }

    /**
     * Empties the list passed in, which is not necessarily the adapter's own files field, and then
     * rebinds every row. A null argument returns without notifying anything.
     */
    public void clear(List<Addfiles> files) {
        if(files == null)
            return;
        final int size = files.size();
        files.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(MyViewHolder holderView, @SuppressLint("RecyclerView") int position) {
        Addfiles addfiles=files.get(position);

        // The old watcher must be removed before setText("") runs. Otherwise, when a holder is
        // recycled, clearing the text would write an empty caption into the item this holder
        // showed last.
        if (holderView.captionWatcher != null) {
            holderView.textViewCaption.removeTextChangedListener(holderView.captionWatcher);
        }
        holderView.textViewCaption.setText("");
        holderView.textViewCaption.setVisibility(View.VISIBLE);
        holderView.imageViewCloseThread.setVisibility(View.VISIBLE);

        mediaPlayer = new MediaPlayer();

        // Each flag branch sets visibility only for its own layouts; the caption and the close
        // button are reset above, and the link branch hides them again until a URL exists.
        if (addfiles.getFlag() == 1)
           {
            holderView.imageViewThread.setVisibility(View.VISIBLE);
            holderView.relativeLayoutVideoView.setVisibility(View.GONE);
            holderView.relativeLayoutAudio.setVisibility(View.GONE);
            holderView.linearLayoutMedia.setVisibility(View.VISIBLE);
            holderView.relativeLayoutLink.setVisibility(View.GONE);

            // getCaptionName() must not be null here, because equalsIgnoreCase is called on it and
            // a null caption would throw. The same holds in every branch below.
            if (! addfiles.getCaptionName().equalsIgnoreCase("")) {
                holderView.textViewCaption.setText(addfiles.getCaptionName());
            }

            // Items with flagAdded true are loaded by Picasso from getFilePathUrl() at a fixed
            // size. Other items are decoded from a local file path at the size the layout gives.
            if(addfiles.isFlagAdded()){
                try
                {
                    Picasso.get().load(addfiles.getFilePathUrl())
                            .fit().centerCrop()
                            .noFade()
                            .into(holderView.imageViewThread);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // A fixed 300 by 320 pixel box is written into the shared LayoutParams. Because
                // holders are reused, the else branch must restore the saved size, or a later
                // local image would keep this box.
                holderView.imageViewThread.getLayoutParams().width=300;
                holderView.imageViewThread.getLayoutParams().height=320;
                holderView.imageViewThread.requestLayout();
            }else {
                // Restores the width and height the constructor read from the inflated layout.
                // This undoes any 300 by 320 override left by an earlier bind of this holder.
                holderView.imageViewThread.getLayoutParams().width=holderView.imageWidth;
                holderView.imageViewThread.getLayoutParams().height=holderView.imageHeight;
                holderView.imageViewThread.requestLayout();
                File imgFile = new File(addfiles.getFilePathUrl());
                BitmapFactory.Options options= new BitmapFactory.Options();

                // decodeFile returns null if the path cannot be decoded. setImageBitmap(null) then
                // leaves the image view empty instead of throwing.
                Bitmap selectedImage = BitmapFactory.decodeFile(imgFile.getAbsolutePath(),options);
                holderView.imageViewThread.setImageBitmap(selectedImage);
            }
        }

        if (addfiles.getFlag() == 2) {
            //play
           holderView.imageViewThread.setVisibility(View.GONE);
           holderView.relativeLayoutVideoView.setVisibility(View.VISIBLE);
            holderView.relativeLayoutAudio.setVisibility(View.GONE);
            holderView.linearLayoutMedia.setVisibility(View.VISIBLE);
            holderView.relativeLayoutLink.setVisibility(View.GONE);
            if (! addfiles.getCaptionName().equalsIgnoreCase("")) {

                holderView.textViewCaption.setText(addfiles.getCaptionName());
            }

                // With a poster URL, the player thumbnail comes from the poster. Without one,
                // Glide loads the thumbnail from the video path itself.
                if(! addfiles.getStrPosterImage().equalsIgnoreCase("")){
                    holderView.jzVideoPlayerStandard.setUp(addfiles.getFilePathUrl(),0);
                    holderView.jzVideoPlayerStandard.changeUiToPauseShow();
                    holderView.jzVideoPlayerStandard.changeUiToPlayingShow();
                    Glide.with(context)
                            .load(addfiles.getStrPosterImage())
                            .into(holderView.jzVideoPlayerStandard.thumbImageView);

                    holderView.jzVideoPlayerStandard.thumbImageView.setVisibility(View.VISIBLE);
                }else {

                    Uri videoUri=Uri.parse(addfiles.getFilePathUrl());
                      holderView.jzVideoPlayerStandard.setUp(videoUri.toString(), 0);
                    holderView.jzVideoPlayerStandard.changeUiToPauseShow();
                    holderView.jzVideoPlayerStandard.changeUiToPlayingShow();

                    ThumbnailUtils.createVideoThumbnail(addfiles.getFilePathUrl(),
                            MediaStore.Images.Thumbnails.MICRO_KIND);

                    Glide.with(context)
                            .load(addfiles.getFilePathUrl())
                            .into(holderView.jzVideoPlayerStandard.thumbImageView);

                    holderView.jzVideoPlayerStandard.thumbImageView.setVisibility(View.VISIBLE);
                }
        }
        if (addfiles.getFlag() == 3) {
            holderView.imageViewThread.setVisibility(View.GONE);
           holderView.relativeLayoutVideoView.setVisibility(View.GONE);
            holderView.relativeLayoutAudio.setVisibility(View.VISIBLE);
            holderView.linearLayoutMedia.setVisibility(View.VISIBLE);
            holderView.relativeLayoutLink.setVisibility(View.GONE);
            // The audio row uses a VideoView as its player. Setting the path at bind time lets the
            // completion listener below show the play icon again when the track ends, until a tap
            // installs the fuller listeners.
            holderView.audioView.setVideoPath(addfiles.getFilePathUrl());

                    holderView.audioView.setOnCompletionListener(new OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            holderView.imageViewAudioPlayIcon.setVisibility(View.VISIBLE);

                        }
                    });

            if (! addfiles.getCaptionName().equalsIgnoreCase("")) {
                holderView.textViewCaption.setText(addfiles.getCaptionName());
            }
        }

        // Attached for every flag, not only audio. On tap it fetches the item at the bind-time
        // position, so it relies on a full rebind after any removal.
        holderView.imageViewAudioPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Addfiles addfiles=files.get(position);

                    holderView.audioView.setVideoPath(addfiles.getFilePathUrl());
                    // The play icon is hidden while the track plays. Both completion listeners
                    // show it again.
                    holderView.imageViewAudioPlayIcon.setVisibility(View.GONE);

                MediaPlayer mp = new MediaPlayer();
                try {

                    // A Handler built with no arguments uses the Looper of the thread running
                    // onClick, the main thread here. So the Runnable's view updates run on the UI
                    // thread.
                    Handler mHandler = new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                        }
                    };

                    // Shows the spinner while playback position is not advancing
                    Runnable mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            int currentduration = holderView.audioView.getCurrentPosition();
                            if (!holderView.audioView.isShown())
                                holderView.spinningProgress2.setVisibility(View.VISIBLE);
                            else {
                                // Spinner rule: at or below 67 ms of the last recorded position,
                                // it shows as start-up loading. If the position has not moved and
                                // the player reports playing, it shows as buffering. Otherwise it
                                // hides. For example, old 5000 and current 5000 while playing
                                // shows it; old 5000 and current 5100 hides it.
                                if (old_duration <= 67)
                                    holderView.spinningProgress2.setVisibility(View.VISIBLE);
                                else if (old_duration == currentduration)
                                {
                                    if(holderView.audioView.isPlaying()){
                                        holderView.spinningProgress2.setVisibility(View.VISIBLE);
                                    }else {
                                        holderView.spinningProgress2.setVisibility(View.GONE);
                                    }
                                } else
                                    holderView.spinningProgress2.setVisibility(View.GONE);
                            }
                            // The current position is stored for the next comparison, and the
                            // check is re-posted every 100 ms until the completion listener
                            // removes it.
                            old_duration = currentduration;
                            mHandler.postDelayed(this, 100);

                        }
                    };

                    holderView.audioView.setVideoPath(addfiles.getFilePathUrl());

                    // A new MediaController is created on every tap and anchored to this row's
                    // audio view. It is kept as a local variable that the prepared and completion
                    // listeners close over.
                    MediaController mediacontroller = new MediaController(context);
                    mediacontroller.setAnchorView(holderView.audioView);
                    mediacontroller.setMediaPlayer(holderView.audioView);
                    mediacontroller.setMinimumHeight(10);
                    holderView.audioView.setMediaController(mediacontroller);
                    holderView.audioView.setBackgroundColor(Color.TRANSPARENT);
                    // Playback starts only once the media is prepared. Calling start before
                    // preparation would fail, so starting here avoids that.
                    holderView.audioView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {

                            if (holderView.audioView != null) {
                                mediaPlayer.start();
                                mediacontroller.show();
                            }

                        }
                    });

                    //Error Listener
                    holderView.audioView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        // Returning true marks the error as handled. VideoView then shows no
                        // default error dialog and does not call the completion listener for it.
                        // In the server-died case the player is also released.
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            StringBuilder sb = new StringBuilder();
                            switch (what) {
                                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                                    sb.append("Not Valid for Progressive Playback");
                                    break;
                                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                                    sb.append("Server Died");
                                    mp.release();
                                    System.out.println("\"Cannot play video\"");
                                    break;
                                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                                    sb.append("Feature not supported.");
                                    break;
                                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                                    break;
                                case MediaPlayer.MEDIA_ERROR_IO:
                                    sb.append("File/Network Error.");
                                    break;
                            }
                            return true;
                        }
                    });


                    // This replaces the completion listener set at bind time, because a VideoView
                    // keeps only one. After a tap, finishing the track also rewinds it and stops
                    // the polling.
                    holderView.audioView.setOnCompletionListener(
                            new OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {

                                    if (holderView.audioView != null) {
                                        holderView.audioView.setVisibility(View.VISIBLE);
                                        holderView.audioView.seekTo(0);
                                        holderView.imageViewAudioPlayIcon.setVisibility(View.VISIBLE);
                                        mediacontroller.setVisibility(View.GONE);
                                        if (mediacontroller != null) {
                                            // show(216000000) uses a timeout of 216,000,000 ms,
                                            // which is 216,000 s or 60 hours. This keeps the
                                            // controller up long past the default timeout.
                                            mediacontroller.show(216000000);
                                        }

                                    }
                                    // Removing the Runnable stops the 100 ms re-posting. Without
                                    // this, polling would continue after the track ends.
                                    if (mHandler != null)
                                        mHandler.removeCallbacks(mRunnable);

                                    holderView.spinningProgress2.setVisibility(View.GONE);

                                }
                            });

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            }
        });

        // Link rows hide the media area and start with the caption and close button hidden. If the
        // item already has a URL, it is shown read-only, both controls return, and the create
        // button is hidden.
        if (addfiles.getFlag() == 4 || addfiles.getFlag() == 6) {
            //layout Link
            holderView.linearLayoutMedia.setVisibility(View.GONE);
            holderView.relativeLayoutLink.setVisibility(View.VISIBLE);
            holderView.imageViewCloseThread.setVisibility(View.GONE);
            holderView.textViewCaption.setVisibility(View.GONE);
            if (! addfiles.getCaptionName().equalsIgnoreCase("")) {
                holderView.textViewCaption.setText(addfiles.getCaptionName());
            }

            if(! addfiles.getFilePathUrl().equalsIgnoreCase("")){

                holderView.editTextLinkUrl.setText(addfiles.getFilePathUrl());
                // Disabling the field locks a saved link, so its text can no longer be edited.
                holderView.editTextLinkUrl.setEnabled(false);
                holderView.textViewCaption.setVisibility(View.VISIBLE);
                holderView.imageViewCloseThread.setVisibility(View.VISIBLE);
                holderView.imageViewLink.setVisibility(View.GONE);
            }
        }
        // One watcher per holder; the previous one is removed at the start of each bind, and the
        // caption is written to the holder's current position.
        holderView.captionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The holder's current adapter position is read at edit time, not the bind-time
                // one, so captions land on the right item after rows shift. NO_POSITION and the
                // size check skip writes while the holder is detached or after the list shrinks.
                int pos = holderView.getAdapterPosition();
                if (s != null && pos != RecyclerView.NO_POSITION && pos < files.size()) {
                    files.get(pos).setCaptionName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // The watcher is attached only after this bind's setText calls. Filling the caption during
        // binding therefore does not trigger a write-back.
        holderView.textViewCaption.addTextChangedListener(holderView.captionWatcher);

        // All JZ videos are released first, so playback from the row being removed stops. The full
        // refresh then rebinds every row, which renews the positions captured by these listeners.
        holderView.imageViewCloseThread.setOnClickListener(view -> {
               JZVideoPlayer.releaseAllVideos();

                files.remove(position);
                notifyDataSetChanged();
        });

        holderView.imageViewLink.setOnClickListener(view -> {
            // All whitespace is stripped, not only at the ends. For example, " example.com/a b "
            // becomes "example.com/ab".
            String urlValue=holderView.editTextLinkUrl.getText().toString().replaceAll("\\s","");
            if (Util.isValidUrl(urlValue))
            {
                holderView.relativeLayoutLink.setVisibility(View.GONE);

                if(urlValue.startsWith("http://") || urlValue.startsWith("https://")){
                    ((ReplyPostActivity)context).threadImages.remove(((ReplyPostActivity)context).newAddFile);
                    ((ReplyPostActivity)context).threadImages.add(new Addfiles(urlValue, 6, "", false, "", "","","","","","","",0));
                    notifyDataSetChanged();
                }
                else {
                    ((ReplyPostActivity)context).threadImages.remove(((ReplyPostActivity)context).newAddFile);
                    urlValue="https://"+urlValue;
                    ((ReplyPostActivity)context).threadImages.add(new Addfiles(urlValue, 6, "", false, "", "","","","","","","",0));
                    notifyDataSetChanged();
                }
            } else {
                // On failure the link layout stays visible. A non-empty value gets "Enter valid
                // Url" and an empty one gets "Please enter the link".
                if(!urlValue.isEmpty()) {
                    holderView.relativeLayoutLink.setVisibility(View.VISIBLE);
                    holderView.textViewLinkErrorMessage.setVisibility(View.VISIBLE);
                    holderView.textViewLinkErrorMessage.setText("Enter valid Url");
                }else {
                    holderView.relativeLayoutLink.setVisibility(View.VISIBLE);
                    holderView.textViewLinkErrorMessage.setVisibility(View.VISIBLE);
                    holderView.textViewLinkErrorMessage.setText("Please enter the link");
                }

            }
        });
    }

    /**
     * Delegates to the default, which returns 0 for every position. All flags therefore share one
     * layout and are told apart only in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Delegates to the default, which returns RecyclerView.NO_ID, so items carry no stable IDs.
     */
    @Override
    public long getItemId(int position) {

        return super.getItemId(position);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return files != null ? files.size() : 0;
    }

    /**
     * Looks up every child view once, when the row is inflated, and keeps per-holder state that
     * must survive recycling.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewThread;
        private VideoView VideoView;
        JZVideoPlayerStandard jzVideoPlayerStandard;
        private EditText textViewCaption;
        FrameLayout frameLayoutWrapper;
        ImageView imageViewPlayIcon;
        RelativeLayout relativeLayoutVideoView;
        ImageView imageViewAudioPlayIcon;
        ImageView imageViewCloseThread;
        private VideoView audioView;
        RelativeLayout relativeLayoutAudio;

        RelativeLayout relativeLayoutLink;
        EditText editTextLinkUrl;
        TextView textViewLinkErrorMessage;
        ImageView imageViewLink;
        LinearLayout linearLayoutMedia;
        ProgressBar spinningProgress2;
        SeekBar seekBar;
        TextView textViewAudioDuration;
        /**
         * Kept on the holder so the next bind of this holder can detach it before resetting the
         * caption.
         */
        TextWatcher captionWatcher;
        int imageWidth;
        int imageHeight;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewCaption = itemView.findViewById(R.id.textViewCaption);
            VideoView = itemView.findViewById(R.id.videoViewThread);
            jzVideoPlayerStandard = itemView.findViewById(R.id.videoplayer);
            imageViewThread = itemView.findViewById(R.id.imageViewThread);
            imageViewPlayIcon = itemView.findViewById(R.id.image_view_video_Play_icon);
            relativeLayoutVideoView=itemView.findViewById(R.id.relativeLayout_VideoView);
            imageViewAudioPlayIcon=itemView.findViewById(R.id.image_view_audio_Play_icon);
            imageViewCloseThread=itemView.findViewById(R.id.imageViewThreadClose);
            audioView=itemView.findViewById(R.id.videoViewAudio);
            relativeLayoutAudio=itemView.findViewById(R.id.relativeLayoutAudioView);
            relativeLayoutLink=itemView.findViewById(R.id.relativeLayoutLink);
            editTextLinkUrl=itemView.findViewById(R.id.editTextLinkUrl);
            textViewLinkErrorMessage=itemView.findViewById(R.id.textViewLinkErrorMessage);
            imageViewLink=itemView.findViewById(R.id.imageViewLinkCreate);
            linearLayoutMedia=itemView.findViewById(R.id.linearLayoutMedia);
            spinningProgress2=itemView.findViewById(R.id.progressBarAudio);
            seekBar= itemView.findViewById(R.id.audioSeekbar);
            textViewAudioDuration=itemView.findViewById(R.id.textViewDurationAudio);
            // The inflated layout size is captured before any bind changes it. The value can be a
            // pixel size or a constant such as MATCH_PARENT, and binding restores it for local
            // images.
            imageWidth = imageViewThread.getLayoutParams().width;
            imageHeight = imageViewThread.getLayoutParams().height;

        }
    }
}
