/*
 * Shows a dialog with a row of one-character cells for entering or correcting a VIN, prefilled
 * from the VIN in the model and aligned to the right. The init block works out how many cells are
 * visible, fills and shows or hides them, and attaches text watchers and a backspace handler to
 * each visible cell. Layout actions reach the interface overrides, which insert, delete, retake,
 * close or validate. Validation joins the visible cells, checks the result with the model, writes
 * it back and runs the chosen callback. The cell count rule in init is repeated in getVinEntered,
 * so the two must be changed together.
 */
package com.misarel.collabtic.ocr.dialogs

import android.app.Activity
import android.text.InputFilter.AllCaps
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TableRow
import android.widget.TextView
import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.OcrVinInputLayout
import com.misarel.collabtic.ocr.interfaces.interaction.VinUserInterface
import com.misarel.collabtic.ocr.models.VinModelData
import com.misarel.collabtic.ocr.utils.GenericTextWatcher
import com.misarel.collabtic.ocr.utils.TextWatcherTwoView
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.utility.gone
import java.util.Stack

/**
 * The four lambdas are the outcomes the caller handles: scanOdo and done run only after a valid
 * VIN is saved, and retake runs before dismissal.
 */
class VinInputDialog(private val activity: Activity,private val fieldName:String?,private val vinLengthValue:Int?,private val vinModelData: VinModelData?,private var excludeOdoReading:Boolean=false,
                     private val scanOdo: () -> Unit,
                     private val done: () -> Unit,
                     private val retake: () -> Unit,
                     private val verifyEdit: (String)-> Unit):
    OcrBaseDialog(activity), VinUserInterface {
    /**
     * The binding is inflated with no parent the first time init touches it, and the same instance
     * is later passed to setContentView.
     */
    private val ocrVinInputLayout by lazy { OcrVinInputLayout.inflate(activity.layoutInflater, null,false) }
    init {

        // When excludeOdoReading is true, the odometer-scan button is hidden and onScanOdo is
        // never reached through it.
        if (excludeOdoReading == true){
            ocrVinInputLayout.ocrScanOdo.gone()
        }

        // Binding this dialog into the layout lets the layout's actions call the overrides below.
        ocrVinInputLayout.vinUserInterface = this

        val vin = vinModelData?.vinNo

        val vinGridInputRowLayout = ocrVinInputLayout.ocrVinGridInputLayout.ocrVinGridInputRowLayout

        // By default every child of the row counts as a cell.
        var numberOfChildrenToIterate = vinGridInputRowLayout.childCount


        // The count is narrowed only when fieldName is exactly "vinNo". In that case
        // vinLengthValue must not be null, and a value of 0 or less keeps every cell.
        if (fieldName?.isNotEmpty() == true && fieldName == "vinNo")
        {

            if (vinLengthValue!! > 0) {
                numberOfChildrenToIterate = vinLengthValue
            }

            ocrVinInputLayout.ocrFoundFrame.text = "Enter VIN Number"
        }

        // Fill the cells from the right with the scanned VIN
        if (!TextUtils.isEmpty(vin)) {
            // Pushing and popping reverses the VIN, so its last character lands in the last
            // visible cell. With 17 cells and "ABC", cells 14, 15 and 16 get A, B and C. With more
            // characters than cells, the leading extra characters are never placed.
            val stack = Stack<Char>()
            vin?.forEach { ch -> stack.push(ch) }
            var i = numberOfChildrenToIterate - 1
            while (i >= 0 && !stack.isEmpty()) {
                val ch = stack.pop()
                if (vinGridInputRowLayout.getChildAt(i) is TextView) {
                    (vinGridInputRowLayout.getChildAt(i) as TextView).text = ch.toString()
                }
                i--
            }
        }


        // Cells at an index at or past the visible count are hidden, so an entry of 11 hides cells
        // 11 and above.
        var j = vinGridInputRowLayout.childCount - 1
        while (j >= 0) {
            if (vinGridInputRowLayout.getChildAt(j) is TextView) {
                if (j < numberOfChildrenToIterate) {
                    (vinGridInputRowLayout.getChildAt(j) as TextView).visibility =
                        View.VISIBLE
                } else {
                    (vinGridInputRowLayout.getChildAt(j) as TextView).visibility =
                        View.GONE
                }
            }
            j--
        }

        if (numberOfChildrenToIterate>0) {

            var i = 0
            // Shared by all cells: every second backspace in a row moves focus to the previous cell
            var bBackspaceFirst: Boolean = true

            while (i < numberOfChildrenToIterate) {

                // Every cell except the last is paired with its right neighbour in
                // TextWatcherTwoView. The last cell, in the else branch, is paired with itself.
                if ((i + 1) < numberOfChildrenToIterate) {
                    if (vinGridInputRowLayout.getChildAt(i) is EditText) {
                        val curViewEdit =
                            vinGridInputRowLayout.getChildAt(i) as EditText
                        // AllCaps upper-cases typed letters before they reach the cell.
                        curViewEdit.filters = arrayOf(AllCaps())
                        curViewEdit.addTextChangedListener(
                            TextWatcherTwoView(
                                curViewEdit,
                                vinGridInputRowLayout.getChildAt(i + 1)
                            )
                        )

                        // This is the same view as curViewEdit, cast a second time.
                        val curViewEditLast =
                            vinGridInputRowLayout.getChildAt(i) as EditText
                        val genericTextWatcher: TextWatcher = GenericTextWatcher {
                            isEdited = true
                            if (TextUtils.isEmpty(it))
                                curViewEdit.setBackgroundResource(R.drawable.ocr_cell_empty_selector_bg)
                            else
                                curViewEdit.setBackgroundResource(R.drawable.ocr_cell_selector_bg)
                        }

                        curViewEditLast.addTextChangedListener(genericTextWatcher)

                        // The background is set here from the prefilled text, because the watcher
                        // only reacts to later changes.
                        if (TextUtils.isEmpty(curViewEditLast.editableText.toString()))
                            curViewEditLast.setBackgroundResource(R.drawable.ocr_cell_empty_selector_bg)
                        else
                            curViewEditLast.setBackgroundResource(R.drawable.ocr_cell_selector_bg)

                        val curViewEditLastId = i
                        curViewEditLast.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                try {
                                    // Here is how the shared flag plays out. The first DEL sets it
                                    // to false and the cell deletes its own character. The next
                                    // DEL, in any cell past index 0, moves focus to the left
                                    // neighbour with the cursor at the end, then resets the flag.
                                    // In cell 0, DEL only clears the flag.
                                    if (curViewEditLastId > 0 && !bBackspaceFirst) {
                                        val curViewEditPrimPrev =
                                            vinGridInputRowLayout.getChildAt(curViewEditLastId - 1) as? EditText
                                        curViewEditPrimPrev?.requestFocus()
                                        val curViewEditPrimPrevText = curViewEditPrimPrev?.text?.toString()
                                        if (!DeviceUtil.isEmptyString(curViewEditPrimPrevText) && curViewEditPrimPrev != null)
                                            curViewEditPrimPrev.setSelection(curViewEditPrimPrevText!!.length)
                                        bBackspaceFirst = true
                                    } else {
                                        bBackspaceFirst = false
                                    }

                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Returning false lets the default key handling still run, so the
                            // character is deleted as well.
                            false
                        })
                    }
                } else {

                    if (vinGridInputRowLayout.getChildAt(i) is EditText) {
                        val curViewEditLast =
                            vinGridInputRowLayout.getChildAt(i) as EditText
                        curViewEditLast.filters = arrayOf(AllCaps())
                        curViewEditLast.addTextChangedListener(
                            TextWatcherTwoView(
                                curViewEditLast,
                                curViewEditLast
                            )
                        )

                        val genericTextWatcher: TextWatcher = GenericTextWatcher {
                            isEdited = true
                            if (TextUtils.isEmpty(it))
                                curViewEditLast.setBackgroundResource(R.drawable.ocr_cell_empty_selector_bg)
                            else
                                curViewEditLast.setBackgroundResource(R.drawable.ocr_cell_selector_bg)
                        }

                        curViewEditLast.addTextChangedListener(genericTextWatcher)

                        if (TextUtils.isEmpty(curViewEditLast.editableText.toString()))
                            curViewEditLast.setBackgroundResource(R.drawable.ocr_cell_empty_selector_bg)
                        else
                            curViewEditLast.setBackgroundResource(R.drawable.ocr_cell_selector_bg)

                        // This is the same backspace handling as for the other cells.
                        // curViewEditLastId is captured per cell so each listener knows its own
                        // index.
                        val curViewEditLastId = i
                        curViewEditLast.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                try {
                                    if (curViewEditLastId > 0 && !bBackspaceFirst) {
                                        val curViewEditPrimPrev =
                                            vinGridInputRowLayout.getChildAt(curViewEditLastId - 1) as? EditText
                                        curViewEditPrimPrev?.requestFocus()
                                        val curViewEditPrimPrevText = curViewEditPrimPrev?.text?.toString()
                                        if (!DeviceUtil.isEmptyString(curViewEditPrimPrevText) && curViewEditPrimPrev != null)
                                            curViewEditPrimPrev.setSelection(curViewEditPrimPrevText!!.length)
                                        bBackspaceFirst = true
                                    } else {
                                        bBackspaceFirst = false
                                    }

                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            false
                        })
                    }
                }

                i++
            }
        }
        setContentView(ocrVinInputLayout.root)
        // Child 0 must be an EditText, or this cast throws before the keyboard is shown.
        val firstEt = vinGridInputRowLayout.getChildAt(0) as EditText
        showKeyboard(firstEt)
    }

    /**
     * The dialog takes 90% of the display width: 1080 pixels gives 1080 − 108 = 972.
     */
    override fun getCustomWidth(): Int {
        val width = getDisplayWidthPixel()
        return width - (width / 10)
    }

    /**
     * Every cell's GenericTextWatcher sets this to true on any change.
     */
    private var isEdited = false

    override fun onDelete() {
        deleteFocusEditText()
    }

    override fun onInsert() {
        insertFocusEditText()
    }

    override fun onRetake() {
        retake()
        dismiss()
    }

    /**
     * The cells are read in order, using the same visible-count rule as init, so hidden cells are
     * left out. Empty cells add nothing, so the cells "A", "", "B" give "AB". Surrounding
     * whitespace is trimmed.
     */
    private fun getVinEntered():String {
        val vinText = StringBuilder()
        val vinGridInputRowLayout = ocrVinInputLayout.ocrVinGridInputLayout.ocrVinGridInputRowLayout
        var numberOfChildrenToIterate = vinGridInputRowLayout.childCount
        if (fieldName?.isNotEmpty() == true && fieldName == "vinNo")
        {

            if (vinLengthValue!! > 0) {
                numberOfChildrenToIterate = vinLengthValue
            }

        }
        if (numberOfChildrenToIterate>0) {
            var i = 0
            while (i < numberOfChildrenToIterate) {

                    vinText.append((vinGridInputRowLayout.getChildAt(i) as? TextView)?.text)

                i++
            }
        }
        return vinText.toString().trim()
    }

    /**
     * If vinModelData is null or rejects the text, an error dialog is shown and this dialog stays
     * open. Otherwise the VIN is saved and marked as not scanned, and the callback runs before the
     * dismiss.
     */
    private fun validate(nextAction: () -> Unit) {

        val vinText = getVinEntered()

        if (vinModelData?.isValidVin(vinText) != true) {
            OcrScannerErrorDialog(activity).show()
        } else {
            vinModelData?.vinNo = vinText
            vinModelData?.isScanned = false
            nextAction()
            dismiss()
        }
    }

    override fun onScanOdo() {
        validate { scanOdo() }
    }

    override fun onDone() {
        validate {done ()}
    }

    override fun onClose() {
        dismiss()
    }


    // Clears the focused cell and shifts the following cells one to the left
    private fun deleteFocusEditText()
    {
        try
        {
            val vinGridInputRowLayout = ocrVinInputLayout.ocrVinGridInputLayout.ocrVinGridInputRowLayout
            // This uses every child, not the visible count, so a hidden cell just past the visible
            // ones can be pulled into the last visible cell.
            val numberOfChildrenToIterate = ocrVinInputLayout.ocrVinGridInputLayout.ocrVinGridInputRowLayout.childCount
            var bFindCurCell = false
            if (vinGridInputRowLayout.childCount>0) {
                var i2 = 0
                while (i2 < vinGridInputRowLayout.childCount) {
                    val curViewEditPrim =
                        vinGridInputRowLayout.getChildAt(i2) as? EditText
                    if (!bFindCurCell) {
                        if (curViewEditPrim?.isFocused()!!) {
                            curViewEditPrim?.setText("")
                            bFindCurCell = true
                        }
                    }

                    // From the focused cell onward, each cell takes its right neighbour's text and
                    // the final child is cleared. With A B C D and focus on B, the result is A C D
                    // "".
                    if (bFindCurCell) {
                        if ((i2 + 1) < numberOfChildrenToIterate) {
                            val curViewEdit =
                                vinGridInputRowLayout.getChildAt(i2 + 1) as? EditText
                            curViewEditPrim?.setText(curViewEdit?.text.toString())
                        }
                        else
                            curViewEditPrim?.setText("")
                    }

                    i2++
                }
            }

        }catch (exVinUpdate: java.lang.Exception){
            Log.e("Collabtic", "deleteFocusEditText Exception $exVinUpdate")
            exVinUpdate.printStackTrace()
        }

    }

    // Shifts the cells from the focused one one to the right and clears the focused cell
    private fun insertFocusEditText()
    {
        try
        {
            val vinGridInputRowLayout = ocrVinInputLayout.ocrVinGridInputLayout.ocrVinGridInputRowLayout
            // The walk starts at childCount, one past the last index. getChildAt returns null
            // there, so nothing is written for that step.
            var numberOfChildrenToIterate = ocrVinInputLayout.ocrVinGridInputLayout.ocrVinGridInputRowLayout.childCount
            var ChildId = -1
            var bFindCurCell = false
            if (vinGridInputRowLayout.childCount>0) {
                var i2 = 0
                while (i2 < vinGridInputRowLayout.childCount) {
                    val curViewEditPrim =
                        vinGridInputRowLayout.getChildAt(i2) as EditText
                    if (curViewEditPrim.isFocused()) {
                        ChildId = i2
                        bFindCurCell = true
                        break
                    }
                    i2++
                }
            }

            // The shift happens only if a focused cell was found. With no focus, nothing changes.
            if (bFindCurCell && ChildId!=-1) {
                var i3 = numberOfChildrenToIterate
                while (i3 >= 0) {
                    val curViewEditDel =
                        vinGridInputRowLayout.getChildAt(i3) as? EditText
                    // Walking from the right, each cell after the focused one copies its left
                    // neighbour. With A B C D and focus on B, the result is A "" B C, and D drops
                    // off the end.
                    if (i3 > ChildId) {
                        if ((i3 - 1) >= 0) {
                            val curViewEdit =
                                vinGridInputRowLayout.getChildAt(i3 - 1) as? EditText
                            curViewEditDel?.setText(curViewEdit?.text.toString())
                        }
                    } else {
                        if (i3 == ChildId)
                        {
                            // The focused cell is emptied and keeps focus, ready for the inserted
                            // character.
                            curViewEditDel?.setText("")

                            if(curViewEditDel!=null) {
                                curViewEditDel.requestFocus()
                            }
                        }
                    }
                    i3--
                }
            }
        }catch (exVinUpdate: java.lang.Exception){
            Log.e("Collabtic", "insertFocusEditText Exception $exVinUpdate")
            exVinUpdate.printStackTrace()
        }

    }

}
