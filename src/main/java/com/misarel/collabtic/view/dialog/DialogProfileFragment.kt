/*
 * Keeps two disjoint lists of users: profileList holds the search results in the vertical list,
 * and selectedProfileList holds the horizontal row. Checking a user moves it from the first list
 * to the second, removing it from the row moves it back, and Clear moves every selected user back.
 * Pages of 20 are fetched when the sheet opens, on each search edit and when the list is scrolled
 * to its end, and each fetch drops users already selected.
 */
package com.misarel.collabtic.view.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.GroupChat.DataInfo
import com.misarel.collabtic.model.response.GroupChat.GetAlldomainUsersAPIResponse
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.ChatPresenter
import com.misarel.collabtic.presenter.listener.GetAllDomainUsersAPIListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.adapter.ChatProfileAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * A bottom sheet to pick people of the workstreams in contextValue (forum/GetAlldomainUsersAPI):
 * checked users move to the row on top; Add hands them to the parent fragment manager's
 * "DIALOG_ITEM_SELECTED" result with KEY_DIALOG_TYPE 3.
 */
class DialogProfileFragment : BottomSheetDialogFragment(), ChatProfileAdapter.CheckListener, ChatProfileAdapter.RemoveListener {

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    private var contextValue = ""
    private val profileList = ArrayList<DataInfo>()
    private var selectedProfileList = ArrayList<DataInfo>()
    /**
     * Count of matching users reported by the server. It is compared with the size of both lists
     * to decide whether more pages remain.
     */
    private var totalUsers = 0
    private var searchText = ""
    /**
     * Stops a second next-page request from starting while one is pending. Loads that start over
     * do not set it.
     */
    private var isLoadingMore = false
    private lateinit var adapter: ChatProfileAdapter
    private lateinit var horizontalAdapter: ChatProfileAdapter

    companion object {
        @JvmStatic
        fun newInstance(contextValue: String, selectedProfileList: ArrayList<DataInfo>): DialogProfileFragment {
            val fragment = DialogProfileFragment()
            fragment.contextValue = contextValue
            fragment.selectedProfileList = ArrayList(selectedProfileList)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as CollabticApplication).component.inject(this)
        val view = inflater.inflate(R.layout.dialog_chat_profile, container, false)
        adapter = ChatProfileAdapter(context, 1, profileList, ArrayList(), 0, false, true, false)
        adapter.setCheckListener(this)
        horizontalAdapter = ChatProfileAdapter(context, 4, selectedProfileList, ArrayList(), 0, true, false, true)
        horizontalAdapter.setRemoveListener(this)
        view.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DialogProfileFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Loads more only when the list cannot scroll further down and fewer users are
                    // held than the server reported. Example: totalUsers 45 with 20 shown and 2
                    // selected gives 22 < 45, so the next page starts at offset 20.
                    if (!isLoadingMore && !recyclerView.canScrollVertically(1) && profileList.size + selectedProfileList.size < totalUsers) loadUsers(false)
                }
            })
        }
        view.findViewById<RecyclerView>(R.id.dialog_chat_profile_rv_horizontal).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = horizontalAdapter
        }
        view.findViewById<ImageView>(R.id.dialog_chat_profile_iv_close).setOnClickListener { dismiss() }
        view.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_clear).setOnClickListener {
            // Selected users go back to the end of the result list, not to their earlier places.
            profileList.addAll(selectedProfileList)
            selectedProfileList.clear()
            updateAdapters()
        }
        view.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_add).setOnClickListener {
            // The receiver gets type 3 and action 2 together with the selected list, which may be
            // empty.
            parentFragmentManager.setFragmentResult("DIALOG_ITEM_SELECTED", bundleOf("KEY_DIALOG_TYPE" to 3, "KEY_ACTION_TYPE" to 2)
            .apply { putParcelableArrayList("DIALOG_ITEM_LIST", selectedProfileList) })
            dismiss()
        }
        view.findViewById<EditText>(R.id.dialog_chat_profile_et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchText = s.toString()
                loadUsers(true)
            }
        })
        // Draws the preselected users before any reply arrives.
        updateAdapters()
        loadUsers(true)
        return view
    }

    private fun loadUsers(fromStart: Boolean) {
        val userId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
        val domainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
        // The offset counts only profileList, so selected users do not shift the paging window.
        val offset = if (fromStart) 0 else profileList.size
        if (!fromStart) isLoadingMore = true
        ChatPresenter(mApiServiceInterface, object : GetAllDomainUsersAPIListener {
            override fun success(response: GetAlldomainUsersAPIResponse?) {
                // Cleared before the checks below, so a late, rejected or failed reply still lets
                // the next page load.
                if (!fromStart) isLoadingMore = false
                // Status is compared ignoring case. A detached fragment, a null reply or any other
                // status leaves both lists unchanged.
                if (!isAdded || response == null || !response.status.equals("Success", true)) return
                // A load that starts over replaces the results only when its reply arrives, so the
                // old list stays visible until then.
                if (fromStart) profileList.clear()
                totalUsers = response.totalUsers
                // Users already selected are dropped by userId, so no one appears in both lists.
                profileList.addAll(response.dataInfo.filter { user -> selectedProfileList.none { it.userId == user.userId } })
                updateAdapters()
            }

            override fun failure(t: Throwable) {
                if (!fromStart) isLoadingMore = false
            }
        }).getAllDomainUsersAPI("dG9wZml4MTIz", userId, domainId, offset, 20, searchText, contextValue, 0,
            selectedProfileList.joinToString(",") { it.userId }, 0)
    }

    private fun updateAdapters() {
        adapter.updateTotalList(totalUsers)
        adapter.notifyDataSetChanged()
        horizontalAdapter.updateTotalList(selectedProfileList.size)
        horizontalAdapter.notifyDataSetChanged()
        // Hides the selected row while it is empty. While getView() returns null this step does
        // nothing.
        view?.findViewById<LinearLayout>(R.id.dialog_chat_profile_ll_horizontal)?.visibility =
            if (selectedProfileList.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onSetCheckListener(dataInfo: DataInfo) {
        profileList.removeAll { it.userId == dataInfo.userId }
        // Adds the user only if its userId is not already selected, so a repeated check event does
        // not duplicate it.
        if (selectedProfileList.none { it.userId == dataInfo.userId }) selectedProfileList.add(dataInfo)
        updateAdapters()
    }

    override fun onSetRemoveListener(dataInfo: DataInfo) {
        selectedProfileList.removeAll { it.userId == dataInfo.userId }
        // A removed user returns at the end of the results, even if it does not match the current
        // search.
        profileList.add(dataInfo)
        updateAdapters()
    }
}
