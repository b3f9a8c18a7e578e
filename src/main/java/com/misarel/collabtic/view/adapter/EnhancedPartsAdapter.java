/*
 * Shows part search results in a RecyclerView, one row per PartsList entry, with a loading row
 * taking the last position while more results remain. The adapter keeps the caller's list by
 * reference, along with a total result count. getItemViewType compares the two to pick each row's
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Callers
 * append to the list, pass the new total to updateTotalList and notify the adapter. Taps on item
 * rows go to the listener given to setOnClickListener.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.enhanced_search.PartsList;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class EnhancedPartsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    OnClickListener onClickListener;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two
     * values must stay distinct.
     */
    private int VIEW_TYPE_ITEM = 0;
    private int VIEW_TYPE_LOADING = 1;
    /**
     * Stored by reference, not copied, so entries the caller adds show up once the adapter is
     * notified.
     */
    private List<PartsList> partsLists;
    /**
     * Number of results known to exist; while the list holds fewer than this, the last row may be
     * the loading row.
     */
    private int totalItemCount = 0;

    public EnhancedPartsAdapter(Context context, List<PartsList> partsLists, int totalItemCount) {
        this.context = context;
        this.partsLists = partsLists;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_enhanced_parts, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading_notification_progressbar, parent, false);
            return new EnhancedPartsAdapter.LoadingViewHolder(view);
        }
        // getItemViewType only ever yields the two codes above, so this null is reached only if
        // some other type is passed in.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            PartsList partsList = partsLists.get(position);
            // A null entry skips all text setup, so a recycled holder keeps what it showed before;
            // the click listener is still attached below.
            if (partsList != null) {
                String strPartNo = "Part #" + partsList.getPartnumber();
                String strPartId = "ID# " + partsList.getId();

                viewHolder.tvPartNo.setText(strPartNo);
                viewHolder.tvPartId.setText(strPartId);

                if (!DeviceUtil.isEmptyString(partsList.getPartDesc())) {
                    viewHolder.tvDesc.setText(partsList.getPartDesc());
                    viewHolder.tvDesc.setVisibility(View.VISIBLE);
                } else {
                    // Hiding the view is needed because holders are recycled; without it, a row
                    // with no description would keep an earlier row's text.
                    viewHolder.tvDesc.setVisibility(View.GONE);
                }

                viewHolder.tvPartType.setText(partsList.getPlaceHolderText());
                if (!DeviceUtil.isEmptyString(partsList.getPlaceHolderBgColor())) {
                    // Tints the badge background: SRC_ATOP paints the parsed colour only over the
                    // drawable's opaque pixels, so the badge keeps its shape.
                    viewHolder.tvPartType.getBackground().setColorFilter(Color.parseColor(partsList.getPlaceHolderBgColor()), PorterDuff.Mode.SRC_ATOP);
                }
            }

            // The lambda captures this bind's position and reads the entry again on click;
            // setOnClickListener must have been called before any row is tapped.
            viewHolder.rlMain.setOnClickListener(v -> {
                onClickListener.onItemClickPartDetail(partsLists.get(position));
            });

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.textViewLoading.setText("loading...");
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_ITEM;
        } else if (position == getItemCount() - 1 && partsLists.size() > 9 && partsLists.size() < totalItemCount) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return partsLists != null ? partsLists.size() : 0;
    }

    /**
     * Only stores the total, which getItemViewType reads on its next call; the caller still has to
     * notify the adapter for rows to change.
     */
    public void updateTotalList(int total) {
        this.totalItemCount = total;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        MyTextView_Roboto_Bold tvPartNo;
        MyTextView_Roboto_Regular tvPartId;
        MyTextView_Roboto_Medium tvPartType;
        TextView tvDesc;
        View viewLine;
        RelativeLayout rlMain;

        /**
         * The casts assume item_enhanced_parts declares these ids with the matching custom text
         * view types; a mismatch throws ClassCastException here.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            rlMain = (RelativeLayout) itemView.findViewById(R.id.item_enhanced_parts_rl_frame);
            tvPartNo = (MyTextView_Roboto_Bold) itemView.findViewById(R.id.item_enhanced_parts_tv_partNo);
            tvPartId = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.item_enhanced_parts_tv_partId);
            tvDesc = (TextView) itemView.findViewById(R.id.item_enhanced_parts_tv_desc);
            tvPartType = (MyTextView_Roboto_Medium) itemView.findViewById(R.id.item_enhanced_parts_tv_type);
            viewLine = itemView.findViewById(R.id.item_enhanced_parts_view_line);

        }
    }

    /**
     * Builds HTML from the part number, then a chevron image tag and the description. Example:
     * number P1 and description D give "P1 <img…> D"; an empty number leaves the text starting
     * with the chevron.
     */
    private void updateHtmlTextContentImage(MyTextView_Roboto_Bold view, PartsList partsList) {
        String htmlStr = "";

        if (!DeviceUtil.isEmptyString(partsList.getPartnumber())) {
            htmlStr += partsList.getPartnumber();
        }

        if (!DeviceUtil.isEmptyString(partsList.getPartDesc())) {
            htmlStr += " <img src='ic_chevron_right_white_19dp' style=\"vertical-align: middle;\"> " + partsList.getPartDesc();
        }

        try {
            // When both fields are empty nothing is set, and the view keeps its current text.
            if (!DeviceUtil.isEmptyString(htmlStr)) {

                // From API 24 the flags argument is required; FROM_HTML_MODE_COMPACT separates
                // block elements with single line breaks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.setText(Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {

                        @Override
                        public Drawable getDrawable(String source) {
                            int id;
                            // The img src is a drawable resource name, resolved to an id at run
                            // time. Bounds are set to the intrinsic size because an image span
                            // draws nothing without bounds.
                            id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                            Drawable d = context.getApplicationContext().getResources().getDrawable(id);
                            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                            return d;
                        }
                    }, null));

                } else {
                    view.setText(Html.fromHtml(htmlStr, new Html.ImageGetter() {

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
            }
        } catch (Exception e) {
            // Any failure in parsing or image lookup is only logged, and the view keeps its
            // previous text.
            e.printStackTrace();
        }
    }

    /**
     * Holder for the loading row, which shows a progress text.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewLoading;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            textViewLoading = (TextView) itemView.findViewById(R.id.item_loading_wait_progressBar_text);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the PartsList entry of the tapped row.
     */
    public interface OnClickListener {
        void onItemClickPartDetail(PartsList partsList);
    }
}
