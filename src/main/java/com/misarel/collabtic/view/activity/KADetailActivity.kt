/*
 * Shows one knowledge article. On creation it reads a thread id and a content type from the
 * launching intent, fetches the article through the injected Retrofit service, and fills the
 * layout with the banner, author, title, HTML description, make-models, tags and attachments. The
 * fetched ArticleDetail is kept in articleDetailObj, which the menu, like and pin handlers check
 * first, so those taps do nothing until the first response has arrived. A like or pin tap sends a
 * toggle request through LikePinPresenter and records the requested state in the shared status
 * field; a successful reply writes the new flag and count back into articleDetailObj, and
 * updateLikeStatus then redraws the counters. Attachment taps come back through
 * CommonAttachmentListener and open an external viewer, WebViewActivity or the zoomable gallery,
 * depending on the attachment flag and the file extension.
 */
package com.misarel.collabtic.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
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
import com.misarel.collabtic.presenter.listener.LikePinListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleTransform
import com.misarel.collabtic.utility.CustomTypeFace
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.adapter.CommonAttachmentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment
import com.google.android.flexbox.FlexboxLayout
import com.squareup.picasso.Picasso
import java.io.Serializable
import java.util.ArrayList
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements CommonAttachmentListener so the adapter built in addAttachments can report taps back
 * to onItemClickAttachment.
 */
class KADetailActivity : AppCompatActivity(), CommonAttachmentAdapter.CommonAttachmentListener
{
    // Assigned only in displayArticleDetail, from the first article of the response. The like and
    // pin callbacks later change it in place, and updateLikeStatus reads every counter and flag
    // from it.
    lateinit var articleDetailObj: ArticleDetail
    // Stays empty when the intent has no extras. Otherwise it comes from KEY_THREAD_ID and is used
    // for the toolbar title, for both kinds of request and as the WebViewActivity title.
    var threadId: String =""
    private lateinit var userId: String
    private lateinit var domainId: String
    // Passed unchanged as the content type argument of the detail request.
    var contentTypeId: String =""
    // Holds the state asked for by the last like or pin tap: "Liked", "Disliked", "Pined" or
    // "Dispined". The success callbacks read it when the reply arrives to decide the new flag, so
    // it must be assigned before the request is sent.
    internal var status: String = ""
    // Refers to this activity. It is assigned in onCreate before init runs, because init and every
    // later helper dereference it with !!.
    internal var mContext: Context? = null

    // Filled by the application component in onCreate; nothing may use it before that injection.
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface

    // The steps run in a fixed order: inject the service, read the ids, set mContext, build the
    // toolbar, attach the handlers, and only then start the request.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_article_detail)

        (application as CollabticApplication).component.inject(this)

        // When extras exist, both keys must be present, because the !! on each lookup throws on a
        // missing value. With no extras at all, both ids keep their initial values.
        val bundle = intent.extras
        if (bundle != null)
        {
            threadId = bundle.getString("KEY_THREAD_ID")!!
            contentTypeId = bundle.getString("KEY_CONTENT_TYPE")!!
        }

        // The user and domain ids for every request come from shared preferences. A missing key
        // yields the supplied default.
        userId = UniversalPreferences.getInstance().get("_SharedUserId", "")
        domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "")

        // Must come before init, which calls ContextCompat.getColor with mContext!!.
        mContext = this@KADetailActivity

        // init uses threadId for the title, so it must run after the extras are read. The handlers
        // are attached before the request starts, and their isInitialized guards cover the time
        // until the response arrives.
        init()
        listeners()
        getArticleDetail()

    }

    // Sets the toolbar title, shows the back and menu icons, and makes the toolbar background
    // transparent so the banner below shows through.
    private fun init()
    {
        // The title is "ID# " followed by the thread id; for example, thread 42 shows "ID# 42".
        findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title).setText("ID# "+threadId)
        findViewById<ImageView>(R.id.toolbar_common_iv_back).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.toolbar_common_iv_menu).setVisibility(View.VISIBLE)

        findViewById<RelativeLayout>(R.id.toolbar_common_rl_main).setBackgroundColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.transparent_color
            )
        )
    }

    // Attaches the back, like, pin and menu handlers. All except back return at once until
    // articleDetailObj has been set by a successful detail response.
    private fun listeners()
    {
        findViewById<ImageView>(R.id.toolbar_common_iv_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.frag_article_detail_iv_like).setOnClickListener {
            // isInitialized on the lateinit property blocks taps that arrive before the article
            // has loaded.
            if (!this::articleDetailObj.isInitialized) return@setOnClickListener
            // A new presenter and callback are created on every tap. The callback belongs to this
            // activity, so its reply updates the same articleDetailObj that the screen shows.
            val likePinPresenter = LikePinPresenter(apiServiceInterface, object : LikePinListener
            {
                override fun success(response: Response<ResponseBody>)
                {
                    try
                    {
                        // Non-2xx replies leave the icon and count unchanged.
                        if (response.isSuccessful) //load only when success
                        {
                            // The body is read as raw JSON text. A parse error or a missing
                            // "status" or "data" key lands in the catch and is only printed.
                            val resp = response.body()!!.string()
                            val mainObj = JSONObject(resp)
                            val statusStr = mainObj.getString("status")
                            // The "status" value is compared ignoring case, so "success" and
                            // "SUCCESS" are accepted too.
                            if (statusStr.equals("Success",true))
                            {
                                // The reply does not carry the new flag, so the flag is derived
                                // from the request: after a "Liked" request likeStatus becomes 1,
                                // and after "Disliked" it becomes 0.
                                if (status.equals("Liked",true))
                                {
                                    articleDetailObj.likeStatus = 1
                                }
                                else
                                {
                                    articleDetailObj.likeStatus = 0

                                }

                                // threadLike from the reply replaces the local like count outright
                                // instead of being added to it, and updateLikeStatus then redraws
                                // the counter and the icon.
                                val dataObj = mainObj.getJSONObject("data")
                                articleDetailObj.likeCount = dataObj.getInt("threadLike")
                                updateLikeStatus()
                            }
                        }
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }

                // A network failure is ignored; the icon and count keep their previous values.
                override fun failure()
                {
                }

            })


            // Toggle rule: a current likeStatus of 1 sends "Disliked", and any other value,
            // including null or 0, sends "Liked". Both branches pass the same fixed "1" and the
            // action "like"; only the status differs.
            if (articleDetailObj.likeStatus != null && articleDetailObj.likeStatus == 1) {
                status = "Disliked"
                likePinPresenter.articleLikePinStatus(
                    userId,
                    domainId,
                    threadId,
                    articleDetailObj.postId.toInt(),
                    "1",
                    status,
                    "like"
                )
            }
            else
            {
                status = "Liked"
                likePinPresenter.articleLikePinStatus(
                    userId,
                    domainId,
                    threadId,
                    articleDetailObj.postId.toInt(),
                    "1",
                    status,
                    "like"
                )
            }
        }

        // Mirrors the like handler but works on pinStatus and pinCount, uses the action "Pin", and
        // toggles between "Pined" and "Dispined".
        findViewById<ImageView>(R.id.frag_article_detail_iv_pin).setOnClickListener {
            if (!this::articleDetailObj.isInitialized) return@setOnClickListener
            val likePinPresenter = LikePinPresenter(apiServiceInterface, object : LikePinListener
            {
                override fun success(response: Response<ResponseBody>)
                {
                    try
                    {
                        if (response.isSuccessful) //load only when success
                        {
                            val resp = response.body()!!.string()
                            val mainObj = JSONObject(resp)
                            val statusStr = mainObj.getString("status")
                            if (statusStr.equals("Success",true))
                            {
                                // Only a "Pined" request sets pinStatus to 1; after "Dispined" it
                                // becomes 0.
                                if (status.equals("Pined",true))
                                {
                                    articleDetailObj.pinStatus = 1
                                }
                                else
                                {
                                    articleDetailObj.pinStatus = 0
                                }

                                val dataObj = mainObj.getJSONObject("data")
                                // threadPin from the reply becomes the new pin count.
                                // updateLikeStatus redraws pins together with likes and views.
                                articleDetailObj.pinCount = dataObj.getInt("threadPin")
                                updateLikeStatus()
                            }
                        }
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }

                override fun failure()
                {
                }

            })

            // A pinStatus of 1 sends "Dispined"; null, 0 or any other value sends "Pined".
            if (articleDetailObj.pinStatus != null && articleDetailObj.pinStatus == 1) {
                status = "Dispined"
                likePinPresenter.articleLikePinStatus(
                    userId,
                    domainId,
                    threadId,
                    articleDetailObj.postId.toInt(),
                    "1",
                    status,
                    "Pin"
                )
            }
            else
            {
                status = "Pined"
                likePinPresenter.articleLikePinStatus(
                    userId,
                    domainId,
                    threadId,
                    articleDetailObj.postId.toInt(),
                    "1",
                    status,
                    "Pin"
                )
            }
        }


        // Builds a fresh popup on every tap: the menu resource items come first, followed by one
        // item per workstream of the loaded article.
        findViewById<ImageView>(R.id.toolbar_common_iv_menu).setOnClickListener {
            if (!this::articleDetailObj.isInitialized) return@setOnClickListener
            // The ContextThemeWrapper applies MyPopupBlackStyle to the popup only, without
            // changing the activity theme.
            val contextWrapper = ContextThemeWrapper(mContext, R.style.MyPopupBlackStyle)
            val popup = PopupMenu(contextWrapper, it)
            // Returning false means item taps are not consumed and trigger no action.
            popup.setOnMenuItemClickListener {
                false
            }
            popup.inflate(R.menu.menu_tech_data_details)
            val menu = popup.menu
            // The typeface is loaded from the app assets on every tap, before the popup is shown.
            val font = Typeface.createFromAsset(
                mContext?.assets,
                "fonts/Roboto-Bold.ttf"
            )
            // Only the first inflated item gets the bold font; the workstream items added below
            // keep the default menu font.
            var menuItem = menu.getItem(0)
            applyFont(menuItem, font)
            // Workstream names are appended as extra items in list order. A null or empty list
            // adds nothing.
            if(articleDetailObj.workstreamsList!=null && articleDetailObj.workstreamsList.isNotEmpty()){
                for (i in 0 .. articleDetailObj.workstreamsList.size-1)
                    menu.add(articleDetailObj.workstreamsList[i].workstreamName)
            }
            popup.show()
        }
    }


    //To apply font for pop up menu
    private fun applyFont(menuItem: MenuItem, font: Typeface)
    {
        // Wraps the whole title in a CustomTypeFace span running from 0 to its length, so the
        // typeface covers every character. The span then replaces the plain title.
        val s = SpannableString(menuItem.title)
        s.setSpan(CustomTypeFace("", font), 0, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        menuItem.title=s
    }

    // Requests the article for the stored thread and content type, then hands the first returned
    // article to displayArticleDetail.
    private fun getArticleDetail()
    {
        // Apart from the stored ids, the first and last arguments are fixed values sent with every
        // request.
        val call: Call<GetArticleDetailResponse> =
            apiServiceInterface.getArticlesDetails(
                "dG9wZml4MTIz",
                userId,
                domainId,
                threadId,
                contentTypeId,
                "1"
            )

        // A progress indicator is shown before enqueueing, and every callback path below closes
        // it.
        CollabticApplication.showProgress(mContext)
        // On Android, Retrofit's enqueue runs the call in the background and delivers these
        // callbacks on the main thread, so views can be updated directly here.
        call.enqueue(object : Callback<GetArticleDetailResponse>
        {
            override fun onResponse(
                call: Call<GetArticleDetailResponse>,
                response: Response<GetArticleDetailResponse>
            )
            {
                Log.d("Collabtic", "getPartsDetail onResponse")
                CollabticApplication.closeProgress()
                // A non-successful HTTP response only closes the progress and leaves the screen
                // unfilled.
                if (response.isSuccessful)
                {
                    val partsDetailResponse = response.body()!!
                    val articlesData = partsDetailResponse.articlesData

                    // Only the first article in the list is shown. An empty list closes the
                    // progress a second time and fills nothing.
                    if (!articlesData.isEmpty() && articlesData.size > 0)
                    {
                        displayArticleDetail(articlesData[0])
                    }
                    else
                    {
                        CollabticApplication.closeProgress()
                    }
                }


            }

            // A network or conversion failure logs the error, closes the progress and leaves the
            // screen unfilled.
            override fun onFailure(call: Call<GetArticleDetailResponse>, t: Throwable)
            {
                Log.d("Collabtic", "getPartsDetail onFailure")
                t.printStackTrace()
                CollabticApplication.closeProgress()

            }
        })
    }

    //To display thumbnail and title
    private fun displayArticleDetail(articleDetail: ArticleDetail)
    {
        // Fills the whole article screen. Any exception stops the remaining steps and is only
        // logged, so a failure midway leaves the earlier sections filled and the later ones empty.
        try
        {
            // Stored first so the click handlers become active and helpers such as addTags can
            // read it.
            articleDetailObj = articleDetail

            //to display thumbnail

            if (articleDetailObj.isDefaultImg == null || articleDetailObj.isDefaultImg != 1) //1- default
                {
                    // When isDefaultImg is null or anything other than 1, the banner is
                    // center-cropped and given rounded top corners of radius 50. A value of 1
                    // loads it at a 500 by 500 target size, without cropping or rounding.
                    Glide.with(mContext!!).load(articleDetailObj.bannerImage).apply(
                        RequestOptions()
                            .transforms(
                                CenterCrop(),
                                RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.TOP)
                            )
                    )
                        .into(findViewById<ImageView>(R.id.frag_article_iv_thumbnail))
                }
            else
                {
                    Glide.with(mContext!!).load(articleDetailObj.bannerImage)
                        .apply(RequestOptions().override(500, 500)).into(findViewById<ImageView>(R.id.frag_article_iv_thumbnail))
            }

            // The thumbnail container gets the rounded-top drawable first, so the tint and alpha
            // below apply to that drawable.
            findViewById<RelativeLayout>(R.id.frag_article_rl_thumbnail).setBackground(
                ContextCompat.getDrawable(
                    mContext!!,
                    R.drawable.round_rect_orange9_top_16
                )
            )

            // SRC_ATOP keeps the drawable's shape and paints it with the article's color.
            // Color.parseColor accepts strings such as "#RRGGBB" and throws on anything else,
            // which sends control to the catch and skips the rest of this method.
            findViewById<RelativeLayout>(R.id.frag_article_rl_thumbnail).background.setColorFilter(
                Color.parseColor(
                    articleDetailObj.colorValues
                ), PorterDuff.Mode.SRC_ATOP
            )
            // colorOpacity is treated as a value from 0 to 100 and scaled to the 0..255 alpha
            // range: 40 becomes 40 * 2.55 = 102, and 100 becomes 255.
            findViewById<RelativeLayout>(R.id.frag_article_rl_thumbnail).background.setAlpha((articleDetailObj.colorOpacity.toInt() * 2.55).toInt())

            // Picasso loads the author image, and CircleTransform crops it to a circle.
            Picasso.get().load(articleDetailObj.profileImage).transform(CircleTransform())
                .into(findViewById<ImageView>(R.id.frag_article_iv_profile))

            findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_tv_user_name).setText(articleDetailObj.userName)
            findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_tv_user_status).setText(articleDetailObj.userRole)
            // createdOn is converted to the device time zone by DeviceUtil before it is displayed.
            findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_tv_date).setText(
                DeviceUtil.convertToCurrentTimeZone(
                    articleDetailObj.createdOn
                )
            )

            // Cleared first so a repeated call does not stack a second set of title and
            // description rows.
            findViewById<LinearLayout>(R.id.frag_article_ll_title).removeAllViews()

            // Adds a "Title" row carrying the thread title, then a "Description" heading with no
            // text. The description body itself is shown in the WebView below.
            addKADetails(findViewById<LinearLayout>(R.id.frag_article_ll_title), articleDetailObj.threadTitle,1,false)
            addKADetails(findViewById<LinearLayout>(R.id.frag_article_ll_title), "",2,false)

            // JavaScript, script-opened windows, plugins and media playback without a user gesture
            // are enabled so embedded content in the description can run. WebChromeClient supplies
            // handling for script dialogs and progress.
            findViewById<WebView>(R.id.frag_article_wv_desc).getSettings().setJavaScriptEnabled(true)
            findViewById<WebView>(R.id.frag_article_wv_desc).getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
            findViewById<WebView>(R.id.frag_article_wv_desc).getSettings().setPluginState(WebSettings.PluginState.ON)
            findViewById<WebView>(R.id.frag_article_wv_desc).getSettings().setMediaPlaybackRequiresUserGesture(false)
            findViewById<WebView>(R.id.frag_article_wv_desc).setWebChromeClient(WebChromeClient())
            // The description is loaded as an HTML string in UTF-8, with no history URL.
            findViewById<WebView>(R.id.frag_article_wv_desc).loadDataWithBaseURL(
                "", articleDetailObj.getDescription(),
                "text/html",
                "UTF-8",
                null
            )
            // The transparent WebView background lets the rounded white drawable of the
            // surrounding container show through.
            findViewById<WebView>(R.id.frag_article_wv_desc).setBackgroundColor(Color.TRANSPARENT)
            findViewById<RelativeLayout>(R.id.frag_article_rl_desc).setBackground(
                ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.round_rect_white_10,
                    null
                )
            )

            // A non-empty make-model list hides the "All Models" label; an empty list shows that
            // label instead of any rows.
            if (articleDetailObj.getMakeModelsNew()?.size!! > 0)
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_tv_make).visibility = View.GONE
            else
            {
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_tv_make).visibility = View.VISIBLE
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_tv_make).text = "All Models"
            }

            //to display make-models

            if (articleDetailObj.getMakeModelsNew()?.size!! > 0)
                // Type 3 makes addFlowData use the blue chip background for model and year chips.
                displayAllMakeModels(
                    findViewById<LinearLayout>(R.id.frag_article_ll_make),
                    articleDetailObj.getMakeModelsNew(),
                    mContext!!,3
                )

            //To set Tags
            if (articleDetailObj.getTagsNames().size > 0)
            {
                // Tags use type 4, which gets the yellow chip background. They are appended to the
                // same container as attachments, and tags come first.
                addTags(findViewById<LinearLayout>(R.id.frag_article_detail_ll_data),
                    articleDetailObj.getTagsNames(),4)
            }

            //To set attachments
            if (articleDetailObj.getUploadContents().size > 0)
                // Attachments are appended after the tags section, if any, in the same container.
                addAttachments(
                    findViewById<LinearLayout>(R.id.frag_article_detail_ll_data),
                    articleDetailObj.getUploadContents()
                )

            // Counters and the like and pin icons are drawn last, from the values just loaded.
            updateLikeStatus()
        }
        catch (e: Exception)
        {
            Log.e("Collabtic", "displayPartsDetail Exception $e")
        }
    }

    //To parse html
    private fun parseHtml(content: String): Spanned
    {
        // From API 24 (N) on, the overload with flags is used; compact mode separates block
        // elements with single line breaks. Older versions use the single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_COMPACT
            )
        }
        else
        {
            Html.fromHtml(content)
        }
    }

    //To show Upper details
    private fun addKADetails(llParent: LinearLayout, mContent: String, type: Int, bHideSeparator:Boolean)
    {
        // Inflates one row and appends it at the end of llParent, then fetches it back as the last
        // child. Nothing may add a child between these two steps.
        llParent.addView(
            LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_content, null),
            llParent.childCount
        )
        val dynamicLayout = llParent.getChildAt(llParent.childCount - 1)
        // type selects the heading and icon: 1 gives "Title" with the title icon, 2 gives
        // "Description" with the description icon, and any other type gives no heading text and
        // the default icon.
        val title: String = getTitleType(type)
        val resourceType: Drawable? = getResourceType(type)

        val vLine = dynamicLayout.findViewById<View>(R.id.dynamic_item_content_view_line)
        val vFullLine = dynamicLayout.findViewById<View>(R.id.dynamic_item_content_view_full_line)

        // The full-width separator is hidden for the description heading or when the caller asks
        // for it. The current calls both pass false, so only the title row shows it.
        if (type == 2 || bHideSeparator)
            dynamicLayout.findViewById<View>(R.id.dynamic_item_content_view_full_line).visibility = View.GONE
        else
            dynamicLayout.findViewById<View>(R.id.dynamic_item_content_view_full_line).visibility = View.VISIBLE

        // The short line is hidden on every row this method builds.
        dynamicLayout.findViewById<View>(R.id.dynamic_item_content_view_line).visibility = View.GONE

        val tvTitle = dynamicLayout.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_content_tv_title)
        val tvData = dynamicLayout.findViewById<TextView>(R.id.dynamic_item_content_tv_data)

        // The separator is colored with red8, resolved against the current theme.
        vFullLine.setBackgroundColor(
            ResourcesCompat.getColor(
                mContext!!.resources,
                R.color.red8,
                mContext!!.theme
            )
        )

        // Puts the icon at the start of the heading at its intrinsic size; a null drawable leaves
        // no icon.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(resourceType, null, null, null)

        tvTitle.setTextColor(ContextCompat.getColor(mContext!!, R.color.red7));
        tvData.setTextColor(ContextCompat.getColor(mContext!!, R.color.white_color));

        // Only title rows show their data text. For type 2, mContent is still set but stays
        // hidden.
        if (type == 1)
            tvData.visibility = View.VISIBLE
        else
            tvData.visibility = View.GONE

        tvTitle.text = title
        tvData.text = mContent
    }

    //To return image drawable
    private fun getResourceType(type: Int): Drawable?
    {
        // Starts from the parts-description icon, which remains the result for any type other than
        // 1 or 2.
        var resourceType: Drawable? = ResourcesCompat.getDrawable(
            mContext!!.resources,
            R.drawable.ic_parts_description_svg,
            mContext!!.theme
        )
        when (type)
        {
            1 -> resourceType = ResourcesCompat.getDrawable(
                mContext!!.resources,
                R.drawable.ic_title_red_svg,
                mContext!!.theme
            )
            2 -> resourceType = ResourcesCompat.getDrawable(
                mContext!!.resources,
                R.drawable.ic_desc_red_svg,
                mContext!!.theme
            )

            else -> {}
        }
        return resourceType
    }


    //To show ka title, desc

    private fun getTitleType(type: Int): String
    {
        // Types other than 1 and 2 fall through to the initial value, giving no heading text.
        var title = ""

        when (type)
        {
            1 -> title = "Title"
            2 -> title = "Description"
            else -> {}
        }
        return title
    }


    // Adds one row per make-model, in list order.
    private fun displayAllMakeModels(
        fragArticleLlMake: LinearLayout?, makeModelsNew: List<MakeModelsNew>,
        mContext: Context, type: Int
    )
    {
        try
        {
            // The last row gets bHideSeparator so no line trails the list. With three entries,
            // only the rows at indices 0 and 1 keep their separator.
            for (k in makeModelsNew.indices)
            {
                val mMakeObj = makeModelsNew[k]
                var bHideSeparator = false
                if (k == makeModelsNew.size - 1)
                {
                    bHideSeparator = true
                }
                // A null container skips every row. An exception is logged and stops the rows that
                // remain.
                if (fragArticleLlMake != null)
                {
                    addMakeToView(fragArticleLlMake, mMakeObj, bHideSeparator, type)
                }
            }
        }
        catch (e: Exception)
        {
            Log.e("Mahle", "updateHtmlTextContentImageList Exception $e")
            e.printStackTrace()
        }
    }

    //TO show make models
    private fun addMakeToView(
        fragPartsDetailLlMake: LinearLayout, mMakeModelObj: MakeModelsNew,
        bHideSeparator: Boolean, type: Int
    )
    {
        // Inflates a make-model row, appends it, and fetches it back as the last child to fill its
        // make name, separator, model chips and year chips.
        val dynamicLayout = LayoutInflater.from(mContext).inflate(R.layout.dynamic_make_model, null)
        fragPartsDetailLlMake.addView(dynamicLayout, fragPartsDetailLlMake.childCount)
        val llParent = fragPartsDetailLlMake.getChildAt(fragPartsDetailLlMake.childCount - 1)
        llParent.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_make_model_tv_make).setText(mMakeModelObj.genericProductName)

        // The separator color is resolved from the activity's theme, then the separator is hidden
        // for the last row.
        val vColor = ResourcesCompat.getColor(mContext!!.resources, R.color.red8, mContext!!.theme)
        llParent.findViewById<View>(R.id.dynamic_make_model_fl_view).setBackgroundColor(vColor)

        if (bHideSeparator)
        {
            llParent.findViewById<View>(R.id.dynamic_make_model_fl_view).visibility = View.GONE
        }

        // Each model name becomes one chip in the model flex layout; an empty list adds no chips.
        if (mMakeModelObj.model.size > 0)
        {
            addFlowData(llParent.findViewById<FlexboxLayout>(R.id.dynamic_make_model_fl_model), mMakeModelObj.model,type)
        }

        if (mMakeModelObj.year.size > 0)
        {
            // Years are turned into chip labels before being added to the year flex layout.
            val yearList: MutableList<String> = ArrayList()

            for (k in 0 until mMakeModelObj.year.size)
            {
                val mYear = mMakeModelObj.year[k]
                // A year of 0 is shown as "All", and any other value as its number. For example,
                // years [0, 7] become the chips "All" and "7".
                if (mYear!=null && mYear==0)
                    yearList.add("All")
                else
                    yearList.add(mMakeModelObj.year[k].toString())
            }

            addFlowData(llParent.findViewById<FlexboxLayout>(R.id.dynamic_make_model_fl_year), yearList,type)
        }

    }

    /*To set make details*/
    private fun updateHtmlTextContentImage(
        tvContent: MyTextView_Roboto_Regular?,
        mMakeModelObj: MakeModelsNew,
        context: Context?
    )
    {
        // Builds one HTML line of the form product, model, year, using the first model and the
        // first year, with an inline image tag between the parts. It then renders that line into
        // tvContent.
        try
        {
            var value = ""

            if (!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName))
            {
                value += mMakeModelObj.genericProductName
            }

            // Without a product name, the model starts the line with no image before it. For
            // product "P" and model "M", the result is P, image, M.
            if (mMakeModelObj.model.size > 0 && !DeviceUtil.isEmptyString(mMakeModelObj.model[0]))
            {
                if (!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName))
                {
                    value += " <img src='ic_chevron_right_yellow4_24dp' style=\"vertical-align: middle;\"> " + mMakeModelObj.model[0].toString()
                }
                else
                    value += mMakeModelObj.model[0]
            }

            // A year is always preceded by the image tag, even when there is no product or model
            // before it.
            if (mMakeModelObj.year.size > 0 && !DeviceUtil.isEmptyString(mMakeModelObj.year[0].toString()))
            {
                var strYear = mMakeModelObj.year[0].toString()

                // A first year of 0 is written as "All", so product "P", model "M" and year 0
                // become P, image, M, image, All.
                if (mMakeModelObj!=null && mMakeModelObj.year[0]==0)
                    strYear = "All"

                value += " <img src='ic_chevron_right_yellow4_24dp' style=\"vertical-align: middle;\"> " + strYear
            }

            // When nothing was collected, tvContent keeps its previous text.
            if (!DeviceUtil.isEmptyString(value))
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                {
                    // The ImageGetter looks up each img src as a drawable resource name in this
                    // app's package. It sizes the drawable to its intrinsic dimensions, because
                    // Html draws an image within the bounds the getter returns.
                    tvContent?.setText(
                        Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT,
                            Html.ImageGetter { source: String? ->
                                // drawable is for changing images to fit page.
                                val resourceId = context?.resources?.getIdentifier(
                                    source,
                                    "drawable",
                                    context.packageName
                                )
                                val drawable = context?.applicationContext!!.resources
                                    .getDrawable(
                                        resourceId!!
                                    )
                                drawable!!.setBounds(
                                    0, 0,
                                    drawable.intrinsicWidth,
                                    drawable.intrinsicHeight
                                )
                                drawable
                            }, null
                        )
                    )
                }
                else
                {
                    // Before API 24 the same markup and image lookup go through the deprecated
                    // overload, which takes no mode flags.
                    tvContent?.setText(
                        Html.fromHtml(value,
                            Html.ImageGetter { source: String? ->
                                // drawable is for changing images to fit page.
                                val resourceId = context?.resources?.getIdentifier(
                                    source,
                                    "drawable",
                                    context.packageName
                                )
                                val drawable = context?.applicationContext!!.resources
                                    .getDrawable(
                                        resourceId!!
                                    )
                                drawable!!.setBounds(
                                    0, 0,
                                    drawable.intrinsicWidth,
                                    drawable.intrinsicHeight
                                )
                                drawable
                            }, null
                        )
                    )
                }

            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    //To show tags
    private fun addTags(llParent: LinearLayout, tags: List<String>,type:Int)
    {
        // Appends a section titled "Tags" with the tag icon. Its RecyclerView is hidden because
        // tags appear as chips, not as a list.
        llParent.addView(
            LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_flow, null),
            llParent.childCount
        )
        val dynamicLayout = llParent.getChildAt(llParent.childCount - 1)
        dynamicLayout.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv).setVisibility(View.GONE)
        dynamicLayout.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_flow_tv_title).setText("Tags")

        val tagRes: Drawable? = getResources().getDrawable(R.drawable.ic_parts_tag_svg)

        dynamicLayout.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_flow_tv_title)
            .setCompoundDrawablesWithIntrinsicBounds(tagRes, null, null, null)

        // The short line is always hidden in this section.
        dynamicLayout.findViewById<View>(R.id.dynamic_item_flow_view_line).visibility = View.GONE

        // The full-width separator is shown only when attachments will follow, so it divides the
        // tags from the attachments section.
        if(articleDetailObj.getUploadContents().size > 0)
        {
            dynamicLayout.findViewById<View>(R.id.dynamic_item_flow_view_full_line).visibility = View.VISIBLE
        }


        // An empty tag list hides both the data text and the chip layout, leaving only the
        // heading. displayArticleDetail calls this only with a non-empty list.
        if (tags.size > 0)
        {
            dynamicLayout.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).visibility = View.GONE
            dynamicLayout.findViewById<FlexboxLayout>(R.id.dynamic_item_flow_fl).visibility = View.VISIBLE
            addFlowData(dynamicLayout.findViewById<FlexboxLayout>(R.id.dynamic_item_flow_fl), tags, type)
        }
        else
        {
            dynamicLayout.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).visibility = View.GONE
            dynamicLayout.findViewById<FlexboxLayout>(R.id.dynamic_item_flow_fl).visibility = View.GONE
        }
    }

    //To show flowlayout
    private fun addFlowData(flLayout: FlexboxLayout, tagList: List<String>, type: Int)
    {
        // Adds one chip per string, in list order: a horizontal LinearLayout with a rounded
        // background that holds a white TextView. An empty list adds nothing and leaves the
        // layout's visibility as it was.
        for (i in 0..tagList.size-1)
        {
            var linearParent = LinearLayout(mContext)
            linearParent.orientation = LinearLayout.HORIZONTAL
            linearParent.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            // Type 3, used for make-model chips, gets the blue background; every other type, such
            // as 4 for tags, gets the yellow one.
            if (type==3)
                linearParent.setBackgroundResource(R.drawable.round_rect_blue63_60_30)
            else
                linearParent.setBackgroundResource(R.drawable.round_rect_yellow3_60_30)

            val linearTitleParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins and padding are raw pixels, not dp. Each chip has a 20 px top and right
            // margin, and its text has a 20 px right margin with 20 px horizontal and 10 px
            // vertical padding.
            linearTitleParams.setMargins(0, 20, 20, 0)
            linearParent.layoutParams = linearTitleParams

            val valueTV = TextView(mContext)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, 20, 0)
            valueTV.layoutParams = layoutParams
            valueTV.setPadding(20, 10, 20, 10)
            valueTV.text = tagList[i]

            // The text color is resolved without a theme, through the non-themed
            // Resources.getColor overload.
            valueTV.setTextColor(
                mContext!!.resources
                    .getColor(R.color.white_color)
            )

            linearParent.addView(valueTV)
            flLayout.addView(linearParent)
            // The flex layout is made visible as soon as one chip is added.
            flLayout.visibility = View.VISIBLE
        }
    }

    //To display attachments
    private fun addAttachments(
        llParent: LinearLayout,
        uploadContents: List<UploadContent>
    )
    {
        // Appends a section titled "Attachments" with the attachment icon. The chip layout and the
        // short line are hidden because attachments are shown in a RecyclerView.
        llParent.addView(
            LayoutInflater.from(mContext).inflate(R.layout.dynamic_item_flow, null),
            llParent.childCount
        )
        val dynamicLayout = llParent.getChildAt(llParent.childCount - 1)
        dynamicLayout.findViewById<FlexboxLayout>(R.id.dynamic_item_flow_fl).setVisibility(View.GONE)
        dynamicLayout.findViewById<View>(R.id.dynamic_item_flow_view_line).setVisibility(View.GONE)


        dynamicLayout.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_flow_tv_title).setText("Attachments")

        val tagRes: Drawable? = getResources().getDrawable(R.drawable.ic_parts_attach_svg)

        dynamicLayout.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_item_flow_tv_title)
            .setCompoundDrawablesWithIntrinsicBounds(tagRes, null, null, null)

        // A non-empty list fills the RecyclerView; an empty one hides both the list and the data
        // text, leaving only the heading.
        if (uploadContents.size > 0)
        {
            dynamicLayout.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).setVisibility(View.GONE)
            dynamicLayout.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv).setVisibility(View.VISIBLE)
            // A LinearLayoutManager created with only a context lays items out vertically.
            val horizontalLayoutManagaer =
                LinearLayoutManager(mContext)
            dynamicLayout.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv).setLayoutManager(horizontalLayoutManagaer)
            // The adapter receives the same list that is later handed back to
            // onItemClickAttachment, so positions match the rows. The third argument is a fixed 1.
            val attachmentAdapter =
                CommonAttachmentAdapter(mContext!!, uploadContents, 1)
            dynamicLayout.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv).setAdapter(attachmentAdapter)
            // This activity is registered as the listener, so row taps arrive in
            // onItemClickAttachment.
            attachmentAdapter.setAttachmentListener(this)
        }
        else
        {
            dynamicLayout.findViewById<TextView>(R.id.dynamic_item_flow_tv_data).setVisibility(View.GONE)
            dynamicLayout.findViewById<RecyclerView>(R.id.dynamic_item_flow_rv).setVisibility(View.GONE)
        }
    }

    // Redraws the like, pin and view counters and the like and pin icons from articleDetailObj. It
    // runs after the load and after each successful toggle, and any exception is only printed.
    fun updateLikeStatus()
    {
        try
        {
            // Counts below 2 take the singular word: 0 gives "0 Like", 1 gives "1 Like", 5 gives
            // "5 Likes". Pins and views follow the same rule.
            var likesText =
                if (articleDetailObj.likeCount.toInt() < 2) " Like" else " Likes"
            likesText = "" + articleDetailObj.likeCount.toInt() + likesText

            var pinsText = if (articleDetailObj.pinCount.toInt() < 2) " Pin" else " Pins"
            pinsText = "" + articleDetailObj.pinCount.toInt() + pinsText

            var viewsText = if (articleDetailObj.viewCount.toInt() < 2) " View" else " Views"
            viewsText = "" + articleDetailObj.viewCount.toInt() + viewsText

            findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_like).text = likesText
            findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_pin).text = pinsText
            findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_view).text = viewsText

            // The filled like icon appears only when likeStatus is exactly 1; null or 0 shows the
            // outline icon.
            if (articleDetailObj.likeStatus == null || articleDetailObj.likeStatus != 1) //1-like, 0-unlike,
            {
                findViewById<ImageView>(R.id.frag_article_detail_iv_like).setImageResource(R.drawable.ic_parts_like_unselect_svg)
            }
            else
            {
                findViewById<ImageView>(R.id.frag_article_detail_iv_like).setImageResource(R.drawable.ic_parts_like_select_svg)
            }

            // The pin icon follows the same rule: pinStatus 1 is filled, and null or anything else
            // is the outline.
            if (articleDetailObj.pinStatus == null || articleDetailObj.pinStatus != 1) //1-pined, 0-unpin,
                    {
                        findViewById<ImageView>(R.id.frag_article_detail_iv_pin).setImageResource(R.drawable.ic_parts_pin_unselect_svg)
                    }
            else
                    {
                        findViewById<ImageView>(R.id.frag_article_detail_iv_pin).setImageResource(R.drawable.ic_parts_pin_select_svg)
                    }

            // A counter is hidden only when its count is exactly 0. A null count shows the
            // counter.
            if (articleDetailObj.likeCount == null || articleDetailObj.likeCount != 0) //0- hide
            {
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_like).visibility = View.VISIBLE
            }
            else
            {
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_like).visibility = View.GONE
            }

            if (articleDetailObj.pinCount == null || articleDetailObj.pinCount != 0) //0- hide
            {
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_pin).visibility = View.VISIBLE
            }
            else
            {
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_pin).visibility = View.GONE
            }

            if (articleDetailObj.viewCount == null || articleDetailObj.viewCount != 0) //0- hide
            {
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_view).visibility = View.VISIBLE
            }
            else
            {
                findViewById<MyTextView_Roboto_Regular>(R.id.frag_article_detail_tv_view).visibility = View.GONE
            }


            //To show like, pin, view block
            if (articleDetailObj.likeCount != null && articleDetailObj.likeCount == 0 &&
                articleDetailObj.pinCount != null && articleDetailObj.pinCount == 0 &&
                articleDetailObj.viewCount != null && articleDetailObj.viewCount == 0
            )
            {
                findViewById<RelativeLayout>(R.id.frag_article_detail_ll_pin_views).visibility = View.GONE
            }
            else
            {
                findViewById<RelativeLayout>(R.id.frag_article_detail_ll_pin_views).visibility = View.VISIBLE
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

        /*To open from attachments*/
    override fun onItemClickAttachment(position: Int, uploadContents: List<UploadContent>)
    {
        // Dispatches on the tapped attachment's flagId. Flags 4 and 5 open in WebViewActivity,
        // flag 6 opens its path externally, and all others go to the image gallery. Any file
        // ending in "tif", in any case, opens in an external viewer instead, except under flag 6,
        // which always does. Exceptions are printed and logged.
        try
        {
            if (uploadContents[position] == null)
                return


            // Flags 4 and 5 share this branch; a null flagId falls through to the final else.
            if (((uploadContents[position].flagId != null && uploadContents[position].flagId
                    == 4) || (uploadContents[position].flagId != null && uploadContents[position].flagId
                    == 5)))
            {
                var webUrl = if (uploadContents[position] != null)
                    uploadContents[position].filePath
                else
                    ""

                // The extension is the text after the last dot: "docs/scan.TIF" gives "TIF", which
                // matches "tif" ignoring case. A path with no dot makes lastIndexOf return -1, so
                // the whole path is compared.
                var fileType = webUrl!!.substring(webUrl.lastIndexOf(".") + 1)//used to get file extension

                // TIF files are handed to any app that can view the URI through ACTION_VIEW.
                if (fileType.equals("tif", ignoreCase = true))
                {
                    try
                    {
                        // An empty path returns without opening anything.
                        if (webUrl.equals("", ignoreCase = true))
                            return

                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(webUrl))
                        // Returns without starting anything when mContext is null.
                        if (mContext == null)
                            return
                        mContext!!.startActivity(intent)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
                else
                {
                    // Other files open in WebViewActivity with the URL, the file size and the
                    // thread id as its title.
                    val `in` = Intent(mContext, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("webUrl", webUrl)
                    bundle.putString("fileSize", uploadContents[position].fileSize)
                    bundle.putString("title", threadId)
                    `in`.putExtras(bundle)
                    if (mContext == null)
                        return
                    mContext!!.startActivity(`in`)
                }
            }
            else if ((uploadContents[position].flagId != null && uploadContents[position].flagId
                    == 6))
            {
                // Flag 6 opens filePath directly through ACTION_VIEW, whatever the extension. A
                // null or empty path does nothing.
                try
                {
                    val attachmentPath = if (uploadContents[position] != null) uploadContents[position].filePath else ""

                    if (attachmentPath == null || attachmentPath.equals("", ignoreCase = true))
                        return

                    try
                    {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(attachmentPath))
                        if (mContext == null)
                            return
                        mContext!!.startActivity(intent)
                    }
                    catch (ex: Exception)
                    {
                        ex.printStackTrace()
                    }
                }
                catch (e: Exception)
                {
                    Log.e("Collabtic", "Exception $e")
                }
            }
            else
            {
                // Any other flag, including null, uses the same extension check as flags 4 and 5.
                var attachmentPath: String? = if (uploadContents[position] != null) uploadContents[position].filePath else ""
                var fileType = attachmentPath!!.substring(attachmentPath.lastIndexOf(".") + 1)//used to get file extension

                if (fileType.equals("tif", ignoreCase = true))
                {
                    // An empty path returns before any intent is built.
                    if (attachmentPath.equals("", ignoreCase = true))
                        return

                    try
                    {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(attachmentPath))
                        if (mContext == null)
                            return
                        mContext!!.startActivity(intent)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
                else
                {
                    // Opens the gallery with the whole list and the tapped index as "fileId", so
                    // it can start at the tapped item. The cast requires the list to be
                    // Serializable at runtime; otherwise the ClassCastException reaches the outer
                    // catch.
                    val attachmentIntent = Intent(mContext, ThreadDetailsImageZoomFragment::class.java)
                    attachmentIntent.putExtra("KEY_COMMON_ATTACHMENTS", true)
                    attachmentIntent.putExtra("KEY_PARTS", false)
                    attachmentIntent.putExtra("KEY_CHAT", false)
                    attachmentIntent.putExtra("fileId", position)
                    attachmentIntent.putExtra("KEY_ATTACHMENTS", uploadContents as Serializable)
                    startActivity(attachmentIntent)
                }
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
            Log.e("Collabtic", "onItemClickAttachment Exception $e")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration)
    {
        // Only forwards to the superclass; no view is rebuilt or reloaded here.
        super.onConfigurationChanged(newConfig)
    }
}
