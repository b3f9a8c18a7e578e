/*
 * Builds the pages of a ViewPager that shows app features, one page per Feature in the list passed
 * at construction. For each position, instantiateItem inflates a page and fills its title and
 * description from HTML strings. It then starts an asynchronous Picasso load for the image, and
 * shows a built-in drawable instead when the item is null or starting the load throws. The
 * inflated view is itself the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same view from the container.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.appFeaturesPopup.Feature;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeaturePagerAdapter extends PagerAdapter{
    Context context;
    List<Feature> data;
    LayoutInflater inflater;
    FrameLayout profileImageFrame;
    public FeaturePagerAdapter (Context context, List<Feature> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public int getCount() {
        // The page count follows the list size, so the list passed at construction must not be
        // null.
        return data.size();
    }
    //    instantiateItem is called for every data item in the Collection.
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Inflating with attachToRoot false returns the page view itself rather than the
        // container, and that view is what gets added and returned as the key below.
        View itemView = inflater.inflate(R.layout.item_feature, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.item_feature_iv);
        MyTextView_Roboto_Bold title = (MyTextView_Roboto_Bold) itemView.findViewById(R.id.item_feature_tv_title);
        MyTextView_Roboto_Regular desc = (MyTextView_Roboto_Regular) itemView.findViewById(R.id.item_feature_tv_desc);


        //set data here
        updateHtmlTextContentBold(title, data.get(position).getTitle());
        updateHtmlTextContent(desc, data.get(position).getDescription());
        // Inter-word justification exists only from API 26, so older devices keep the layout's
        // default alignment for the description.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            desc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        }

        // An image load is only tried when the feature at this position is non-null; a null item
        // gets the default drawable.
        if(data.get(position) != null && !"".equals(data.get(position))) {
            try {
                // The catch covers only exceptions thrown while building or starting the request,
                // such as an empty URL. A download that fails later happens asynchronously and is
                // not caught here, so only the placeholder stays.
                Picasso.get().load(data.get(position).getImgUrl())
                        .placeholder(R.drawable.progress_animation)
                        .fit()
                        .noFade()
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
                setDefaultImage(imageView);
            }
        }
        else
        {
            setDefaultImage(imageView);

        }


        // The pager expects instantiateItem to add the page to the container itself. The same view
        // is then returned as the key that isViewFromObject and destroyItem receive.
        container.addView(itemView);

        return itemView;
    }

    public void setDefaultImage(ImageView imageView) {
        imageView.setImageResource(R.drawable.login_bg_480_800);
    }
    //    Removes the page from the container for the provided position.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed in is the view returned by instantiateItem, so removing it detaches
        // exactly that page.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * An empty content string leaves the text view untouched, so the layout's own text stays. From
     * API 24 the compact-mode flag is used, and older releases fall back to the single-argument
     * fromHtml.
     */
    private void updateHtmlTextContentBold(MyTextView_Roboto_Bold textView,String content) {
        if (!DeviceUtil.isEmptyString(content)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            }else {
                textView.setText(Html.fromHtml(content));
            }
        }
    }

    /**
     * Same conversion as the bold variant, applied to the regular-weight description view.
     */
    private void updateHtmlTextContent(MyTextView_Roboto_Regular textView,String content) {
        if (!DeviceUtil.isEmptyString(content)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            }else {
                textView.setText(Html.fromHtml(content));
            }
        }
    }
}
