/*
 * Shows a bottom sheet listing the users tied to one thread or post, grouped into six sections:
 * resolved by, contributors, likes, pins, views and plus-ones. The thread id, main flag and post
 * id come from the fragment arguments in onCreate. onCreateView injects the API service and reads
 * the user and domain ids from preferences. onViewCreated then hides every section and starts the
 * request. When the response arrives, its six lists are copied into the matching fields, and
 * showLikePinPostViewPopup binds one DashboardAdapter per list, showing a section only if its list
 * is non-empty.
 */
package com.misarel.collabtic.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.dashboard.DashboardResponseNew
import com.misarel.collabtic.model.response.dashboard.Like
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.adapter.DashboardAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Bold
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the click listener of all six adapters, so a tap on an item in any section
 * reaches onItemClick.
 */
class ThreadDashboardFragment : BottomSheetDialogFragment(),
    DashboardAdapter.OnClickListener {
    /**
     * Filled by the application component in onCreateView; getDashboardUsers must not run before
     * that injection.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface
    internal lateinit var mContext: Context
    /**
     * These three stay empty strings when the fragment has no arguments, and are then sent as
     * empty strings in the request.
     */
    private var threadId: String = ""

    private var isMain: String = ""
    private var postId: String = ""

    /**
     * Read in getDashboardUsers, so onCreateView must assign them first; a missing preference
     * yields the empty default.
     */
    private lateinit var mUserId: String
    private  lateinit var mDomainId: String

    /**
     * These lists live as long as the fragment, and each adapter is built over one of them, so
     * refilling them changes what that adapter was given.
     */
    private val contributerList = ArrayList<Like>()
    private val likeList = ArrayList<Like>()
    private val pinList = ArrayList<Like>()
    private val solvedByList = ArrayList<Like>()
    private val viewList = ArrayList<Like>()
    private val plusOneList = ArrayList<Like>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        val bundle = arguments
        if (bundle != null) {
            // When a bundle is present, each of the three keys must map to a string, since !!
            // throws on a missing key.
            threadId = bundle.getString("KEY_THREAD_ID")!!
            isMain = bundle.getString("KEY_IS_MAIN")!!
            postId = bundle.getString("KEY_POST_ID")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity?.application as CollabticApplication).component.inject(this)


        // The cast throws if the fragment is detached, because activity is then null.
        mContext = activity as FragmentActivity
        mUserId = UniversalPreferences.getInstance().get<String>("_SharedUserId","")
        mDomainId = UniversalPreferences.getInstance().get<String>("_SharedPref_domainId","")
        return inflater.inflate(R.layout.dialog_thread_dashboard, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }


    override fun onStart() {
        super.onStart()
        val view = requireView()
        // The fragment's view sits inside the dialog's sheet container, and the sheet behavior is
        // fetched from that parent view.
        val parent = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead
        // of stopping at the collapsed height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isHideable = true

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    private fun initViews(view: View) {
        // Shows the progress bar and hides all six headers and dividers, so no empty section
        // appears before data arrives.
        requireView().findViewById<ProgressBar>(R.id.dialog_thread_dashboard_Progress_Bar).visibility = View.VISIBLE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvResolvedBy).visibility = View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvContributors).visibility = View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvLikes).visibility = View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvPins).visibility = View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvViews).visibility = View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvPlusOne).visibility = View.GONE

        requireView().findViewById<View>(R.id.view_ResolvedBy).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_Contributors).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_Likes).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_Pins).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_Views).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_PlusOne).visibility = View.GONE

        getDashboardUsers()

    }


    private fun getDashboardUsers() {
        // Shows the app-wide progress indicator, which both callbacks close.
        CollabticApplication.showProgress(context)
        // Retrofit on Android delivers these callbacks on the main thread, so onResponse can touch
        // the views directly.
        mApiServiceInterface.showDashboardUsersNew("dG9wZml4MTIz", threadId, mUserId, mDomainId, isMain, postId)
            .
            enqueue(object : Callback<DashboardResponseNew?> {
                override fun onFailure(call: Call<DashboardResponseNew?>, t: Throwable) {
                    Log.d("Kestrel","getDashboardUsers onFailure ")
                    t.printStackTrace()
                    CollabticApplication.closeProgress()
                }

                override fun onResponse(call: Call<DashboardResponseNew?>, response: Response<DashboardResponseNew?>) {
                    Log.d("Kestrel","getDashboardUsers onResponse ")
                    CollabticApplication.closeProgress()
                    try {
                        // A non-successful response only closes the progress indicator, leaving
                        // the lists and sections as initViews set them.
                        if (response.isSuccessful) {
                            // Clearing first keeps a repeated response from appending duplicates
                            // to lists the adapters already show.
                            contributerList.clear()
                            likeList.clear()
                            pinList.clear()
                            solvedByList.clear()
                            viewList.clear()
                            plusOneList.clear()

                            val dashboardResponseNew: DashboardResponseNew? = response.body()
                            // A null body makes !! throw; the catch below logs it, and no section
                            // is shown.
                            val dashboardData = dashboardResponseNew!!.dashboardData

                            contributerList.addAll(dashboardData.contributers)
                            likeList.addAll(dashboardData.likes)
                            pinList.addAll(dashboardData.pins)
                            solvedByList.addAll(dashboardData.solvedby)
                            viewList.addAll(dashboardData.views)
                            plusOneList.addAll(dashboardData.plusOneUsers)

                            Log.d("Kestrel","getDashboardUsers likeList "+ likeList.size)

                            showLikePinPostViewPopup()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Kestrel","getDashboardUsers Exception "+e)
                    }
                }
            })
    }



    private fun showLikePinPostViewPopup() {

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        val mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvResolvedBy).layoutManager = mLayoutManager
        val likeAdapter = DashboardAdapter(mContext, solvedByList)
        requireView().findViewById<RecyclerView>(R.id.rvResolvedBy).adapter = likeAdapter
        likeAdapter.setOnClickListener(this)

        val mLayoutManager_contributor = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvContributors).layoutManager = mLayoutManager_contributor
        val contributerAdapter = DashboardAdapter(mContext, contributerList)
        requireView().findViewById<RecyclerView>(R.id.rvContributors).adapter = contributerAdapter
        contributerAdapter.setOnClickListener(this)

        val mLayoutManager_likes = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvLikes).layoutManager = mLayoutManager_likes
        val likesAdapter = DashboardAdapter(mContext, likeList)
        requireView().findViewById<RecyclerView>(R.id.rvLikes).adapter = likesAdapter
        likesAdapter.setOnClickListener(this)


        val mLayoutManager_pins = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvPins).layoutManager = mLayoutManager_pins
        val pinsAdapter = DashboardAdapter(mContext, pinList)
        requireView().findViewById<RecyclerView>(R.id.rvPins).adapter = pinsAdapter
        pinsAdapter.setOnClickListener(this)

        val mLayoutManager_views = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvViews).layoutManager = mLayoutManager_views
        val viewsAdapter = DashboardAdapter(mContext, viewList)
        requireView().findViewById<RecyclerView>(R.id.rvViews).adapter = viewsAdapter
        viewsAdapter.setOnClickListener(this)

        val mLayoutManager_plusOne = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvPlusOne).layoutManager = mLayoutManager_plusOne
        val plusOneAdapter = DashboardAdapter(mContext, plusOneList)
        requireView().findViewById<RecyclerView>(R.id.rvPlusOne).adapter = plusOneAdapter
        plusOneAdapter.setOnClickListener(this)

        // Each header and its divider follow the size of their list. For example, 3 likes and 0
        // pins make tvLikes and view_Likes visible but keep tvPins and view_Pins gone.
        requireView().findViewById<ProgressBar>(R.id.dialog_thread_dashboard_Progress_Bar).visibility = View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvResolvedBy)
            .visibility = if (solvedByList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvContributors)
            .visibility = if (contributerList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvLikes)
            .visibility = if (likeList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvPins)
            .visibility = if (pinList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvViews)
            .visibility = if (viewList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<MyTextView_Roboto_Bold>(R.id.tvPlusOne)
            .visibility = if (plusOneList.size > 0) View.VISIBLE else View.GONE

        requireView().findViewById<View>(R.id.view_ResolvedBy).visibility = if (solvedByList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.view_Contributors).visibility = if (contributerList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.view_Likes).visibility = if (likeList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.view_Pins).visibility = if (pinList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.view_Views).visibility = if (viewList.size > 0) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.view_PlusOne).visibility = if (plusOneList.size > 0) View.VISIBLE else View.GONE

        //Close Button
        requireView().findViewById<ImageView>(R.id.ivThreadDashboardClose).setOnClickListener {
            dismiss()
        }


    }

    /**
     * Called by any of the six adapters on an item tap. The dismiss is wrapped, so an exception it
     * throws is logged instead of propagating.
     */
    override fun onItemClick() {
        try {
           dismiss()
        }catch (e: Exception){
            Log.e("Kestrel", "onItemClickItem Exception " +e )
            e.printStackTrace()
        }
    }


}
