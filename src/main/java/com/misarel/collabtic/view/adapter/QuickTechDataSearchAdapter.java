/*
 * Shows tech-data search results in a list, one recycled row per TechDataSearchThread, reusing the
 * quick search row layout. getView fills the title, the resource id and the make/model/year line,
 * with arrow images between the parts that are present. There is no paging or loading row here, so
 * every position is a result, and the layout's loading text and result section are not toggled.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.TechDataSearch.TechDataSearchThread;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class QuickTechDataSearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Stored by reference, and getCount reads its size each time, so entries added by the caller
     * appear after the adapter is notified.
     */
    List<TechDataSearchThread> techDataSearchThreads;
    LayoutInflater inflater;

    public QuickTechDataSearchAdapter(Context mContext, List<TechDataSearchThread> techDataSearchThreads) {
        this.mContext = mContext;
        this.techDataSearchThreads = techDataSearchThreads;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return techDataSearchThreads.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed; callers keep their own reference to the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        Viewholder holder = null;
        // A recycled row already carries its Viewholder in its tag, so the lookups run only for
        // newly inflated rows.
        if (convertView == null) {
            holder = new Viewholder();
            vi = inflater.inflate(R.layout.item_quick_search, parent, false);
            holder.textView_Search_Text = (MyTextView_Roboto_Regular) vi.findViewById(R.id.my_text_view_Quick_search_Text);
            holder.rlMakeModel = (RelativeLayout) vi.findViewById( R.id.quick_search_rl_make );
            holder.tvMake = (MyTextView_Roboto_Regular) vi.findViewById( R.id.quick_search_tv_make );
            holder.tvModel = (MyTextView_Roboto_Regular) vi.findViewById( R.id.quick_search_tv_model );
            holder.tvYear = (MyTextView_Roboto_Regular) vi.findViewById( R.id.quick_search_tv_year );
            holder.tvThreadId = (MyTextView_Roboto_Regular) vi.findViewById( R.id.quick_search_tv_thread_id );
            holder.ivArrow1 = (ImageView) vi.findViewById( R.id.quick_search_iv_make );
            holder.ivArrow2 = (ImageView) vi.findViewById( R.id.quick_search_iv_model );
            vi.setTag(holder);
        } else {
            holder = (Viewholder) vi.getTag();
        }

        TechDataSearchThread thread = techDataSearchThreads.get(position);

        if (thread != null) {
            holder.textView_Search_Text.setText(thread.getResourceTitle());
            // The resource id is shown with the same ID# prefix as quick search threads, since the
            // row layout is shared.
            holder.tvThreadId.setText("ID# " + thread.getResourceId());

            boolean hasMake;
            boolean hasModel;
            // Starts true and is cleared only when the year is missing; the make and model flags
            // are assigned on both branches.
            boolean hasYear = true;

            // Each part's visibility below is set on both branches, so a recycled row never keeps
            // a previous result's make, model or year.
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

            if( thread.getYear()!= null && thread.getYear().length() > 0 ){
                holder.tvYear.setText( thread.getYear() );
                holder.tvYear.setVisibility( View.VISIBLE );
            }
            else{
                holder.tvYear.setVisibility( View.GONE );
                hasYear = false;
            }

            // Arrow 1 follows the make when something comes after it; arrow 2 sits between model and year
            if( hasMake ){
                // Example: make Ford with model F150 and year 2019 shows both arrows. Make with
                // only a year shows arrow 1 alone. A year alone shows no arrows.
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
        return vi;
    }


    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    class Viewholder {
        MyTextView_Roboto_Regular textView_Search_Text;
        RelativeLayout rlMakeModel;
        ImageView ivArrow1, ivArrow2;
        MyTextView_Roboto_Regular tvMake, tvModel, tvYear, tvThreadId;
    }
}
