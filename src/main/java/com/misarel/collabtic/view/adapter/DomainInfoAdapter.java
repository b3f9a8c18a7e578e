/*
 * Lists the domains a user can pick at login, one row per DataInfo. Each row shows the business
 * name over a colored line made of subdomain and domain, plus a circular logo. Rows are recycled
 * through a holder kept in the view tag.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.login.DataInfo;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DomainInfoAdapter extends BaseAdapter {
    List<DataInfo> data;
    LayoutInflater inflater;

    public DomainInfoAdapter(Context context, List<DataInfo> data) {
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the DataInfo itself, so a click handler can use getItem to get the chosen domain.
     */
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        View rowView;
        // Inflates and tags a row only when none is offered for reuse; otherwise the cached holder
        // is read back from the tag.
        if (convertView == null) {
            holder = new Viewholder();
            rowView = inflater.inflate(R.layout.item_domain, parent, false);

            holder.textViewTitle = rowView.findViewById(R.id.item_domain_tv_domain);
            holder.ivLogo = rowView.findViewById(R.id.item_domain_iv_thumbnail);
            rowView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
            rowView = convertView;
        }
        String businessName = data.get(position).getBusinessName();
        // When the business name is empty, no text is set, so a recycled row keeps the text of its
        // previous domain.
        if (!DeviceUtil.isEmptyString(businessName)) {
            // Subdomain and business domain are joined with no separator and lowercased; for
            // example, name "Team", subdomain "North" and domain "Hub" give "Team", a line break,
            // then "northhub" in color.
            String str_content =
                    "<br><font color=\"#3DA1E0\">" + data.get(position).getSubDomain().toLowerCase() +
                            data.get(position).getBusinessDomain().toLowerCase() + "</font>";
            String stricon = businessName + str_content;
            // FROM_HTML_MODE_LEGACY exists only from API 24; older releases fall back to the
            // single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.textViewTitle.setText(Html.fromHtml(stricon, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.textViewTitle.setText(Html.fromHtml(stricon));
            }
        }

        // The logo is requested on every bind, scaled to fit inside the view and cropped to a
        // circle; Picasso on the same target drops the earlier request for a recycled row.
        Picasso.get().load(data.get(position).getBusinessLogo())
                .fit()
                .centerInside()
                .noFade()
                .transform(new CircleTransform())
                .into(holder.ivLogo);

        return rowView;
    }

    static class Viewholder {
        TextView textViewTitle;
        ImageView ivLogo;

    }
}
