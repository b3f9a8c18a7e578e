/*
 * Shows a searchable, checkable list in a bottom sheet and reports the checked items through the
 * fragment result API. newInstance stores the choices in fields and in arguments, and onCreate
 * rereads the arguments and any saved selection. onCreateView injects the API service, builds the
 * adapter and loads the first page, and each search edit loads again. Every reply goes through
 * show(), which marks rows whose id is in selectedList; taps edit selectedList.
 */
package com.misarel.collabtic.view.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.CreateThread.TagListResponse
import com.misarel.collabtic.model.response.common.CommonItem
import com.misarel.collabtic.model.response.new_thread.CommonApiResponse
import com.misarel.collabtic.model.response.new_thread.Name
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.presenter.NewThreadPresenter
import com.misarel.collabtic.presenter.listener.CommonApiListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.adapter.NewThreadAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A bottom sheet to pick items loaded from an API: dialog type 1 lists what apiName returns
 * (workstreams from forum/GetworkstreamsList), type 2 the tags of the workstreams in contextValue.
 * Done hands the checked items to the parent fragment manager's "DIALOG_ITEM_SELECTED" result
 * (KEY_DIALOG_TYPE, KEY_ACTION_TYPE, DIALOG_ITEM_LIST).
 */
class DialogApiFragment : BottomSheetDialogFragment(), NewThreadAdapter.OnClickListener {

    /**
     * Filled by the application component's inject(this) in onCreateView. load() is only reached
     * from there, so it never runs before injection.
     */
    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    private var dialogType = 0
    private var nameObj: Name? = null
    private var contextValue = ""
    private var apiName = ""
    private var title = ""
    private var bMultiple = true
    private val items = ArrayList<CommonItem>()
    /**
     * The running selection, matched to rows by id only. It survives searches because show()
     * checks fresh rows against it.
     */
    private var selectedList = ArrayList<CommonItem>()
    private lateinit var adapter: NewThreadAdapter

    companion object {
        /** queryValues, bShowEdit, placeholder, fieldName, selectedValue and paramMap are not read by these two lists. */
        @JvmStatic
        fun newInstance(dialogType: Int, nameObj: Name?, contextValue: String, apiName: String, queryValues: String,
                        selectedList: ArrayList<CommonItem>, bShowEdit: Boolean, bMultiple: Boolean, title: String,
                        placeholder: String, fieldName: String, selectedValue: String,
                        paramMap: HashMap<String, Any?>): DialogApiFragment {
            val fragment = DialogApiFragment()
            fragment.dialogType = dialogType
            fragment.nameObj = nameObj
            fragment.contextValue = contextValue
            fragment.apiName = apiName
            // Copied, so later changes here and in the caller's list do not affect each other.
            fragment.selectedList = ArrayList(selectedList)
            fragment.bMultiple = bMultiple
            fragment.title = title
            // The same values also go into arguments because these fields are lost when the system
            // recreates the fragment, while arguments are restored. Only nameObj's title is kept,
            // not the object.
            fragment.arguments = bundleOf("KEY_DIALOG_TYPE" to dialogType, "KEY_CONTEXT_VALUE" to contextValue,
                "KEY_API_NAME" to apiName, "KEY_MULTIPLE" to bMultiple, "KEY_TITLE" to title,
                "KEY_NAME_TITLE" to nameObj?.title)
                .apply { putParcelableArrayList("KEY_SELECTED_LIST", ArrayList(selectedList)) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        arguments?.let { args ->
            dialogType = args.getInt("KEY_DIALOG_TYPE", dialogType)
            contextValue = args.getString("KEY_CONTEXT_VALUE") ?: contextValue
            apiName = args.getString("KEY_API_NAME") ?: apiName
            bMultiple = args.getBoolean("KEY_MULTIPLE", bMultiple)
            title = args.getString("KEY_TITLE") ?: title
            if (title.isEmpty()) title = args.getCharSequence("KEY_NAME_TITLE")?.toString() ?: ""
            args.getParcelableArrayList<CommonItem>("KEY_SELECTED_LIST")?.let { selectedList = ArrayList(it) }
        }
        // A saved selection replaces the one from arguments, so checks made before a rotation
        // survive it.
        savedInstanceState?.getParcelableArrayList<CommonItem>("KEY_SELECTED_LIST")?.let { selectedList = ArrayList(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("KEY_SELECTED_LIST", selectedList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as CollabticApplication).component.inject(this)
        val view = inflater.inflate(R.layout.dialog_common_api, container, false)
        // Title order: explicit title, then nameObj's title, then "Tags" for type 2, otherwise the
        // workstreams string. After recreation nameObj is null, but onCreate has already copied
        // its title into title.
        view.findViewById<TextView>(R.id.dialog_common_api_tv_title).text = when {
            title.isNotEmpty() -> title
            !nameObj?.title.isNullOrEmpty() -> nameObj?.title
            dialogType == 2 -> "Tags"
            else -> getString(R.string.workstreams)
        }
        adapter = NewThreadAdapter(requireContext(), apiName, items, 0, bMultiple, false)
        adapter.setOnClickListener(this)
        view.findViewById<RecyclerView>(R.id.dialog_common_api_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DialogApiFragment.adapter
        }
        view.findViewById<TextView>(R.id.dialog_common_api_tv_done).setOnClickListener { done() }
        view.findViewById<EditText>(R.id.dialog_common_api_et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit sends a new request with the whole text, and show() applies the replies in
            // the order they arrive.
            override fun afterTextChanged(s: Editable?) = load(s.toString())
        })
        load("")
        return view
    }

    private fun load(search: String) {
        val userId = UniversalPreferences.getInstance()["_SharedUserId", ""] as String
        val domainId = UniversalPreferences.getInstance()["_SharedPref_domainId", ""] as String
        if (dialogType == 2) {
            // Type 2 asks for at most 100 tags from offset 0 that match search. A null body or a
            // failure reaches show(null), which empties the list.
            mApiServiceInterface.getTagsLists("dG9wZml4MTIz", userId, domainId, contextValue, search, 0, 100)
                .enqueue(object : Callback<TagListResponse> {
                    override fun onResponse(call: Call<TagListResponse>, response: Response<TagListResponse>) =
                        show(response.body()?.data?.tags?.map { CommonItem(it.id, it.name, "", false, it.editAccess ?: 0) })

                    override fun onFailure(call: Call<TagListResponse>, t: Throwable) = show(null)
                })
        } else {
            // Every other type goes through NewThreadPresenter with apiName and the same window of
            // 0 and 100.
            NewThreadPresenter(mApiServiceInterface, object : CommonApiListener {
                override fun success(response: CommonApiResponse?) = show(response?.data)
                override fun failure(t: Throwable) = show(null)
            }).getCommonApiData(apiName, userId, domainId, 0, 100, search, "", 1)
        }
    }

    private fun show(list: List<CommonItem>?) {
        // Replies that arrive after the fragment has been detached are dropped.
        if (!isAdded) return
        items.clear()
        // Example: selectedList ids {3, 7} and a reply with ids 1, 3, 5 leave only row 3 checked.
        // A null list leaves the view empty.
        list?.forEach { item -> item.isChecked = selectedList.any { it.id == item.id }; items.add(item) }
        adapter.updateTotalList(items.size)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int, itemsObj: CommonItem, bCheck: Boolean) {
        // Single mode empties the selection first, so a tap selects just that row and then closes
        // the sheet through done().
        if (!bMultiple) selectedList.clear()
        // removeAll returns true when the id was present, which makes this a toggle: a checked row
        // is removed and an unchecked one is added with isChecked set.
        if (selectedList.removeAll { it.id == itemsObj.id }.not()) selectedList.add(itemsObj.apply { isChecked = true })
        items.forEach { item -> item.isChecked = selectedList.any { it.id == item.id } }
        adapter.notifyDataSetChanged()
        if (!bMultiple) done()
    }

    override fun onItemEdit(position: Int, itemsObj: CommonItem) {}

    private fun done() {
        // KEY_ACTION_TYPE is always 0 here, and the result is sent even when the selection is
        // empty.
        parentFragmentManager.setFragmentResult("DIALOG_ITEM_SELECTED", bundleOf("KEY_DIALOG_TYPE" to dialogType, "KEY_ACTION_TYPE" to 0)
            .apply { putParcelableArrayList("DIALOG_ITEM_LIST", selectedList) })
        dismiss()
    }
}
