/*
 * Shows tech-data search results as a sectioned list: each TechThread becomes a header row with
 * contributor, date, file name, badge and make/model/folder labels, followed by one child row per
 * string in its first content match, rendered as HTML. The sectioned adapter library asks
 * getSectionCount and getItemCount for the list's shape, onCreateViewHolder picks a layout for
 * each view type, and the bind methods fill rows from the shared list by section and relative
 * position. Tapping a header posts the thread's resource id as a sticky event and opens the
 * details fragment in MainActivity, while tapping a child row opens the match URL in a viewer
 * activity.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.TechData.TechThread;
import com.misarel.collabtic.model.response.Tech_Data_Detail_Page_Call;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.utility.CircleTransform;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;
import com.misarel.collabtic.view.fragment.TechDataDetailsFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Tech_Data_Search_Manual_Adapter extends SectionedRecyclerViewAdapter<Tech_Data_Search_Manual_Adapter.ViewHolder> {
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, so the bind methods read the caller's
     * list directly, and section n maps to list index n.
     */
    private List<TechThread> list = new ArrayList<>();
    /**
     * Must be a MainActivity for header clicks, which cast it; child-row clicks also start the
     * browser intent from it.
     */
    Context context1;

    /**
     * data must not be null, because getSectionCount calls size on it.
     */
    public Tech_Data_Search_Manual_Adapter(Context context, List<TechThread> data) {
        this.context1 = context;
        inflater = LayoutInflater.from(context);
        this.list = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers get the header layout and a holder that looks up header views; item rows and any
        // other view type get the child layout with child lookups.
        switch (viewType) {
            case VIEW_TYPE_HEADER: {
                View view = inflater.inflate(R.layout.item_header_view, parent, false);
                return new ViewHolder(view, true);
            }
            case VIEW_TYPE_ITEM: {
                View view = inflater.inflate(R.layout.item_child_view, parent, false);
                return new ViewHolder(view, false);
            }
            default:
                View view = inflater.inflate(R.layout.item_child_view, parent, false);
                return new ViewHolder(view, false);
        }
    }

    @Override
    public int getSectionCount() {
        // One section per thread, so an empty list shows nothing.
        return list.size();
    }

    @Override
    public int getItemCount(int section) {
        // Only the first content match counts; a null or empty match list gives an empty section.
        if (list.get(section).getContentMatch() != null && !list.get(section).getContentMatch().isEmpty()) {
            return list.get(section).getContentMatch().get(0).getContent().size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, final int section, boolean expanded) {
        holder.textView_User_Name.setText(list.get(section).getContributername());
        String strMessage = list.get(section).getProfileImage();
        // Any failed image load falls back to the error drawable, cropped into a circle; an empty
        // URL shows the error drawable directly.
        if (strMessage != null && strMessage.trim().isEmpty()) {
            // Cancelling first stops a still-pending load for a recycled holder from later
            // replacing the placeholder image.
            Picasso.get().cancelRequest(holder.imageView_Profile);
            holder.imageView_Profile.setImageResource(R.drawable.ic_commercial_air_company);
        } else {
            Picasso.get().load(strMessage).fit().centerCrop().noFade().error(R.drawable.ic_commercial_air_company).transform(new CircleTransform()).into(holder.imageView_Profile);
        }


        holder.textView_User_Name.setText(list.get(section).getContributername());
        holder.textView_Date_Time.setText(DeviceUtil.convertToCurrentTimeZone(list.get(section).getCreatedOnMobile()));
        String str = list.get(section).getFileName();
        holder.textView_File_Name.setText(str);
        holder.textView_Badge_Status.setText(list.get(section).getBadgestatus());
        // The top make label shows only when the stored domain id is not "22" (compared ignoring
        // case, default empty) and the make is non-null and non-empty; otherwise GONE removes it
        // from the layout.
        if (!((String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "")).equalsIgnoreCase("22")
                && list.get(section).getMake() != null && !list.get(section).getMake().equalsIgnoreCase("")) {
            holder.textview_Tech_Data_Make_Value_1.setVisibility(View.VISIBLE);
            holder.textview_Tech_Data_Make_Value_1.setText(list.get(section).getMake());
        } else {
            holder.textview_Tech_Data_Make_Value_1.setVisibility(View.GONE);
        }
        // Two alternative label rows: with a folder name, the first row shows folder and model;
        // without one, the second row shows make and model. Exactly one of the two layouts is
        // visible after each bind, which matters because holders are recycled between sections.
        if (list.get(section).getFolder_name() != null && !list.get(section).getFolder_name().equalsIgnoreCase("")) {
            holder.linearLayout_Make_FolderValues.setVisibility(View.VISIBLE);
            holder.linearLayout_Make_FolderValues_1.setVisibility(View.GONE);
            holder.textView_Tech_Data_Folder_Value.setText(list.get(section).getFolder_name());
            holder.textView_Tech_Data_Folder_Value.setVisibility(View.VISIBLE);
            // A model-less bind hides this view and the model branch sets it back to visible.
            if (list.get(section).getModel() != null && !list.get(section).getModel().equalsIgnoreCase("")) {
                holder.textView_Tech_Data_Model_Value.setText(list.get(section).getModel());
                holder.textView_Tech_Data_Model_Value.setVisibility(View.VISIBLE);
            } else {
                holder.textView_Tech_Data_Model_Value.setVisibility(View.GONE);
            }
            // Inside this branch the folder name is already known to be non-empty, so the folder
            // icon follows the model alone; for example, folder "A" with model "" hides it.
            if (list.get(section).getModel() != null && !list.get(section).getModel().equalsIgnoreCase("") && list.get(section).getFolder_name() != null && !list.get(section).getFolder_name().equalsIgnoreCase("")) {
                holder.imageView_Folder_Image.setVisibility(View.VISIBLE);
            } else {
                holder.imageView_Folder_Image.setVisibility(View.GONE);
            }

        } else {
            holder.linearLayout_Make_FolderValues.setVisibility(View.GONE);
            holder.linearLayout_Make_FolderValues_1.setVisibility(View.VISIBLE);
            if (list.get(section).getModel() != null && !list.get(section).getModel().equalsIgnoreCase("")) {
                holder.textView_Model_Value_1.setText(list.get(section).getModel());
                holder.textView_Model_Value_1.setVisibility(View.VISIBLE);
            } else {
                holder.textView_Model_Value_1.setVisibility(View.GONE);
            }
            if (list.get(section).getMake() != null && !list.get(section).getMake().equalsIgnoreCase("")) {
                holder.textView_MakeValue_1.setVisibility(View.VISIBLE);
                holder.textView_MakeValue_1.setText(list.get(section).getMake());
            } else {
                holder.textView_MakeValue_1.setVisibility(View.GONE);
            }

            // The icon between make and model appears only when both values are present.
            if (list.get(section).getMake() != null && !list.get(section).getMake().equalsIgnoreCase("") && list.get(section).getModel() != null && !list.get(section).getModel().equalsIgnoreCase("")) {
                holder.imageView_Model_Image_1.setVisibility(View.VISIBLE);
            } else {
                holder.imageView_Model_Image_1.setVisibility(View.GONE);
            }

        }

        // The divider above a header is dropped for the first section, so the list does not start
        // with a line.
        if (section == 0) {
            holder.view_Line_Header.setVisibility(View.GONE);
        } else {
            holder.view_Line_Header.setVisibility(View.VISIBLE);
        }


        holder.linearLayoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads list.get(section) when the click happens, not when the row
                // was bound.
                Tech_Data_Detail_Page_Call tech_data_detail_page_call = new Tech_Data_Detail_Page_Call();
                tech_data_detail_page_call.setResourceId(list.get(section).getResourceID());
                tech_data_detail_page_call.setCurrentTechDataType("");
                // Order matters: the request is posted as a sticky event before the fragment
                // switch, so the new details fragment can still receive it after it subscribes,
                // whereas a plain post would be missed; the type is sent as an empty string.
                CollabticApplication.activityResumed();
                EventBus.getDefault().postSticky(tech_data_detail_page_call);
                ((MainActivity) context1).switchFragment(TechDataDetailsFragment.newInstance(), true, true);
            }
        });

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int section, int relativePosition, int absolutePosition) {
        // This check and the lookups below use only the first content match; relativePosition
        // ranges over that match's content list, as sized by getItemCount.
        if (list.get(section).getContentMatch() != null && list.get(section).getContentMatch().get(0).getContent().size() != 0) {
            String s = list.get(section).getContentMatch().get(0).getContent().get(relativePosition);
            // The last row of a section hides its bottom divider; for example, with 3 strings, row
            // 2 hides it and rows 0 and 1 show it.
            if (relativePosition == list.get(section).getContentMatch().get(0).getContent().size() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
            // On API 24 and later, flag 0 selects legacy HTML mode; older versions only have the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (s != null) {
                    holder.textView_Description_Manuls.setText(Html.fromHtml(s, 0));
                }
            } else {
                if (s != null) {
                    holder.textView_Description_Manuls.setText(Html.fromHtml(s));
                }
            }

            // The whole row opens the first match's URL with ACTION_VIEW; any failure, such as a
            // null URL or no app to handle it, is caught and only printed.
            holder.linearLayout_Item_Sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(section).getContentMatch().get(0).getUrl()));
                        context1.startActivity(browserIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public void onBindFooterViewHolder(ViewHolder holder, int section) {
    }

    /**
     * One holder class serves both row kinds, and only the fields for its own kind are looked up,
     * so header fields stay null in child holders and the other way round.
     */
    public class ViewHolder extends SectionedViewHolder {
        MyTextView_Roboto_Regular
                textView_User_Name,
                textView_Badge_Status,
                textView_Date_Time,
                textView_File_Name,
                textview_Tech_Data_Make_Value_1,
                textView_Tech_Data_Folder_Value,
                textView_Tech_Data_Model_Value,
                textView_MakeValue_1,
                textView_Model_Value_1,
                textView_Description_Manuls;

        ImageView imageView_Profile,
                imageView_Badge_Status,
                imageView_Online_Status,
                imageView_Folder_Image,
                imageView_Model_Image_1;

        View view_Line_Header, viewLine;

        LinearLayout linearLayoutMain, linearLayout_Item_Sub, linearLayout_Make_FolderValues,linearLayout_Make_FolderValues_1;

        /**
         * isHeader must match the layout that was inflated, since the ids looked up belong to that
         * layout.
         */
        public ViewHolder(View itemView, boolean isHeader) {
            super(itemView);
            if (isHeader) {
                imageView_Profile = itemView.findViewById(R.id.imageprofileTechData_Manuals);
                imageView_Online_Status = itemView.findViewById(R.id.techDataOnlineStatusShow_Manuals);
                imageView_Badge_Status = itemView.findViewById(R.id.badge_image_TechData_Manuals);
                textView_User_Name = itemView.findViewById(R.id.user_name_TechData_Manuals);
                textView_Badge_Status = itemView.findViewById(R.id.badgestatus_TechData_Manuals);
                textView_Date_Time = itemView.findViewById(R.id.date_time_TechData_Manuals);
                textView_File_Name = itemView.findViewById(R.id.textView_Tech_Data_File_Name_Manuals);
                view_Line_Header = itemView.findViewById(R.id.view_Line_Header);
                linearLayoutMain = itemView.findViewById(R.id.linearLayout_Item_Main_View);
                imageView_Folder_Image = itemView.findViewById(R.id.tech_data_model_folder_image);
                textView_Tech_Data_Model_Value = itemView.findViewById(R.id.textview_Tech_Data_Model_Value);
                textView_Tech_Data_Folder_Value = itemView.findViewById(R.id.textView_Tech_Data_Folder_Value);
                linearLayout_Make_FolderValues = itemView.findViewById(R.id.linearLayout_folder_data);
                linearLayout_Make_FolderValues_1 = itemView.findViewById(R.id.linearLayout_folder_data_1);
                imageView_Model_Image_1 = itemView.findViewById(R.id.tech_data_model_folder_image_1);
                textView_MakeValue_1 = itemView.findViewById(R.id.textview_Tech_Data_Model_Value_1);
                textView_Model_Value_1 = itemView.findViewById(R.id.textView_Tech_Data_Folder_Value_1);
                textview_Tech_Data_Make_Value_1 = itemView.findViewById(R.id.textview_Tech_Data_Make_Value_1);
            } else {
                textView_Description_Manuls = itemView.findViewById(R.id.textView_Description_Manuals);
                viewLine = itemView.findViewById(R.id.view_Line_Manual_Search);
                linearLayout_Item_Sub = itemView.findViewById(R.id.linearLayout_Content_Click_Event);
            }

        }
    }
}
