package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.misarel.collabtic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come straight from the given fragment list. FragmentStatePagerAdapter saves and destroys
 * fragments that are off screen, and getItem hands back the stored instance.
 */
public class NotificationPagerAdapter extends FragmentStatePagerAdapter {
    private final Context mContext;
    private List<Fragment> mFragmentList = new ArrayList<>();


    public NotificationPagerAdapter(Context context, FragmentManager fm, List<Fragment> mFragmentList){
        super(fm);
        mContext = context;
        // Keeps the caller's list by reference, so changing it also changes the pages. The pager
        // only notices such a change after notifyDataSetChanged.
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // No page titles are supplied, so a tab strip bound to this pager gets none from here.
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


    /**
     * This function changes the background of page indicator
     * @param position current position in view pager
     * @param view current view of Notification tab
     * @param viewPager main ViewPager which is used as a tab
     */
    public void updateTabView(int position, View view, ViewPager viewPager) {
        RelativeLayout rl_main= (RelativeLayout) view.findViewById(R.id.item_notification_rl_main);
        if (position == viewPager.getCurrentItem()) {
            rl_main.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
        } else {
            rl_main.setBackgroundColor(0);
        }
    }
}
