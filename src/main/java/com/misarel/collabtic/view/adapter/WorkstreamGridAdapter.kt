/*
 * Lays out one grid cell per content type of a single workstream, showing the category name, a
 * count badge and an optional icon, and opens the matching screen when a cell is tapped. Binding
 * reads each ContentType from contentTypeList by position. A tap routes on that item's id, either
 * swapping a fragment into the hosting MainActivity or, for one id, starting InventoryActivity.
 * Every branch hands over the same workstream. The adapter's context must be a MainActivity,
 * because holder creation and most click branches cast to it.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.ContentType
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.InventoryActivity
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.GtsFragment
import com.misarel.collabtic.view.fragment.KnowledgeArticleFragment
import com.misarel.collabtic.view.fragment.PartsFragment
import com.misarel.collabtic.view.fragment.ProfileListFragment
import com.misarel.collabtic.view.fragment.TechDataFragmentKot
import com.misarel.collabtic.view.fragment.ThreadFragmentKot
import com.misarel.collabtic.view.fragment.WorkStreamGroupChatFragment
import javax.inject.Inject

/**
 * getItemCount reads the list's size at each call, so changes to contentTypeList only show after
 * the adapter is notified.
 */
class WorkstreamGridAdapter(
    private val context: Context,
    private val contentTypeList: ArrayList<ContentType>,
    private val workstream: WorkstreamDatum
) : RecyclerView.Adapter<WorkstreamGridAdapter.MyViewHolder>() {

    /**
     * Filled by the application's component inside onCreateViewHolder, so it is initialised only
     * once a holder has been created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    /**
     * Keeps no view references, so each bind looks its child views up again through itemView.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_workstream_grid, parent, false)

        // The cast throws ClassCastException if the adapter was built with any other Context;
        // injection runs again for each new holder and writes the same field.
        val application = (context as MainActivity).getApplication() as CollabticApplication
        application.getComponent().inject(this)


        return MyViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        return contentTypeList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val obj = contentTypeList.get(position)

        var count: String? = null

        // A count of exactly "0" shows as "-"; this text is replaced by count at the end of the
        // badge logic below.
        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamGridCount).text =
            if (obj.catCount.equals("0"))
                "-"
            else
                obj.catCount
        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamGridTitle).text =
            obj.catName
        // count follows the same rule and may be capped below: "150" stays "150" on a cell that is
        // not new, but becomes "99+" when isNew is true.
        count = if (obj.catCount.equals("0")) "-" else obj.catCount

        if (obj.isNew == true) {
            // A catCount that is not an integer, such as "12a", makes parseInt throw; the catch
            // then leaves count as the raw text.
            try {
                if (!DeviceUtil.isEmptyString(obj.catCount)) {
                    if (Integer.parseInt(obj.catCount) > 99) {
                        count = "99+"
                    }
                }
            } catch (e: java.lang.Exception) {
            }
            // New cells get a circular badge tinted with bgcolorCode; the tint applies only when
            // the background loads as a GradientDrawable.
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamGridCount)
                .setBackgroundResource(R.drawable.bg_circle)
            val background =
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamGridCount).background
            if (background is GradientDrawable) {
                background.setColor(Color.parseColor(obj.bgcolorCode))
            }
        } else {
            // Holders are recycled, so without this a cell once bound to a new item would keep its
            // coloured circle.
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamGridCount)
                .setBackgroundColor(Color.TRANSPARENT)
        }
        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamGridCount).text = count

        if (!DeviceUtil.isEmptyString(obj.imgNameWhite)) {

            Glide.with(context).load(obj.imgNameWhite).into(
                holder.itemView.findViewById<ImageView>(
                    R.id.workstream_grid_iv_icon
                )
            )

            holder.itemView.findViewById<ImageView>(R.id.workstream_grid_iv_icon).visibility =
                View.VISIBLE
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
            holder.itemView.findViewById<ImageView>(R.id.workstream_grid_iv_icon).visibility =
                View.INVISIBLE
        }

        // Each bind sets a fresh listener that replaces the one from the holder's previous
        // position and captures this position's obj; ids without a branch below, such as 3, do
        // nothing on tap.
        holder.itemView.findViewById<RelativeLayout>(R.id.rlWorkstreamGridItem).setOnClickListener(View.OnClickListener() {

            // The content type id selects the screen to open
            when (obj.id) {

                1 -> {
                    val fragment = WorkStreamGroupChatFragment.newInstance(
                        workstream,
                        null,
                        null,
                        false,
                        true,
                        0,
                        1,
                        "",
                        "",
                        0.0f
                    );
                    (context as MainActivity).switchFragment(
                        fragment,
                        true,
                        true
                    );
                }
                2 -> {

                    var fragment: ThreadFragmentKot =
                        ThreadFragmentKot.newInstance2(workstream, "");
                    (context as MainActivity).switchFragment(
                        fragment,
                        true,
                        true
                    );
                }
                4 -> {

                    // Assigning arguments replaces any Bundle that newInstance stored, so the
                    // fragment receives only the workstream under "EXTRA_WORKSTREAM" and an empty
                    // "message".
                    val fragment = TechDataFragmentKot.newInstance(workstream)
                    val args = Bundle()
                    args.putParcelable("EXTRA_WORKSTREAM", workstream);
                    args.putString("message", "");
                    fragment.arguments = args;
                    (context as MainActivity).switchFragment(fragment, true, true);
                }

                5 -> {

                    val fragment = ProfileListFragment(workstream.workstreamId);
                    (context as MainActivity).switchFragment(fragment, true, true);
                }
                6 -> {
                    val fragment = GtsFragment()
                    val args = Bundle()
                    args.putParcelable("EXTRA_WORKSTREAM", workstream);
                    // The content type id travels as text, which is "6" in this branch.
                    args.putString("KEY_CONTENT_TYPE", obj.id.toString());
                    fragment.arguments = args
                    (context as MainActivity).switchFragment(fragment, true, true);
                }
                7 -> {
                    // Inside this branch obj.id is 7, so the non-null assertion cannot throw and
                    // the fragment is built with 7.
                    val fragment = KnowledgeArticleFragment(obj.id!!)
                    val args = Bundle()
                    args.putParcelable("EXTRA_WORKSTREAM", workstream);
                    fragment.arguments = args
                    (context as MainActivity).switchFragment(fragment, true, true);
                }
                11 -> {
                    val fragment = PartsFragment();
                    val args = Bundle()
                    args.putParcelable("EXTRA_WORKSTREAM", workstream);
                    fragment.arguments = args;
                    (context as MainActivity).switchFragment(fragment, true, true);
                }
                27 -> {
                    // This id opens a separate activity instead of a fragment, passing the
                    // workstream as a Parcelable extra under the same key the fragments use.
                    val intent1 = Intent(context, InventoryActivity::class.java)
                    intent1.putExtra("EXTRA_WORKSTREAM", workstream)
                    context.startActivity(intent1)
                }
            }
        })

    }

}
