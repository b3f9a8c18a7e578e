/*
 * Supplies ViewPager pages from a list of SubData, each page an inflated card that shows the
 * item's caption and an image loaded by Glide. instantiateItem returns the page view itself as the
 * key object, so isViewFromObject compares by identity and destroyItem removes that same view from
 * the container.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.SubData;
import com.misarel.collabtic.utility.RoundedCornersTransformation;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Held by reference; getCount reads its size on each call.
     */
    List<SubData> data;
    LayoutInflater inflater;
    Context context;


    public ViewPagerAdapter(Context context, List<SubData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Fetched again for each page from the context given to the constructor.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;

        // Inflated without attaching, so the explicit addView below adds it to the container
        // exactly once.
        view = inflater.inflate(R.layout.intro_city_card2_child, container, false);
        ImageView flag = (ImageView) view.findViewById(R.id.flag);
        MyTextView_Roboto_Regular txt = (MyTextView_Roboto_Regular) view.findViewById(R.id.title_txt);
        txt.setText(data.get(position).getCaption());

        if (data.get(position) == null || "".equals(data.get(position))) {
            setDefaultImage(flag);

        } else {
            try {
                // Shows intro_loader_animation while loading and rounds all corners of the result;
                // an exception while starting the request falls back to the default image.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.intro_loader_animation)
                        .transforms(new RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(this.context)
                        .load(data.get(position).getImgUrl())
                        .apply(options)
                        .into(flag);

            } catch (Exception e) {
                e.printStackTrace();
                setDefaultImage(flag);
            }
        }
        container.addView(view);
        return view;
    }

    /**
     * Fallback image for a page whose request could not be started.
     */
    public void setDefaultImage(ImageView flag) {

        flag.setImageResource(R.drawable.login_bg_480_800);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
