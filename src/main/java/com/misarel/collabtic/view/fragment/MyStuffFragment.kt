/*
 * Shows the "My Stuff" screen: a RecyclerView fed by a list from a view model shared with the host
 * activity, plus a count of saved drafts. The draft count comes from one of two sources, chosen by
 * the stored display type. When the display type is not "2", it is read from a local database DAO.
 * When it is "2", it comes from a one-shot Firebase Realtime Database query that runs after
 * signing in. Both paths write draftCount and then call updateMyStuffAdapter, which also receives
 * list updates from the view model. The count is worked out when the view is created and again on
 * each resume that follows a pause.
 */
package com.misarel.collabtic.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.constants.Constants
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.database.daos.NewThreadDraftDao
import com.misarel.collabtic.model.response.GetMyStuff.MyStuffData
import com.misarel.collabtic.model.response.new_thread.ThreadDraftList
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.adapter.MyStuffAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.viewmodels.MyStuffDataViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import javax.inject.Inject
import androidx.fragment.app.Fragment

class MyStuffFragment : Fragment() {

    @Inject
    lateinit var apiServiceInterface: IAPIServiceInterface


    /**
     * Assigned in onCreateView. If it is used earlier, the exception is caught inside
     * updateMyStuffAdapter.
     */
    lateinit var adapter: MyStuffAdapter

    private var bNewAnnouncement = false
    private val myStuffList = ArrayList<MyStuffData>()
    private var myStuffDataViewModel: MyStuffDataViewModel? = null
    private lateinit var domainId: String
    private lateinit var userId: String
    private var displayType: String = ""
    private var mNewThreadDraftDao: NewThreadDraftDao? = null
    /**
     * Holds the last count from whichever source ran. It is given to the adapter when the adapter
     * is built and pushed again through updateDraftCount.
     */
    private var draftCount = 0

    var firebaseDatabase: FirebaseDatabase? = null
    var databaseReference: DatabaseReference? = null
    private var mFirebaseAuth: FirebaseAuth? = null
    var mFirebaseUser: FirebaseUser? = null
    /**
     * Set in onPause, so onResume only recounts when the user comes back to the screen. The first
     * resume is skipped because onCreateView already counts.
     */
    private var bPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bNewAnnouncement = it.getBoolean("KEY_NEW_ANNOUNCEMENT") }
        displayType = UniversalPreferences.getInstance().get("SharedPref_DisplayType", "")
        try {

            if (!displayType.equals("2", true)) {
                // The DAO is fetched inside DatabaseRunner.post, so mNewThreadDraftDao may still
                // be null when getDraftCount first runs. In that case getDraftCount keeps the
                // existing count.
                DatabaseRunner.post {
                    mNewThreadDraftDao =
                            AppDatabase.getInstance().newThreadDraftDao
                }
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
        // Assumes the host is MainActivity. Injection fills apiServiceInterface before it is
        // handed to the view model below.
        val application = (context as MainActivity).application
        (application as CollabticApplication).component.inject(this)
        val view = inflater.inflate(R.layout.fragment_my_stuff, container, false)
        // Scoped to the activity, so the same view model instance outlives this fragment's view
        // and can be shared with other fragments of that activity.
        myStuffDataViewModel = activity?.let {
            ViewModelProviders.of(it).get(
                MyStuffDataViewModel::class.java
            )
        }
        myStuffDataViewModel?.apiServiceInterface = apiServiceInterface

        if (activity != null) {
            (activity as MainActivity).viewLine.visibility = View.VISIBLE
            (activity as MainActivity).bottombar.visibility = View.VISIBLE
        }
        (activity as MainActivity).historyNotificationUpdate()
        userId = UniversalPreferences.getInstance().get("_SharedUserId", "")
        domainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "")
        // Read again here so refreshDraftCount and the domain check see the current preference.
        displayType = UniversalPreferences.getInstance().get("SharedPref_DisplayType", "")
        val manager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.rvMyStuff).layoutManager = manager
        // draftCount is usually still 0 at this point. The real count arrives later through
        // updateDraftCount.
        adapter = MyStuffAdapter(requireContext(), myStuffList, draftCount)
        view.findViewById<RecyclerView>(R.id.rvMyStuff).adapter = adapter
        init(view)
        listeners(view)
        refreshDraftCount()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the observer goes away with the view. A null emission
        // shows the progress indicator. A non-null list replaces myStuffList: for example, an
        // emission of 3 items leaves exactly those 3, and the progress indicator closes.
        myStuffDataViewModel?.getMyStuffDataList(true)?.observe(viewLifecycleOwner, Observer {
            it?.let {
                myStuffList.clear()
                myStuffList.addAll(it)
                updateMyStuffAdapter()
            }
            if (it == null) {
                CollabticApplication.showProgress(context)
            } else {
                CollabticApplication.closeProgress()
            }
        })

    }

    private fun init(view: View) {
        view.findViewById<MyTextView_Roboto_Regular>(R.id.tvTitle).text = "My Stuff"

        view.findViewById<EditText>(R.id.edSearch).isEnabled = false
        view.findViewById<LinearLayout>(R.id.edSearch_container).visibility = View.GONE
        // The flag comes from the arguments read in onCreate. It is cleared after the switch to
        // the announcement ThreadFragment, so recreating the view does not open that fragment
        // again.
        if (bNewAnnouncement) {
            val bundle = Bundle()
            bundle.putString("message", "Announcements")
            bundle.putString("type", "New Announcement")
            val fragment = ThreadFragment().apply { arguments = bundle }
            (context as MainActivity).switchFragment(fragment, false, true)
            bNewAnnouncement = false
        }
        // A global one-shot flag: when set, it pops this screen off the back stack once and then
        // resets.
        if (Constants.bCancelNewAnnouncement) {
            this.requireActivity().supportFragmentManager.popBackStack()
            Constants.bCancelNewAnnouncement = false
        }
    }

    private fun listeners(view: View) {
        view.findViewById<ImageView>(R.id.ivPlus).setOnClickListener {
            (context as MainActivity).newThread2("", "")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (bPause) {
                bPause = false
                refreshDraftCount()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (view == null) {
                return
            }

            // The view must be focusable and focused, or the key listener below never receives the
            // back key.
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // On back key release, the activity finishes only if the announcement flag is
                    // set, and the flag is cleared first. The listener returns false in every
                    // case, so the event still goes on to normal back handling.
                    if (NewAnnouncementFragment.bNewAnnouncementChart) {
                        NewAnnouncementFragment.bNewAnnouncementChart = false
                        activity?.finish()
                    }
                    return@setOnKeyListener false
                } else {
                    return@setOnKeyListener false
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        bPause = true
    }

    private fun refreshDraftCount() {
        // Display type "2" selects the Firebase count. Any other value selects the local DAO.
        if (displayType.equals("2", true)) {
            checkAuthentication()
        } else {
            getDraftCount()
        }
    }

    private fun getDraftCount() {
        try {
            // The first block reads the count when the DAO exists. The second block refreshes the
            // adapter. Exceptions thrown while posting are only logged.
            DatabaseRunner.post({
                if (mNewThreadDraftDao != null) {
                    draftCount = mNewThreadDraftDao!!.getCount()
                }
            }) {
                updateMyStuffAdapter()
            }
        } catch (e: Exception) {
            Log.e("Collabtic", "getDbDraft Exception $e")
        }
    }

    /**
     * Pushes both the list and the count to the adapter. Any exception, including an uninitialized
     * adapter, is printed and swallowed.
     */
    private fun updateMyStuffAdapter(){
        try {
            adapter.notifyDataSetChanged()
            adapter.updateDraftCount(draftCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun checkAuthentication() {
        // Pick the database for the user's domain and initialize Firebase Auth
        firebaseDatabase = if (domainId.equals("165")) {
            FirebaseDatabase.getInstance("https://tenant-db.example/")
        } else {
            FirebaseDatabase.getInstance("https://default-db.example/")
        }
        mFirebaseAuth = FirebaseAuth.getInstance()
        // A user kept from an earlier sign-in skips the sign-in step on later refreshes of the
        // same fragment instance.
        if (mFirebaseUser == null || mFirebaseUser!!.uid == null) {
            signInAuthMethod()
        } else {
            getFcmDraftList()
        }
    }

    private fun signInAuthMethod() {

        // Sign-in is asynchronous. The draft query runs only after a successful sign-in that
        // yields a user. On failure the result is just logged and draftCount stays as it was.
        mFirebaseAuth!!.signInWithEmailAndPassword(
            "service.account@backend.example",
            "FIREBASE_PASSWORD_PLACEHOLDER"
        )
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    mFirebaseUser = mFirebaseAuth!!.currentUser
                    if (mFirebaseUser != null && mFirebaseUser!!.uid != null) {
                        getFcmDraftList()
                    }
                } else {
                    Log.d("Collabtic", "signInAuthMethod:failure", task.exception)
                }
            }

    }

    private fun getFcmDraftList() {
        try {
            // Selects drafts whose userId matches this user, keeping at most the last 100 in
            // userId order. The count can therefore never exceed 100. For example, 130 matching
            // drafts are cut to 100; if 20 of those are not dynamic, the count becomes 80.
            databaseReference = firebaseDatabase!!.getReference("contentTypes")
            // at most the last 100 drafts of this user
            val query1 = databaseReference!!.child("darft").orderByChild("userId").equalTo(userId)
                .limitToLast(100)

            query1.addListenerForSingleValueEvent(object : ValueEventListener {

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    try {
                        val messages = ArrayList<ThreadDraftList>()
                        for (snapshot in dataSnapshot.children) {
                            val message = snapshot.getValue(ThreadDraftList::class.java)
                            // Only drafts marked isDynamic "yes" are counted. Any exception in the
                            // loop is caught below, and the count is left unchanged.
                            if (message!!.isDynamic != null && message.isDynamic == "yes") {
                                messages.add(message)
                            }
                        }
                        draftCount = messages.size
                        updateMyStuffAdapter()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(
                            "Collabtic",
                            "MyStuffFragment getFcmDraftList ValueEventListener onDataChange Exception $e"
                        )
                    }
                }

                // A cancelled query is only logged, so the adapter keeps its previous count.
                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e(
                        "Collabtic",
                        "MyStuffFragment getFcmDraftList ValueEventListener onCancelled",
                        databaseError.toException()
                    )

                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Collabtic", "getFcmDraftList Exception", e)
        }
    }

}
