/*
 * Binds search-result threads into a RecyclerView. Each row shows an HTML title, an ID, a
 * converted creation time, a fix-status bulb icon, a make/model/year line with chevron images, and
 * one generated row per diagnostic code. getItemViewType decides whether the final position uses
 * the loading layout by comparing how many results are loaded with totalItemCount, which
 * updateTotalList refreshes. Row taps go to the OnClickListener given through setOnClickListener.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.enhanced_search.ThreadResult;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;


public class EnhancedThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    OnClickListener onClickListener;
    /**
     * Held by reference, not copied; getItemCount reads its size each time, so changes the caller
     * makes show up after a notify call.
     */
    List<ThreadResult> threadResults;
    /**
     * Total number of results available, compared with threadResults.size() to decide whether the
     * last position uses the loading layout.
     */
    private int totalItemCount;
    /**
     * The two values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int VIEW_TYPE_ITEM = 0;
    private int VIEW_TYPE_LOADING = 1;

    public EnhancedThreadAdapter(Context context, List<ThreadResult> threadResults, int totalItemCount) {
        this.context = context;
        this.threadResults = threadResults;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields these two types, so the trailing null return is not reached
        // through it.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_enhanced_thread, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading_notification_progressbar, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            // Only item-type holders reach this branch, so position indexes a thread in the list.
            ThreadResult data = threadResults.get(position);

            // The divider is hidden only under the last thread. It is set back to VISIBLE
            // otherwise because holders are reused across positions.
            if(position == threadResults.size() -1)
                viewHolder.viewLine.setVisibility(View.GONE);
            else
                viewHolder.viewLine.setVisibility(View.VISIBLE);

            if (data != null) {
                // The raw title is set first. It stays visible when updateHtmlTextContent skips an
                // empty unescaped text.
                viewHolder.tvTitle.setText(data.getThreadTitle());

                // A title that is not a valid Java escape, such as a Windows path with a backslash,
                // is shown as it is.
                String threadTitle = DeviceUtil.unescapeJavaOrRaw(data.getThreadTitle());
                updateHtmlTextContent(viewHolder.tvTitle, threadTitle);

                // For a thread ID of 1234 the label reads "ID# 1234".
                String idTitle = "ID# " + data.getThreadId();
                viewHolder.tvId.setText(idTitle);

                String getCreatedOn = DeviceUtil.convertToCurrentTimeZone(data.getCreatedOn());
                viewHolder.tvDate.setText(getCreatedOn);

                // Known status names pick a bulb drawable, ignoring case. "comment", any other
                // name, or an empty value make the icon INVISIBLE, which keeps its space in the
                // layout, unlike GONE.
                if (!DeviceUtil.isEmptyString(data.getFixStatusbulb())) {

                    viewHolder.ivBulbFixStatus.setVisibility(View.VISIBLE);

                    if (data.getFixStatusbulb().equalsIgnoreCase("grayBulb")) {
                        viewHolder.ivBulbFixStatus.setImageResource(R.drawable.ic_search_grey_bulb_svg);
                    } else if (data.getFixStatusbulb().equalsIgnoreCase("greenBulb")) {
                        viewHolder.ivBulbFixStatus.setImageResource(R.drawable.ic_search_green_bulb_svg);
                    } else if (data.getFixStatusbulb().equalsIgnoreCase("yellowBulb")) {
                        viewHolder.ivBulbFixStatus.setImageResource(R.drawable.ic_search_yellow_bulb_svg);
                    } else if (data.getFixStatusbulb().equalsIgnoreCase("redBulb")) {
                        viewHolder.ivBulbFixStatus.setImageResource(R.drawable.ic_search_red_bulb_svg);
                    } else if (data.getFixStatusbulb().equalsIgnoreCase("shareFix")) {
                        viewHolder.ivBulbFixStatus.setImageResource(R.drawable.ic_search_sharedfix_bulb_svg);
                    }else if (data.getFixStatusbulb().equalsIgnoreCase("comment")) {
                        viewHolder.ivBulbFixStatus.setVisibility(View.INVISIBLE);
                    }
                    else {
                        viewHolder.ivBulbFixStatus.setVisibility(View.INVISIBLE);
                    }

                } else {
                    viewHolder.ivBulbFixStatus.setVisibility(View.INVISIBLE);
                }

                updateHtmlTextContentImage(viewHolder.tvMake, data);

                // Holders are recycled, so error-code rows generated for an earlier thread are
                // removed before this thread's are added.
                viewHolder.llErrorCode.removeAllViews();

                // Each diagnostic code becomes one horizontal row: a 40x40 pixel alert icon, then
                // white text with a 20 pixel left margin. With no codes the container is GONE.
                if (data.getCurrentDtc().size() > 0) {
                    for (int j = 0; j < data.getCurrentDtc().size(); j++) {
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                        ImageView imgView = new ImageView(context);
                        TextView tv = new TextView(context);

                        LinearLayout.LayoutParams imgViewParams = new LinearLayout.LayoutParams(
                                40, 40);
                        imgView.setLayoutParams(imgViewParams);
                        Drawable myDrawable = context.getResources().getDrawable(R.drawable.error_alert_icon);
                        imgView.setImageDrawable(myDrawable);

                        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        tvParams.setMargins(20,0,0,0);
                        tv.setLayoutParams(tvParams);

                        String errorCode = data.getCurrentDtc().get(j).getCode();
                        String description = data.getCurrentDtc().get(j).getDescription();

                        // With a description, code "C1" reads "C1 - text". Without one only the
                        // code is shown, and String.valueOf turns a null code into "null".
                        if (!DeviceUtil.isEmptyString(description)) {
                            tv.setText(errorCode + " - " + description);
                        } else {
                            tv.setText(String.valueOf(errorCode));
                        }

                        int color = context.getResources().getColor(R.color.white_color);
                        tv.setTextColor(color);

                        linearLayout.addView(imgView);
                        linearLayout.addView(tv);
                        viewHolder.llErrorCode.addView(linearLayout);
                        viewHolder.llErrorCode.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.llErrorCode.setVisibility(View.GONE);
                }
            }

            // The lambda uses the position captured at bind time. onClickListener is used without
            // a check, so setOnClickListener must be called before a row can be tapped.
            viewHolder.rlMain.setOnClickListener(v -> onClickListener.onItemClickThread(threadResults.get(position)));

        } else if (holder instanceof LoadingViewHolder) {
            //show loading view
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.textViewLoading.setText("loading...");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 threads loaded and totalItemCount 25, position 9 is the last one and 10
        // > 9 and 10 < 25, so it returns LOADING. With 9 threads loaded, or with 25 of 25 loaded,
        // every position is an item.
        if (position == 0) {
            return VIEW_TYPE_ITEM;
        } else {
            if (position == getItemCount()-1) {
                if (threadResults.size() > 9) {
                    if (threadResults.size() < totalItemCount) {
                        return VIEW_TYPE_LOADING;
                    } else return VIEW_TYPE_ITEM;
                } else {
                    return VIEW_TYPE_ITEM;
                }
            } else {
                return VIEW_TYPE_ITEM;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return threadResults != null ? threadResults.size() : 0;
    }

    /**
     * Only stores the new total. The last row's type changes only after the adapter is notified.
     */
    public void updateTotalList(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewLoading;

        public LoadingViewHolder(View view) {
            super(view);
            textViewLoading = (TextView) view.findViewById(R.id.textViewLoading);
        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        MyTextView_Roboto_Bold tvTitle;
        MyTextView_Roboto_Regular tvMake, tvId, tvDate;
        ImageView ivBulbFixStatus;
        LinearLayout llErrorCode;
        RelativeLayout rlMain;
        View viewLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlMain = itemView.findViewById(R.id.item_enhanced_thread_rl_frame);
            llErrorCode = itemView.findViewById(R.id.item_enhanced_thread_ll_errorCode);
            tvTitle = itemView.findViewById(R.id.item_enhanced_thread_tv_title);
            tvMake = itemView.findViewById(R.id.item_enhanced_thread_tv_make);
            tvId = itemView.findViewById(R.id.item_enhanced_thread_tv_id);
            tvDate = itemView.findViewById(R.id.item_enhanced_thread_tv_date);
            ivBulbFixStatus = itemView.findViewById(R.id.item_enhanced_thread_iv_fixStatus);
            viewLine = itemView.findViewById(R.id.item_enhanced_thread_view_line);

        }
    }

    //renders the title as HTML
    private void updateHtmlTextContent(MyTextView_Roboto_Bold tvTitle, String text) {
        // An empty text leaves the view unchanged. From API 24 compact mode is used, which
        // separates block elements with single line breaks; older versions use the one-argument
        // form.
        if (!DeviceUtil.isEmptyString(text)) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                tvTitle.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTitle.setText(Html.fromHtml(text));
            }

        }
    }

    /**
     * Builds the make, model and year as HTML joined by chevron images, skipping empty parts. With
     * make "A", model "B" and no year the text is "A <img ...> B". With no make, the text starts
     * with a chevron.
     */
    private void updateHtmlTextContentImage(MyTextView_Roboto_Regular tvMake, ThreadResult item) {
        String htmlTagsText = "";

        if (!DeviceUtil.isEmptyString(item.getMake())) {
            htmlTagsText = item.getMake();
        }

        if (!DeviceUtil.isEmptyString(item.getModel())) {
            htmlTagsText = htmlTagsText + " <img src='ic_chevron_right_red_19dp' style=\"vertical-align: middle;\"> " + item.getModel();
        }

        if (!DeviceUtil.isEmptyString(item.getYear())) {
            htmlTagsText = htmlTagsText + " <img src='ic_chevron_right_red_19dp' style=\"vertical-align: middle;\"> " + item.getYear();
        }

        try {
            if (!DeviceUtil.isEmptyString(htmlTagsText)) {
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    // The ImageGetter resolves each img src as a drawable resource name in the app
                    // package and sizes it to its intrinsic bounds.
                    tvMake.setText(Html.fromHtml(htmlTagsText, Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id;

                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));
                } else {
                    tvMake.setText(Html.fromHtml(htmlTagsText, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id;

                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));
                }
            } else {
                tvMake.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the tapped row's thread.
     */
    public interface OnClickListener{
        void onItemClickThread(ThreadResult item);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
