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
import com.squareup.picasso.Picasso

/**
 * Adapter for managing and displaying dashboard items in a RecyclerView.
 *
 * @param context The context used for accessing resources and managing navigation.
 * @param list A list of dashboard items of type [Like].
 */
class DashboardAdapter(private val context: Context, private val list: List<Like>) :
    RecyclerView.Adapter<DashboardAdapter.MyViewHolder>() {

    /**
     * Optional; when unset, a click still opens the profile but no callback runs.
     */
    private var onClickListener: OnClickListener? = null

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
        return list.size
    }

    /**
     * Binds data to the view holder at the given position.
     *
     * @param holder The MyViewHolder to bind the data to.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]

        // The profile image is fitted, kept whole with centerInside, cropped to a circle, and
        // shows profile_user while loading or when item.profile gives no image.
        Picasso.get()
            .load(item.profile)
            .fit()
            .centerInside()
            .noFade()
            .placeholder(R.drawable.profile_user)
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

        holder.itemView.findViewById<TextView>(R.id.tvProfileName).text = item.username

        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser)
            .setOnClickListener {
                // The callback runs before the fragment switch, so the host can react, such as
                // closing its own dialog, before the profile opens.
                onClickListener?.onItemClick()
                (context as MainActivity).switchFragment(
                    ProfileFragment.newInstanceProfileId(
                        item.userid.toString()
                    ),
                    true,
                    true
                )
            }
    }

    /**
     * Sets the click listener for items in the RecyclerView.
     *
     * @param onClickListener The listener to be set.
     */
    fun setOnClickListener(onClickListener: OnClickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.onClickListener = onClickListener
    }

    /**
     * Interface for handling item click events in the RecyclerView.
     */
    interface OnClickListener {
        fun onItemClick()
    }

    /**
     * ViewHolder class for a user item view.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
