/*
 * Shows one knowledge article and lets the user like it, pin it and open its attachments. The
 * secondary constructor stores the thread id and content type in the arguments. onCreateView
 * injects the API service, reads the user and domain ids from preferences, wires the toolbar and
 * the like and pin taps, then starts an asynchronous detail request. When the response arrives,
 * displayArticleDetail saves the first article in articleDetailObj and builds the banner, author
 * row, title block, HTML description, make and model chips, tags and attachments, then
 * updateLikeStatus fills in the counters. The click handlers and the attachment callback all read
 * articleDetailObj, so they depend on that response having been shown.
 */
package com.misarel.collabtic.view.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.knowledge.ArticleDetail
import com.misarel.collabtic.model.response.knowledge.GetArticleDetailResponse
import com.misarel.collabtic.model.response.knowledge.MakeModelsNew
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.LikePinPresenter
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.WebViewActivity
import com.misarel.collabtic.view.adapter.CommonAttachmentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import java.io.Serializable
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements CommonAttachmentListener so that addAttachments can register this fragment as the
 * click target for attachment rows, which sends taps to onItemClickAttachment.
 */
class KnowArticleDetailFragment() : Fragment(), CommonAttachmentAdapter.CommonAttachmentListener {

    /**
     * Both values go into the arguments bundle and not into fields. The framework re-creates
     * fragments through the no-argument primary constructor and restores the arguments, so the ids
     * survive re-creation.
     */
    constructor(threadId: String, contentTypeId: String) : this() {
        arguments = Bundle().apply { putString("KEY_THREAD_ID", threadId); putString("KEY_CONTENT_TYPE", contentTypeId) }
    }

    /**
     * Each read goes back to the arguments. requireArguments throws IllegalStateException when no
     * bundle was set, and !! throws when a key is absent, so the fragment must be built with a
     * bundle holding both keys, as the secondary constructor does.
     */
    private val threadId: String get() = requireArguments().getString("KEY_THREAD_ID")!!
    private val contentTypeId: String get() = requireArguments().getString("KEY_CONTENT_TYPE")!!

    /**
     * Filled by the component injection at the start of onCreateView. getArticleDetail and both
     * click handlers use it, so they only work after that step.
     */
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    /**
     * Assigned only in displayArticleDetail, from the first article in a successful response. Any
     * read before then throws UninitializedPropertyAccessException, because the property is
     * lateinit.
     */
    lateinit var articleDetailObj: ArticleDetail

    /**
     * Both ids are read from preferences in onCreateView before the request is built. They are
     * sent with the detail request and with every like or pin call.
     */
    private lateinit var domainId: String
    private lateinit var userId: String

    /**
     * Set to the hosting activity in onCreateView before init runs. Many helpers below dereference
     * it with !!.
     */
    internal var mContext: Context? = null
    /**
     * Holds the action label of the latest like or pin tap, such as "Liked" or "Dispined". It is
     * written just before each presenter call.
     */
    internal var status: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ((context as MainActivity).application as CollabticApplication).component.inject(this)
        val mView = inflater.inflate(R.layout.fragment_article_detail, container, false)

        // The preference values are cast to String. If nothing is stored, the "" defaults become
        // the ids.
        userId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
        domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String

        // Assigned before init, because init dereferences mContext with !!.
        mContext = getActivity()
        // init and listeners work on the freshly inflated view directly. The request answers
        // later, and by then the fragment's view property refers to this same view, which
        // displayArticleDetail searches.
        init(mView)
        listeners(mView)
        getArticleDetail()
        return mView
    }


    /**
     * Sets up the shared toolbar. For example, threadId "1234" gives the title "ID# 1234", with
     * the back button shown, the menu hidden and a transparent background.
     */
    private fun init(mView: View?) {
        (mView?.findViewById(R.id.toolbar_common_tv_title) as MyTextView_Roboto_Regular).text = "ID# $threadId"
        (mView?.findViewById(R.id.toolbar_common_iv_back) as ImageView).visibility = View.VISIBLE
        (mView?.findViewById(R.id.toolbar_common_iv_menu) as ImageView).visibility = View.GONE
        (mView?.findViewById(R.id.toolbar_common_rl_main) as RelativeLayout)
                .setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.transparent_color))

    }

    /**
     * Wires the back, like and pin buttons. The like and pin handlers read articleDetailObj when
     * tapped, not when wired, so they need the article to have been displayed first.
     */
    private fun listeners(mView: View?) {
        (mView?.findViewById(R.id.toolbar_common_iv_back) as ImageView).setOnClickListener {
            (context as AppCompatActivity).supportFragmentManager.popBackStackImmediate()
        }

        (mView?.findViewById(R.id.frag_article_detail_iv_like) as ImageView)
                .setOnClickListener {
                    // A new presenter is created on each tap, with a LikeStatusListener that wraps
                    // this fragment as its callback target.
                    val pinPresenter = LikePinPresenter(apiServiceInterface, LikeStatusListener(this))
                    // Toggles the like. A likeStatus of 1 means the article is already liked, so
                    // "Disliked" is sent; any other value sends "Liked". postId!!.toInt() throws
                    // if the id is null or not numeric.
                    when {
                        articleDetailObj.likeStatus == 1 -> {
                            status = "Disliked"
                            pinPresenter.articleLikePinStatus(userId, domainId, threadId, articleDetailObj.postId!!.toInt(), "1", status, "like")
                        }
                        else -> {
                            status = "Liked"
                            pinPresenter.articleLikePinStatus(userId, domainId, threadId, articleDetailObj.postId!!.toInt(), "1", status, "like")
                        }
                    }


                }
        (mView?.findViewById(R.id.frag_article_detail_iv_pin) as ImageView)
                .setOnClickListener {
                    // Same toggle for pins: a pinStatus of 1 sends "Dispined", anything else sends
                    // "Pined", and the type string is "Pin".
                    val pinPresenter = LikePinPresenter(apiServiceInterface, PinStatusListener(this))
                    when {
                        articleDetailObj.pinStatus == 1 -> {
                            status = "Dispined"
                            pinPresenter.articleLikePinStatus(userId, domainId, threadId, articleDetailObj.postId!!.toInt(), "1", status, "Pin")
                        }
                        else -> {
                            status = "Pined"
                            pinPresenter.articleLikePinStatus(userId, domainId, threadId, articleDetailObj.postId!!.toInt(), "1", status, "Pin")
                        }
                    }

                }
    }

    /**
     * Builds the detail call from the fixed first argument, the user, domain, thread and content
     * type ids, and "1". It shows the progress dialog before enqueueing. Retrofit on Android runs
     * these callbacks on the main thread, so they can touch views.
     */
    private fun getArticleDetail() {
        val articlesDetails: Call<GetArticleDetailResponse> = apiServiceInterface.getArticlesDetails("dG9wZml4MTIz", userId, domainId, threadId, contentTypeId, "1")
        CollabticApplication.showProgress(mContext)
        articlesDetails.enqueue(object : Callback<GetArticleDetailResponse> {
            // On a network or parsing failure, the code only logs and hides the progress dialog.
            // articleDetailObj stays unset, so the screen keeps its empty layout.
            override fun onFailure(call: Call<GetArticleDetailResponse>, t: Throwable) {
                Log.d("TechForum", "getPartsDetail onFailure")
                t.printStackTrace()
                CollabticApplication.closeProgress()
            }

            // The progress dialog is closed first, so it goes away on every response, whether
            // successful or not. Non-2xx responses display nothing.
            override fun onResponse(call: Call<GetArticleDetailResponse>, response: Response<GetArticleDetailResponse>) {
                Log.d("TechForum", "getPartsDetail onResponse")
                CollabticApplication.closeProgress()
                if (response.isSuccessful) {
                    // On a successful response, a null body throws here. The exception escapes
                    // this callback, because there is no try block around it.
                    val objResponse = response.body()!!
                    val articlesData = objResponse.getArticlesData()
                    // Only the first article in the list is shown. An empty list leaves
                    // articleDetailObj unset.
                    if (articlesData.size > 0) {
                        displayArticleDetail(articlesData[0])
                    } else {
                        CollabticApplication.closeProgress()
                    }
                }
            }
        })

    }

    //region display Aricle detail
    private fun displayArticleDetail(articleDetail: ArticleDetail) {
        // The whole rendering runs inside one try block. An exception at any step, such as a
        // missing view or a colour string that cannot be parsed, is logged, and every later
        // section (description, models, tags, attachments, counters) is left unrendered.
        try {
            // Stored before any rendering, so the click handlers and updateLikeStatus still see
            // the article even if a later step throws.
            articleDetailObj = articleDetail

            //displays banner image
            if (articleDetailObj.isDefaultImg == 1) {
                // With isDefaultImg 1, the banner is loaded resized to 500 by 500 without
                // cropping. Otherwise it is centre-cropped and passed through
                // RoundedCornersTransformation(50, 0, TOP). Next, the thumbnail frame is tinted
                // with the colour from getColorValues, and its alpha is the opacity scaled by 2.55
                // and truncated: 100 gives 255 and 50 gives 127. An opacity that will not convert
                // to Int throws and ends the rendering.
                Glide.with(context!!)
                        .load(articleDetailObj.bannerImage)
                        .apply(RequestOptions()
                                .override(500, 500))
                        .into((view?.findViewById(R.id.frag_article_iv_thumbnail) as ImageView?)!!)

            } else {
                Glide.with(context!!)
                        .load(articleDetailObj.bannerImage)
                        .apply(RequestOptions()
                                .transforms(CenterCrop(), RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.TOP)))
                        .into((view?.findViewById(R.id.frag_article_iv_thumbnail) as ImageView?)!!)
            }
            (view?.findViewById(R.id.frag_article_rl_thumbnail) as RelativeLayout)
                    .background = ContextCompat.getDrawable(mContext!!, R.drawable.round_rect_orange9_top_16)

            //background color and opacity fetched from webservice
            (view?.findViewById(R.id.frag_article_rl_thumbnail) as RelativeLayout)
                    .background
                    .setColorFilter(Color.parseColor(articleDetailObj.getColorValues()), PorterDuff.Mode.SRC_ATOP)

            (view?.findViewById(R.id.frag_article_rl_thumbnail) as RelativeLayout)
                    .background.alpha = (articleDetailObj.getColorOpacity().toInt() * 2.55).toInt()

            //user profile icon
            Picasso.get().load(articleDetailObj.profileImage)
                    .transform(CircleTransform())
                    .into(view?.findViewById(R.id.frag_article_iv_profile) as ImageView?)

            (view?.findViewById(R.id.frag_article_tv_user_name) as MyTextView_Roboto_Regular).text = articleDetailObj.userName
            (view?.findViewById(R.id.frag_article_tv_user_status) as MyTextView_Roboto_Regular).text = articleDetailObj.userRole
            (view?.findViewById(R.id.frag_article_tv_date) as MyTextView_Roboto_Regular).text =
                    DeviceUtil.convertToCurrentTimeZone(articleDetailObj.getCreatedOn())

            (view?.findViewById(R.id.frag_article_ll_title) as LinearLayout).removeAllViews()
            // The title container is cleared just above, so displaying the article again does not
            // stack rows. Type 1 adds a "Title" header with the thread title as its data text and
            // a full-width separator.
            addKADetails((view?.findViewById(R.id.frag_article_ll_title) as LinearLayout),
                    articleDetailObj.getThreadTitle(), 1, false)

            // Type 2 adds only a "Description" header, with no data text and no separator. The
            // description HTML itself is loaded into the WebView below, with JavaScript enabled,
            // an empty base URL and a transparent background.
            addKADetails((view?.findViewById(R.id.frag_article_ll_title) as LinearLayout), "", 2, false)

            (view?.findViewById(R.id.frag_article_wv_desc) as WebView)
                    .settings
                    .javaScriptEnabled = true
            (view?.findViewById(R.id.frag_article_wv_desc) as WebView)
                    .settings
                    .setJavaScriptCanOpenWindowsAutomatically(true)
            (view?.findViewById(R.id.frag_article_wv_desc) as WebView)
                    .settings
                    .pluginState = WebSettings.PluginState.ON
            (view?.findViewById(R.id.frag_article_wv_desc) as WebView)
                    .settings
                    .mediaPlaybackRequiresUserGesture = false
            (view?.findViewById(R.id.frag_article_wv_desc) as WebView)
                    .webChromeClient = WebChromeClient()
            (view?.findViewById(R.id.frag_article_wv_desc) as WebView)
                    .loadDataWithBaseURL("", articleDetailObj.getDescription(), "text/html", "UTF-8", null)
            (view?.findViewById(R.id.frag_article_wv_desc) as WebView)
                    .setBackgroundColor(android.graphics.Color.TRANSPARENT)
            (view?.findViewById(R.id.frag_article_rl_desc) as RelativeLayout)
                    .background = ResourcesCompat.getDrawable(resources,
                    R.drawable.round_rect_white_10, null)

            //make and models display
            val makeModelsNew: List<MakeModelsNew> = articleDetailObj.getMakeModelsNew()
            // The size decides between the two layouts. With at least one make group, the "All
            // Models" label is hidden and one row per group is added; with none, the label shows
            // the text "All Models".
            val sizeGrp: Int = makeModelsNew.size

            if (sizeGrp > 0) {
                (view?.findViewById(R.id.frag_article_tv_make) as MyTextView_Roboto_Regular)
                        .visibility = View.GONE
                // Hands the make container and the groups to displayAllMakeModels. The last
                // group's separator is hidden there.
                displayAllMakeModels(view?.findViewById(R.id.frag_article_ll_make), articleDetailObj.getMakeModelsNew(), mContext!!)
            } else {
                (view?.findViewById(R.id.frag_article_tv_make) as MyTextView_Roboto_Regular)
                        .visibility = View.VISIBLE

                (view?.findViewById(R.id.frag_article_tv_make) as MyTextView_Roboto_Regular)
                        .text = "All Models"

            }

            // Tags are added to the shared data container before attachments. addTags checks
            // whether attachments exist to decide whether to draw a separator between the two
            // sections.
            if (articleDetailObj.getTagsNames().size > 0) {
                addTags((view?.findViewById(R.id.frag_article_detail_ll_data) as LinearLayout), articleDetailObj.tagsNames)
            }
            // Attachments are appended after the tags in the same container. Their rows report
            // taps back through onItemClickAttachment.
            if (articleDetailObj.getUploadContents().size > 0) {
                addAttachments((view?.findViewById(R.id.frag_article_detail_ll_data) as LinearLayout), articleDetailObj.getUploadContents())
            }
            // Runs last, once all content views exist, to fill the like, pin and view counters and
            // the toggle icons.
            updateLikeStatus()
        } catch (e: Exception) {
            Log.e("TechForum", "displayPartsDetail Exception " + e)
        }

    }

    /**
     * Converts HTML to styled text. On API 24 and above it uses compact mode, which separates
     * block elements with single newlines; older versions use the legacy call.
     */
    private fun parseHtml(content: String): Spanned? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        else
            Html.fromHtml(content)
    }

    /**
     * Appends one labelled row to llParent and configures it. For example, type 1 with
     * bHideSeparator false shows the full separator and the data text, while type 2 hides both and
     * leaves only the icon and header. Any other type gets an empty header with the default icon.
     */
    private fun addKADetails(llParent: LinearLayout, mContent: String, type: Int, bHideSeparator: Boolean) {
        // The row is inflated with no parent, so the layout_ attributes of its XML root are
        // dropped and the container's default layout params apply. Adding it at index childCount
        // puts it at the end, which is why childCount - 1 fetches it next.
        llParent.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_content, null),
                llParent.childCount)
        val childAt = llParent.getChildAt(llParent.childCount - 1)
        val txtTitle = getTitleType(type)
        val txtImage = getResourceType(type)
        val viewContentLine = childAt
                .findViewById(R.id.dynamic_item_content_view_line) as View
        val viewContentFullLine = childAt
                .findViewById(R.id.dynamic_item_content_view_full_line) as View
        if (type != 2 && !bHideSeparator)
            viewContentFullLine.visibility = View.VISIBLE
        else
            viewContentFullLine.visibility = View.GONE
        viewContentLine.visibility = View.GONE
        val tvTitle = childAt
                .findViewById(R.id.dynamic_item_content_tv_title) as MyTextView_Roboto_Regular
        val tvData = childAt
                .findViewById(R.id.dynamic_item_content_tv_data) as TextView

        //set separator and text colors
        viewContentFullLine.setBackgroundColor(ResourcesCompat.getColor(mContext?.resources!!, R.color.red8,
                mContext?.getTheme()))
        // Puts the type icon to the left of the header at its intrinsic size.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(txtImage, null, null, null)
        tvTitle.setTextColor(ContextCompat.getColor(mContext!!, R.color.white_color))
        tvData.setTextColor(ContextCompat.getColor(mContext!!, R.color.white_color))
        // Only title rows show the data text. Description rows leave the body to the WebView.
        if (type == 1) {
            tvData.visibility = View.VISIBLE
        } else {
            tvData.visibility = View.GONE
        }

        tvTitle.text = txtTitle
        tvData.text = mContent
    }

    /**
     * Starts from the parts description icon and replaces it for type 1 (title icon) and type 2
     * (description icon). The starting icon is therefore returned only for other types.
     */
    private fun getResourceType(type: Int): Drawable? {

        var txtImage = ResourcesCompat.getDrawable(mContext?.resources!!,
                R.drawable.ic_parts_description_svg, mContext?.getTheme())

        when (type) {
            1 -> {//Title
                txtImage = ResourcesCompat.getDrawable(mContext?.resources!!,
                        R.drawable.ic_title_red_svg, mContext?.getTheme())
            }
            2 -> {//Description
                txtImage = ResourcesCompat.getDrawable(mContext?.resources!!,
                        R.drawable.ic_desc_red_svg, mContext?.getTheme())
            }
        }
        return txtImage
    }

    //endregion

    private fun displayAllMakeModels(fragArticleLlMake: LinearLayout?, makeModelsNew: List<MakeModelsNew>, mContext: Context) {
        // A failure while building any row is logged and stops the remaining rows.
        try {
            // The last index passes true so the trailing row has no separator. With three groups,
            // rows 0 and 1 keep their separator and row 2 hides it.
            for (i: Int in 0 until makeModelsNew.size) {
                val makeModel = makeModelsNew[i]
                // A null container adds nothing, but the loop still runs over every group.
                if (fragArticleLlMake != null) {
                    addMakeToView(fragArticleLlMake, makeModel, i == makeModelsNew.size - 1)
                }
            }
        } catch (e: Exception) {
            Log.e("PartsForum", "updateHtmlTextContentImageList Exception $e")
            e.printStackTrace()
        }
    }

    /**
     * Appends one make row. It holds the product name, a red separator unless this is the last
     * row, a chip row for the models and a chip row for the years. Each chip row is filled only
     * when its list is non-empty.
     */
    private fun addMakeToView(fragPartsDetailLlMake: LinearLayout,
                              mMakeModelObj: MakeModelsNew, bHideSeparator: Boolean) {

        val llInflater = LayoutInflater.from(mContext)
        fragPartsDetailLlMake.addView(llInflater.inflate(R.layout.dynamic_make_model, null),
                fragPartsDetailLlMake.childCount)
        val childAt = fragPartsDetailLlMake
                .getChildAt(fragPartsDetailLlMake.childCount - 1)
        val tvContent = childAt
                .findViewById(R.id.dynamic_make_model_tv_make) as MyTextView_Roboto_Regular
        tvContent.text = mMakeModelObj.getGenericProductName()

        val color = ResourcesCompat.getColor(mContext?.resources!!, R.color.red8,
                mContext?.getTheme())
        childAt.findViewById<View>(R.id.dynamic_make_model_fl_view)
                .setBackgroundColor(color)

        if (bHideSeparator) {
            childAt
                    .findViewById<View>(R.id.dynamic_make_model_fl_view).visibility = View.GONE
        }

        // Every model string becomes its own chip through addFlowData.
        if (mMakeModelObj.getModel().size > 0) {
            val fLayout = childAt.findViewById<FlexboxLayout>(R.id.dynamic_make_model_fl_model)
            addFlowData(fLayout, mMakeModelObj.getModel())
        }

        // A year of 0 is shown as "All". For example, years [0, 2018] become the chips "All" and
        // "2018".
        if (mMakeModelObj.getYear().size > 0) {
            val yearList: MutableList<String> = ArrayList<String>()
            for (index: Int in 0 until mMakeModelObj.getYear().size) {
                if (mMakeModelObj.getYear()[index] == 0) {
                    yearList.add("All")
                } else
                    yearList.add(mMakeModelObj.getYear()[index].toString())
            }

            //replace "0" to "All"

            val fLayoutYear = childAt.findViewById<FlexboxLayout>(R.id.dynamic_make_model_fl_year)
            addFlowData(fLayoutYear, yearList)
        }
    }

    /**
     * Builds one line of HTML text from the product name, the first model and the first year,
     * joined by inline chevron images. For example, product "P", models ["M"] and years [0] give
     * "P <img> M <img> All". With an empty product name, the model alone starts the text.
     */
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?,
                                           mMakeModelObj: MakeModelsNew, mContext: Context?) {
        try {

            var strMakeModel = ""
            if (!DeviceUtil.isEmptyString(mMakeModelObj.getGenericProductName())) {
                strMakeModel = mMakeModelObj.getGenericProductName()
            }

            if (mMakeModelObj.getModel().size > 0) {
                if (!DeviceUtil.isEmptyString(mMakeModelObj.getModel()[0])) {
                    if (!DeviceUtil.isEmptyString(mMakeModelObj.getGenericProductName())) {
                        strMakeModel += " <img src='ic_chevron_right_yellow4_24dp' style=\"vertical-align: middle;\"> " +
                                "${mMakeModelObj.getModel()[0]}"
                    } else {
                        strMakeModel = mMakeModelObj.getModel()[0]
                    }
                }
            }

            if (mMakeModelObj.getYear().size > 0) {
                // The Int-to-String conversion never yields an empty string, so whenever the year
                // list is non-empty a separator and the first year are appended.
                if (!DeviceUtil.isEmptyString(mMakeModelObj.getYear()[0].toString())) {
                    strMakeModel += " <img src='ic_chevron_right_yellow4_24dp' style=\"vertical-align: middle;\"> " +
                            (if (mMakeModelObj.getYear()[0] == 0) {
                                "All"
                            } else {
                                "${mMakeModelObj.getYear()[0]}"
                            })
                }
            }

            // Nothing is set when the built string is empty. The text view then keeps its previous
            // content.
            if (!DeviceUtil.isEmptyString(strMakeModel)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The ImageGetter turns each img src into a drawable resource of this package
                    // by name, and sets its bounds to the intrinsic size so that it is drawn at
                    // all.
                    tvContent?.text = Html.fromHtml(strMakeModel, Html.FROM_HTML_MODE_COMPACT, { string ->
                        val idExpression = mContext?.resources?.getIdentifier(
                                string,
                                "drawable",
                                mContext?.packageName
                        )

                        // getIdentifier returns 0 for an unknown name. getDrawable(0) then throws
                        // Resources.NotFoundException, which reaches the outer catch, so the text
                        // is not set.
                        mContext?.applicationContext?.resources?.getDrawable(idExpression!!).apply {
                            this!!.setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                        }
                    }, null)
                } else {
                    tvContent?.text = Html.fromHtml(strMakeModel, { string ->
                        val idExpression = mContext?.resources?.getIdentifier(
                                string,
                                "drawable",
                                mContext?.packageName
                        )

                        mContext?.applicationContext?.resources?.getDrawable(idExpression!!).apply {
                            this!!.setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
                        }
                    }, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Appends a flow row titled "Tags" with the tag icon. The row's RecyclerView is hidden because
     * only attachments use it. The full separator appears only when the article also has
     * attachments, which follow below.
     */
    private fun addTags(llParent: LinearLayout, tags: List<String>) {

        llParent.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_flow, null),
                llParent.childCount)
        val childAt = llParent.getChildAt(llParent.childCount - 1)
        val rv = childAt.findViewById(R.id.dynamic_item_flow_rv) as RecyclerView
        rv.visibility = View.GONE

        val tvTitle = childAt.findViewById(R.id.dynamic_item_flow_tv_title) as MyTextView_Roboto_Regular
        tvTitle.text = "Tags"
        val txtImage = resources
                .getDrawable(R.drawable.ic_parts_tag_svg)
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(txtImage, null, null, null)

        childAt.findViewById<View>(R.id.dynamic_item_flow_view_line).visibility = View.GONE
        if (articleDetailObj.getUploadContents().size > 0)
            childAt.findViewById<View>(R.id.dynamic_item_flow_view_full_line).visibility = View.VISIBLE

        // From displayArticleDetail this is only called with tags present, so the chip branch is
        // the one that runs there. The data text view is hidden in both branches.
        if (tags.size > 0) {
            childAt.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).visibility = View.GONE
            childAt.findViewById<View>(R.id.dynamic_item_flow_fl).visibility = View.VISIBLE
            val fLayout = childAt.findViewById<FlexboxLayout>(R.id.dynamic_item_flow_fl)
            addFlowData(fLayout, tags)
        } else {
            childAt.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).visibility = View.GONE
            childAt.findViewById<View>(R.id.dynamic_item_flow_fl).visibility = View.GONE
        }
    }

    /**
     * Appends one rounded chip per string: a horizontal LinearLayout wrapping a white TextView.
     * Margins and padding are raw pixels, not dp. The layout is never cleared first, so calling
     * this twice on the same layout duplicates the chips. An empty list leaves the layout's
     * visibility unchanged.
     */
    private fun addFlowData(flLayout: FlexboxLayout, tagList: List<String>) {
        repeat(tagList.size) {
            val llNew = LinearLayout(context)
            llNew.orientation = LinearLayout.HORIZONTAL
            llNew.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            llNew.setBackgroundResource(R.drawable.round_rect_yellow3_60_30)
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            //setMargins(left,top,right,bottom)
            layoutParams.setMargins(0, 20, 20, 0)
            llNew.layoutParams = layoutParams

            val tvNew = TextView(context)
            val layoutParamsTv = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            //setMargins(left,top,right,bottom)
            layoutParamsTv.setMargins(0, 0, 20, 0)
            tvNew.layoutParams = layoutParamsTv

            tvNew.setPadding(20, 10, 20, 10)
            tvNew.text = tagList[it]
            tvNew.setTextColor(mContext!!.resources.getColor(R.color.white_color))

            llNew.addView(tvNew)
            flLayout.addView(llNew)
            flLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Appends a flow row titled "Attachments", hides its flexbox, and shows the files in a
     * vertical RecyclerView instead. The adapter gets this fragment as its listener, so taps
     * arrive in onItemClickAttachment.
     */
    private fun addAttachments(llParent: LinearLayout, uploadContents: List<UploadContent>) {
        llParent.addView(LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_flow, null),
                llParent.childCount)
        val childAt = llParent.getChildAt(llParent.childCount - 1)

        val fl = childAt.findViewById(R.id.dynamic_item_flow_fl) as FlexboxLayout
        fl.visibility = View.GONE

        childAt.findViewById<View>(R.id.dynamic_item_flow_view_line).visibility = View.GONE
        val tvTitle = childAt.findViewById(R.id.dynamic_item_flow_tv_title) as MyTextView_Roboto_Regular
        tvTitle.text = "Attachments"

        val txtImage = resources
                .getDrawable(R.drawable.ic_parts_attach_svg)
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(txtImage, null, null, null)

        if (uploadContents.size > 0) {
            childAt.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).visibility = View.GONE

            childAt.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv).visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(context)
            childAt.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv)
                    .layoutManager = layoutManager
            // The adapter receives the context, the list and the literal 1.
            val adapter = CommonAttachmentAdapter(mContext!!, uploadContents,1)
            childAt.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv)
                    .adapter = adapter
            adapter.setAttachmentListener(this)
        } else {
            childAt.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).visibility = View.GONE
            childAt.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv).visibility = View.GONE
        }
    }

    /**
     * Writes each count with its noun, using the singular below 2: 0 gives "0 Like", 1 gives "1
     * Like" and 2 gives "2 Likes". Each counter is hidden when it is zero, and the whole counter
     * row is hidden when all three are zero. The like and pin icons show the selected state only
     * when their status is 1.
     */
    fun updateLikeStatus() {
        try {
            val strLikeCount = if (articleDetailObj.getLikeCount().toInt() < 2) {
                " Like"
            } else {
                " Likes"
            }
            // The count is converted to Int before it is printed, so the text shows a whole
            // number.
            val likeCount = articleDetailObj.likeCount.toInt().toString() + strLikeCount


            val strPinCount = if (articleDetailObj.getPinCount().toInt() < 2) {
                " Pin"
            } else {
                " Pins"
            }
            val pinCount = articleDetailObj.pinCount.toInt().toString() + strPinCount

            val strViewCount = if (articleDetailObj.getViewCount().toInt() < 2) {
                " View"
            } else {
                " Views"
            }
            val viewCount = articleDetailObj.viewCount.toInt().toString() + strViewCount


            (view?.findViewById(R.id.frag_article_detail_tv_like) as MyTextView_Roboto_Regular)
                    .text = likeCount
            (view?.findViewById(R.id.frag_article_detail_tv_pin) as MyTextView_Roboto_Regular)
                    .text = pinCount
            (view?.findViewById(R.id.frag_article_detail_tv_view) as MyTextView_Roboto_Regular)
                    .text = viewCount


            if (articleDetailObj.likeStatus == 1)
                (view?.findViewById(R.id.frag_article_detail_iv_like) as ImageView)
                        .setImageResource(R.drawable.ic_parts_like_select_svg)
            else
                (view?.findViewById(R.id.frag_article_detail_iv_like) as ImageView)
                        .setImageResource(R.drawable.ic_parts_like_unselect_svg)


            if (articleDetailObj.pinStatus == 1)
                (view?.findViewById(R.id.frag_article_detail_iv_pin) as ImageView)
                        .setImageResource(R.drawable.ic_parts_pin_select_svg)
            else
                (view?.findViewById(R.id.frag_article_detail_iv_pin) as ImageView)
                        .setImageResource(R.drawable.ic_parts_pin_unselect_svg)


            // Zero counts are hidden rather than shown as "0 Like".
            if(articleDetailObj.likeCount != 0){
                (view?.findViewById(R.id.frag_article_detail_tv_like) as MyTextView_Roboto_Regular)
                        .visibility = View.VISIBLE
            } else {
                (view?.findViewById(R.id.frag_article_detail_tv_like) as MyTextView_Roboto_Regular)
                        .visibility = View.GONE
            }
            if(articleDetailObj.pinCount != 0){
                (view?.findViewById(R.id.frag_article_detail_tv_pin) as MyTextView_Roboto_Regular)
                        .visibility = View.VISIBLE
            } else {
                (view?.findViewById(R.id.frag_article_detail_tv_pin) as MyTextView_Roboto_Regular)
                        .visibility = View.GONE
            }
            if(articleDetailObj.viewCount != 0){
                (view?.findViewById(R.id.frag_article_detail_tv_view) as MyTextView_Roboto_Regular)
                        .visibility = View.VISIBLE
            } else {
                (view?.findViewById(R.id.frag_article_detail_tv_view) as MyTextView_Roboto_Regular)
                        .visibility = View.GONE
            }

            // When the three counts are all zero, the whole row is hidden, not just the three
            // labels.
            if(articleDetailObj.likeCount == 0 && articleDetailObj.pinCount == 0 && articleDetailObj.viewCount == 0) {
                (view?.findViewById(R.id.frag_article_detail_ll_pin_views) as RelativeLayout)
                        .visibility = View.GONE
            } else {
                (view?.findViewById(R.id.frag_article_detail_ll_pin_views) as RelativeLayout)
                        .visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only logs. This callback arrives only when the hosting activity handles configuration
     * changes itself; otherwise the fragment is re-created and rebuilds from its arguments.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("TechForum", "onConfigurationChanged ")
    }

    /**
     * Maps 1 to "Title" and 2 to "Description"; any other type gets an empty header.
     */
    private fun getTitleType(type: Int): String {
        var txtTitle = ""

        when (type) {
            1 -> {//Title
                txtTitle = "Title"
            }
            2 -> {//Description
                txtTitle = "Description"
            }
        }
        return txtTitle
    }

    /**
     * Routes an attachment tap by flag id. Flags 4 and 5 open WebViewActivity, flag 6 hands the
     * path to an external viewer, and all other flags open ThreadDetailsImageZoomFragment with the
     * whole list. Files ending in "tif", checked without regard to case, go to an external viewer
     * instead of WebViewActivity or the zoom screen. Any exception is logged.
     */
    override fun onItemClickAttachment(position: Int, uploadContents: List<UploadContent>) {
        try {
            if (uploadContents[position] == null)
                return

            if (uploadContents[position].getFlagId() == 4 ||
                    uploadContents[position].getFlagId() == 5) {
                val path = uploadContents[position].getFilePath() as String
                // The extension is everything after the last dot. For example, "docs/a.TIF" gives
                // "TIF", which matches "tif". A path with no dot gives lastIndexOf -1, so the
                // whole path becomes the extension.
                val extension = path.substring(path.lastIndexOf(".") + 1)
                if (!extension.equals("tif", true)) {
                    val intent = Intent(mContext, WebViewActivity::class.java)
                    val bundle = Bundle()
                    // WebViewActivity gets the file URL, the file size and the thread id, which is
                    // used as the title.
                    bundle.putString("webUrl", path)
                    bundle.putString("fileSize", uploadContents[position].getFileSize())
                    bundle.putString("title", threadId)
                    intent.putExtras(bundle)
                    mContext?.startActivity(intent)
                } else {
                    if (!path.equals("", true)) {
                        try {
                            // The string is the same action as Intent.ACTION_VIEW. If no installed
                            // app can open the path, the ActivityNotFoundException is caught here.
                            val url = Intent("android.intent.action.VIEW", Uri.parse(path))
                            mContext?.startActivity(url)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if (uploadContents[position].getFlagId() == 6) {
                try {
                    val path = uploadContents[position].getFilePath()
                    // Flag 6 checks for null explicitly, so a missing path is ignored rather than
                    // cast. For flags 4 and 5, a null path throws at the cast and ends up in the
                    // outer catch.
                    if (path != null && !path.equals("", true)) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
                            mContext?.startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TechForum", "Exception $e")
                }
            } else {
                val path = uploadContents[position].getFilePath() as String
                val extension = path.substring(path.lastIndexOf(".") + 1)
                if (!extension.equals("tif", true)) {

                    // The zoom screen is started as the Intent's target component. It receives the
                    // full list and the tapped index, so it opens on the selected file.
                    val intent = Intent(getActivity(), ThreadDetailsImageZoomFragment::class.java)
                    intent.putExtra("KEY_COMMON_ATTACHMENTS", true)
                    intent.putExtra("KEY_PARTS", false)
                    intent.putExtra("KEY_CHAT", false)
                    intent.putExtra("fileId", position)
                    // The cast works only when the runtime list implements Serializable, as
                    // ArrayList does. Otherwise a ClassCastException reaches the outer catch.
                    intent.putExtra("KEY_ATTACHMENTS", uploadContents as Serializable)
                    getActivity()?.startActivity(intent)
                } else {
                    if (!path.equals("", true)) {
                        try {
                            val url = Intent("android.intent.action.VIEW", Uri.parse(path))
                            mContext?.startActivity(url)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("TechForum", "onItemClickAttachment Exception $ex")
        }
    }

}
