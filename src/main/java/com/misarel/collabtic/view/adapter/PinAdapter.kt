/*
 * Binds a list of Pin entries to user rows, each showing a circular avatar, an availability marker
 * and the username. Tapping a row collapses the bottom sheet through behavior and asks
 * MainActivity to show that user's profile.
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
import com.misarel.collabtic.model.response.dashboard.Pin
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.fragment.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso

/**
 * context must be a MainActivity, because the click handler casts it.
 */
class PinAdapter(private val context: Context, private val behavior: BottomSheetBehavior<View>, private val list: List<Pin>) :
    RecyclerView.Adapter<PinAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dialog_following_follower, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = list[position]
        // Picasso fits the avatar centred inside the view and crops it to a circle with
        // CircleTransform, showing profile_user until the image arrives.
        Picasso.get().load(data.profile)
            .fit()
            .centerInside()
            .noFade()
            .placeholder(R.drawable.profile_user)
            .transform(CircleTransform())
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProfile))

        // availability 1 maps to the online drawable and 2 to the inactive one; any other value,
        // including 0, keeps offline.
        var URL = R.drawable.user_status_offline
        when (data.availability) {
            1 -> {
                URL = R.drawable.user_status_online
            }
            2 -> {
                URL = R.drawable.user_status_inactive
            }
        }
        // The same drawable id is both loaded and used as the placeholder, so the marker appears
        // at once.
        val requestOptions = RequestOptions()
        requestOptions.placeholder(URL)
        Glide.with(context)
            .load(URL)
            .apply(requestOptions)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProfileStatus))

        holder.itemView.findViewById<TextView>(R.id.tvProfileName).text = data.username

        // The sheet is collapsed before the fragment switch, and userid is passed to the profile
        // as a string.
        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser).setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            (context as MainActivity).switchFragment(ProfileFragment.newInstanceProfileId(data.userid.toString()),true,true)
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
