/*
 * Fills a bottom-sheet list of users, each with a circular profile photo, an availability icon and
 * a name. Picasso loads the photo, and Glide loads the status drawable chosen from availability.
 * Tapping a row collapses the sheet through the given BottomSheetBehavior and then asks
 * MainActivity to show that user's ProfileFragment, so the context passed in must be a
 * MainActivity.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.dashboard.SolvedBy
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.fragment.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso

class SolvedByAdapter(private val context: Context, private val behavior: BottomSheetBehavior<View>, private val list: List<SolvedBy>) : RecyclerView.Adapter<SolvedByAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val itemView: View?
        itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_following_follower, parent, false)
        return MyViewHolder(itemView)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val obj = list[position]
        Picasso.get()
                .load(obj.profile)
                .fit()
                .centerInside()
                .noFade()
                .transform(CircleTransform())
                .into(holder.itemView.findViewById(R.id.ivProfile) as ImageView)

        // Starts as offline, so any availability other than 1 or 2 shows the offline icon.
        var drawableInt : Int = R.drawable.user_status_offline

        when (obj.availability) {
            0 -> {
                drawableInt = R.drawable.user_status_offline
            }
            1 -> {
                drawableInt = R.drawable.user_status_online
            }
            2 -> {
                drawableInt = R.drawable.user_status_inactive
            }
        }

                val options = RequestOptions()
                // The same drawable serves as the placeholder, so the chosen icon is visible while
                // Glide loads it.
                options.placeholder(drawableInt)
                Glide.with(context).load(drawableInt).apply(options).into(holder.itemView.findViewById(R.id.ivProfileStatus))

        holder.itemView.findViewById<TextView>(R.id.tvProfileName).text = obj.username


        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser).setOnClickListener {

            // The sheet is collapsed before the fragment switch. The cast on the next line throws
            // a ClassCastException if the adapter was built with any other context, and the user
            // id is passed to ProfileFragment as a string.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            (context as MainActivity).switchFragment(ProfileFragment.newInstanceProfileId(obj.userid.toString()) as Fragment, true, true)

        }
    }

}
