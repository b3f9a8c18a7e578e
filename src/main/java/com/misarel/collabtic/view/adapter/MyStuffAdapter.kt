/*
 * Builds the tiles of a menu where each row shows an image, a title and a count badge. The badge's
 * look depends on whether the item is new, enabled or the drafts entry. onBindViewHolder maps each
 * MyStuffData onto the item views and attaches a click handler that turns the item id into a
 * label. bundleValue then opens the matching screen, either by replacing MainActivity's container
 * fragment or by starting MyThreadsActivity. The draft count is held in the adapter, set at
 * construction and through updateDraftCount, and is read only while a row binds.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.GetMyStuff.MyStuffData
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.MyThreadsActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.DraftFragment
import com.misarel.collabtic.view.fragment.EscalationFragment
import com.misarel.collabtic.view.fragment.ThreadFragment

/**
 * The context must be a MainActivity for the fragment branches. bundleValue casts it, and on a
 * mismatch the exception is caught and only printed.
 */
class MyStuffAdapter(
    val context: Context,
    val myStuffDataList: ArrayList<MyStuffData>,
    private var draftCount: Int
) : RecyclerView.Adapter<MyStuffAdapter.MyViewHolder>() {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_stuff, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val x: MyStuffData = myStuffDataList[position]

        Glide.with(context).load(x.imgUri).into(holder.itemView.findViewById<ImageView>(R.id.ivMyStuffImage))
        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffTitle).text = x.name

        // Positive counts go through DeviceUtil.formatIntValue. Zero or a negative value keeps its
        // plain toString, so -2 shows "-2".
        var myStuffCount: String = x.totalCount.toString()
        if (x.totalCount > 0) {
            myStuffCount = DeviceUtil.formatIntValue(x.totalCount)
        }
        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).text = myStuffCount
        // A zero count hides the badge, and every other value, negatives included, shows it.
        // Visibility is set on each bind because rows are recycled.
        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).visibility = if (x.totalCount == 0) View.GONE else View.VISIBLE

        // Both branches set the background and text colour, so a recycled row never keeps the
        // previous item's style.
        if (x.isNew) {
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).setBackgroundResource(R.drawable.round_rect_red_30)
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).setTextColor(Color.WHITE)
        } else {
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).setBackgroundResource(R.drawable.round_rect_white70_30)
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).setTextColor(Color.BLACK)
        }

        // Disabled rows are drawn at half opacity and the layout is disabled, which keeps its
        // click listener from firing.
        if (x.enabled) {
            holder.itemView.findViewById<RelativeLayout>(R.id.rlMyStuffMain).alpha = 1f
            holder.itemView.findViewById<RelativeLayout>(R.id.rlMyStuffMain).isEnabled = true
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.rlMyStuffMain).alpha = 0.5f
            holder.itemView.findViewById<RelativeLayout>(R.id.rlMyStuffMain).isEnabled = false
        }

        // Row "6" swaps in the local draftCount when it is positive, overriding totalCount, the
        // isNew styling and the zero-hiding. For example, totalCount 0 with draftCount 3 shows a
        // visible "3". With draftCount 0, the totalCount result stands.
        if (x.id == "6" && draftCount > 0) {
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).text = draftCount.toString()
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).setBackgroundResource(R.drawable.bg_my_stuff_count_read)
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).setTextColor(Color.BLACK)
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.tvMyStuffCount).visibility = View.VISIBLE
        }

        holder.itemView.findViewById<RelativeLayout>(R.id.rlMyStuffMain).setOnClickListener{
            // Only ids "1", "2", "6" and "7" open anything; a tap on any other id has no effect.
            when(x.id) {
                "1" -> {
                    bundleValue("Announcements")
                }
                "2" -> {
                    bundleValue("Escalations")
                }
                "6" -> {
                    bundleValue("Drafts")
                }
                "7" -> {
                    bundleValue("My Threads")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return myStuffDataList.size
    }

    /**
     * Only stores the value; the badge changes when row "6" is bound again.
     */
    fun updateDraftCount(draftCountTemp: Int) {
        draftCount = draftCountTemp
    }

    private fun bundleValue(bundleMessage: String) {
        val bundle = Bundle()
        // The "message" argument reaches only the ThreadFragment used for Announcements; the other
        // branches build their own screen without arguments.
        bundle.putString("message", bundleMessage)
        val fragment = ThreadFragment()
        fragment.arguments = bundle
        try {
            // Each fragment branch replaces R.id.container and adds the transaction to the back
            // stack under the fragment's simple class name, so Back returns to this list. "My
            // Threads" starts a separate activity instead.
            when (bundleMessage) {
                "Announcements" -> {
                    (context as MainActivity).supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.javaClass.simpleName).commit()
                }
                "My Threads" -> {
                    val intent = Intent(context, MyThreadsActivity::class.java)
                    context.startActivity(intent)
                }
                "Escalations" -> {
                    val fragment = EscalationFragment()
                    try {
                        (context as MainActivity).supportFragmentManager.beginTransaction().replace(R.id.container,
                            fragment).addToBackStack(fragment.javaClass.simpleName).commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "Drafts" -> {
                    val fragment = DraftFragment()
                    try {
                        (context as MainActivity).supportFragmentManager.beginTransaction().replace(R.id.container,
                            fragment).addToBackStack(fragment.javaClass.simpleName).commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the cast or the commit are printed and swallowed, so a failed
            // navigation leaves the current screen as it was.
            e.printStackTrace()
        }
    }
}
