/*
 * A full-screen dialog that cannot be cancelled lets the user search a list of workstreams, pick
 * at most one, and pass it to onWorkStreamSelected on Apply. Typing in the search field rebuilds
 * the adapter's items from the full workStreamList by case-insensitive name match. Selection state
 * lives in each WorkstreamDatum's isChecked flag, so the items the caller passed in are changed.
 * mSelectedWorkStream tracks the current pick for the Apply button.
 */
package com.misarel.collabtic.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.utility.SoftKeyboard
import com.misarel.collabtic.utility.hideKeyboard
import com.misarel.collabtic.view.adapter.GenericAdapter
import com.misarel.collabtic.view.customfonts.EditText_Roboto_Regular
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular

class SelectWorkStreamDialog(
    context: Context,
    private val workStreamList: List<WorkstreamDatum>,
    onWorkStreamSelected: (WorkstreamDatum) -> Unit = {}
) : Dialog(context, R.style.Dialog) {

    private lateinit var mSoftKeyboard: SoftKeyboard
    lateinit var mSearchInputTextView: TextView
    // The adapter starts with the full list. The search watcher later replaces listItems with
    // filtered copies.
    private val mWorkStreamAdapter = object : GenericAdapter<WorkstreamDatum>(workStreamList) {
        override fun getLayoutId(position: Int, obj: WorkstreamDatum): Int {
            return R.layout.item_radio_label_white
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return WorkStreamViewHolder(view)
        }
    }

    private val mSearchInputTextWatcher = object : TextWatcher {

        override fun afterTextChanged(searchText: Editable?) {
            // For example, searching "des" keeps "Design" and "UX Design". An empty search keeps
            // every item, since contains("") is true. Items with a null workstreamName are dropped
            // by any search.
            mWorkStreamAdapter.listItems = ArrayList<WorkstreamDatum>().also {
                workStreamList.forEach { data ->
                    if (data.workstreamName?.contains(searchText.toString(), true) == true) {
                        it.add(data)
                    }
                }
            }
            mWorkStreamAdapter.notifyDataSetChanged()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private val mHandler = Handler()

    private var mSelectedWorkStream: WorkstreamDatum? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView = View.inflate(context, R.layout.dialog_select_work_stream, null)
        setContentView(dialogView)

        // This takes the first item already checked, or null. If several are checked, only the
        // first is selected until a row click clears the rest.
        mSelectedWorkStream = workStreamList.filter { it.isChecked }.let {
            if (it.isNotEmpty()) {
                it[0]
            } else {
                null
            }
        }

        // A transparent background plus MATCH_PARENT width and height let the inflated layout fill
        // the whole screen.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = WindowManager.LayoutParams()
            params.copyFrom(attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window!!.attributes = params
        }
        // Back presses and outside touches do not close the dialog. Only Cancel or Apply dismisses
        // it.
        setCancelable(false)
        dialogView?.let {

            mSearchInputTextView = it.findViewById<EditText_Roboto_Regular>(R.id.edSearch)
            mSoftKeyboard =
                SoftKeyboard(it as ViewGroup, context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            mSoftKeyboard.setSoftKeyboardCallback(object : SoftKeyboard.SoftKeyboardChanged {
                override fun onSoftKeyboardHide() {
                    // The search cursor is shown only while the soft keyboard is up. The change is
                    // posted to mHandler rather than applied inside the callback.
                    mHandler.post { mSearchInputTextView.isCursorVisible = false }
                }

                override fun onSoftKeyboardShow() {
                    mHandler.post { mSearchInputTextView.isCursorVisible = true }
                }
            })

            it.findViewById<MyTextView_Roboto_Regular>(R.id.tvClear).setOnClickListener {
                // Clearing the text fires the watcher, which restores the full list.
                mSearchInputTextView.setText("")
            }
            it.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismiss() }
            it.findViewById<Button>(R.id.btnApply).setOnClickListener {
                // With nothing selected, Apply shows a toast and the dialog stays open. Otherwise
                // the keyboard is hidden and the dialog dismissed before the callback runs.
                mSelectedWorkStream?.let { workStream ->
                    mSearchInputTextView.hideKeyboard()
                    dismiss()
                    onWorkStreamSelected(workStream)
                } ?: run {
                    Toast.makeText(context, "Please select the workstream.", Toast.LENGTH_LONG).show()
                }
            }

            it.findViewById<RecyclerView>(R.id.work_stream_recycler_view).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mWorkStreamAdapter
            }
        }
        // The watcher is attached only after setup, so setting up the views does not trigger
        // filtering.
        mSearchInputTextView.addTextChangedListener(mSearchInputTextWatcher)
    }

    inner class WorkStreamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GenericAdapter.Binder<WorkstreamDatum> {

        override fun bind(data: WorkstreamDatum) {
            // Rows whose root view is not a CheckBox are left unbound.
            when (val view = itemView) {
                is CheckBox -> {
                    view.text = data.workstreamName
                    view.isChecked = data.isChecked
                    view.setOnClickListener {
                        // Clearing the full workStreamList, including rows hidden by the current
                        // search, keeps at most one item checked after a filtered selection.
                        workStreamList.forEach { it.isChecked = false }
                        // When this listener runs, the click has already toggled view.isChecked.
                        // Clicking the selected row again therefore unchecks it and clears
                        // mSelectedWorkStream.
                        data.isChecked = view.isChecked
                        if (view.isChecked) {
                            mSelectedWorkStream = data
                        } else {
                            mSelectedWorkStream = null
                        }
                        // A full refresh is needed so other visible rows redraw as unchecked.
                        mWorkStreamAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
