/*
 * Shows the detail page for one part, fetched by the part id passed in the arguments. onCreateView
 * injects the API service, reads the user, domain and display-type preferences, prepares the
 * toolbar, wires the click handlers and starts an asynchronous fetch. When the response arrives,
 * displayPartsDetail stores the first parts record in partsDataDetailObj, fills the header, field
 * rows, tags, attachments, error codes and related threads, and finally scrollToTop2 reveals the
 * hidden scroll view and closes the progress dialog. The pin, menu and source handlers check that
 * partsDataDetailObj is initialized, because they can fire before the fetch completes. Pin
 * toggling goes through LikePinPresenter, and the status field carries the requested action into
 * its success callback.
 */
package com.misarel.collabtic.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.content_detail.TwoWayBindValue
import com.misarel.collabtic.model.response.parts.GetPartsDetailsResponse
import com.misarel.collabtic.model.response.parts.MakeModelsNew
import com.misarel.collabtic.model.response.parts.PartsDataDetail
import com.misarel.collabtic.model.response.parts.UploadContent
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.LikePinPresenter
import com.misarel.collabtic.presenter.listener.LikePinListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CustomTypeFace
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.RoundedCornersTransformation
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.WebViewActivity
import com.misarel.collabtic.view.adapter.PartsAttachmentAdapterNew
import com.misarel.collabtic.view.adapter.PartsErrorCodeAdapterNew
import com.misarel.collabtic.view.adapter.PartsThreadsAdapter
import com.misarel.collabtic.view.adapter.TagFlowAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.NonScrollListView
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import java.io.Serializable

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The no-argument primary constructor lets the framework recreate the fragment, so the ids are
 * kept in the arguments bundle rather than in fields. The class also acts as the click listener
 * for the related-threads adapter and the attachment adapter.
 */
class PartsDetailFragment() : Fragment(), PartsThreadsAdapter.OnClickListener, PartsAttachmentAdapterNew.OnClickListener {

    /**
     * Stores both ids in the arguments bundle so that they survive recreation; the partsId and
     * threadId getters below read them back under the same keys.
     */
    constructor(partsId: String, threadId: String) : this() {
        arguments = Bundle().apply { putString("KEY_PARTS_ID", partsId); putString("KEY_THREAD_ID", threadId) }
    }

    /**
     * These are evaluated on every access. requireArguments throws if no bundle was set, and the
     * !! throws if a key is missing, so the fragment must be created through the two-argument
     * constructor or with a bundle that holds both keys.
     */
    private val partsId: String get() = requireArguments().getString("KEY_PARTS_ID")!!
    private val threadId: String get() = requireArguments().getString("KEY_THREAD_ID")!!

    /**
     * Filled by the application component's inject call at the start of onCreateView;
     * getPartsDetail and the pin handler both need it, so neither may run before injection.
     */
    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface
    /**
     * userId and domainId are read from preferences in onCreateView and sent with the detail
     * request and the pin request.
     */
    private lateinit var userId: String
    private lateinit var domainId: String
    /**
     * Assigned only in displayPartsDetail, after a successful fetch. Every handler that reads it
     * first checks isInitialized, because a click can arrive while the request is still pending.
     */
    lateinit var partsDataDetailObj: PartsDataDetail
    /**
     * Set to the hosting activity in onCreateView. Later code dereferences it with !!, so it must
     * be set before init runs.
     */
    internal var mContext: Context? = null
    /**
     * Holds "Pined" or "Dispined", the pin action most recently requested. The pin success
     * callback compares it to decide whether the new pinStatus is 1 or 0.
     */
    internal var status = ""
    /**
     * Compared with "2" in callThreadDetail to choose which thread fragment to open.
     */
    private var displayType = ""
    private var uploadContents: List<UploadContent>? = null
    /**
     * Stays empty until displayPartsDetail fills it, and the contributor click does nothing while
     * it is empty.
     */
    private var contributorId = ""

    /**
     * The order of calls matters here: injection must come before getPartsDetail, which uses
     * apiServiceInterface, and mContext must be set before init, which reads it with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (context as MainActivity).application
            .let { (it as CollabticApplication).component.inject(this) }
        val view: View = inflater.inflate(R.layout.fragment_parts_detail, container, false)
        // The preference lookups use "" as their default, so a missing key yields an empty string
        // rather than a null, and the cast to String still succeeds.
        userId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
        domainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
        displayType = UniversalPreferences.getInstance()["SharedPref_DisplayType", ""] as String
        mContext = activity
        init(view)
        listeners(view)
        // The fetch is started last, after the handlers are wired; those handlers guard themselves
        // until the data arrives.
        getPartsDetail()
        return view
    }

    /**
     * Sets the toolbar title, for example partsId "123" becomes "ID# 123", shows the back and menu
     * icons, and makes the toolbar background transparent.
     */
    private fun init(view: View) {
        view.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title).text = "ID#" + " "+partsId
        view.findViewById<ImageView>(R.id.toolbar_common_iv_back).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.toolbar_common_iv_menu).visibility = View.VISIBLE
        view.findViewById<RelativeLayout>(R.id.toolbar_common_rl_main).setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.transparent_color))
        // The content stays invisible until data is displayed; it is made visible again by
        // scrollToTop2 or by the error branches in getPartsDetail and displayPartsDetail.
        view.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView).visibility = View.INVISIBLE

    }

    private fun listeners(view: View) {
        // popBackStackImmediate runs the pop synchronously, so this fragment is removed before the
        // click returns.
        view.findViewById<ImageView>(R.id.toolbar_common_iv_back).setOnClickListener { (context as AppCompatActivity).supportFragmentManager.popBackStackImmediate() }
        view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_contributor).setOnClickListener {
            // contributorId is only filled by displayPartsDetail, so the profile opens only after
            // the detail has loaded.
            if (!DeviceUtil.isEmptyString(contributorId)) {
                (mContext as MainActivity).switchFragment(
                    ProfileFragment.newInstanceProfileId(contributorId), true, true)
            }
        }
        view.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_threadId).setOnClickListener{
            if (!::partsDataDetailObj.isInitialized) return@setOnClickListener
            // Only records whose isFromThread equals 1 navigate. The navigation uses the threadId
            // from the arguments, not the threadId field of the record.
            if (partsDataDetailObj.isFromThread != null && partsDataDetailObj.isFromThread == 1) {
                if (!DeviceUtil.isEmptyString(threadId)) {
                    callThreadDetail(threadId)
                }
            }
        }
        // Toggles the pin state of this part on the server; a new presenter is built for each
        // click.
        view.findViewById<ImageView>(R.id.frag_parts_detail_iv_pin).setOnClickListener {
            if (!::partsDataDetailObj.isInitialized) return@setOnClickListener

            val likePinPresenter = LikePinPresenter(apiServiceInterface, object : LikePinListener {
                override fun success(response: Response<ResponseBody>) {
                    try {
                        // The response body is read as JSON with a top-level "status" field and,
                        // on success, a "data" object that carries the new "threadPin" count.
                        if (response.isSuccessful) {
                            val responseObj =
                                JSONObject(response.body()!!.string())
                            val status = responseObj.getString("status")

                            if (status.equals("Success", ignoreCase = true)) {
                                // The label this@PartsDetailFragment is needed because the local
                                // val status, which holds the server's reply, shadows the field
                                // that holds the requested action.
                                if (this@PartsDetailFragment.status.equals("Pined", ignoreCase = true)) {
                                    partsDataDetailObj.setPinStatus(1)
                                } else {
                                    partsDataDetailObj.setPinStatus(0)
                                }

                                val dataObj =
                                        responseObj.getJSONObject("data")

                                // The server's count replaces the local count, so the displayed
                                // number comes from the server and is not derived from the
                                // previous value.
                                val pinCount = dataObj.getInt("threadPin")
                                partsDataDetailObj.setPinCount(pinCount)

                                // Refreshes the pin icon and counters from the updated record,
                                // then scrolls to the bottom, where the pin row is.
                                updateLikeStatus()
                                scrollToBottom()
                            }
                        }
                    } catch (e: Exception) {
                        // Parse errors are only printed, and the record and the UI stay as they
                        // were.
                        e.printStackTrace()
                    }

                }

                // A failed request leaves the record unchanged, while the status field keeps the
                // action that was requested.
                override fun failure() {

                }
            })

            // If the part is currently pinned (pinStatus 1), the request unpins it ("Dispined");
            // otherwise, including when pinStatus is null, it pins it ("Pined"). In both branches
            // getPostId must be non-null and parse as an Int.
            if (partsDataDetailObj.pinStatus != null && partsDataDetailObj.pinStatus == 1) {
                status = "Dispined"
                likePinPresenter.getPartsLikePinStatus(
                        userId, domainId,  partsId, partsDataDetailObj.getPostId()!!.toInt(), "1", status, "Pin"
                )

            } else {
                status = "Pined"
                likePinPresenter.getPartsLikePinStatus(
                        userId, domainId, partsId, partsDataDetailObj.getPostId()!!.toInt(), "1", status, "Pin"
                )
            }
        }

        // Builds a popup from the static menu resource, makes its first item bold, and appends one
        // item per workstream name. The click listener returns false for every item, so item
        // clicks are not consumed here.
        view.findViewById<ImageView>(R.id.toolbar_common_iv_menu).setOnClickListener {
            if (!::partsDataDetailObj.isInitialized) return@setOnClickListener
            // The themed wrapper applies the popup style to the PopupMenu without changing the
            // activity theme.
            val wrapper: Context = ContextThemeWrapper(activity, R.style.MyPopupBlackStyle)
                            var popup = PopupMenu(wrapper, it)
            popup.setOnMenuItemClickListener {false }
            popup.inflate(R.menu.menu_tech_data_details)

            val menu = popup.menu
            // The bold font is loaded from assets on every click, before it is applied to the
            // first static item.
            val fontBold: Typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/Roboto-Bold.ttf")

            applyFont(menu.getItem(0), fontBold)
            // Workstream names are appended after the static items in list order; a null or empty
            // list adds nothing.
            if (partsDataDetailObj.workstreamsList != null && partsDataDetailObj.workstreamsList.isNotEmpty()) {
                for (i in 0..partsDataDetailObj.workstreamsList.size-1) {
                    menu.add(partsDataDetailObj.workstreamsList[i].workstreamName)
                }
            }

            popup.show()
        }

    }

    /**
     * Wraps the item title in a SpannableString with a CustomTypeFace span that covers the whole
     * text, and sets it back as the title, so the typeface applies to the full title.
     */
    private fun applyFont(item: MenuItem, font: Typeface) {
        val title = item.title
        val mNewTitle = SpannableString(title)
        mNewTitle.setSpan(CustomTypeFace("", font), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        item.title = mNewTitle
    }


    /**
     * Posting to the scroll view defers fullScroll until the pending layout has run, so it scrolls
     * to the real content height. Both lookups require that the fragment's view still exists.
     */
    internal fun scrollToBottom() {
        view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)!!.post { view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)!!.fullScroll(View.FOCUS_DOWN) }
    }
    /**
     * After a one-second delay this scrolls the attachment list to its first item if there are
     * attachments, then scrolls the page to the top and makes it visible. It reads
     * partsDataDetailObj without an initialization check.
     */
    private fun scrollToTop() {
        Handler().postDelayed({
            if (partsDataDetailObj.uploadContents.size>0) {
                view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv)!!.smoothScrollToPosition(0)
            }
            view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)!!.scrollTo(0,0)
            view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)!!.visibility = View.VISIBLE
        }, 1000)
    }


        /**
         * Reveals the content at the top and closes the progress dialog. The delay depends on the
         * lists: for example, 3 attachments or any error codes give 1000 ms, while no attachments
         * and no error codes give 1 ms. An uninitialized record also gives 1 ms.
         */
        private fun scrollToTop2() {
            val delayTime: Long =
                if (::partsDataDetailObj.isInitialized && (partsDataDetailObj.errorCode.errorCode.size > 0 || partsDataDetailObj.uploadContents.size > 0)) {
                    1000
                } else {
                    1
                }
            Handler().postDelayed({
                // Inside the delayed task, the work is posted again to the scroll view so that it
                // runs after the view's pending layout. The overlay is shown while the page
                // scrolls to the top and is hidden again afterwards.
                view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)?.post {
                    view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)!!.visibility = View.VISIBLE
                    view?.findViewById<RelativeLayout>(R.id.frag_parts_detail_rl_empty_overlay)!!.visibility = View.VISIBLE
                    view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)!!.fullScroll(View.FOCUS_UP)
                    view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)!!.scrollTo(0, 0)
                    view?.findViewById<RelativeLayout>(R.id.frag_parts_detail_rl_empty_overlay)!!.visibility = View.GONE
                    // This closes the progress dialog on the success path and on the empty-data
                    // path that calls this method.
                    CollabticApplication.closeProgress()
                }
            }, delayTime)
        }





    /**
     * Fetches the detail for partsId with the injected service and routes the result to
     * displayPartsDetail or to one of the error branches.
     */
    private fun getPartsDetail() {

        val getThreadsCall =
                apiServiceInterface.getPartsDetails("dG9wZml4MTIz",userId,domainId,partsId)
        // The progress is closed in onFailure, in the empty-data or error-status branch, in the
        // display catch, or by scrollToTop2 once the detail is displayed.
        CollabticApplication.showProgress(mContext)
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views directly.
        getThreadsCall!!.enqueue(object : Callback<GetPartsDetailsResponse> {
            // On a network failure the progress closes but the content stays invisible, since
            // nothing here reveals the scroll view.
            override fun onFailure(call: Call<GetPartsDetailsResponse>, t: Throwable) {
                Log.d("Collabtic", "getPartsDetail onFailure")
                t.printStackTrace()
                CollabticApplication.closeProgress()

            }

            // For a successful response only the first element of partsData is shown. An empty
            // list reveals the page through scrollToTop2, and an HTTP error status reveals the
            // scroll view directly.
            override fun onResponse(call: Call<GetPartsDetailsResponse>, response: Response<GetPartsDetailsResponse>) {
                Log.d("Collabtic", "getPartsDetail onResponse")
                if (response.isSuccessful) {
                    // A successful response is assumed to have a body; the !! throws if it is
                    // null.
                    val responseObj = response.body()!!
                    if (responseObj.partsData.isNotEmpty()){
                        displayPartsDetail(responseObj.partsData[0])
                    }else {
                        // scrollToTop2 closes the progress again after its delay; the immediate
                        // close here hides the dialog without waiting.
                        scrollToTop2()
                        CollabticApplication.closeProgress()
                    }
                } else {
                    // The safe call skips the update if the view has already been destroyed by the
                    // time the response arrives.
                    view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)?.visibility = View.VISIBLE
                    CollabticApplication.closeProgress()
                }
            }
        })
    }

    /**
     * Assigns the lateinit field first; the pin, menu and source handlers depend on it. Any
     * exception is logged and skips every later field, but the catch still reveals the scroll
     * view and closes the progress.
     */
    private fun displayPartsDetail(partsDataDetail: PartsDataDetail) {
        try {
            partsDataDetailObj = partsDataDetail

            val commonData = partsDataDetailObj.commonData
            // A default image (isDefaultImg 1) is loaded plainly into the default banner view with
            // the land view hidden; otherwise it goes into the land view with the default banner
            // hidden.
            val ivLand = if (commonData?.isDefaultImg != null && commonData.isDefaultImg == 1) {
                view?.findViewById<ImageView>(R.id.item_parts_header_iv_land)!!.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.item_parts_header_iv_banner_default)
            } else {
                view?.findViewById<ImageView>(R.id.item_parts_header_iv_land)!!.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.item_parts_header_iv_banner_default)!!.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.item_parts_header_iv_land)
            }

            val requestOptions: RequestOptions = RequestOptions()
            if (commonData.isDefaultImg != null && commonData.isDefaultImg == 1) {
                Glide.with(context!!).load(commonData?.partBannerImg).into(ivLand!!)
            }else {
                // Centre-crops the banner, then rounds every corner with radius 50 and margin 0;
                // the order of the transforms decides which one is applied first.
                Glide.with(context!!).load(commonData?.partBannerImg).apply(requestOptions.transforms(CenterCrop(), RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL))).into(ivLand!!)
            }


            // The header's thread-id and placeholder rows are always hidden on this page.
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_thread_id)!!.visibility = View.GONE
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_placeholder)!!.visibility = View.GONE
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_part_no)!!.text = commonData?.partNo
            // An empty part description shows "No part name" in the placeholder style that
            // checkNotAvailable applies.
            checkNotAvailable(view?.findViewById<TextView>(R.id.item_parts_header_tv_part_description)!!, commonData?.partDesc.toString(),"No part name")
            // The header shows only the first make/model entry; the application section further
            // down lists all of them. An empty list shows "All Models", and a null list throws at
            // the !!, which the catch handles.
            if (commonData?.makeModelsNew?.size!! > 0) {
                updateHtmlTextContentImage(view?.findViewById(R.id.item_parts_header_tv_part_make), commonData.makeModelsNew!![0],context)
            }else {
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.item_parts_header_tv_part_make)!!.text = "All Models"
            }
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_contributor)!!.text = "Contributed by: "+commonData.contributedBy
            // Setting contributorId here is what enables the contributor click handler.
            contributorId = commonData.contributedById.toString()

            // For records not from a thread, the source line shows the placeholder text and its
            // compound drawables are removed; the source click handler ignores these records as
            // well.
            if (partsDataDetailObj.isFromThread == null || partsDataDetailObj.isFromThread != 1){
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_threadId)!!.text = "Source: "+partsDataDetailObj.placeHolderText
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_threadId)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }else {
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_threadId)!!.text = "Source: Thread ID# "+partsDataDetailObj.threadId
            }


            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_desc)!!.text = partsDataDetailObj.partDescription.title
            // Each field row sets its title and then its value through checkNotAvailable. A null
            // desc throws at the !!, and the catch then skips all the remaining fields.
            checkNotAvailable(view?.findViewById<TextView>(R.id.frag_parts_detail_tv_part_desc_value)!!, partsDataDetailObj.partDescription.desc!!,"not available")
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_type)!!.text = partsDataDetailObj.partType.title
            checkNotAvailable(view?.findViewById<TextView>(R.id.frag_parts_detail_tv_part_type_value)!!, partsDataDetailObj.partType.partType,"not available")

            // partStatus 1 gets the active icon; any other value, including null, gets the
            // discontinued icon. The status name is shown next to the icon.
            if (partsDataDetailObj.partStatus != null && partsDataDetailObj.partStatus == 1){
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_status)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext?.resources?.getDrawable(R.drawable.ic_parts_active_svg), null, null, null)
            }else {
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_status)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext?.resources?.getDrawable(R.drawable.ic_parts_discontinued_svg), null, null, null)
            }

            view?.findViewById<MyTextView_Roboto_Medium>(R.id.frag_parts_detail_tv_part_status_value)!!.text = partsDataDetailObj.partStatusName
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_alternative)!!.text = partsDataDetailObj.alternatePartNo.title
            checkNotAvailable(view?.findViewById<TextView>(R.id.frag_parts_detail_tv_part_alternative_value)!!, partsDataDetailObj.alternatePartNo.desc!!,"not available")
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_system)!!.text = partsDataDetailObj.partSystem.title
            checkNotAvailable(view?.findViewById<TextView>(R.id.frag_parts_detail_tv_part_system_value)!!, partsDataDetailObj.partSystem.desc!!,"not available")
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_assembly)!!.text = partsDataDetailObj.partAssembly.title
            checkNotAvailable(view?.findViewById<TextView>(R.id.frag_parts_detail_tv_part_assembly_value)!!, partsDataDetailObj.partAssembly.desc!!,"not available")
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_fig)!!.text = partsDataDetailObj.partFig.title
            checkNotAvailable(view?.findViewById<TextView>(R.id.frag_parts_detail_tv_part_fig_value)!!, partsDataDetailObj.partFig.desc!!,"not available")
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_part_ref)!!.text = partsDataDetailObj.partRef.title
            checkNotAvailable(view?.findViewById<TextView>(R.id.frag_parts_detail_tv_part_ref_value)!!, partsDataDetailObj.partRef.desc!!,"not available")


            // The tags wrap in rows aligned to the start. With no tags the list is hidden and the
            // not-available label is shown instead.
            if (partsDataDetailObj.tagsNames.size > 0){
                val adapter = TagFlowAdapter(context, 1, partsDataDetailObj.tagsNames,ArrayList<TwoWayBindValue>())
                val flexboxLayoutManager = FlexboxLayoutManager(mContext)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv_part_tags)!!.layoutManager = flexboxLayoutManager
                view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv_part_tags)!!.adapter = adapter
                view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv_part_tags)!!.visibility = View.VISIBLE
            }else {
                view?.findViewById<TextView>(R.id.frag_parts_detail_tv_tags_not_available)!!.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv_part_tags)!!.visibility =  View.GONE

            }

            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_applicaton)!!.text = partsDataDetailObj.application.title


            // All make/model entries are listed here, one per line, through
            // updateHtmlTextContentImageList; an empty list shows "All Models".
            if (partsDataDetailObj.application.makeModelsNew?.size!! > 0){
                updateHtmlTextContentImageList(view?.findViewById(R.id.frag_parts_detail_tv_make), partsDataDetailObj.application.makeModelsNew!!,context)
            }else {
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_make)!!.text = "All Models"
            }

            // The attachment adapter is attached even when the list is empty, and the fragment
            // receives its clicks through onItemClickAttachmentNew.
            val layoutManager = LinearLayoutManager(context)
            view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv)!!.layoutManager = layoutManager
            val adapter1 = PartsAttachmentAdapterNew(mContext,partsDataDetailObj.uploadContents)
            view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv)!!.adapter = adapter1
            adapter1.setOnClickListener(this)



            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_error_code)!!.text = partsDataDetailObj.errorCode.title

            // Error codes get their own vertical list; an empty list shows the not-available
            // label.
            if (partsDataDetailObj.errorCode.errorCode.size > 0){
                val layoutManager1 = LinearLayoutManager(context)
                view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv_error_oode)!!.layoutManager = layoutManager1
                val adapter2 = PartsErrorCodeAdapterNew(mContext,partsDataDetailObj.errorCode.errorCode)
                view?.findViewById<RecyclerView>(R.id.frag_parts_detail_rv_error_oode)!!.adapter = adapter2
            }else {
                view?.findViewById<TextView>(R.id.frag_parts_detail_tv_error_code_not_available)!!.visibility = View.VISIBLE
            }



            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_related_threads)!!.text = partsDataDetailObj.relatedThreads.title
            // The thread adapter is created in every case but attached only when there are
            // threads; its clicks reach onItemClickThread.
            val adapter3 = PartsThreadsAdapter(context,partsDataDetailObj.relatedThreads.threads)

            if (partsDataDetailObj.relatedThreads.threads.size > 0){
                view?.findViewById<NonScrollListView>(R.id.frag_parts_detail_nslv_related_threads)!!.adapter = adapter3
                adapter3.setOnClickListener(this)
            }else {
                view?.findViewById<TextView>(R.id.frag_parts_detail_tv_related_threads_not_available)!!.visibility = View.VISIBLE
            }



            // The counters are updated before scrollToTop2 so that the page is revealed with every
            // field already filled.
            updateLikeStatus()


            scrollToTop2()

        } catch (e: Exception) {
            Log.e("Collabtic", "displayPartsDetail Exception " + e)
            view?.findViewById<NestedScrollView>(R.id.frag_parts_detail_scrollView)?.visibility = View.VISIBLE
            CollabticApplication.closeProgress()
        }
    }

    /* shows the placeholder in italic red when the content is empty */
    private fun checkNotAvailable(tvValue: TextView, mContent: String, mPlaceholderText: String) {
        // Matches the setting in both branches: an empty string shows the placeholder in italic
        // red9, and any other string shows the content in normal white.
        if (mContent.isEmpty()) {
            tvValue.text = mPlaceholderText
            tvValue.setTypeface(tvValue.typeface, Typeface.ITALIC)
            tvValue.setTextColor(ContextCompat.getColor(tvValue.context, R.color.red9))
        } else {
            // The non-empty branch resets the italic style and the colour explicitly, so a view
            // that earlier showed the placeholder does not keep that look.
            tvValue.text = mContent
            tvValue.setTypeface(tvValue.typeface, Typeface.NORMAL)
            tvValue.setTextColor(ContextCompat.getColor(tvValue.context, R.color.white_color))
        }
    }

    /**
     * Builds one HTML line from the first model and first year of an entry, joining the parts with
     * chevron images. For example, name "Ford", model ["F150"] and year [0] give "Ford", chevron,
     * "F150", chevron, "All". Without a name, the model becomes the start of the text.
     */
    private fun updateHtmlTextContentImage(tvContent: MyTextView_Roboto_Regular?, mMakeModelObj: MakeModelsNew, context: Context?) {
        try {
            var makeText = ""
            if (!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName)) {
                makeText = mMakeModelObj.genericProductName!!
            }

            if (mMakeModelObj.model.size > 0) {
                if (!DeviceUtil.isEmptyString(mMakeModelObj.model[0])) {
                    if (!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName)) {
                        makeText += " <img src='ic_chevron_right_white_24dp' style=\"vertical-align: middle;\"> " + mMakeModelObj.model[0].toString()
                    } else {
                        // With no generic name, the model replaces the empty text, so the line
                        // starts with the model and has no leading chevron.
                        makeText = mMakeModelObj.model[0]
                    }
                }
            }

            if (mMakeModelObj.year.size > 0) {
                if (!DeviceUtil.isEmptyString(mMakeModelObj.year[0].toString())) {
                    // A year of 0 is shown as "All"; any other value is shown as its number.
                    val year = if (mMakeModelObj.year[0] != null && mMakeModelObj.year[0] == 0) {
                        "All"
                    } else {
                        mMakeModelObj.year[0].toString()
                    }
                    // The year is always appended after a chevron, even when the name and the
                    // model are both empty.
                    makeText += " <img src='ic_chevron_right_white_24dp' style=\"vertical-align: middle;\"> $year"
                }
            }

            if (!DeviceUtil.isEmptyString(makeText)) {
                // From API 24 (N) the version with flags is used; older devices use the overload
                // without flags. Both overloads take the same image getter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.text = Html.fromHtml(makeText, Html.FROM_HTML_MODE_COMPACT, { source ->
                        val id = mContext!!.resources.getIdentifier(source, "drawable", mContext!!.packageName)
                        val d: Drawable = mContext!!.applicationContext.resources.getDrawable(id)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null)
                } else {
                    tvContent?.text = Html.fromHtml(makeText, { source ->
                        val id = mContext!!.resources.getIdentifier(source, "drawable", mContext!!.packageName)
                        val d: Drawable = mContext!!.applicationContext.resources.getDrawable(id)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Builds multi-line HTML for all entries: each entry's models are joined with " , ", and its
     * years are joined the same way after a chevron. For example, one entry with name "Ford",
     * models [A, B] and years [2019, 0] becomes "Ford", chevron, "A , B", chevron, "2019 , All".
     */
    private fun updateHtmlTextContentImageList(tvContent: MyTextView_Roboto_Regular?, mMakeModelList: List<MakeModelsNew>, context: Context?) {
        try {
            var makeText = ""
            for (i in 0 until mMakeModelList.size) {
                val mMakeModelObj = mMakeModelList[i]
                // A line break is added only when earlier entries produced some text, so empty
                // leading entries do not create blank lines.
                if (i > 0 && makeText.isNotEmpty()) {
                    makeText += "<br>"
                }
                if (!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName)) {
                    // Each entry is appended after a line break to the text built from earlier
                    // entries.
                    makeText += mMakeModelObj.genericProductName!!
                }

                if (mMakeModelObj.model.size > 0) {
                    for (j in 0 until mMakeModelObj.model.size) {
                        if (j == 0) {
                            if (!DeviceUtil.isEmptyString(mMakeModelObj.genericProductName)) {
                                // Only the first model is preceded by a chevron, and only when a
                                // generic name came before it; later models are joined with " , ".
                                makeText += " <img src='ic_chevron_right_white_24dp' style=\"vertical-align: middle;\"> " + mMakeModelObj.model[j].toString()
                            } else {
                                makeText += mMakeModelObj.model[j]
                            }
                        }else {
                            makeText += " , "+mMakeModelObj.model[j].toString()
                        }
                    }
                }

                if (mMakeModelObj.year.size > 0) {
                    for (j in 0 until mMakeModelObj.year.size){
                        // As in the single-entry version, a year of 0 is shown as "All".
                        val year = if (mMakeModelObj.year[j] != null && mMakeModelObj.year[j] == 0) {
                            "All"
                        } else {
                            mMakeModelObj.year[j].toString()
                        }

                        if (j == 0) {
                            makeText += " <img src='ic_chevron_right_white_24dp' style=\"vertical-align: middle;\"> $year"
                        }else {
                            makeText += " , "+year
                        }
                    }
                }
            }

            // An empty result leaves the view's existing text, which may be the layout default,
            // unchanged.
            if (!DeviceUtil.isEmptyString(makeText)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvContent?.text = Html.fromHtml(makeText, Html.FROM_HTML_MODE_COMPACT, { source ->
                        val id = mContext!!.resources.getIdentifier(source, "drawable", mContext!!.packageName)
                        val d: Drawable = mContext!!.applicationContext.resources.getDrawable(id)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null)
                } else {
                    tvContent?.text = Html.fromHtml(makeText, { source ->
                        val id = mContext!!.resources.getIdentifier(source, "drawable", mContext!!.packageName)
                        val d: Drawable = mContext!!.applicationContext.resources.getDrawable(id)
                        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                        d
                    }, null)
                }
            }
        } catch (e: Exception) {
            Log.e("Collabtic", "updateHtmlTextContentImageList Exception " + e)
            e.printStackTrace()
        }
    }

    /**
     * The thread id given by the adapter is passed straight on; the position is not used.
     */
    override fun onItemClickThread(position: Int, mThread: String) {
        callThreadDetail(mThread)
    }

    /*method display thread detail on the basis of thread displayType*/
    private fun callThreadDetail(threadId:String) {
        try {
            // A displayType of "2", matched ignoring case, opens ThreadContentFragment; any other
            // value opens ThreadDetailsFragmentKot. Both are added to the back stack by
            // switchFragment, and a failed cast of the activity is only printed.
            if (displayType.equals("2", ignoreCase = true)) {
                (activity as MainActivity).switchFragment(ThreadContentFragment.newInstance(threadId), true, true)
            }else {
                (activity as MainActivity).switchFragment(ThreadDetailsFragmentKot.newInstance(threadId), true, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * The adapter's callback forwards directly to the private attachment handler.
     */
    override fun onItemClickAttachmentNew(position: Int, uploadContents: MutableList<UploadContent>?) {
        onItemClickAttachment(position, uploadContents)
    }

    /*method for attachment click*/
    private fun onItemClickAttachment(position: Int, uploadContents:MutableList<UploadContent>?) {
        try {
            var fileUrl:String? = null
                // A null list or a null item at the position ends the handler. The branch depends
                // on flagId: 4 or 5, 6, or any other value.
                val uploadContent = (if (uploadContents == null) null else uploadContents[position]) ?: return
                if (null != uploadContent.flagId && uploadContent.flagId == 4 || null != uploadContent.flagId && uploadContent.flagId == 5){
                    // The extension is the text after the last dot, for example "scan.TIF" gives
                    // "TIF", which matches "tif" ignoring case. A path without a dot gives the
                    // whole path back, since lastIndexOf returns -1.
                    val fileExtension = uploadContents?.get(position)?.filePath!!.substring(uploadContents[position].filePath!!.lastIndexOf(".") + 1)
                    if (fileExtension.equals("tif", ignoreCase = true)) {
                        fileUrl = if(uploadContents !=null){
                            uploadContents[position]?.filePath.toString()
                        }else{
                            "" //set empty if list is empty
                        }
                        if (fileUrl.equals("", ignoreCase = true)) {
                        } else {
                            try {
                                // ACTION_VIEW lets the system choose an app for the URL; if no app
                                // can handle it, the exception is caught and printed.
                                val httpIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl))
                                if (mContext == null) return
                                mContext!!.startActivity(httpIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // Files that are not tif open in WebViewActivity, which gets the file
                        // path, its size and the part id as its title under the keys "webUrl",
                        // "fileSize" and "title".
                        val intent = Intent(mContext!!, WebViewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("webUrl", uploadContents[position].filePath)
                        bundle.putString("fileSize", uploadContents[position].fileSize)
                        bundle.putString("title", partsId)
                        intent.putExtras(bundle)
                        requireActivity().startActivity(intent)

                    }
                }else {
                    // flagId 6 opens the file path with ACTION_VIEW without checking its
                    // extension; a null or empty path opens nothing.
                    if (null != uploadContent.flagId && uploadContent.flagId == 6){
                        try {
                            fileUrl = if(uploadContents !=null){
                                uploadContents[position]?.filePath
                            }else{
                                "" //set empty if list is empty
                            }
                            if (fileUrl == null) return
                            if (fileUrl.equals("", ignoreCase = true)) {
                            } else {
                                try {
                                    val httpIntent = Intent(Intent.ACTION_VIEW,Uri.parse(fileUrl))
                                    if (mContext == null) return
                                    mContext!!.startActivity(httpIntent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }catch (e: Exception){
                            Log.e("Collabtic", "Exception " + e)
                        }

                    }else {
                        // Any other flagId sends tif files to an external viewer and everything
                        // else to the image zoom screen.
                        val fileExtension = uploadContents?.get(position)?.filePath!!.substring(uploadContents[position].filePath!!.lastIndexOf(".") + 1)
                        if (fileExtension.equals("tif", ignoreCase = true)) {
                            fileUrl = if(uploadContents !=null){
                                uploadContents[position]?.filePath.toString()
                            }else{
                                "" //set empty if list is empty
                            }
                            if (fileUrl.equals("", ignoreCase = true)) {
                            } else {
                                try {
                                    val httpIntent = Intent(Intent.ACTION_VIEW,
                                            Uri.parse(fileUrl))
                                    if (mContext == null) return
                                    mContext!!.startActivity(httpIntent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }else {
                            // The zoom screen gets the whole attachment list and the tapped
                            // position as fileId, so it can start at that item. The list must be
                            // Serializable for the cast, and a failed cast is caught by the outer
                            // catch.
                            val intentObj = Intent(activity, ThreadDetailsImageZoomFragment::class.java)
                            intentObj.putExtra("KEY_PARTS",true)
                            intentObj.putExtra("KEY_CHAT",false)
                            intentObj.putExtra("fileId",position)
                            intentObj.putExtra("KEY_ATTACHMENTS", (uploadContents as Serializable?)!!)
                            if (activity == null) return
                            activity!!.startActivity(intentObj)
                        }
                    }
                }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "onItemClickAttachment Exception " + e)
        }
    }


    /**
     * Refreshes the pin and view counters and the pin icon from partsDataDetailObj; it is called
     * after display and after a successful pin toggle. Counts below 2 take the singular word, so 1
     * gives "1 Pin" and 5 gives "5 Views", while a count of 0 hides its label.
     */
    internal fun updateLikeStatus() {
        try {
            val displayText1:String
            val displayText2:String

            val outputPin = if (partsDataDetailObj.pinCount < 2) {
                " Pin"
            }else {
                " Pins"
            }
            val outputView = if (partsDataDetailObj.viewCount < 2) {
                " View"
            }else {
                " Views"
            }
            displayText1 = partsDataDetailObj.pinCount.toString()+outputPin
            displayText2 = partsDataDetailObj.viewCount.toString()+outputView

            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_pin)!!.text = displayText1
            view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_view)!!.text = displayText2

            // The icon is selected only when pinStatus is exactly 1; null and every other value
            // show the unselected icon.
            if (partsDataDetailObj.pinStatus != null && partsDataDetailObj.pinStatus == 1) {
                view?.findViewById<ImageView>(R.id.frag_parts_detail_iv_pin)!!.setImageResource(R.drawable.ic_parts_pin_select_svg)
            } else {
                view?.findViewById<ImageView>(R.id.frag_parts_detail_iv_pin)!!.setImageResource(R.drawable.ic_parts_pin_unselect_svg)
            }

            // Each counter label is hidden separately when its count is 0.
            if (partsDataDetailObj.pinCount != null && partsDataDetailObj.pinCount == 0) {
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_pin)!!.visibility = View.GONE
            } else {
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_pin)!!.visibility = View.VISIBLE
            }

            if (partsDataDetailObj.viewCount != null && partsDataDetailObj.viewCount == 0) {
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_view)!!.visibility = View.GONE
            } else {
                view?.findViewById<MyTextView_Roboto_Regular>(R.id.frag_parts_detail_tv_view)!!.visibility = View.VISIBLE
            }

            // The whole pin/view row is hidden only when both counts are 0; any exception in this
            // method is only printed.
            if (partsDataDetailObj.pinCount != null && partsDataDetailObj.pinCount == 0 && partsDataDetailObj.viewCount != null && partsDataDetailObj.viewCount == 0) {
                view?.findViewById<RelativeLayout>(R.id.frag_parts_detail_ll_pin_views)!!.visibility = View.GONE
            } else {
                view?.findViewById<RelativeLayout>(R.id.frag_parts_detail_ll_pin_views)!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun displayScrollView() {
    }




}
