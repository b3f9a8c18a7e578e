/*
 * Shows workstreams as RecyclerView rows with a title, an icon and a count badge, and reports a
 * tapped row through onClickWorkStream, which does nothing by default. Each bind sets the title,
 * passes the icon to loadWorkstreamIcon, and then builds the badge text and background.
 * loadWorkstreamIcon uses getImageRatio to choose between a padded, bordered icon and a rounded,
 * center-cropped one. Both the badge and the icon styling are set in every branch, because
 * recycled rows keep whatever the previous item left.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import kotlin.math.max
import kotlin.math.min

class WorkstreamAdapter(
    val context: Context,
    val list: ArrayList< WorkstreamDatum>,
    private val onClickWorkStream: (WorkstreamDatum) -> Unit = {}

) :
    RecyclerView.Adapter<WorkstreamAdapter.MyViewHolder>() {
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_workstream, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val workstream= list[position]
        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamTitle).text = workstream.workstreamName

        loadWorkstreamIcon(workstream.workstreamIcon, workstream,
        holder.itemView.findViewById(R.id.cvImage))
        // A count of zero shows as "-", and any other number is shown as is, so 42 gives "42".
        var count = if (workstream.totalCount == null || workstream.totalCount != 0)
            "${workstream.totalCount}"
        else "-"

        // Only new workstreams with a positive count get a colored circle. For example, isNew true
        // with totalCount 150 shows "99+" on the circle, while isNew false with totalCount 5 shows
        // "5" on a transparent background.
        if (workstream.isNew == true) {
            // When isNew is true, a null totalCount is treated as zero here.
            if ((workstream.totalCount ?: 0) > 0) {
                if (workstream.totalCount!! > 99) {
                    count = "99+"
                }
                // The tint comes from bgcolorCode, which must be a string Color.parseColor
                // accepts, such as "#RRGGBB". The tint is applied only when the background is a
                // GradientDrawable.
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamCount).setBackgroundResource(R.drawable.bg_circle)

                (holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamCount).background as? GradientDrawable)?.setColor(Color.parseColor(workstream.bgcolorCode))


            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamCount).setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamCount).setBackgroundColor(Color.TRANSPARENT)
        }

        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvWorkstreamCount).text = count
        holder.itemView.findViewById<RelativeLayout>(R.id.rlWorkstream).setOnClickListener {
            onClickWorkStream(workstream)
        }
    }

    private fun loadWorkstreamIcon(
        imgNameWhite: String?,
        workstreamDatum: WorkstreamDatum?,
        ivThumbnail: AppCompatImageView?
    ) {
        // A null workstreamDatum or any defaultImg other than 0 takes the bordered branch;
        // otherwise a ratio of 2 or more does. For example, a 300x100 icon gives 3.0 and is
        // padded, while a 100x80 icon gives 1.25 and is center-cropped.
        if (workstreamDatum?.defaultImg != 0 || getImageRatio(workstreamDatum) >= 2) {
            // Default icon or elongated image: padded with a border
            Glide.with(context).load(imgNameWhite)
                .into(ivThumbnail!!)
            ivThumbnail.setPadding(20, 20, 20, 20)
            ivThumbnail.setBackgroundResource(R.drawable.transparent_bg_bordered)
        } else {
            // Custom image: center-cropped with rounded corners
            val corners = 15
            Glide.with(context).load(imgNameWhite)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCornersTransformation(
                            corners,
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                )
                .into(ivThumbnail!!)
            // Padding and background are cleared here because the bordered branch sets them, and a
            // recycled view would keep them.
            ivThumbnail.setPadding(0, 0, 0, 0)
            ivThumbnail.setBackgroundResource(0)
        }
    }

    // The result is always at least 1 when both sizes are positive, because the larger side is
    // divided by the smaller. For example, 100 wide and 300 high gives 3.0, and so does the
    // reverse.
    private fun getImageRatio(workstreamDatum: WorkstreamDatum?): Float {
        var width = 0f
        var height = 0f
        // A null groupIconHeight or groupIconWidth is treated as zero, leaving the ratio at 0.
        if ((workstreamDatum?.groupIconHeight ?: 0) > 0 && (workstreamDatum?.groupIconWidth ?: 0) > 0) {
            height = max(workstreamDatum!!.groupIconHeight!!, workstreamDatum.groupIconWidth!!).toFloat()
            width = min(workstreamDatum.groupIconHeight!!, workstreamDatum.groupIconWidth!!).toFloat()
        }
        // Larger side over smaller side, or 0 when a size is missing
        return if (width > 0f) height / width else 0f
    }
}
