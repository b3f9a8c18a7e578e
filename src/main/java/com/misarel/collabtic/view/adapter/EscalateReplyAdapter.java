/*
 * Shows escalation replies in a ListView. Each row has a round profile picture loaded with
 * Picasso, the user name, a converted creation date, HTML-rendered content and a divider hidden
 * under the last reply. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.Escalation.EscalateReplies;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EscalateReplyAdapter extends BaseAdapter {
    private Context mContext;
    LayoutInflater inflater;
    List<EscalateReplies> escalateRepliesList;

    public EscalateReplyAdapter(Context mContext, List<EscalateReplies> escalateRepliesList) {
        this.mContext = mContext;
        this.escalateRepliesList = escalateRepliesList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return escalateRepliesList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; only getCount and getView read the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        ImageView ivProfile;
        MyTextView_Roboto_Regular tvUsername, tvCreatedOn, tvContent;
        View viewLine;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their views looked up once. Reused rows get their holder back
        // from the tag, so the setTag call must stay.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_escalate_reply, parent, false);
            holder.ivProfile = convertView.findViewById(R.id.escalate_reply_iv_profile);
            holder.tvUsername = convertView.findViewById(R.id.escalate_reply_tv_username);
            holder.tvCreatedOn = convertView.findViewById(R.id.escalate_reply_tv_created_on_date);
            holder.tvContent = convertView.findViewById(R.id.escalate_reply_tv_content);
            holder.viewLine = convertView.findViewById(R.id.escalate_reply_view_line);

            // Store the holder with the view.
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        EscalateReplies data = escalateRepliesList.get(position);

        // Empty fields are cleared, so a recycled row does not keep the previous reply's content,
        // date, name or image.
        if (!DeviceUtil.isEmptyString(data.getContent())) {
            holder.tvContent.setText(parseHtml(data.getContent()));
        } else holder.tvContent.setText("");

        if (!DeviceUtil.isEmptyString(data.getCreatedOn())) {
            holder.tvCreatedOn.setText(DeviceUtil.convertToCurrentTimeZone2(data.getCreatedOn()));
        } else holder.tvCreatedOn.setText("");

        if (!DeviceUtil.isEmptyString(data.getUsername())) {
            holder.tvUsername.setText(data.getUsername());
        } else holder.tvUsername.setText("");

        if (!DeviceUtil.isEmptyString(data.getProfileImg())) {
            try {
                // fit and centerCrop scale the image to the ImageView's size, CircleTransform
                // makes it round, and noFade shows it without a fade-in.
                Picasso.get()
                        .load(data.getProfileImg())
                        .fit()
                        .centerCrop()
                        .noFade()
                        .transform(new CircleTransform())
                        .into(holder.ivProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cancelling first stops a request started while this row showed another reply from
            // filling the image after it is cleared.
            Picasso.get().cancelRequest(holder.ivProfile);
            holder.ivProfile.setImageDrawable(null);
        }

        // Only the last reply's divider is hidden; others are set visible again because rows are
        // reused.
        if(position == escalateRepliesList.size() -1)
            holder.viewLine.setVisibility(View.GONE);
        else
            holder.viewLine.setVisibility(View.VISIBLE);

        return convertView;
    }

    /**
     * Renders reply HTML, using compact mode from API 24 and the one-argument form before it.
     */
    private Spanned parseHtml(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(text);
        }
    }


}
