/*
 * Shows quick-search thread results in a ListView and asks for the next page when the user scrolls
 * to the end. The constructor attaches a scroll listener to the given ListView that calls the
 * OnLoadMoreListener when the bottom is reached. loadingFlag guards that call until the scroll
 * state next changes. totalList holds the total result count and is compared with the loaded list
 * size to decide whether the last row is drawn as a loading indicator. Rows are recycled through a
 * Viewholder kept in each view's tag, and one layout serves both row kinds by toggling visibility.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.SearchResponse.QuickSearchThreadResponse;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class QuickSearchAdapter extends BaseAdapter {

    List<QuickSearchThreadResponse> threadResponses;
    LayoutInflater inflater;

    private final int VIEW_TYPE_ITEM=0;
    private final int VIEW_TYPE_LOADING=1;
    /**
     * Total number of results, set at construction and by updateTotalList; while it exceeds
     * threadResponses.size(), the last row shows the loading text.
     */
    private int totalList=0;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set when a load-more request fires and cleared on any scroll state change, so the repeated
     * onScroll calls made while resting at the bottom trigger only one request.
     */
    private boolean loadingFlag=false;

    public QuickSearchAdapter(Context mContext, List<QuickSearchThreadResponse> threadResponses, ListView listView, int totalList) {
        this.threadResponses = threadResponses;
        this.totalList=totalList;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                loadingFlag=false;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                try {
                    // Fires when the last visible row is the last item, e.g. first 15 plus 5
                    // visible equals 20 items. The non-zero check keeps an empty list (0 + 0 == 0)
                    // from requesting data. If no listener has been set, the call throws inside
                    // the try and the exception is logged. loadingFlag then stays true until the
                    // next scroll state change.
                    if ((firstVisibleItem + visibleItemCount == totalItemCount)  && (totalItemCount != 0) && !loadingFlag){
                        loadingFlag=true;
                        onLoadMoreListener.onLoadMoreData();
                    }
                }catch (Exception e){
                    Log.e("Collabtic", "onScroll Exception " + e);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a result row. The last position becomes the loading row only while
        // the server reports more results than are loaded. getViewTypeCount is not overridden, so
        // both types share one recycled layout.
        return  position == 0 ? VIEW_TYPE_ITEM:((position == getCount() - 1 && threadResponses.size()<totalList) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM);
    }

    /**
     * The new total is read only when rows are next bound, for example after notifyDataSetChanged,
     * so the loading row disappears once the loaded count reaches it.
     */
    public void updateTotalList(int totalList) {
        this.totalList=totalList;
    }


    @Override
    public int getCount() {
        // The loading row is not an extra row; it takes the last loaded position. With 20 loaded
        // of 50, positions 0 to 18 show results and position 19 shows the loading text.
        return threadResponses.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed here; callers read their own threadResponses list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        Viewholder holder = null;
        // Both row kinds share one layout, so a recycled view may come from either kind; each
        // branch below resets every view it toggles.
        if (convertView == null) {
            holder = new Viewholder();
            vi = inflater.inflate(R.layout.item_quick_search, parent, false);
            holder.textView_Search_Text = (MyTextView_Roboto_Regular) vi.findViewById(R.id.my_text_view_Quick_search_Text);
            holder.rlSearch = (RelativeLayout) vi.findViewById(R.id.quick_search_rl_search_data);
            holder.rlMakeModel = (RelativeLayout) vi.findViewById( R.id.quick_search_rl_make );
            holder.tvMake = (MyTextView_Roboto_Regular) vi.findViewById( R.id.quick_search_tv_make );
            holder.tvModel = (MyTextView_Roboto_Regular) vi.findViewById( R.id.quick_search_tv_model );
            holder.tvYear = (MyTextView_Roboto_Regular) vi.findViewById( R.id.quick_search_tv_year );
            holder.tvThreadId = (MyTextView_Roboto_Regular) vi.findViewById( R.id.quick_search_tv_thread_id );
            holder.ivArrow1 = (ImageView) vi.findViewById( R.id.quick_search_iv_make );
            holder.ivArrow2 = (ImageView) vi.findViewById( R.id.quick_search_iv_model );

            holder.textViewLoading = (TextView) vi.findViewById(R.id.quick_search_tv_loading);
            vi.setTag(holder);
        } else {
            holder = (Viewholder) vi.getTag();
        }
        int viewType=getItemViewType(position);
        if(viewType == VIEW_TYPE_ITEM) {
            holder.rlSearch.setVisibility(View.VISIBLE);
            holder.textViewLoading.setVisibility(View.GONE);
            QuickSearchThreadResponse thread = threadResponses.get(position);

            if (thread != null) {
                holder.textView_Search_Text.setText(thread.getThreadTitle());
                holder.tvThreadId.setText("ID# " + thread.getThreadId());

                boolean hasMake;
                boolean hasModel;
                // Starts true and is cleared only in the year's else branch, while make and model
                // are assigned on both branches.
                boolean hasYear = true;

                holder.rlMakeModel.setVisibility(View.VISIBLE);

                if( thread.getMake() != null && thread.getMake().length() > 0 ){
                    holder.tvMake.setText( thread.getMake() );
                    holder.tvMake.setVisibility( View.VISIBLE );
                    hasMake = true;
                }
                else{
                    holder.tvMake.setVisibility( View.GONE );
                    hasMake = false;
                }

                if( thread.getModel() != null && thread.getModel().length() > 0 ){
                    holder.tvModel.setText( thread.getModel() );
                    holder.tvModel.setVisibility( View.VISIBLE );
                    hasModel = true;
                }
                else{
                    holder.tvModel.setVisibility( View.GONE );
                    hasModel = false;
                }

                if( thread.getYear() != null && thread.getYear().length() > 0 ){
                    holder.tvYear.setText( thread.getYear() );
                    holder.tvYear.setVisibility( View.VISIBLE );
                }
                else{
                    holder.tvYear.setVisibility( View.GONE );
                    hasYear = false;
                }

                // Arrow 1 follows the make when something comes after it; arrow 2 sits between model and year
                if( hasMake ){
                    // Example: make Ford, no model and year 2019 show arrow 1 and hide arrow 2.
                    // With no make but both model and year, only arrow 2 shows. A lone value shows
                    // no arrows.
                    if( !hasModel && !hasYear ){
                        holder.ivArrow1.setVisibility( View.GONE );
                    }
                    else{
                        holder.ivArrow1.setVisibility( View.VISIBLE );
                        if( hasModel && hasYear ){
                            holder.ivArrow2.setVisibility( View.VISIBLE );
                        }
                        else{
                            holder.ivArrow2.setVisibility( View.GONE );
                        }
                    }
                }
                else{
                    holder.ivArrow1.setVisibility( View.GONE );
                    if( hasModel && hasYear ){
                        holder.ivArrow2.setVisibility( View.VISIBLE );
                    }
                    else{
                        holder.ivArrow2.setVisibility( View.GONE );
                    }
                }
            }


        }else if(viewType == VIEW_TYPE_LOADING){
            // The loading row hides the whole result section and shows only the loading text.
            holder.rlSearch.setVisibility(View.GONE);
            holder.textViewLoading.setVisibility(View.VISIBLE);
        }
        return vi;
    }

    /**
     * Caches a row's child views on its tag so recycled rows skip findViewById.
     */
    class Viewholder {
        MyTextView_Roboto_Regular textView_Search_Text;
        RelativeLayout rlSearch, rlMakeModel;
        ImageView ivArrow1, ivArrow2;
        MyTextView_Roboto_Regular tvMake, tvModel, tvYear, tvThreadId;
        public TextView textViewLoading;
    }

    /**
     * Must be set before the list is scrolled to its end for more data to be requested.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener1){
        this.onLoadMoreListener=onLoadMoreListener1;
    }

    public interface OnLoadMoreListener{
        void onLoadMoreData();
    }
}
