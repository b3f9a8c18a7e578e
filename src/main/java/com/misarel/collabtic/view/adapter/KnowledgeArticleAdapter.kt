/*
 * Binds a page of knowledge articles into a RecyclerView as cards showing a banner, a tinted
 * background, the author, date, title, a make/model/year line and pin and view counts.
 * getItemViewType decides for each position whether the row is an article card or a loading
 * footer. It compares the list size with the total article count, which the host refreshes through
 * updateTotalList. onCreateViewHolder and onBindViewHolder then branch on that type. The
 * make/model line is built as HTML whose image tags name drawables, which
 * updateHtmlTextContentImage resolves. Taps on a card go to the listener set through
 * setOnClickListener, with the card's position and article.
 */
package com.misarel.collabtic.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.knowledge.ArticlesDatum
import com.misarel.collabtic.model.response.knowledge.MakeModelsNew
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.squareup.picasso.Picasso

/**
 * The list is kept by reference, so the adapter shows whatever the list holds when RecyclerView
 * next asks for counts or bindings.
 */
class KnowledgeArticleAdapter(context: Context, list: List<ArticlesDatum>, totalArticleList: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context
    private val list: List<ArticlesDatum>
    /**
     * The total number of articles available, compared with list.size to decide whether the last
     * row is a loading footer.
     */
    private var totalArticleList: Int = 0
    /**
     * Null until setOnClickListener is called; the safe call below ignores taps made before that.
     */
    private var onClickListener: OnClickListener? = null
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the two values must differ.
     */
    private var VIEW_TYPE_ITEM: Int = 0
    private val VIEW_TYPE_LOADING: Int = 1

    /**
     * Implemented by the host to receive the adapter position and the article of a tapped card.
     */
    interface OnClickListener {
        fun onItemClickArticle(position: Int, articlesDatum: ArticlesDatum)
    }

    init {
        this.context = context
        this.list = list
        this.totalArticleList = totalArticleList
    }

    /**
     * Inflates the article card or the progress row by view type; any other type would leave vh
     * null and make the !! throw, but getItemViewType only produces these two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_ITEM) {
            val v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_article, parent, false)

            vh = MyViewHolder(v)

        } else if (viewType == VIEW_TYPE_LOADING) {
            val v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loading_notification_progressbar, parent, false)

            vh = LoadingViewHolder(v)

        }
        return vh!!
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The last row becomes the loading footer only when it is not the first row, the list holds
     * more than 9 entries and holds fewer than totalArticleList. Example: 20 loaded of 50 total
     * turns position 19 into a loading row; 20 of 20, or 8 of 50, keeps every row as an article.
     * The footer takes the place of the last list entry rather than adding a row, since
     * getItemCount stays list.size.
     */
    override fun getItemViewType(position: Int): Int {
        if (position != 0 && position == getItemCount() - 1 && list.size > 9 && list.size < totalArticleList) {
            return VIEW_TYPE_LOADING
        } else {
            return VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = holder.itemViewType

        if (type == VIEW_TYPE_ITEM) {
            val articlesDatum: ArticlesDatum = list[position]
            // The empty view is shown only under the last card, whatever the list length.
            if (position == list.size - 1) {
                holder.itemView.findViewById<View>(R.id.item_article_view_empty).setVisibility(View.VISIBLE)
            } else {
                holder.itemView.findViewById<View>(R.id.item_article_view_empty).setVisibility(View.GONE)
            }
            // Articles with isDefaultImg equal to 1 load at 500x500 without cropping; all others
            // are center-cropped and given rounded top corners of radius 50 and margin 0.
            if (articlesDatum.isDefaultImg != null && articlesDatum.isDefaultImg.toInt() == 1) {
                Glide.with(context)
                    .load(articlesDatum.bannerImage)
                    .apply(
                        RequestOptions()
                            .override(500, 500)
                    )
                    .into(holder.itemView.findViewById<ImageView>(R.id.item_article_iv_thumbnail))
            } else {
                Glide.with(context)
                    .load(articlesDatum.bannerImage)
                    .apply(
                        RequestOptions()
                            .transforms(
                                CenterCrop(),
                                RoundedCornersTransformation(
                                    50,
                                    0,
                                    RoundedCornersTransformation.CornerType.TOP
                                )
                            )
                    )
                    .into(holder.itemView.findViewById<ImageView>(R.id.item_article_iv_thumbnail))
            }

            // colorValues goes through Color.parseColor, which throws IllegalArgumentException for
            // a string it cannot parse and so fails the bind; SRC_ATOP paints that colour over the
            // background's own pixels. For the alpha below, an opacity of 40 gives 102 and 100
            // gives 255.
            holder.itemView.findViewById<RelativeLayout>(R.id.item_article_rl_bg).background
                .setColorFilter(Color.parseColor(articlesDatum.colorValues), PorterDuff.Mode.SRC_ATOP)
            // colorOpacity is a percentage; scale it to the 0..255 alpha range
            holder.itemView.findViewById<RelativeLayout>(R.id.item_article_rl_bg).background.alpha =
                (2.55 * articlesDatum.colorOpacity.toInt()).toInt()

            // The profile image is loaded through Picasso with CircleTransform, while the banner
            // above uses Glide.
            Picasso.get().load(articlesDatum.profileImage).transform(CircleTransform())
                .into(holder.itemView.findViewById<ImageView>(R.id.item_article_iv_profile))
            // The cast holds because this branch runs only for VIEW_TYPE_ITEM, and
            // onCreateViewHolder creates that type as MyViewHolder.
            val mHolder =  holder as MyViewHolder
            val contactName: String = "ID# " + articlesDatum.threadId
            mHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_thread_id).text = contactName
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_user_name).text = articlesDatum.userName
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_user_status).text = articlesDatum.userRole
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_date).text =
                DeviceUtil.convertToCurrentTimeZone(articlesDatum.createdOn)
            holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_title).text = articlesDatum.threadTitle

            // Only the first MakeModelsNew entry is shown; when there is none, the make line is
            // hidden.
            val makeModelsNew: List<MakeModelsNew> = articlesDatum.makeModelsNew
            if (makeModelsNew.size > 0) {
                val makeModel = makeModelsNew.get(0)

                // One line ending in an ellipsis keeps a long product, model and year chain to a
                // single row.
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_make).maxLines = 1
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_make).ellipsize = TextUtils.TruncateAt.END

                updateHtmlTextContentImage(
                    mHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_make) as MyTextView_Roboto_Regular,
                    makeModel,
                    context
                )

                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_make).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_make).visibility =
                    View.GONE
            }

            // Labels use the singular for counts below 2 and the plural from 2 up: 1 gives "1 Pin"
            // and 3 gives "3 Pins", while 0 gives "0 Pin", which is then hidden below.
            var strPin: String = ""
            var strView: String = ""
            strPin = articlesDatum.pinCount.toInt().toString() + " Pin"
            strView = articlesDatum.viewCount.toInt().toString() + " View"
            if (articlesDatum.pinCount.toInt() >= 2) {
                strPin = articlesDatum.pinCount.toInt().toString() + " Pins"
            }
            if (articlesDatum.viewCount.toInt() >= 2) {
                strView = articlesDatum.viewCount.toInt().toString() + " Views"
            }

            mHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_pin).text = strPin
            mHolder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_view).text = strView
            // A zero count hides its own label.
            if (articlesDatum.pinCount != null && articlesDatum.pinCount.toInt() == 0) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_pin).visibility =
                    View.GONE
            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_pin).visibility =
                    View.VISIBLE
            }
            if (articlesDatum.viewCount != null && articlesDatum.viewCount.toInt() == 0) {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_view).visibility =
                    View.GONE
            } else {
                holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.item_article_tv_view).visibility =
                    View.VISIBLE
            }

            // The whole pin/view row is hidden only when both counts are zero.
            if (articlesDatum.pinCount != null && articlesDatum.pinCount.toInt() == 0 && (articlesDatum.viewCount != null && articlesDatum.viewCount.toInt() == 0)) {
                holder.itemView.findViewById<LinearLayout>(R.id.item_article_ll_pin_view).visibility = View.GONE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.item_article_ll_pin_view).visibility = View.VISIBLE
            }

            // The listener receives the position captured at bind time and the article bound to
            // this card.
            mHolder.itemView.findViewById<RelativeLayout>(R.id.item_article_rl_main).setOnClickListener(View.OnClickListener {view ->
                    onClickListener?.onItemClickArticle(position, articlesDatum)
                })
        }
        else if (type == VIEW_TYPE_LOADING) {
            // Loading rows need no data, and showDetails has an empty body.
            val loadingViewHolder: LoadingViewHolder =
                holder as LoadingViewHolder
            loadingViewHolder.showDetails()
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun showDetails() {
        }
    }

    /**
     * Only stores the new total and does not notify RecyclerView, so the footer decision changes
     * only for rows laid out after the caller notifies.
     */
    fun updateTotalList(totalArticleListTemp: Int) {
        this.totalArticleList = totalArticleListTemp
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Builds an HTML string of the product name, the first model and the first year, separated by
     * chevron image tags, and sets it on tvContent with those tags drawn as drawables. Example:
     * name "Sedan", model ["X"] and year [0] give "Sedan <img> X <img> All". If every part is
     * empty, the text is left as it was.
     */
    private fun updateHtmlTextContentImage(
        tvContent: MyTextView_Roboto_Regular?,
        mMakeModelObj: MakeModelsNew,
        context: Context
    ) {
        try {
            var strData: String = ""

            // The generic name starts the string; when it is empty, the text begins with the
            // chevron before the model.
            if (!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName)) {
                strData = mMakeModelObj.genericProductName
            }

                // Only the first model entry is used.
                if (mMakeModelObj.model.size > 0 && !DeviceUtil.isEmptyString(mMakeModelObj.model[0] as String)) {
                    strData += " <img src='ic_chevron_right_yellow4_24dp' style=\"vertical-align: middle;\"> " + mMakeModelObj.model.get(0)
                }

                // A first year of 0 is shown as "All"; any other first year is shown as its
                // number.
                if (mMakeModelObj.year.size > 0 && !DeviceUtil.isEmptyString(mMakeModelObj.year[0].toString())) {
                    strData += " <img src='ic_chevron_right_yellow4_24dp' style=\"vertical-align: middle;\"> " + if (mMakeModelObj.year[0]!=null && mMakeModelObj.year[0]== 0) "All" else mMakeModelObj.year.get(0).toString()
                }

            if (!DeviceUtil.isEmptyString(strData)) {
                // API 24 and later use the overload with flags, and older versions use the one
                // without; both pass the same image getter and no tag handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // image tags name drawable resources of this app
                    tvContent?.text = Html.fromHtml(
                        strData,
                        Html.FROM_HTML_MODE_COMPACT,
                        { source ->
                            var id: Int = context.resources.getIdentifier(source, "drawable", context.packageName)

                            // The src value is looked up as a drawable name in this package.
                            // getIdentifier returns 0 for an unknown name, getDrawable then throws
                            // Resources.NotFoundException, and the catch below absorbs it.
                            var d:Drawable = context.applicationContext.resources.getDrawable(id)
                            // Bounds must be set for the image span to draw at a visible size; the
                            // intrinsic size keeps the drawable's own dimensions.
                            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                            d
                        },
                        null
                    )
                } else {
                    tvContent?.text = Html.fromHtml(
                        strData,
                        {
                            source ->
                            var id: Int = context.resources.getIdentifier(source, "drawable", context.packageName)

                            var d:Drawable = context.applicationContext.resources.getDrawable(id)
                            d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                            d
                        },
                        null
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so a bad entry does not stop the rest of the
            // bind.
            e.printStackTrace();
        }

    }
}
