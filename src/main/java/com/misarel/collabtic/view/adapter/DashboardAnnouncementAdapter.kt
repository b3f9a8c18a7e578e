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
import com.misarel.collabtic.model.response.dashboard.AnnouncementUser
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.fragment.ProfileFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso

/**
 * Adapter class responsible for displaying a list of users in a RecyclerView, specifically in the context
 * of an announcement dialog. Each item displays a user's profile image, name, and availability status.
 * Clicking on a user's item opens a fragment that shows their profile.
 *
 * @param context The context in which the adapter is used (typically an Activity or Fragment).
 * @param behavior The BottomSheetBehavior used for managing the bottom sheet state.
 * @param filterList The list of users to display.
 */
class DashboardAnnouncementAdapter(
    private val context: Context,
    private val behavior: BottomSheetBehavior<View>,
    private var filterList: List<AnnouncementUser>
) : RecyclerView.Adapter<DashboardAnnouncementAdapter.MyViewHolder>() {

    /**
     * Creates a MyViewHolder instance for the block of view for this item in the RecyclerView.
     *
     * @param parent The ViewGroup to be used.
     * @param viewType The view type of the new view.
     * @return A new MyViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_dialog_following_follower,
                parent,
                false
            )
        )
    }

    /**
     * Returns the number of items in the list.
     *
     * @return The size of the list representing the number of items.
     */
    override fun getItemCount(): Int {
        return filterList.size
    }

    /**
     * Binds data to the view holder at the given position.
     *
     * @param holder The MyViewHolder to bind the data to.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = filterList[position]

        // No placeholder is set here, so a recycled row keeps showing the previous user's image
        // until the new one loads.
        Picasso.get()
            .load(item.profileImg)
            .fit()
            .centerInside()
            .noFade()
            .transform(CircleTransform())
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProfile))

        // availability 1 is online and 2 is inactive; any other value, including 0, shows offline.
        var statusPlaceHolder = R.drawable.user_status_offline
        when (item.availability) {
            1 -> statusPlaceHolder = R.drawable.user_status_online
            2 -> statusPlaceHolder = R.drawable.user_status_inactive
        }
        // The placeholder is the same drawable that is loaded, so the status dot shows at once
        // with no blank frame.
        val options = RequestOptions().apply { placeholder(statusPlaceHolder) }
        Glide.with(context)
            .load(statusPlaceHolder)
            .apply(options)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProfileStatus))

        // The name shown is firstLastname, while the profile opened on click is chosen by loginId.
        holder.itemView.findViewById<TextView>(R.id.tvProfileName).text = item.firstLastname

        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser)
            .setOnClickListener {
                // The sheet is collapsed before navigating so it does not stay open over the
                // profile screen.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                (context as MainActivity).switchFragment(
                    ProfileFragment.newInstanceProfileId(
                        item.loginId.toString()
                    ),
                    true,
                    true
                )
            }
    }

    /**
     * ViewHolder class for a user item view.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
