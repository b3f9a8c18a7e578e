/*
 * Shows a bottom sheet that lists languages from the server one page at a time, filters them by
 * typed text and saves the language the user taps. Every fetch goes through getApiList. It reads
 * the shared offset, limit and mSearchText, then either appends the returned page to itemList or,
 * when saving a choice, posts a fragment result and dismisses the sheet. Typing resets offset,
 * rebuilds the adapter over an empty list and schedules a delayed fetch, while scrolling to the
 * last row moves offset forward by limit. A layout listener on the activity's content view tracks
 * the soft keyboard and hides the search cursor when it closes.
 */
package com.misarel.collabtic.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.language.LanguageInfoResponse
import com.misarel.collabtic.model.response.language.LanguageItem
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.adapter.LanguageAdapter
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the adapter's click callback to save a choice and the keyboard callback to hide the
 * search cursor; both are registered on this instance during onCreateView.
 */
class DialogLanguageFragment : BottomSheetDialogFragment(), LanguageAdapter.OnClickListener, OnKeyboardVisibilityListener {
    internal var handler: Handler = Handler()
    /**
     * Debounce window for search: a fetch runs only once this long has passed since the last edit,
     * as checked by input_finish_checker.
     */
    internal var delay: Long = 1000 //milliseconds
    var mSearchText = ""
    /**
     * Time of the latest text change; every posted checker compares against it, so only the last
     * check in a burst of typing fetches.
     */
    internal var last_text_edit: Long = 0
    /**
     * Item total reported by the server; paging stops once the adapter holds this many, and zero
     * with offset zero shows the no-data text.
     */
    private var totalList:Int = 0
    private var viewMain: View? = null
    lateinit var languageAdapter:LanguageAdapter
    /**
     * Page size sent with each request, and the step by which offset moves when scrolling loads
     * the next page.
     */
    var limit:Int = 10
    /**
     * Start index of the page being requested; reset to 0 on every text change and rolled back
     * when a page load fails.
     */
    var offset:Int = 0
    private var totalItemCount: Int = 0
    private var visibleItemCount:Int = 0
    private var firstVisibleItem : Int = 0
    /**
     * Gate for scroll-driven loading: cleared when a page is requested so repeated onScrolled
     * calls don't fetch the same page twice, and set again on the next scroll state change.
     */
    private var userScrolled: Boolean = true
    var dialogType:Int = 0
    private lateinit var mUserId: String
    private lateinit var mDomainId: String
    var screenHeight:Int = 2000
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface
    internal lateinit var mContext: Context
    /**
     * Collects every page returned for the current search; replaced by a new empty list when the
     * search text changes.
     */
    private var itemList: ArrayList<LanguageItem> = ArrayList()
    private var keyboardParentView: View? = null
    /**
     * Kept together with keyboardParentView so onDestroyView can remove the listener from the
     * activity's view tree, which outlives this fragment's view.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        @JvmStatic
        fun newInstance(dialogType: Int): DialogLanguageFragment {
            // The type is stored in arguments rather than a field so it survives the fragment
            // being recreated; onCreate reads it back.
            val arguments = Bundle().apply { putInt("KEY_DIALOG_TYPE", dialogType) }
            val fragment = DialogLanguageFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Runs delay ms after each edit, and since every keystroke posts another copy, a copy acts
     * only if no edit came after the one that posted it. Example: edits at 0 and 500 ms post
     * checks at 1000 and 1500; at 1000, 1000 > 500 + 900 is false so it skips, and at 1500 it
     * fetches. The 100 ms slack absorbs timing jitter in the handler.
     */
    private val input_finish_checker = Runnable {
        try {
            if (System.currentTimeMillis() > last_text_edit + delay - 100) {
                // the time elapsed is more than the threshold, so the web service can be called
                if (!mSearchText.equals("",true)){
                    // Both branches fetch page zero for the current text, because afterTextChanged
                    // already reset offset; only an empty search shows the progress bar.
                    getApiList(false, 0, 0)

                }else{
                    getApiList(true, 0, 0)

                }
            }
        }catch (e:Exception){
            // Any exception here only clears the application-wide progress indicator; nothing is
            // retried.
            CollabticApplication.closeProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the bottom sheet theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        if (arguments != null) {
            // Defaults to 0 when the bundle holds no such key.
            dialogType = requireArguments().getInt("KEY_DIALOG_TYPE")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.application as CollabticApplication).getComponent().inject(this)

        // displayToast needs mContext later; the cast throws if the fragment is not attached to a
        // FragmentActivity.
        mContext = activity as FragmentActivity

        // Both ids must be loaded before initViews, because it starts the first fetch and that
        // request sends them; a missing preference yields an empty string.
        mUserId = UniversalPreferences.getInstance().get<String>("_SharedUserId", "")
        mDomainId = UniversalPreferences.getInstance().get<String>("_SharedPref_domainId", "")

        val view:View = inflater.inflate(R.layout.frag_filter2, container, false)
        viewMain = view

        // viewMain must already be set here, since initAdapter finds the recycler view through it.
        initViews(view)

        listeners(view)

        setKeyboardVisibilityListener(this)

        return view

    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the sheet's container, so its parent is the view that
        // BottomSheetBehavior is attached to.
        val bottomSheetDialog = requireView().getParent() as View
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheetDialog)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Opening fully expanded and skipping the collapsed state means a downward drag hides the
        // sheet instead of stopping at a peek height.
        bottomSheetBehavior.setSkipCollapsed(true)
        bottomSheetBehavior.isHideable = true

    }

    override fun onDestroyView() {
        // The listener calls back into this fragment, so it is removed here before the view is
        // torn down; otherwise onVisibilityChanged would keep running against a stale viewMain.
        keyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        keyboardParentView = null
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun initViews(view: View) {
        view.findViewById<MyTextView_Roboto_Bold>(R.id.frag_filter2_tv_title).setText("Select Language Preference")
        // The model filter and the bottom action bar of the shared layout are hidden because
        // language selection does not use them.
        view.findViewById<RelativeLayout>(R.id.frag_filter2_rl_model).setVisibility(View.GONE)
        view.findViewById<LinearLayout>(R.id.frag_filter2_ll_bottom).setVisibility(View.GONE)

        val linearLayoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.frag_filter2_recycler_view).layoutManager = linearLayoutManager

        // The adapter is attached before the first fetch so onResponse has an adapter to notify.
        initAdapter()

        // The first page loads with the progress bar shown, using offset 0 and an empty search
        // text.
        getApiList(true, 0, 0)
    }

    private fun listeners(view:View){
        view.findViewById<EditText_Roboto_Regular>(R.id.frag_filter2_et_search).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change, clearing included, restarts from page zero and empties the list at
            // once, then defers the fetch by delay so typing a word sends one request.
            override fun afterTextChanged(s: Editable?) {
                offset = 0
                mSearchText = s.toString()
                last_text_edit = System.currentTimeMillis()
                clearDataWhenSearch()
                handler.postDelayed(input_finish_checker, delay)
            }
        })

        // Tapping the field, pressing an editor action or touching it shows the cursor again;
        // onVisibilityChanged hides it when the keyboard closes.
        view?.findViewById<EditText_Roboto_Regular>(R.id.frag_filter2_et_search)?.setOnClickListener {
            view.findViewById<EditText_Roboto_Regular>(R.id.frag_filter2_et_search).isCursorVisible = true
        }

        view?.findViewById<EditText_Roboto_Regular>(R.id.frag_filter2_et_search)?.setOnEditorActionListener({ v, actionId, event ->
            view.findViewById<EditText_Roboto_Regular>(R.id.frag_filter2_et_search).isCursorVisible = true
            // Returning false leaves the event to the field's own handling, so focus and typing
            // still work.
            false
        })

        view?.findViewById<EditText_Roboto_Regular>(R.id.frag_filter2_et_search)?.setOnTouchListener { v, motionEvent ->
            view.findViewById<EditText_Roboto_Regular>(R.id.frag_filter2_et_search).isCursorVisible = true
            false
        }

        view.findViewById<RecyclerView>(R.id.frag_filter2_recycler_view).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change re-enables loading after a page request has cleared the
                // flag.
                userScrolled = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // childCount counts the rows currently laid out and serves as the visible count.
                visibleItemCount = recyclerView.childCount

                totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount

                firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // No paging happens until at least one full page is shown, so a short result list
                // never triggers a load.
                if (totalItemCount >= limit) {

                    // load the next page once the last item is visible and more items remain on the server

                    if ((userScrolled &&
                                visibleItemCount + firstVisibleItem == totalItemCount &&
                                totalItemCount < totalList)
                    ) {


                        // fetch the next page and stop further loads until the user scrolls again
                        userScrolled = false
                        // Example: limit 10, ten rows loaded, server total 25, first visible 4 and
                        // 6 visible gives 4 + 6 == 10 < 25, so offset becomes 10 and the next page
                        // is appended.
                        offset += limit

                        getApiList(false, 0, 0)
                    }
                    else if ((!userScrolled &&
                                totalItemCount == 10 &&
                                totalItemCount < totalList)
                    ) {


                        // fetch the next page and stop further loads until the user scrolls again
                        userScrolled = false
                        // This branch fires without a new scroll gesture while the adapter holds
                        // exactly 10 rows and the server has more, and it moves offset forward the
                        // same way.
                        offset += limit

                        getApiList(false, 0, 0)
                    }
                }
            }
        })
    }

    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {
            // The first child of the activity's content view spans the window, so its visible
            // frame shrinks when the soft keyboard covers part of it.
            val parentView = (activity?.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            val listener = object :
                ViewTreeObserver.OnGlobalLayoutListener {
                private var alreadyOpen = false
                private val defaultKeyboardHeightDP = 100
                // The threshold is 100 dp, plus 48 dp on Lollipop and later, giving 148 dp.
                private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
                private val rect = Rect()
                override fun onGlobalLayout() {
                    // Converted to pixels on every layout pass; at density 3, 148 dp becomes 444
                    // px.
                    val estimatedKeyboardHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        EstimatedKeyboardDP.toFloat(),
                        parentView.getResources()
                            .getDisplayMetrics()
                    ).toInt()
                    parentView.getWindowVisibleDisplayFrame(rect)
                    val heightDiff: Int =
                        parentView.getRootView().height - (rect.bottom - rect.top)
                    // Example: a root height of 2400 px and a visible frame of 1400 px give a 1000
                    // px difference, above 444, so the keyboard counts as shown.
                    val isShown = heightDiff >= estimatedKeyboardHeight
                    // Through alreadyOpen only changes are reported, so repeated layout passes
                    // with the keyboard still open don't repeat the callback.
                    if (isShown == alreadyOpen) {
                        return
                    }
                    alreadyOpen = isShown
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                }
            }
            keyboardLayoutListener = listener
            keyboardParentView = parentView
            // If finding the view or registering throws, the catch leaves no listener and
            // keyboardParentView null, and onDestroyView handles that through its safe calls.
            parentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        } catch (e: Exception) {
        }
    }

    private fun clearDataWhenSearch(){
        // A fresh list is built instead of clearing the old one, and a new adapter is made over
        // it, so rows from the previous search disappear before the delayed fetch returns.
        itemList = ArrayList()
        initAdapter()
    }

    private fun initAdapter(){
        // The adapter receives totalList as it stands now; updateAdapter passes later totals
        // through updateTotalList.
        languageAdapter = LanguageAdapter(requireContext(), itemList, totalList)
        viewMain?.findViewById<RecyclerView>(R.id.frag_filter2_recycler_view)?.adapter = languageAdapter
        languageAdapter.setOnClickListener(this)
        languageAdapter.notifyDataSetChanged()
    }

    private fun updateAdapter(bMoveToTop: Boolean){
        try {
            // Called after a page has been appended to itemList; the total is passed on so the
            // adapter reflects the server count.
            languageAdapter.notifyDataSetChanged()
            languageAdapter.updateTotalList(totalList)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * updateType 0 fetches a page of languages for offset, limit and mSearchText, while 1 saves
     * userLanguage and closes the sheet on success; each call reads the shared fields at the
     * moment it is made.
     */
    private fun getApiList(bShowProgress: Boolean, updateType: Int, userLanguage: Int){
        val call: Call<LanguageInfoResponse?>? = mApiServiceInterface.getLanguageInfoAPI(
            "dG9wZml4MTIz", mUserId, mDomainId, offset, limit, mSearchText, updateType, userLanguage, 1)
        if (bShowProgress) {
            showHideProgressBar(true)
        }
        // Captured so onFailure can tell whether offset has moved since this request, for example
        // reset by a new search.
        val requestedOffset = offset
        call!!.enqueue(object : Callback<LanguageInfoResponse?> {
            override fun onResponse(
                call: Call<LanguageInfoResponse?>,
                response: Response<LanguageInfoResponse?>
            ) {
                // The progress bar is hidden on every response, whether or not it succeeded.
                showHideProgressBar(false)
                if (response.isSuccessful) {
                    val mainResponse: LanguageInfoResponse? = response.body()
                    if (mainResponse != null) {
                        val status: String? = mainResponse.status
                        if (status.equals("Success", true)) {

                            if (updateType == 1) {
                                // isAdded guards against the fragment having been removed while
                                // the request ran, when parentFragmentManager and dismiss would
                                // throw.
                                if (isAdded) {
                                    val bundleLoc = Bundle()
                                    // The KEY_LANGUAGE listener receives an empty bundle;
                                    // onItemClick already stored the chosen code and name in
                                    // preferences.
                                    parentFragmentManager.setFragmentResult("KEY_LANGUAGE", bundleLoc)
                                    dismiss()
                                }
                            }else{
                                val mItemList: List<LanguageItem>? = mainResponse.items

                                try {
                                    // totalList is updated before the adapter refresh so both the
                                    // adapter and displayNoData see the new count.
                                    totalList = mainResponse.total

                                    if (mItemList != null)
                                        itemList.addAll(mItemList)

                                    updateAdapter(false)
                                    displayNoData()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        } else if (status.equals("Failure", true)) {
                            // The server's failure message is shown only for the first page of a
                            // non-empty search, so paging past the end or an empty query stays
                            // silent.
                            if (!DeviceUtil.isEmptyString(mSearchText) && offset == 0) {
                                val mAlertMessage: String = mainResponse.result
                                displayToast(mAlertMessage)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<LanguageInfoResponse?>, t: Throwable) {
                t.printStackTrace()
                showHideProgressBar(false)
                // Example: a request for offset 10 fails while offset is still 10, so offset
                // returns to 0 and the next scroll asks for the same page; if a new search reset
                // offset in the meantime, it is left alone.
                if (updateType == 0 && requestedOffset > 0 && offset == requestedOffset) {
                    offset -= limit
                }
            }
        })
    }

    private fun showHideProgressBar(bShow: Boolean) {
        try {
            if (bShow) {
                var pbBar: ProgressBar? =
                    viewMain?.findViewById(R.id.frag_filter2_Progress_Bar)
                if (pbBar != null) {
                    pbBar.visibility = View.VISIBLE
                }
            } else {
                var pbBar: ProgressBar? =
                    viewMain?.findViewById(R.id.frag_filter2_Progress_Bar)
                if (pbBar != null) {
                    pbBar.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun displayNoData() {
        try {
            // The no-data text shows only when the server reports zero items for the first page;
            // any later page leaves it hidden.
            if (totalList == 0 && offset == 0) {
                var tvNoData: MyTextView_Roboto_Regular? = viewMain?.findViewById(R.id.frag_filter2_tv_no_data)
                if (tvNoData != null) {
                    tvNoData.visibility = View.VISIBLE
                }
            } else {
                var tvNoData: MyTextView_Roboto_Regular? = viewMain?.findViewById(R.id.frag_filter2_tv_no_data)
                if (tvNoData != null) {
                    tvNoData.visibility = View.GONE
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    private fun displayToast(mAlertMessage: String) {
        try {
            // An empty server message falls back to a fixed connection message.
            val custom_alert_string = if (mAlertMessage.length > 0) {
                mAlertMessage
            } else {
                "Server not responding, please check your Internet connection."
            }
            val toast = Toast.makeText(
                mContext,
                custom_alert_string, Toast.LENGTH_LONG
            )
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClick(position: Int, languageItem: LanguageItem, bCheck: Boolean) {
        try {
            // The code and name are saved locally before the server call, so they persist even if
            // that call fails.
            UniversalPreferences.getInstance().put("SharedPref_LanguageCode", languageItem.languageCode)
            UniversalPreferences.getInstance().put("SharedPref_LanguageName", languageItem.name)
            // updateType 1 sends the chosen id, and the response path then posts the fragment
            // result and dismisses the sheet.
            getApiList(false, 1, languageItem.id)
        }catch (e:Exception){
            Log.e("Collabtic", "onItemClick Exception $e")
            e.printStackTrace()
        }
    }


    override fun onVisibilityChanged(bVisible: Boolean) {
        // Only the keyboard closing is acted on; showing the cursor again is left to the field's
        // click, touch and editor listeners.
        if (!bVisible){
            try {
                var etSearch:EditText_Roboto_Regular? = viewMain?.findViewById(R.id.frag_filter2_et_search)

                if (etSearch != null) {
                    etSearch.isCursorVisible = false
                }

            }catch (e:Exception){
                Log.e("Collabtic", "onVisibilityChanged Exception $e")
            }

        }
    }

    private fun applySelectedItems(bApply: Boolean, itemListApply: ArrayList<LanguageItem>) {

    }

}
