/*
 * Fills a list of past search keywords, one text row with a divider line per entry, and reuses row
 * views through a view holder kept in each row's tag. The bEnhancedSearch flag, set at
 * construction, picks the text color and whether the divider logic runs. getItem and getItemId
 * return null and 0 for every position, so entries are reached only through the list passed in.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.enhanced_search.SearchHistory;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for SearchHistory
 */
public class HistorySearchAdapter extends BaseAdapter {
    private Context mContext;
    LayoutInflater inflater;
    List<SearchHistory> historySearchResponses = new ArrayList<>();
    private boolean bEnhancedSearch = false;

    public HistorySearchAdapter(Context Context, List<SearchHistory> historySearchResponses, boolean bEnhancedSearch) {
        super();
        this.mContext = Context;
        this.historySearchResponses = historySearchResponses;
        this.bEnhancedSearch = bEnhancedSearch;
        // The inflater is fetched once here and reused for every new row.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return historySearchResponses != null ? historySearchResponses.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Viewholder holder;
        // A recycled row already carries its holder in its tag, so view lookups happen only when a
        // row is first inflated.
        if (convertView == null) {
            holder = new Viewholder();
            convertView = inflater.inflate(R.layout.item_search_history, viewGroup, false);
            holder.textView_Search_Text = convertView.findViewById(R.id.my_text_view_Search_History_Text);
            holder.viewLine = convertView.findViewById(R.id.item_search_history_view_line);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        SearchHistory model = historySearchResponses.get(i);
        if (model != null) {
            holder.textView_Search_Text.setText(model.getSearchKeyword());
            if (bEnhancedSearch) {
                holder.textView_Search_Text.setTextColor(mContext.getResources().getColor(R.color.red19));
                // In enhanced mode only the last entry hides its divider: with 3 entries, rows 0
                // and 1 show it and row 2 hides it.
                if (i == historySearchResponses.size() - 1)
                    holder.viewLine.setVisibility(View.GONE);
                else
                    holder.viewLine.setVisibility(View.VISIBLE);
            }else {
                // Outside enhanced mode the divider's visibility is not touched, so it stays as
                // the layout or the row's earlier use left it.
                holder.textView_Search_Text.setTextColor(mContext.getResources().getColor(R.color.grey_23));
            }
        }
        return convertView;
    }


    class Viewholder {
        MyTextView_Roboto_Regular textView_Search_Text;
        View viewLine;
    }
}
