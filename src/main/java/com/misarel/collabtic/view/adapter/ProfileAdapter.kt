/*
 * Shows a list of users as rows, each with role text, an availability icon, a circular profile
 * photo loaded by Picasso and a name. The caller passes the user list in at construction and may
 * register a ClickListener through setClickListener, and a tap on a row's clickable layout reports
 * that row's position to it. onCreateViewHolder inflates the row, and onBindViewHolder looks up
 * each view by id on every bind because the holder keeps no view references.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.EscalationApi.User
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.squareup.picasso.Picasso

class ProfileAdapter(private val context: Context, private var userList: List<User>) : RecyclerView.Adapter<ProfileAdapter.MyViewHolder>() {

    /**
     * Null until setClickListener is called, so taps before then do nothing.
     */
    private var clickListener: ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile, parent, false)

        return MyViewHolder(itemView)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val obj = userList[position]

        // An empty role still writes an empty string, so a recycled row does not keep the role of
        // the user it showed before.
        if (DeviceUtil.isEmptyString(obj.userRole)) {
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_usertype).text = ""
        } else {
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_usertype).text = obj.userRole
        }

        // Only 0, 1 and 2 set an icon, and any other value leaves the image the recycled view
        // already had.
        when (obj.availability) {
            0 -> {
                holder.itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_offline)
            }
            1 -> {
                holder.itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_online)
            }
            2 -> {
                holder.itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_inactive)
            }
        }

        Picasso.get()
                .load(obj.profileImage)
                .fit()
                .centerInside()
                .noFade()
                .transform(CircleTransform())
                .into(holder.itemView.findViewById(R.id.item_profile_iv_profile) as ImageView)

        holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_user_name).text = obj.userName


        holder.itemView.findViewById<RelativeLayout>(R.id.item_profile_ll_ProfileClick).setOnClickListener {
            // The position is captured when the row is bound, not read when the tap happens.
            clickListener?.onClickListener(position)
        }

    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onClickListener(position: Int)
    }

}
