/*
 * Binds a list of DataInfo users into a RecyclerView in one of three row forms: a vertical
 * directory row with an optional checkbox or a mention row, a horizontal profile tile, or a
 * loading spinner at the end of a partly loaded list. The integer actionType decides which
 * sub-views each row shows and what a click does. Clicks are passed out through four optional
 * listener interfaces that are set after construction. selectedUsersList and totalDirectoryList
 * are shared state read on every bind. The owner replaces them through clearSelectedList and
 * updateTotalList, and the new values appear only after rows are bound again.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.GroupChat.DataInfo
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.squareup.picasso.Picasso

/**
 * list holds the rows in display order, and selectedUsersList holds the user ids whose checkboxes
 * are ticked. totalDirectoryList is an overall user count that is compared against list.size for
 * the loading row and against 10 for the "+N" tile.
 */
class ChatProfileAdapter(
    private val context: Context?,
    private var actionType: Int,
    private var list: List<DataInfo>,
    private var selectedUsersList: ArrayList<String>,
    private var totalDirectoryList: Int,
    private val bHorizontal: Boolean,
    private val bShowCheckBox: Boolean,
    private val bRemove: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These view type ids are produced by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder, so the three values must stay distinct or a row gets the wrong holder.
     */
    private val VIEW_TYPE_LOADING = 1
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_HORIZONTAL_ITEM = 2
    /**
     * Each listener stays null until its setter is called, and every call site uses ?. so a click
     * with no listener set does nothing.
     */
    private var checkListener: CheckListener? = null
    private var profileClickListener: ProfileClickListener? = null
    private var tagUserListener: TagUserListener? = null

    private var removeListener: RemoveListener? = null


    interface CheckListener {
        fun onSetCheckListener(dataInfo: DataInfo)
    }

    interface ProfileClickListener {
        /**
         * bMoreUsers is true only for a tile click at position 10 in action type 5, isDialog is
         * true only for directory-row clicks in action type 2, and bShowCheckBox is always passed
         * as true by this adapter.
         */
        fun onProfileClickListener(
            dataInfo: DataInfo,
            bMoreUsers: Boolean,
            isDialog: Boolean,
            bShowCheckBox: Boolean
        )
    }

    interface TagUserListener {
        fun onTagUserListener(dataInfo: DataInfo)
    }

    interface RemoveListener {
        fun onSetRemoveListener(dataInfo: DataInfo)
    }


    /**
     * Inflates the layout matching viewType; getItemViewType only returns the three known ids, so
     * the final !! does not meet null for them, while any other id would throw
     * NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var finalViewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_profile, parent, false)
            finalViewHolder = MyViewHolder(itemView)
        } else if (viewType == VIEW_TYPE_HORIZONTAL_ITEM) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile, parent, false)
            finalViewHolder = ProfileViewHolder(itemView)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading_notification_progressbar, parent, false)
            finalViewHolder = LoadingViewHolder(itemView)
        }
        return finalViewHolder!!
    }

    override fun getItemCount(): Int {
        // The count is list.size alone, so a loading row adds no slot: it is drawn at the last
        // list position in place of that entry.
        return list.size
    }


    /**
     * Horizontal mode always yields tiles. Otherwise the last position becomes a loading row only
     * when the list holds 10 or more entries and fewer than totalDirectoryList; for example, 20
     * loaded of 50 turns position 19 into the spinner, while 9 loaded of 50 never shows one.
     */
    override fun getItemViewType(position: Int): Int {
        if (bHorizontal) {
            return VIEW_TYPE_HORIZONTAL_ITEM
        } else if (position != 0 && position == itemCount - 1 && list.size > 9 && list.size < totalDirectoryList)
            return VIEW_TYPE_LOADING
        else
            return VIEW_TYPE_ITEM

    }


    /**
     * Holders are recycled, so most views get their visibility, text and checked state set on both
     * sides of each condition instead of relying on the inflated defaults.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            val dataInfo = list[position]

            // The checkbox is shown only in action types 1 and 6, the same types in which a row
            // click toggles selection below.
            if (actionType == 1 || actionType == 6) {
                (holder as MyViewHolder).itemView.findViewById<CheckBox>(R.id.item_chat_profile_checkBox)
                    .setVisibility(View.VISIBLE)
            } else
                (holder as MyViewHolder).itemView.findViewById<CheckBox>(R.id.item_chat_profile_checkBox)
                    .setVisibility(View.GONE)

            // These default to the directory-row image views and are reassigned in the mention
            // branch, so the image load and status icon further down target whichever layout is
            // visible.
            var ivProfile: ImageView =
                (holder as MyViewHolder).itemView.findViewById<ImageView>(R.id.item_chat_profile_ivProfile)
            var ivProfileStatus: ImageView =
                holder.itemView.findViewById<ImageView>(R.id.item_chat_profile_ivProfileStatus)
            // action type 3 shows the mention layout instead of the directory row
            if (actionType != 3) {
                (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.layoutDirectoryUser)
                    .setVisibility(View.VISIBLE)
                // Each branch shows one of the two layouts and hides the other. The checkbox is
                // ticked exactly when dataInfo.userId appears in selectedUsersList.
                holder.itemView.findViewById<RelativeLayout>(R.id.item_chat_profile_mention_rl)
                    .setVisibility(View.GONE)

                (holder as MyViewHolder).itemView.findViewById<CheckBox>(R.id.item_chat_profile_checkBox)
                    .setChecked(selectedUsersList.contains(dataInfo.userId))

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_chat_profile_tvProfileName)
                    .setText(dataInfo.userName)

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_chat_profile_tvProfileTitle)
                    .setText(dataInfo.title)


            } else {
                (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.layoutDirectoryUser)
                    .setVisibility(View.GONE)
                holder.itemView.findViewById<RelativeLayout>(R.id.item_chat_profile_mention_rl)
                    .setVisibility(View.VISIBLE)
                var view =
                    holder.itemView.findViewById<View>(R.id.item_chat_profile_view_line)
                // context must be non-null here, because the !! throws if the adapter was built
                // with a null context. The divider colour is set only in this branch, and its
                // visibility is decided later by position.
                view.setBackgroundColor(context!!.resources.getColor(R.color.grey39))

                ivProfile =
                    holder.itemView.findViewById<ImageView>(R.id.item_chat_profile_mention_ivProfile)
                ivProfileStatus =
                    holder.itemView.findViewById<ImageView>(R.id.item_chat_profile_mention_ivProfileStatus)

                (holder as MyViewHolder).itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_chat_profile_mention_tvProfileName)
                    .setText(dataInfo.userName)
            }


            // Picasso loads the profile image asynchronously; fit() waits for the target's
            // measured size, and noFade turns off the fade-in when a recycled view is refilled.
            Picasso.get()
                .load(dataInfo.profileImg)
                .fit().centerInside().noFade()
                .transform(CircleTransform())
                .into(ivProfile)

            // availability: 0 offline, 1 online, 2 inactive, anything else offline
            when (dataInfo.availability) {
                0 -> ivProfileStatus.setImageResource(R.drawable.user_status_offline)
                1 -> ivProfileStatus.setImageResource(R.drawable.user_status_online)
                2 -> ivProfileStatus.setImageResource(R.drawable.user_status_inactive)
                else -> ivProfileStatus.setImageResource(R.drawable.user_status_offline)
            }


            // The divider is hidden at position 0 only and shown on every other row.
            if (position == 0) {
                (holder as MyViewHolder).itemView.findViewById<View>(R.id.item_chat_profile_view_line)
                    .setVisibility(View.GONE)
            } else {
                (holder as MyViewHolder).itemView.findViewById<View>(R.id.item_chat_profile_view_line)
                    .setVisibility(View.VISIBLE)
            }

            (holder as MyViewHolder).itemView.findViewById<CheckBox>(R.id.item_chat_profile_checkBox)
                .setOnClickListener {
                    checkListener?.onSetCheckListener(dataInfo)
                    // Rebinding every row is what refreshes the checkbox area after the listener
                    // has changed the selection. Each bind outside action type 3 checks the box
                    // only when the row's user id is in selectedUsersList.
                    notifyDataSetChanged()
                }

            (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.layoutDirectoryUser)
                .setOnClickListener {
                    // What a row click does depends on actionType: 2 opens the profile as a
                    // dialog, 1 and 6 toggle selection the same way as the checkbox, and 3 tags
                    // the user, while other types ignore the click.
                    if (actionType == 2) {
                        profileClickListener?.onProfileClickListener(dataInfo, false, true, true)
                    } else if (actionType == 1 || actionType == 6) {
                        // Exceptions from the listener are caught and printed so they do not
                        // escape the click handler, and notifyDataSetChanged is skipped when the
                        // listener throws.
                        try {
                            checkListener?.onSetCheckListener(dataInfo)
                            notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    } else if (actionType == 3) {
                        try {
                            tagUserListener?.onTagUserListener(dataInfo)

                        } catch (e: Exception) {
                            e.printStackTrace()

                        }

                    }

                }

            (holder as MyViewHolder).itemView.findViewById<RelativeLayout>(R.id.item_chat_profile_mention_rl)
                .setOnClickListener {
                    // In action type 3 this mention layout is the visible one, so it takes the tag
                    // click, while other types ignore it.
                    if (actionType == 3) {
                        try {
                            tagUserListener?.onTagUserListener(dataInfo)

                        } catch (e: Exception) {
                            e.printStackTrace()

                        }

                    }

                }
        } else if (holder.itemViewType == VIEW_TYPE_HORIZONTAL_ITEM) {
            val dataInfo = list[position]
            // The minus icon appears only in action type 4, where a tile click calls
            // removeListener. In the other types the status icon uses the same availability
            // mapping as the vertical rows.
            if (actionType == 4) {
                (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_minus)
                    .setVisibility(View.VISIBLE)
                (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus)
                    .setVisibility(View.GONE)
            } else {
                (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_minus)
                    .setVisibility(View.GONE)

                when (dataInfo.availability) {
                    0 -> (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus)
                        .setImageResource(R.drawable.user_status_offline)
                    1 -> (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus)
                        .setImageResource(R.drawable.user_status_online)
                    2 -> (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus)
                        .setImageResource(R.drawable.user_status_inactive)
                    else -> (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus)
                        .setImageResource(R.drawable.user_status_offline)
                }
            }


            (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_usertype)
                .setVisibility(View.GONE)
            // the eleventh tile shows a "+N" count of the remaining users
            if (actionType == 5 && position == 10 && totalDirectoryList > 10) {
                (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus)
                    .setVisibility(View.GONE)
                (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_profile)
                    .setImageResource(R.drawable.ic_round_red_svg)
                (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_count)
                    .setVisibility(View.VISIBLE)
                (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_user_name)
                    .setText("")

                // The count is the users beyond the first ten, so with totalDirectoryList 14 the
                // tile reads "+4". The entry at list position 10 is not drawn: its name is blanked
                // and its image is replaced by a fixed drawable.
                val text = "+" + (totalDirectoryList - 10)
                (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_count)
                    .setText(text)
            } else {
                (holder as ProfileViewHolder).itemView.findViewById<ImageView>(R.id.item_profile_iv_OnlineStatus)
                    .setVisibility(View.VISIBLE)
                // Every other tile restores the views that the "+N" branch hides or clears, since
                // a recycled holder may have been that tile.
                Picasso.get()
                    .load(dataInfo.profileImg)
                    .fit().centerInside().noFade()
                    .transform(CircleTransform())
                    .into((holder as ProfileViewHolder).itemView.findViewById(R.id.item_profile_iv_profile) as ImageView)
                (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_count)
                    .setVisibility(View.GONE)
                (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_user_name)
                    .setVisibility(View.VISIBLE)

                (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_user_name)
                    .setText(dataInfo.userName)

                // Action type 7 uses a grey name colour and every other type uses more_info_color;
                // both need a non-null context.
                if (actionType == 7) {
                    (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_user_name)
                        .setTextColor(context!!.resources.getColor(R.color.grey_12))
                } else {
                    (holder as ProfileViewHolder).itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_profile_tv_user_name)
                        .setTextColor(context!!.resources.getColor(R.color.more_info_color))
                }
            }
            (holder as ProfileViewHolder).itemView.findViewById<RelativeLayout>(R.id.item_profile_ll_ProfileClick)
                .setOnClickListener {
                    // Only types 5 and 7 open profiles, and only 4 removes. bMoreUsers is computed
                    // from position and action type alone, without the totalDirectoryList check
                    // used to draw the "+N" tile.
                    if (actionType == 5 || actionType == 7) {
                        val bMoreUsers =
                            position == 10 && actionType == 5
                        profileClickListener?.onProfileClickListener(dataInfo, bMoreUsers, false, true)
                    } else if (actionType == 4) {
                        removeListener?.onSetRemoveListener(dataInfo)
                    }
                }


        } else if (holder.itemViewType == VIEW_TYPE_LOADING) {
            (holder as LoadingViewHolder).showDetails()
            // Only action type 3 recolours the loading text, and doing so needs a non-null
            // context.
            if (actionType == 3) {
                (holder as LoadingViewHolder).itemView.findViewById<TextView>(R.id.textViewLoading_Notify)
                    .setTextColor(context!!.resources.getColor(R.color.grey29))
            }
        }
    }

    /**
     * These are plain holders: every sub-view is looked up with findViewById on each bind rather
     * than cached.
     */
    class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class LoadingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        fun showDetails() {}
    }

    /**
     * Changes the count used by getItemViewType and the "+N" tile without notifying, so rows
     * change only after they are bound again, and the caller must trigger that refresh.
     */
    fun updateTotalList(totalDirectoryListTemp: Int) {
        totalDirectoryList = totalDirectoryListTemp
    }

    /**
     * Registers the callback for checkbox and row selection in action types 1 and 6; a later call
     * replaces the earlier listener.
     */
    fun setCheckListener(checkListener: CheckListener) {
        this.checkListener = checkListener
    }

    /**
     * Registers the callback for directory clicks in action type 2 and tile clicks in types 5 and
     * 7.
     */
    fun setProfileClickListener(profileClickListener: ProfileClickListener) {
        this.profileClickListener = profileClickListener
    }

    /**
     * Registers the callback for tag clicks in action type 3.
     */
    fun setTagUserListener(tagUserListener: TagUserListener) {
        this.tagUserListener = tagUserListener
    }

    /**
     * Registers the callback for tile clicks in action type 4.
     */
    fun setRemoveListener(removeListener: RemoveListener) {
        this.removeListener = removeListener
    }

    /**
     * Replaces the reference to the selection list rather than clearing it in place, so the
     * adapter reads only the new list from then on. Checked states update on the next bind.
     */
    fun clearSelectedList(selectedUsersListTemp: ArrayList<String>) {
        selectedUsersList = selectedUsersListTemp
    }


}
