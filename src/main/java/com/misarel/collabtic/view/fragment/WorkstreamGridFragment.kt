/*
 * Shows one workstream's content types in a two-column grid inside MainActivity. onCreate reads
 * the workstream and a new-thread flag from the arguments and stores the workstream
 * application-wide. onCreateView injects dependencies, gets the activity-scoped
 * WorkStreamViewModel and shows the activity's divider and bottom bar. onViewCreated builds the
 * adapter over mContentTypeList, then observes the view model's workstream list and refills that
 * list with the content types of the entries whose workstreamId matches. A global layout listener
 * reports keyboard visibility changes, and onDestroyView detaches it and clears the view model's
 * workstream id.
 */
package com.misarel.collabtic.view.fragment

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.WorkStreamGridFragmentView
import com.misarel.collabtic.model.response.PostWorkstream.ContentType
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.WorkstreamGridAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.viewmodels.WorkStreamViewModel

import javax.inject.Inject

class WorkstreamGridFragment : Fragment(), OnKeyboardVisibilityListener {

    /**
     * The workstream being shown, from the arguments or else the application-wide value;
     * onViewCreated and init dereference it with !!, so it must be non-null by then.
     */
    private var mWorkstream: WorkstreamDatum? = null
    /**
     * Passed to the adapter and never reassigned; each observer callback clears it and refills it
     * in place.
     */
    private val mContentTypeList = ArrayList<ContentType>()
    /**
     * When true, init opens the thread screen at once and resets the flag, so a later
     * onViewCreated on the same instance does not open it again.
     */
    private var bNewThread = false
    lateinit var mWorkStreamGridAdapter: WorkstreamGridAdapter
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface
    private var mWorkStreamViewModel: WorkStreamViewModel? = null
    /**
     * Kept with the listener below so onDestroyView can remove the listener from the same view's
     * observer.
     */
    private var mKeyboardParentView: View? = null
    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve Info
        mWorkstream = arguments?.getParcelable("EXTRA_WORKSTREAM")
        // arguments!! throws if the fragment has no arguments; a missing key reads as false.
        bNewThread = arguments!!.getBoolean("KEY_NEW_THREAD")
        CollabticApplication.setWorkStream(mWorkstream)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Dependency Injection
        (activity?.application as CollabticApplication).component.inject(this)
        // inflate grid layout view
        val viewLayout = WorkStreamGridFragmentView.inflate(inflater)

        // Scoped to the activity, so other fragments of MainActivity get this same instance.
        mWorkStreamViewModel = activity?.let {
            ViewModelProviders.of(it).get(WorkStreamViewModel::class.java)
        }
        // show the activity's divider line and bottom bar
        if (activity != null){
            (activity as MainActivity).viewLine.visibility = View.VISIBLE
            (activity as MainActivity).bottombar.visibility = View.VISIBLE
        }
        (activity as MainActivity).historyNotificationUpdate()

        // Keeps this fragment's own workstream and stores it application-wide again, falling
        // back to the application-wide value only when none is held.
        mWorkstream = mWorkstream ?: CollabticApplication.getWorkStream()
        CollabticApplication.setWorkStream(mWorkstream)

        return viewLayout.root
    }

    override fun onDestroyView() {
        // The id is set again in onViewCreated, so it is present only while this view exists.
        mWorkStreamViewModel?.workstreamId = null
        mGlobalLayoutListener?.let { mKeyboardParentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mGlobalLayoutListener = null
        mKeyboardParentView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup Adapter to Recycler view
        view.findViewById<RecyclerView>(R.id.rvWorkstreamSecond)?.layoutManager = GridLayoutManager(context, 2)
        // Throws if the fragment has no context or no workstream was found in the arguments or the
        // application.
        mWorkStreamGridAdapter = WorkstreamGridAdapter(context!!, mContentTypeList, mWorkstream!!)
        view.findViewById<RecyclerView>(R.id.rvWorkstreamSecond)?.adapter = mWorkStreamGridAdapter
        init(view)
        listeners(view)

        setKeyboardVisibilityListener(this)

        // The id is set on the view model before the list is requested.
        mWorkStreamViewModel?.workstreamId = mWorkstream?.workstreamId
        mWorkStreamViewModel?.getWorkStreamList("", true)?.observe(this, Observer { list ->
            mContentTypeList.clear()
            list?.let {
                // Example: entries with ids 5 (types x, y) and 7 (type z) and a workstream id of 5
                // leave the list as x, y.
                list.filter {
                    it.workstreamId == mWorkstream?.workstreamId
                }.forEach {
                    it.contentType?.forEach { type ->
                        mContentTypeList.add(type)
                    }
                }
            }
            mWorkStreamGridAdapter.notifyDataSetChanged()
            // The bar stays visible while the list is empty, including when the matching
            // workstream has no content types.
            view.findViewById<ProgressBar>(R.id.rvWorkStream_Grid_Progress_Bar).visibility =
                    if (mContentTypeList.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    private fun init(rootView: View) {
        rootView.findViewById<MyTextView_Roboto_Regular>(R.id.tvTitle).setText(mWorkstream?.workstreamName)

        rootView.findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        rootView.findViewById<LinearLayout>(R.id.edSearch_container).visibility = View.GONE
        rootView.findViewById<EditText>(R.id.edSearch).isEnabled = false
        if (bNewThread) {
            // Replaces this screen with the thread screen.
            var threatsFragment = ThreadFragmentKot.newInstance2(mWorkstream!!, "")
            (activity as MainActivity).switchFragment(threatsFragment, false, true)
            bNewThread = false
        }

        Log.d("Collabtic", "init ")
    }

    private fun listeners(rootView: View) {

        // Pops the back stack synchronously rather than scheduling the pop.
        rootView.findViewById<ImageView>(R.id.ivBack).setOnClickListener{
            (context as AppCompatActivity).supportFragmentManager.popBackStackImmediate()
        }

        rootView.findViewById<ImageView>(R.id.ivPlus).setOnClickListener {
            (context as MainActivity).newThread2(mWorkstream?.workstreamId, mWorkstream?.workstreamName)
        }
    }

    /*
   Event for hide and show keyboard
   */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        try {
            // The listener is attached to the first child of the activity content view and is
            // removed in onDestroyView; any failure, such as a missing activity, is swallowed.
            val parentView = (activity?.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            // Infers the keyboard from how much of the window the visible display frame leaves
            // uncovered.
            val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                // Starts false, so nothing is reported until the keyboard is first detected as
                // shown.
                private var alreadyOpen = false
                private val defaultKeyboardHeightDP = 100
                // The threshold is 148dp on API 21 and later and 100dp before.
                private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= 21) 48 else 0
                private val rect = Rect()

                override fun onGlobalLayout() {
                    // Recomputed in pixels on each layout pass; at density 3.0, 148dp gives 444px.
                    val estimatedKeyboardHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            EstimatedKeyboardDP.toFloat(),
                            parentView.resources.displayMetrics
                    ).toInt()
                    parentView.getWindowVisibleDisplayFrame(rect)
                    // Example: a root view 2400px tall and a visible frame 1500px tall give 900,
                    // which is at least 444, so the keyboard counts as shown.
                    val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
                    val isShown = heightDiff >= estimatedKeyboardHeight

                    // Only changes of state are reported; repeated layouts with the same result
                    // are ignored.
                    if (isShown == alreadyOpen) {
                        return
                    }
                    alreadyOpen = isShown
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                }
            }
            parentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            mKeyboardParentView = parentView
            mGlobalLayoutListener = layoutListener

        } catch (e: Exception) {

        }
    }

    /**
     * Keyboard changes are received but nothing is done with them.
     */
    override fun onVisibilityChanged(bVisible: Boolean) {
    }

}
