/*
 * Binds a list of dashboard user entries into RecyclerView rows. Each row shows a circular profile
 * picture, an availability dot and the username. The holder keeps no view references, so every
 * bind looks the views up by id. Tapping a row collapses the bottom sheet passed in by the caller
 * and has the hosting MainActivity show that user's ProfileFragment.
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
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.fragment.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso

class ViewAdapter(
    private val context: Context,
    private val behavior: BottomSheetBehavior<View>,
    private val list: List<com.misarel.collabtic.model.response.dashboard.View>
) :
    RecyclerView.Adapter<ViewAdapter.MyViewHolder>() {
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dialog_following_follower, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val user=list[position]

        // Load profile image using Picasso
        Picasso.get()
            .load(user.profile)
            .fit()
            .centerInside()
            .noFade()
                .placeholder(R.drawable.profile_user)
            .transform(CircleTransform())
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProfile))
        // Any availability code other than 1 or 2, such as 0 or 3, falls through to the offline
        // dot.
        val img: Int = when(user.availability) {
            1 -> {
                // Online
                R.drawable.user_status_online
            }
            2 -> {
                // Inactive
                R.drawable.user_status_inactive
            }
            else -> {
                // Default to offline
                R.drawable.user_status_offline

            }
        }

        // Load the status image
        Glide.with(context)
            .load(img)
            .apply(RequestOptions().apply {
                // The placeholder is the same drawable as the image, so the dot shows at once
                // while Glide loads it.
                placeholder(img)
            })
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProfileStatus))

        holder.itemView.findViewById<TextView>(R.id.tvProfileName).text=user.username
        // The listener is set again on every bind, so a recycled row always opens the user now at
        // its position. The cast requires the adapter to be built with a MainActivity as its
        // context; any other context throws ClassCastException on tap.
        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser).setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            (context as MainActivity).switchFragment(
                ProfileFragment.newInstanceProfileId(user.userid.toString()),
                true,
                true
            )
        }
    }
}
