/*
 * Shows workstream participants from a directory in a RecyclerView, with an optional loading row
 * at the end while more entries remain. The adapter holds the current page of users and the total
 * count. getItemViewType uses both to decide whether the last position shows the progress layout.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder sends user rows to
 * MyViewHolder.showDetails. That method fills the avatar, status dot, name, crown badge and
 * divider, and opens the user's profile on tap.
 */
package com.misarel.collabtic.view.adapter

import android.app.Activity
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
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.fragment.ProfileFragment
import com.squareup.picasso.Picasso

class DirectoryWorkstreamAdapter(
    private val context: Context?,
    private var list: List<DirectoryWorkstreamUsersDataX>,
    private var totalDirectoryList: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var VIEW_TYPE_ITEM: Int = 0
    private val VIEW_TYPE_LOADING: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            holder = MyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_dialog_directory_workstream,
                    parent,
                    false
                )
            )
        } else if (viewType == VIEW_TYPE_LOADING) {
            holder = LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loading_notification_progressbar,
                    parent,
                    false
                )
            )
        }
        // getItemViewType only returns 0 or 1, so one branch above always assigns the holder
        // before this assertion.
        return holder!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Position 0 is always a user row. The last position becomes the loading row only when more
     * than 9 users are loaded and fewer than the total exist. For example, with 20 loaded of 35,
     * position 19 is loading. With 20 of 20, or 5 of 30, position 19 or 4 stays a user row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_ITEM
        } else if (position == itemCount - 1) {
            if (list.size > 9 && list.size < totalDirectoryList) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_ITEM
            }
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * The branch follows the holder's own view type rather than recomputing it, so the cast
     * matches the layout that was inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == VIEW_TYPE_ITEM) {
            val obj: DirectoryWorkstreamUsersDataX = list[position]
            (holder as MyViewHolder).showDetails(context, obj, position)
        } else if (viewType == VIEW_TYPE_LOADING) {
            holder as LoadingViewHolder
            holder.showDetails()
        }
    }

    /**
     * No notify call is made here, so the new total only affects view types computed on later
     * layout passes.
     */
    fun updateTotalList(totalDirectoryListTemp: Int) {
        totalDirectoryList = totalDirectoryListTemp
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun showDetails(
            context: Context?,
            directory: DirectoryWorkstreamUsersDataX,
            position: Int
        ) {

            // Picasso fits and circle-crops the profile image into the avatar view.
            val circleProfileTransformation = CircleTransform()
            Picasso.get()
                .load(directory.profileImg)
                .fit()
                .centerInside()
                .noFade()
                .transform(circleProfileTransformation)
                .into(itemView.findViewById<ImageView>(R.id.ivProfile))

            var imgStatus = R.drawable.user_status_offline
            // Availability 1 shows online and 2 shows inactive; 0 and any other value show
            // offline.
            when (directory.availability) {
                0 -> {
                    imgStatus = R.drawable.user_status_offline
                }

                1 -> {
                    imgStatus = R.drawable.user_status_online
                }

                2 -> {
                    imgStatus = R.drawable.user_status_inactive
                }

                else -> {
                    imgStatus = R.drawable.user_status_offline
                }
            }

            val options = RequestOptions()
            options.placeholder(imgStatus)
            // context is asserted non-null here, so binding throws if the adapter was built with a
            // null context.
            Glide.with(context!!)
                .load(imgStatus)
                .apply(options)
                .into(itemView.findViewById<ImageView>(R.id.ivProfileStatus))

            itemView.findViewById<MyTextView_Roboto_Medium>(R.id.tvProfileName).text =
                directory.userName

            // The else branch clears the crown, because recycled rows could otherwise keep a badge
            // from an earlier user.
            if (directory.badgeTopUser == 1) {
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.tvProfileName)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        context?.resources?.getDrawable(R.drawable.ic_crown_svg),
                        null,
                        null,
                        null
                    )
            } else {
                itemView.findViewById<MyTextView_Roboto_Medium>(R.id.tvProfileName)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // The divider is hidden only for the first row and shown for every other row.
            if (position == 0) {
                itemView.findViewById<View>(R.id.item_dialog_directory_view_line).visibility =
                    View.GONE
            } else {
                itemView.findViewById<View>(R.id.item_dialog_directory_view_line).visibility =
                    View.VISIBLE
            }

            // Tapping the row casts the context to Activity and then MainActivity, so the adapter
            // must live in MainActivity. The tap hides the keyboard and opens the profile for this
            // user's userId.
            itemView.findViewById<ConstraintLayout>(R.id.layoutDirectoryUser)
                .setOnClickListener {
                    // This will hide the keyboard
                    DeviceUtil.hideKeyboard1(context as Activity)
                    (context as MainActivity).switchFragment(
                        ProfileFragment.newInstanceProfileId(directory.userId),
                        true,
                        true
                    )
                }
        }
    }

    /**
     * The loading row binds nothing; its inflated progress layout is shown as is.
     */
    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {}
    }
}
