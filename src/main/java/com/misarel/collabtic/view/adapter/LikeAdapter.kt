/*
 * Shows a list of Like entries as rows with a circular avatar, an availability dot and a username,
 * inside a list hosted by a bottom sheet. Each row is inflated from the follower/following item
 * layout, and its views are looked up by id on every bind. Tapping a row collapses the sheet
 * through the behavior passed in, then asks MainActivity to open that user's profile.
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
import com.misarel.collabtic.model.response.dashboard.Like
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.fragment.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso

/**
 * The context must be a MainActivity, because the click handler casts it without a check and would
 * throw ClassCastException otherwise. The list is only read by position.
 */
class LikeAdapter(
    private val context: Context,
    private val behavior: BottomSheetBehavior<View>,
    private val list: List<Like>
    ) : RecyclerView.Adapter<LikeAdapter.MyViewHolder>() {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_following_follower, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val x: Like = list[position]

        // The avatar is fitted, centred and circle-cropped by CircleTransform, with the default
        // profile drawable as placeholder.
        Picasso.get().load(x.profile).fit().centerInside().noFade().placeholder(R.drawable.profile_user).transform(CircleTransform()).into(holder.itemView.findViewById<ImageView>(R.id.ivProfile))

        // Availability codes: 0 offline, 1 online, 2 inactive
        val imageId = when (x.availability) {
            // Any code not listed here, such as 5 or -1, falls back to the offline drawable.
            1 -> R.drawable.user_status_online
            0 -> R.drawable.user_status_offline
            2 -> R.drawable.user_status_inactive
            else -> R.drawable.user_status_offline
        }

        val requestOptions = RequestOptions()
        requestOptions.placeholder(imageId)
        // The status dot is a local drawable, so the same resource serves as both the loaded image
        // and the placeholder.
        Glide.with(context).load(imageId).apply(requestOptions).into(holder.itemView.findViewById<ImageView>(R.id.ivProfileStatus))

        holder.itemView.findViewById<TextView>(R.id.tvProfileName).text = x.username
        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser).setOnClickListener {
            // Collapsing the sheet first leaves it closed when the profile screen appears.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            (context as MainActivity).switchFragment(ProfileFragment.newInstanceProfileId(x.userid.toString()), true, true)
        }

    }
}
