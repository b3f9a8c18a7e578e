/*
 * Lists Follower entries inside a bottom sheet, and each row shows a profile picture, an
 * availability dot and the user name. The adapter reads the list it was given and never changes
 * it. Tapping a row collapses the sheet through the shared BottomSheetBehavior and then opens that
 * user's profile through MainActivity.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.userFollowingFollower.Follower
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.fragment.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso

class FollowerAdapter(private val context: Context, private val behavior: BottomSheetBehavior<View>, private val list: List<Follower>) :
    RecyclerView.Adapter<FollowerAdapter.MyViewHolder>() {


    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_dialog_following_follower,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val follower = list[position]
        // Picasso fits the image inside the view, applies CircleTransform, and skips the fade-in
        // with noFade.
        Picasso.get()
            .load(follower.profileimage)
            .fit()
            .centerInside()
            .noFade()
            .transform(CircleTransform())
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProfile))
        // Availability 0 maps to offline, 1 to online and 2 to inactive. Null or any other value
        // keeps this offline default, so for example 5 shows offline.
        var availability = R.drawable.user_status_offline
        if (follower.availability != null) {
            if (follower.availability == 0) {
                availability = R.drawable.user_status_offline
            } else if (follower.availability == 1) {
                availability = R.drawable.user_status_online
            } else if (follower.availability == 2) {
                availability = R.drawable.user_status_inactive
            }
        }
        // The status drawable is also set as Glide's placeholder, so the dot shows before the load
        // completes.
        val options= RequestOptions();
        options.placeholder(availability);
        Glide.with(context).load(availability).apply(options).into(holder.itemView.findViewById<ImageView>(R.id.ivProfileStatus))
        holder.itemView.findViewById<TextView>(R.id.tvProfileName).text = follower.userName

        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser).setOnClickListener {
            // The sheet is collapsed before the profile fragment is switched in. The context given
            // to this adapter must be a MainActivity, or the cast on the next line throws
            // ClassCastException.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            (context as MainActivity).switchFragment(ProfileFragment.newInstanceProfileId(follower.userId),true,true)
        }
    }
}
