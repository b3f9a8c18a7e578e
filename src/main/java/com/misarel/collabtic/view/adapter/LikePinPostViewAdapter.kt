/*
 * Fills the rows of a list shown inside a Dialog with each user's circular avatar, availability
 * dot and name. Views are inflated from the like/pin/view item layout and found by id on each
 * bind, so every recycled row is fully rewritten. Tapping a row dismisses the dialog first, then
 * asks MainActivity to switch to that user's profile, passing userId unchanged.
 */
package com.misarel.collabtic.view.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.directoryWorkstreamUserParticipants.DirectoryWorkstreamUsersDataX
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.fragment.ProfileFragment
import com.squareup.picasso.Picasso

/**
 * The context must be a MainActivity because the click handler casts it unchecked. The dialog is
 * the one dismissed when a row is tapped.
 */
class LikePinPostViewAdapter(
    private val context: Context,
    private val dialog: Dialog,
    private val list: List<DirectoryWorkstreamUsersDataX>
    ) : RecyclerView.Adapter<LikePinPostViewAdapter.MyViewHolder>() {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_like_pin_post_view, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val x: DirectoryWorkstreamUsersDataX = list[position]

        // The avatar is fitted and circle-cropped with CircleTransform. Unlike LikeAdapter, no
        // placeholder drawable is given here.
        Picasso.get().load(x.profileImg).fit().centerInside().noFade().transform(CircleTransform()).into(holder.itemView.findViewById<ImageView>(R.id.ivProfile))

        // Availability codes: 0 offline, 1 online, 2 inactive
        val imageId = when (x.availability) {
            // Codes outside 0–2, for example 7, get the offline drawable.
            1 -> R.drawable.user_status_online
            0 -> R.drawable.user_status_offline
            2 -> R.drawable.user_status_inactive
            else -> R.drawable.user_status_offline
        }

        val requestOptions = RequestOptions()
        requestOptions.placeholder(imageId)
        // The same drawable is used for the load and the placeholder, so the dot appears without
        // waiting.
        Glide.with(context).load(imageId).apply(requestOptions).into(holder.itemView.findViewById<ImageView>(R.id.ivProfileStatus))

        holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.tvProfileName).text = x.userName
        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser).setOnClickListener {
            // Dismissing before the switch keeps the dialog from remaining above the profile
            // fragment.
            dialog.dismiss()
            (context as MainActivity).switchFragment(ProfileFragment.newInstanceProfileId(x.userId), true, true)
        }
    }

}
