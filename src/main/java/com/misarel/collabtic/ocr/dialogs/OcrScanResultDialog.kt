/*
 * Shows OCR-recognised make, model and serial-number candidates as three single-choice lists and
 * reports the user's picks through the callback. Construction order matters: setData fills the
 * lists, setView appends a none entry and hands those same list instances to the adapters, and the
 * apply listener later filters them, so row clicks are what gets reported. In serial-number-only
 * mode the make and model sections are hidden but still filled and reported.
 */
package com.misarel.collabtic.ocr.dialogs

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.OcrScanResultLayoutView
import com.misarel.collabtic.ocr.interfaces.interaction.OcrScanResultCallbackInterface
import com.misarel.collabtic.ocr.models.OcrScanResultDataModel
import com.misarel.collabtic.ocr.models.OcrScanResultResponseDataModel
import com.misarel.collabtic.utility.gone
import com.misarel.collabtic.view.adapter.GenericAdapter
import android.widget.CompoundButton
import android.widget.TextView

class OcrScanResultDialog(
    private val activity: Activity,
    ocrScanResultResponseDataModel: OcrScanResultResponseDataModel?,
    ocrScanResultCallbackInterface: OcrScanResultCallbackInterface,
    private val isSerialNumberOnly: Boolean
) :
    OcrBaseDialog(activity) {

    private val viewBinding = OcrScanResultLayoutView.inflate(activity.layoutInflater)
    /**
     * These lists are shared by the adapters and the apply listener; each entry's isChecked flag
     * holds the selection.
     */
    private val makeList = ArrayList<OcrScanResultDataModel>()
    private val modelList = ArrayList<OcrScanResultDataModel>()
    private val serialNumberList = ArrayList<OcrScanResultDataModel>()

    init {
        setData(ocrScanResultResponseDataModel)
        setView()
        setListener(ocrScanResultCallbackInterface)
        if (isSerialNumberOnly){
            viewBinding.makeContainer.gone()
            viewBinding.modelContainer.gone()
        }
    }

    /**
     * Each string becomes its own row model; a null response, modelData or list leaves that list
     * empty, so setupListView later adds no none entry or preselection to it.
     */
    private fun setData(ocrScanResultResponseDataModel: OcrScanResultResponseDataModel?) {
        val data = ocrScanResultResponseDataModel?.modelData
        data?.make?.forEach {
            makeList.add(OcrScanResultDataModel(it))
        }
        data?.model?.forEach {
            modelList.add(OcrScanResultDataModel(it))
        }
        data?.serialNo?.forEach {
            serialNumberList.add(OcrScanResultDataModel(it))
        }
    }

    // Non-empty lists get a trailing "none" option and preselect their first entry
    private fun setupListView(labelList: ArrayList<OcrScanResultDataModel>, listLabelTv: TextView) {
        if (labelList.isNotEmpty()) {
            val none = activity.getString(R.string.none)
            labelList.add(OcrScanResultDataModel(none))
            labelList.first().isChecked = true
            // Drawables are cleared only when results exist, so an empty section keeps whatever
            // its layout gives the label.
            listLabelTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun setView() {
        setupListView(makeList, viewBinding.ocrMakeLabel)
        setupListView(modelList, viewBinding.ocrModelLabel)
        setupListView(serialNumberList, viewBinding.ocrSerialNumberLabel)

        // The adapters receive the lists after the none entry was added, so it appears as the last
        // row.
        viewBinding.makeAdapter = OcrScanResultRecyclerAdapter(makeList)
        viewBinding.modelAdapter = OcrScanResultRecyclerAdapter(modelList)
        viewBinding.serialNumberAdapter = OcrScanResultRecyclerAdapter(serialNumberList)

        setContentView(viewBinding.root)
    }

    private fun setListener(ocrScanResultCallbackInterface: OcrScanResultCallbackInterface) {
        viewBinding.setApplyClickListener {
            val none = activity.getString(R.string.none)
            // Only checked entries other than the none row are kept, so picking none reports an
            // empty list; since clicks keep one checked entry per list, each result holds at most
            // one item.
            val makeDataList = makeList.filter { it.isChecked && it.value != none }
            val modelDataList = modelList.filter { it.isChecked && it.value != none }
            val serialNumberDataList = serialNumberList.filter { it.isChecked && it.value != none }
            ocrScanResultCallbackInterface.onOcrScanResultListener(
                isSerialNumberOnly,
                OcrScanResultResponseDataModel(
                    makeDataList,
                    modelDataList,
                    serialNumberDataList
                )
            )
            dismiss()
        }

        viewBinding.setDismissClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Integer arithmetic: a width of 1080 px gives 1080 - 216 = 864 px, about 80%.
        val screenWidth = getDisplayWidthPixel()
        window?.setLayout(
            screenWidth - screenWidth / 5,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    inner class OcrScanResultRecyclerAdapter(private val list: List<OcrScanResultDataModel>) :
        GenericAdapter<OcrScanResultDataModel>(list) {

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            OcrScanResultViewHolder(view)

        override fun getLayoutId(position: Int, obj: OcrScanResultDataModel) =
            R.layout.ocr_scan_item_layout

        inner class OcrScanResultViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), Binder<OcrScanResultDataModel> {
            override fun bind(data: OcrScanResultDataModel) {
                (itemView as? CompoundButton)?.let {
                    it.text = data.value
                    it.isChecked = data.isChecked
                    // Single selection: clear every entry, then mark the clicked one
                    it.setOnClickListener {_->
                        list.forEach { ocrScanResultDataModel ->
                            ocrScanResultDataModel.isChecked = false
                        }
                        // data was just cleared with the rest, so this always sets true: a click
                        // leaves exactly the clicked entry checked, and clicking a checked entry
                        // keeps it checked.
                        data.isChecked = !data.isChecked
                        // Rebinds every row so the previously checked button now shows as
                        // unchecked.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
