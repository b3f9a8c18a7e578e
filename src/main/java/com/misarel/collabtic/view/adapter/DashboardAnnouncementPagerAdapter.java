/*
 * Builds one ViewPager page per dashboard group, and each page is a vertical RecyclerView listing
 * that group's users. The pager title comes from the group's title. The bottom sheet behavior is
 * passed through unchanged to every inner DashboardAnnouncementAdapter.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.misarel.collabtic.model.response.dashboard.DashboardList;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class DashboardAnnouncementPagerAdapter extends PagerAdapter {

    /**
     * This empty list is replaced at once by the constructor's argument; getCount reads whatever
     * list was passed in.
     */
    List<DashboardList> dashboardList = new ArrayList<>();
    private Context mContext;
    private BottomSheetBehavior<View> dashboardBehavior;

    public DashboardAnnouncementPagerAdapter(Context context, List<DashboardList> dashboardList,
            BottomSheetBehavior<View> dashboardBehavior) {
        this.mContext = context;
        this.dashboardList = dashboardList;
        this.dashboardBehavior = dashboardBehavior;
    }

    @Override
    public int getCount() {
        return dashboardList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Each page gets a fresh RecyclerView and adapter, and nothing is cached, so a page that
        // is destroyed and shown again is rebuilt from dashboardList.
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DashboardAnnouncementAdapter dashboardAnnouncementAdapter =
                new DashboardAnnouncementAdapter(mContext, dashboardBehavior, dashboardList.get(position).getUserList());
        recyclerView.setAdapter(dashboardAnnouncementAdapter);
        collection.addView(recyclerView);
        // The returned view is also the page's key object, which is why isViewFromObject compares
        // the two with equals and destroyItem casts the key back to a View.
        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dashboardList.get(position).getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // PagerAdapter's default returns POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(object);
    }
}
