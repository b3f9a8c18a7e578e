/*
 * RecyclerView adapter that shows a fixed list of Folder entries as folder rows, document rows, or
 * a trailing loading row. getItemViewType picks the row type from each entry's isFolder flag and
 * from comparing the list size with totalDirectoryList. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it by looking views up with findViewById on every bind. It
 * also routes taps on either row type to the single registered OnClickListener. The list is set
 * only in init, while the total can later be changed through updateTotalList; private helpers
 * build HTML strings for counts and make/model/year and render them with Html.fromHtml.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.FoldersAndDocuments.DocumentDetail
import com.misarel.collabtic.model.response.FoldersAndDocuments.Folder
import com.misarel.collabtic.model.response.FoldersAndDocuments.FolderDetail
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.squareup.picasso.Picasso

/**
 * The constructor takes a nullable context, the entries to show, and the total number of entries
 * expected, which is used only for the loading-row decision.
 */
class TechDataAdapterKot(context: Context?, list: List<Folder>, totalDirectoryList: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Must be non-null by the time document rows are bound, because their text colours are read
     * through it with !!.
     */
    private val context: Context?
    private var list: List<Folder>
    /**
     * Stays null until setOnClickListener is called, and while null, row taps are ignored.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * The view type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private var VIEW_TYPE_FOLDER = 0
    private val VIEW_TYPE_TECHDATA = 1
    private val VIEW_TYPE_LOADING = 2
    /**
     * Compared with list.size to decide whether the last row becomes a loading row.
     */
    private var totalDirectoryList = 0

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last row shows a loading indicator while more items remain to be fetched
        if (position != 0 && position == itemCount - 1) {
            // The loading row takes the place of the last entry rather than being appended, since
            // getItemCount is list.size. For example, 10 loaded of 25 total gives position 9 the
            // loading type, while 25 of 25 or any list of 9 or fewer shows every entry normally.
            // Position 0 is never a loading row.
            if (list.size > 9 && list.size < totalDirectoryList) {
                return VIEW_TYPE_LOADING
            }
        }
        return if (list[position].isFolder) {
            VIEW_TYPE_FOLDER
        } else {
            VIEW_TYPE_TECHDATA
        }
    }

    /**
     * Receives the adapter position at bind time and the Folder entry at that position, for both
     * folder and document rows.
     */
    interface OnClickListener {
        fun onItemClick(position: Int, folderObj: Folder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val vh: RecyclerView.ViewHolder?
        if (viewType == VIEW_TYPE_FOLDER) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_techdata_folder, parent, false)
            vh = MyViewHolder(itemView)
        } else if (viewType == VIEW_TYPE_TECHDATA) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_enhanced_techdata, parent, false)
            vh = MyViewHolder(itemView)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading_notification_progressbar, parent, false)
            vh = LoadingViewHolder(itemView)
        } else {
            vh = null
        }

        // Only the three codes from getItemViewType are handled; any other viewType leaves vh
        // null, and vh!! throws NullPointerException.
        return vh!!
    }


    /**
     * Each branch re-finds its views and sets a fresh click listener on every bind, so a recycled
     * holder never keeps the previous row's listener or stale text for the fields set here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

       if (holder.itemViewType == VIEW_TYPE_FOLDER){
           var folderData = list[position]
           var folderDetail: FolderDetail = folderData.folderDetail

           // The view_empty view is visible only on the first row and hidden on every other row.
           if (position == 0) {
                holder.itemView.findViewById<View>(R.id.item_techdata_folder_view_empty).visibility = View.VISIBLE
           } else {
                holder.itemView.findViewById<View>(R.id.item_techdata_folder_view_empty).visibility = View.GONE
           }

           val txtSystemFolder = folderDetail.isSystemFolder
           // Only the value 1 selects the default folder icon; null or any other value selects the
           // custom one.
           if (txtSystemFolder !=null && txtSystemFolder == 1) {
                holder.itemView.findViewById<ImageView>(R.id.item_techdata_folder_iv_folder).setImageResource(R.drawable.ic_folder_default_round_svg)
           } else {
                holder.itemView.findViewById<ImageView>(R.id.item_techdata_folder_iv_folder).setImageResource(R.drawable.ic_folder_custom_round_svg)
           }

            holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_techdata_folder_tv_title).text = folderDetail.folderName
            // Writes the HTML summary of subfolder and file counts into the files text view.
            updateFileFolderCount(holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.item_techdata_folder_tv_files), folderDetail)

           (holder as MyViewHolder).itemView.findViewById<LinearLayout>(R.id.item_techdata_folder_ll_main).setOnClickListener { view: View? ->
               if (onClickListener != null) {
                   // The listener captures position and folderData from this bind, not the
                   // holder's current adapter position.
                   onClickListener!!.onItemClick(position, folderData)
               }
           }
       }else if (holder.itemViewType == VIEW_TYPE_TECHDATA){

           var folderDocData = list[position]
           var documentDetail: DocumentDetail = folderDocData.documentDetail

           if (position == 0) {
               holder.itemView.findViewById<View>(R.id.item_enhanced_techdata_view_empty).visibility = View.VISIBLE
           } else {
               holder.itemView.findViewById<View>(R.id.item_enhanced_techdata_view_empty).visibility = View.GONE
           }

           // Picasso shows profile_user if the image fails to load, and the circle transform crops
           // the result; exceptions thrown while setting up the request are logged and the row
           // still binds.
           try {
               Picasso.get().load(documentDetail.profileImage).fit().centerCrop()
                   .noFade().error(R.drawable.profile_user)
                   .transform(CircleTransform())
                   .into(holder.itemView.findViewById<ImageView>(R.id.layout_profile_iv_profile))
           } catch (e: Exception) {
               e.printStackTrace()
           }

           // A null availability throws here. Values outside 0 to 2 set no icon, so the ImageView
           // keeps whatever it last showed.
           when (documentDetail.availability!!) {
               0 -> holder.itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_offline)
               1 -> holder.itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_online)
               2 -> holder.itemView.findViewById<ImageView>(R.id.layout_profile_iv_OnlineStatus).setImageResource(R.drawable.user_status_inactive)
           }

            holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_user_name).text = documentDetail.stageName
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_badgestatus).text = documentDetail.badgeStatus
            // For example, resourceID 42 becomes "ID# 42".
            val threadID = "ID# ${documentDetail.resourceID}"
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_thread_id).text = threadID
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_date).text= DeviceUtil.convertToCurrentTimeZone(documentDetail.createdOnMobile)
            // The esc label and divider line of the profile layout are hidden for document rows.
            holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_esc_label).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.layout_profile_view_line).visibility = View.GONE
            holder.itemView.findViewById<MyTextView_Roboto_Medium>(R.id.layout_profile_tv_user_name).setTextColor(context?.resources?.getColor(R.color.white_color)!!)
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_badgestatus).setTextColor(context!!.resources.getColor(R.color.red15))
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_thread_id).setTextColor(context!!.resources.getColor(R.color.red14))
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.layout_profile_tv_date).setTextColor(context!!.resources.getColor(R.color.red14))

           updateHtmlTextContentImage(holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_enhanced_techdata_tv_make), documentDetail)

            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_enhanced_techdata_tv_title).text = documentDetail.title

           // All three counts must be non-null, or the !! throws before the row finishes binding.
           val txtLikes = documentDetail.likeCount!!
           val txtViews = documentDetail.viewCount!!
           val txtPins = documentDetail.pinCount!!

           updateLikePin(
               txtLikes, txtViews, txtPins,
               holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_enhanced_techdata_tv_likes),
               holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_enhanced_techdata_tv_views),
               holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_enhanced_techdata_tv_pins),
               holder.itemView.findViewById<LinearLayout>(R.id.item_enhanced_techdata_ll_like_views),
               holder.itemView.findViewById<View>(R.id.item_enhanced_techdata_view_line))

          holder.itemView.findViewById<LinearLayout>(R.id.item_enhanced_techdata_ll_main).setOnClickListener { view: View? ->
               if (onClickListener != null) {
                   onClickListener!!.onItemClick(position, folderDocData)
               }
           }

       } else if (holder.itemViewType == VIEW_TYPE_LOADING) {
           (holder as LoadingViewHolder).showDetails()
       }
    }

    /**
     * Renders mContent as HTML, using FROM_HTML_MODE_COMPACT on Android N and later and the
     * single-argument form before that. An empty string leaves the view's existing text untouched.
     */
    private fun updateHtmlTextContent(tvContent: MyTextView_Roboto_Medium?, mContent: String) {
        if (!DeviceUtil.isEmptyString(mContent)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent?.setText(Html.fromHtml(mContent, Html.FROM_HTML_MODE_COMPACT))
            } else {
                tvContent?.setText(Html.fromHtml(mContent))
            }
        }
    }

    /**
     * folderDetail must be non-null and carry a subFolderCount, or the !! below throws. For
     * example, 2 subfolders and 1 file give a coloured "2 Folders" part followed by a tab-width
     * space, then "1 File". With 0 subfolders the folder part is dropped.
     */
    private fun updateFileFolderCount(tvFiles: MyTextView_Roboto_Medium, folderDetail: FolderDetail?) {
        var tvFile = ""
        var txtFiles: String

        if (folderDetail?.subFolderCount!! > 0) {
            txtFiles = ""
            txtFiles += if (folderDetail.subFolderCount == 1) {
                " Folder "
            } else {
                " Folders "
            }

            tvFile += "<font color=#e4ac1c> " + folderDetail.subFolderCount + " </font>" + " <font color=#fbe1e1> " + txtFiles + "&emsp; </font>"
        }

        txtFiles = ""
        txtFiles += if (folderDetail.fileCount == 1) {
            " File"
        } else {
            " Files"
        }
        tvFile += "<font color=#e4ac1c> " + folderDetail.fileCount + " </font>" + " <font color=#fbe1e1> " + txtFiles + "</font>"


        // When both counts are 0, the string built above is replaced by the italic R.string.empty
        // text.
        if (folderDetail?.subFolderCount == 0 && folderDetail.fileCount == 0) {
            tvFile = "<font color=#8f7a7a> <i>" + context?.resources?.getString(R.string.empty) + "</i> </font>"
        }

        updateHtmlTextContent(tvFiles, tvFile)
    }

    /**
     * Holds no view references, since every field is looked up from itemView during
     * onBindViewHolder.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Binding calls showDetails, whose body is empty, so the loading row displays its inflated
     * layout as it is.
     */
    class LoadingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        fun showDetails() {
        }
    }
    /**
     * Only stores the new total and sends no notification, so rows already laid out keep their
     * view type until the adapter is notified of a change.
     */
    fun updateTotalList(totalDirectoryListTemp: Int) {
        totalDirectoryList = totalDirectoryListTemp
    }

    /**
     * For each count, 0 hides its view, 1 gives the singular label and anything else gives the
     * plural. For example, 1 like, 5 views and 0 pins show "1 Like" and "5 Views" with the pins
     * view hidden. The container and line hide only when all three are 0.
     */
    private fun updateLikePin(
        like: Int,
        viewCount: Int,
        pinCount: Int,
        tvLike: MyTextView_Roboto_Regular,
        tvViews: MyTextView_Roboto_Regular,
        tvPins: MyTextView_Roboto_Regular,
        llLikeViews: LinearLayout,
        viewLine: View
    ) {


        var likes = ""
        when (like) {
            0 -> {
                tvLike.visibility = View.GONE
            }
            1 -> {
                tvLike.visibility = View.VISIBLE
                likes = "$like Like"
            }
            else -> {
                tvLike.visibility = View.VISIBLE
                likes = "$like Likes"
            }
        }
        // The text is reset to an empty string for a zero count, so a recycled view never shows
        // another row's number.
        tvLike.text = likes

        var views = ""
        when (viewCount) {
            0 -> {
                tvViews.visibility = View.GONE
            }
            1 -> {
                tvViews.visibility = View.VISIBLE
                views = "$viewCount View"
            }
            else -> {
                tvViews.visibility = View.VISIBLE
                views = "$viewCount Views"
            }
        }
        tvViews.text = views

        var pins = ""
        when (pinCount) {
            0 -> {
                tvPins.visibility = View.GONE
            }
            1 -> {
                tvPins.visibility = View.VISIBLE
                pins = "$pinCount Pin"
            }
            else -> {
                tvPins.visibility = View.VISIBLE
                pins = "$pinCount Pins"
            }
        }
        tvPins.text = pins

        if (like == 0 && viewCount == 0 && pinCount == 0) {
            llLikeViews.visibility = View.GONE
            viewLine.visibility = View.GONE
        } else {
            llLikeViews.visibility = View.VISIBLE
            viewLine.visibility = View.VISIBLE
        }

    }

    /**
     * Builds "make > model > year" from whichever parts are non-empty, with a chevron image before
     * model and year. For example make "Ford", model empty, year "2019" yields "Ford", then a
     * chevron, then "2019". If all three are empty the text view is cleared.
     */
    private fun updateHtmlTextContentImage(tvMake: MyTextView_Roboto_Regular, documentDetail: DocumentDetail) {
        var makeData = ""
        if (!DeviceUtil.isEmptyString(documentDetail.make)) {
            makeData += "${documentDetail.make}"
        }

        if (!DeviceUtil.isEmptyString(documentDetail.model)) {
            // The img source is a drawable resource name, which the ImageGetter in the fromHtml
            // call turns into a drawable.
            makeData += " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> ${documentDetail.model}"
        }

        if (!DeviceUtil.isEmptyString(documentDetail.year)) {
            makeData += " <img src='ic_chevron_right_yellow_19dp' style=\"vertical-align: middle;\"> ${documentDetail.year}"
        }

        // Clearing first means that an empty result or an exception below leaves the view blank
        // rather than showing the previous row's text.
        tvMake.text = ""
        try {
            if (!DeviceUtil.isEmptyString(makeData)) {
                // <img> sources are resolved as drawable resource names
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The ImageGetter looks up the source name as a drawable in the app package.
                    // An unknown name gives id 0, and getDrawable then throws a NotFoundException,
                    // which is caught below. setBounds gives the image its natural size, because
                    // an image span draws with its drawable's bounds.
                    tvMake.setText(Html.fromHtml(makeData, Html.FROM_HTML_MODE_COMPACT,
                        { source ->
                            val id = context?.resources?.getIdentifier(
                                source,
                                "drawable",
                                context!!.packageName
                            )
                            val d: Drawable = context?.applicationContext?.resources?.getDrawable(id!!)!!
                            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                            d
                        }, null
                    ))

                } else {

                    // Before Android N, the same drawable lookup is passed to the
                    // two-argument-plus-handler form of fromHtml.
                    tvMake.setText(Html.fromHtml(makeData,
                        { source ->
                            val id = context?.resources?.getIdentifier(
                                source,
                                "drawable",
                                context!!.packageName
                            )
                            val d: Drawable = context?.applicationContext?.resources?.getDrawable(id!!)!!
                            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                            d
                        }, null
                    ))
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the constructor arguments into the fields read by getItemViewType and the binding
     * code.
     */
    init {
        this.list = list
        this.context = context
        this.totalDirectoryList = totalDirectoryList

    }

}
