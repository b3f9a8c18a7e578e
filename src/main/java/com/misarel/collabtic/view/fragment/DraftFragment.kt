/*
 * Lists the current user's thread drafts and lets them open or swipe away a draft, reading them
 * either from the local database or from a Firebase Realtime Database node. onCreateView reads the
 * user, domain and display type from UniversalPreferences, and initViews then picks the source.
 * The local path runs getDbDraft on DatabaseRunner and binds DraftAdapter. The Firebase path runs
 * checkAuthentication, signs in when no user is held, reads once in getFcmDraftList and then
 * follows FcmDraftViewModel for later changes. Both paths share one RecyclerView, one empty-state
 * layout and onSwiped, which deletes the draft at the swiped position and reloads; onPause and
 * onResume reload the local list after a return to the foreground.
 */
package com.misarel.collabtic.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.NewThreadDraftDao
import com.misarel.collabtic.database.entities.NewThreadDraftEntity
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.new_thread.ThreadDraftList
import com.misarel.collabtic.model.response.new_thread.VinDetail
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.NewThreadActivity
import com.misarel.collabtic.view.activity.NewThreadStep1Activity
import com.misarel.collabtic.view.adapter.DraftAdapter
import com.misarel.collabtic.view.adapter.DraftFcmAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.DraftRecyclerItemTouchHelper
import com.misarel.collabtic.viewmodels.FcmDraftViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import java.io.Serializable

/**
 * Acts as the click listener for both adapters and as the swipe listener, so adapter positions
 * reported back here index threadDraftListDb or newThreadDraftEntityList, depending on the display
 * type.
 */
class DraftFragment : Fragment(), DraftAdapter.OnClickListener,
    DraftRecyclerItemTouchHelper.DraftRecyclerItemTouchHelperListener,
    DraftFcmAdapter.OnClickFcmListener {
    /**
     * Assigned in checkAuthentication; signInAuthMethod dereferences it with !!, so it must run
     * after checkAuthentication.
     */
    private var mFirebaseAuth: FirebaseAuth? = null
    internal var mContext: Context? = null

    /**
     * Both are filled in onCreateView from preferences, defaulting to an empty string; reading
     * either before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    lateinit var domainId: String

    /**
     * Compared case-insensitively with "2" in initViews, onSwiped and onResume to choose the
     * Firebase path over the local one.
     */
    private var displayType = ""
    /**
     * Set in onPause and cleared in onResume, so the first resume after onCreateView, which has
     * already loaded, does not load a second time.
     */
    private var bPause = false
    /**
     * Firebase drafts in display order; onSwiped reads the draft id by adapter position, so this
     * list must match what DraftFcmAdapter shows. checkAuthentication and the observer replace the
     * instance.
     */
    var threadDraftListDb = ArrayList<ThreadDraftList>()
    /**
     * Kept because Firebase callbacks arrive after onCreateView returns and need the root view to
     * reach the RecyclerView and the progress bar.
     */
    private var viewMain: View? = null
    var firebaseDatabase: FirebaseDatabase? = null
    var mFirebaseUser: FirebaseUser? = null
    var databaseReference: DatabaseReference? = null
    /**
     * Stays null until the task posted in onCreate runs; the local lambdas check it, and while it
     * is null a load reads nothing and a delete is skipped.
     */
    var mNewThreadDraftDao: NewThreadDraftDao? = null
    /**
     * One instance, cleared and refilled in place and handed to DraftAdapter, so a local position
     * maps directly to an entity and its draftId.
     */
    val newThreadDraftEntityList = ArrayList<NewThreadDraftEntity>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // The DAO is fetched on DatabaseRunner rather than the main thread; the catch only
            // covers the call to post itself.
            DatabaseRunner.post {
                mNewThreadDraftDao = AppDatabase.getInstance().newThreadDraftDao
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_draft, container, false)
        viewMain = view
        // The casts to String throw if a preference holds another type; missing keys yield the
        // empty default.
        userId = UniversalPreferences.getInstance()
            .get("_SharedUserId", "") as String
        domainId = UniversalPreferences.getInstance()
            .get("_SharedPref_domainId", "") as String
        displayType = UniversalPreferences.getInstance()
            .get("SharedPref_DisplayType", "") as String
        // Later casts of mContext to MainActivity assume the host activity is MainActivity.
        mContext = activity

        // Hides MainActivity's divider and bottom bar while drafts are shown; the cast fails if
        // the fragment is hosted elsewhere.
        if (activity != null) {
            (activity as MainActivity).viewLine.visibility = View.GONE
            (activity as MainActivity).bottombar.visibility = View.GONE
        }

        // initViews starts the draft load before listeners wires the toolbar buttons.
        initViews(view)
        listeners(view)
        return view
    }

    private fun initViews(view: View) {
        view.findViewById<RelativeLayout>(R.id.toolbar_common_rl_main)
            .setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.transparent_color))

        // The toolbar is a shared layout, so its title, drawable and menu icon are set here for
        // this screen.
        view.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title).text =
            "Drafts"
        view.findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title).setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(R.drawable.ic_draft_svg), null, null, null
        )
        // The menu slot becomes a plus button, which listeners wires to start a new thread.
        view.findViewById<ImageView>(R.id.toolbar_common_iv_menu)
            .setImageResource(R.drawable.ic_tool_plus_white_svg)

        // Display type "2" keeps drafts in Firebase, any other in the local database
        if (displayType.equals("2", true)) {
            checkAuthentication()
        } else {
            getDbDraft(view)
        }
    }

    private fun listeners(view: View) {
        view.findViewById<ImageView>(R.id.toolbar_common_iv_back).setOnClickListener {
            // Back pops this fragment right away instead of finishing the activity.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        view.findViewById<ImageView>(R.id.toolbar_common_iv_menu).setOnClickListener{
            // Starts a new thread through MainActivity.newThread2 with two empty arguments; a
            // failed cast or call is printed and ignored.
            try {
                (mContext as MainActivity).newThread2("", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens NewThreadStep1Activity in draft mode for a local draft, passing its id and the
     * app-wide workstream filter.
     */
    override fun onItemClickDraft(position: Int, draftId: Int?) {
        try {
            val intent = Intent(mContext, NewThreadStep1Activity::class.java)
            intent.putExtra("KEY_NEW_THREAD_DRAFT", true)
            // The cast selects the Serializable overload of putExtra, so a nullable Int can be
            // passed and a null id stays null.
            intent.putExtra("KEY_NEW_DRAFT_ID", draftId as Serializable?)
            intent.putExtra("workstream", CollabticApplication.workstreamFilter)
            mContext?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes the draft at the swiped adapter position from whichever store the display type
     * selects, then reloads; out-of-range positions are ignored.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        if (displayType.equals("2", true)) {
            // Guards against a stale position, e.g. size 3 and position 3 does nothing.
            if (threadDraftListDb.size > position) {
                val draftId: String = threadDraftListDb[position].draftId

                if (draftId.isNotEmpty()) {
                    // The draft lives at contentTypes/darft/<draftId>; it is read once and removed
                    // through the snapshot's own reference.
                    val databaseRefDelete =
                        firebaseDatabase!!.getReference("contentTypes").child("darft")

                    val ref: Query =
                        databaseRefDelete.child(threadDraftListDb[position].draftId)

                    ref.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            // Removing the draft and then calling checkAuthentication resets
                            // threadDraftListDb and queries again; onCancelled also reloads, so
                            // the swiped row comes back.
                            dataSnapshot.ref.removeValue()
                            checkAuthentication()
                        }

                        override fun onCancelled(databaseError: DatabaseError) {
                            checkAuthentication()
                        }
                    })
                }
            }
        } else {

            // The delete runs on DatabaseRunner and the second block reloads the list; view is
            // checked because the fragment may have lost its view by then.
            DatabaseRunner.post({
                // The position is checked against the entity list on the runner thread, e.g. a
                // list of 2 and position 2 skips the delete.
                if (mNewThreadDraftDao != null && newThreadDraftEntityList != null && newThreadDraftEntityList.size > position) {
                    val draftId = newThreadDraftEntityList.get(position).draftId
                    mNewThreadDraftDao!!.deleteNewThreadDraftById(draftId)
                }
            }, {
                if(view!=null){
                    getDbDraft(view!!)
                }
            })
        }
    }

    /**
     * Shows a confirmation popup whose Yes button deletes the local draft at position and reloads,
     * the same way as a local swipe.
     */
    private fun deleteDraftDialog(position: Int) {
        try {
            val dialog = Dialog(mContext!!, R.style.Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.item_close_thread_popup)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)
            // Back dismisses the popup, but a tap outside it does not.
            dialog.setCanceledOnTouchOutside(false)

            val linearLayoutCloseThreadYes = dialog.findViewById<LinearLayout>(R.id.linearLayoutCloseThreadYes)
            val linearLayoutCloseThreadNo = dialog.findViewById<LinearLayout>(R.id.linearLayoutCloseThreadNo)

            val tvTitle = dialog.findViewById<MyTextView_Roboto_Medium>(R.id.thread_popup_tv_title)
            tvTitle.text = "Do you want to delete Draft?"

            linearLayoutCloseThreadNo.setOnClickListener { dialog.dismiss() }
            linearLayoutCloseThreadYes.setOnClickListener {
                dialog.dismiss()

                try {
                    DatabaseRunner.post({
                        if (mNewThreadDraftDao != null && newThreadDraftEntityList != null && newThreadDraftEntityList.size > position) {
                            val draftId = newThreadDraftEntityList.get(position).draftId
                            mNewThreadDraftDao!!.deleteNewThreadDraftById(draftId)
                        }
                    }, {
                        if(view!=null){
                            getDbDraft(view!!)
                        }
                    })

                } catch (e: Exception) {
                    Log.e("AppLog", "deleteDraftDialog Exception $e")
                    e.printStackTrace()
                }
            }

            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            // The window is sized from the screen, e.g. a 1080x1920 display gives 972x576 pixels.
            val width = (mContext!!.resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (mContext!!.resources.displayMetrics.heightPixels * 0.30).toInt()
            lp.width = width
            lp.height = height
            dialog.window!!.attributes = lp
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()

        try {
            // Reloads only after a real pause. The Firebase list is not reloaded here; it changes
            // only through the observer or a swipe reload.
            if (bPause) {
                bPause = false
                if (!displayType.equals("2", true)) {
                    if(view!=null){
                        getDbDraft(view!!)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        bPause = true
    }

    /**
     * Runs in two stages: the first block reads every draft into loaded on DatabaseRunner, and the
     * second block, which consumes loaded, rebuilds newThreadDraftEntityList and the adapter.
     */
    fun getDbDraft(view: View) {
        try {
            var loaded: ArrayList<NewThreadDraftEntity>? = null
            DatabaseRunner.post({

                if (mNewThreadDraftDao != null) {
                    val list = mNewThreadDraftDao!!.selectAll()
                    loaded = ArrayList(list)
                }

            }, {

                // The list is replaced only when a read happened, and then reversed so the last
                // row returned by selectAll shows first; if the DAO was null, the old contents are
                // kept.
                loaded?.let {
                    newThreadDraftEntityList.clear()
                    newThreadDraftEntityList.addAll(it)
                    newThreadDraftEntityList.reverse()
                }

                if (newThreadDraftEntityList!= null && newThreadDraftEntityList.isNotEmpty()) {
                    val llm = LinearLayoutManager(context)
                    view.findViewById<RecyclerView>(R.id.frag_draft_rv).layoutManager = llm
                    view.findViewById<RecyclerView>(R.id.frag_draft_rv).setHasFixedSize(true)
                    view.findViewById<RecyclerView>(R.id.frag_draft_rv).itemAnimator =
                        DefaultItemAnimator()
                    // Each reload builds a new adapter and a new ItemTouchHelper, passing the row
                    // count alongside the list.
                    val adapter = DraftAdapter(
                        mContext,
                        newThreadDraftEntityList,
                        newThreadDraftEntityList.size
                    )
                    view.findViewById<RecyclerView>(R.id.frag_draft_rv).adapter = adapter
                    adapter.setOnClickListener(this)

                    // No drag directions and a left swipe only; a completed swipe calls back into
                    // onSwiped with the adapter position.
                    val itemTouchHelperCallback =
                        DraftRecyclerItemTouchHelper(
                            0,
                            ItemTouchHelper.LEFT,
                            this
                        )

                    val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
                    itemTouchHelper.attachToRecyclerView(view.findViewById(R.id.frag_draft_rv))

                    view.findViewById<RecyclerView>(R.id.frag_draft_rv).visibility = View.VISIBLE
                    view.findViewById<RelativeLayout>(R.id.frag_draft_rl_no_drafts).visibility =
                        View.GONE
                } else {
                    view.findViewById<RecyclerView>(R.id.frag_draft_rv).visibility = View.GONE
                    view.findViewById<RelativeLayout>(R.id.frag_draft_rl_no_drafts).visibility =
                        View.VISIBLE
                }
                // The progress bar is hidden whether or not drafts were found.
                view.findViewById<ProgressBar>(R.id.frag_draft_rv_ProgressBar).visibility =
                    View.GONE
            })
        } catch (e: Exception) {
            Log.e("AppLog", "getDbDraft Exception $e")
        }
    }

    /**
     * Picks the database instance for the domain (domain id "165" gets its own instance), resets
     * threadDraftListDb, then loads at once if a user is held or signs in first.
     */
    @SuppressLint("LongLogTag")
    private fun checkAuthentication() {

        firebaseDatabase = if (domainId == "165") {
            FirebaseDatabase.getInstance("https://tenant-db.example/")
        } else {
            FirebaseDatabase.getInstance("https://default-db.example/")
        }

        mFirebaseAuth = FirebaseAuth.getInstance()
        threadDraftListDb = ArrayList()

        // mFirebaseUser is set only by signInAuthMethod, so each new fragment instance signs in on
        // its first load.
        if (mFirebaseUser != null && mFirebaseUser!!.uid != null) {
            getFcmDraftList()
        } else {
            signInAuthMethod()
        }

    }

    /**
     * Signs in with a fixed account; on success it stores the current user and loads the drafts,
     * and on failure it only logs, leaving the progress bar as it is.
     */
    @SuppressLint("LongLogTag")
    private fun signInAuthMethod() {

        mFirebaseAuth!!.signInWithEmailAndPassword(
            "service.account@example.com",
            "YOUR_FIREBASE_PASSWORD"
        )
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    mFirebaseUser = mFirebaseAuth!!.currentUser
                    if (mFirebaseUser != null && mFirebaseUser!!.uid != null) {

                        getFcmDraftList()

                    }
                } else {
                    Log.d("AppLog", "signInAuthMethod:failure", task.exception)
                }
            }
    }

    /**
     * Hides the app-wide progress indicator, then reads this user's drafts once and binds them;
     * when any are found, it hands later updates to the ViewModel.
     */
    @SuppressLint("LongLogTag")
    private fun getFcmDraftList() {
        CollabticApplication.closeProgress()

        try {
            databaseReference = firebaseDatabase!!.getReference("contentTypes")
            val query = databaseReference!!.child("darft").orderByChild("userId")
                .equalTo(userId).limitToLast(100)
            Log.d(
                "AppLog",
                "DraftFragment getFcmDraftList userId $userId query $query"
            )

            query.addListenerForSingleValueEvent(object : ValueEventListener {
                @SuppressLint("LongLogTag")
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        val progressBar =
                            viewMain?.findViewById<ProgressBar>(R.id.frag_draft_rv_ProgressBar)
                        progressBar?.visibility = View.GONE

                        val list = ArrayList<ThreadDraftList>()
                        for (postSnapshot in snapshot.children) {
                            // A child that maps to null throws here, which sends the whole read to
                            // the catch below without binding anything.
                            val threadListDb = postSnapshot.getValue(ThreadDraftList::class.java)!!
                            // Only drafts whose isDynamic is exactly "yes" are listed, e.g. 5
                            // children with 2 marked "yes" give 2 rows.
                            if (threadListDb.isDynamic != null && threadListDb.isDynamic == "yes") {
                                list.add(threadListDb)
                            }
                        }

                        // Appends to the list that checkAuthentication just emptied, so each
                        // reload starts fresh.
                        threadDraftListDb.addAll(list)
                        initFcmAdapter(viewMain!!)

                        // The live observer is attached only when the first read found at least
                        // one draft.
                        if (threadDraftListDb.size > 0) {
                            getFcmDraftListObserver()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(
                            "AppLog",
                            "DraftFragment getFcmDraftList ValueEventListener onDataChange Exception $e"
                        )
                    }
                }

                @SuppressLint("LongLogTag")
                override fun onCancelled(error: DatabaseError) {
                    val progressBar =
                        viewMain?.findViewById<ProgressBar>(R.id.frag_draft_rv_ProgressBar)
                    progressBar?.visibility = View.GONE

                    Log.e(
                        "AppLog",
                        "DraftFragment getFcmDraftList ValueEventListener onCancelled",
                        error.toException()
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AppLog", "getFcmDraftList Exception", e)
        }
    }

    /**
     * Gets a fragment-scoped FcmDraftViewModel built for this user and domain, drops any earlier
     * observer for the user, then observes updates; only a non-empty emission replaces
     * threadDraftListDb and rebinds, so an emptied list keeps the old rows on screen.
     */
    private fun getFcmDraftListObserver() {
        try {
            val viewModel =
                ViewModelProviders.of(this, viewModelFactory { FcmDraftViewModel(userId, domainId) })
                    .get(
                        FcmDraftViewModel::class.java
                    )
            viewModel.removeOldObserver(userId)
            // Observing with the fragment as owner ties the subscription to the fragment's
            // lifecycle, not to its view.
            viewModel.getFcmDraftLiveData().observe(this, Observer { list ->
                if (list.isNotEmpty()) {
                    threadDraftListDb =
                        ArrayList()
                    threadDraftListDb.addAll(list)
                    initFcmAdapter(viewMain!!)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AppLog", "getFcmDraftListObserver Exception", e)
        }
    }

    /**
     * Wraps a lambda in a ViewModelProvider.Factory; create ignores the requested class and casts
     * f's result, so it must only be asked for the type that f builds.
     */
    protected inline fun <
            reified VM : ViewModel> viewModelFactory(crossinline f: () -> VM): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T = f() as T
        }


    /**
     * Binds threadDraftListDb to a new DraftFcmAdapter and left-swipe helper, or shows the
     * empty-state layout when the list is empty, mirroring the local binding in getDbDraft.
     */
    private fun initFcmAdapter(view: View) {
        try {
            if (threadDraftListDb != null && threadDraftListDb.isNotEmpty()) {
                val llm = LinearLayoutManager(context)
                view.findViewById<RecyclerView>(R.id.frag_draft_rv).layoutManager = llm
                view.findViewById<RecyclerView>(R.id.frag_draft_rv).setHasFixedSize(true)
                view.findViewById<RecyclerView>(R.id.frag_draft_rv).itemAnimator =
                    DefaultItemAnimator()
                val adapter = DraftFcmAdapter(mContext, threadDraftListDb)
                view.findViewById<RecyclerView>(R.id.frag_draft_rv).adapter = adapter
                adapter.setOnClickListener(this)
                adapter.notifyDataSetChanged()

                val itemTouchHelperCallback = DraftRecyclerItemTouchHelper(
                    0,
                    ItemTouchHelper.LEFT,
                    this
                )

                val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
                itemTouchHelper.attachToRecyclerView(view.findViewById(R.id.frag_draft_rv))

                view.findViewById<RecyclerView>(R.id.frag_draft_rv).visibility =
                    View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.frag_draft_rl_no_drafts).visibility =
                    View.GONE
            } else {
                view.findViewById<RecyclerView>(R.id.frag_draft_rv).visibility = View.GONE
                view.findViewById<RelativeLayout>(R.id.frag_draft_rl_no_drafts).visibility =
                    View.VISIBLE
            }
        } catch (e: Exception) {
            Log.e("AppLog", "initFcmAdapter Exception $e")
        }
    }

    /**
     * Opens NewThreadActivity for a Firebase draft with an empty workstream, an empty thread id,
     * no VIN scan and a blank VinDetail, so the editor starts from the draft id alone.
     */
    @SuppressLint("LongLogTag")
    override fun onItemFcmDraft(position: Int, draftId: String?) {

        try {
            // An empty id does nothing; a null id throws at !!, and the catch below swallows it.
            if (draftId?.isNotEmpty()!!) {
                val model = WorkstreamDatum()
                model.workstreamId = ""
                model.workstreamName = ""

                val bundle = Bundle()
                bundle.putParcelable("EXTRA_WORKSTREAM", model)
                bundle.putString("KEY_THREAD_ID", "")
                bundle.putString("KEY_NEW_DRAFT_ID", draftId)
                bundle.putBoolean("KEY_VIN_SCAN", false)
                var vinDetail = VinDetail()
                bundle.putParcelable("EXTRA_VIN_DETAIL", vinDetail)

                val intent = Intent(context, NewThreadActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getNewThread1Draft(view: View) {

    }
}
