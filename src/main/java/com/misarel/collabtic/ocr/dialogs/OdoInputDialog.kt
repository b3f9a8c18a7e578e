/*
 * Shows a grid of single-character cells for editing an odometer reading held in a shared
 * OdoReading, plus a switch that picks kilometres or miles. On construction the stored value is
 * split into characters and filled into the cells from the right, and the switch is set from the
 * reading's unit flags. Done joins the cells into one string, rejects more than one dot, writes
 * the string back into the same OdoReading, dismisses, and then calls onSaved. Retake calls its
 * callback before dismissing, while close only dismisses.
 */
package com.misarel.collabtic.ocr.dialogs

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.OcrOdoInputLayout
import com.misarel.collabtic.ocr.interfaces.interaction.OdoUserInterface
import com.misarel.collabtic.ocr.models.OdoReading
import com.misarel.collabtic.ocr.utils.GenericTextWatcher
import com.misarel.collabtic.ocr.utils.TextWatcherTwoView
import java.util.Stack

internal class OdoInputDialog(
    private val activity: Activity,
    private val odoReading: OdoReading?,
    private val onSaved: () -> Unit,
    private val retake: () -> Unit
) : OcrBaseDialog(activity), OdoUserInterface {

    private val ocrOdoInputLayout: OcrOdoInputLayout =
        OcrOdoInputLayout.inflate(activity.layoutInflater, null, false)

    /**
     * The cells are filled and their watchers attached before the unit is set, and all setup
     * finishes before the layout becomes the dialog content.
     */
    init {
        // set odo reading value
        setOdoReadingValue()

        // set listeners
        setListener()

        // set odo unit value
        setOdoUnitValue()

        // set dialog content
        setContentView(ocrOdoInputLayout.root)
    }

    override fun getCustomWidth(): Int {
        // The dialog takes nine tenths of the display width; for example, 1080 px gives 1080 - 108
        // = 972.
        val width = getDisplayWidthPixel()
        return width - (width / 10)
    }

    private fun setListener() {

        ocrOdoInputLayout.setOdoUserInterface(this)

        // odometer switch
        ocrOdoInputLayout.ocrOdoUnitSwitch.setOnToggledListener { ls, isChecked ->
            updateOdoMeterUnit(isChecked)
        }
    }

    /**
     * Keeps the two unit flags mutually exclusive and syncs the switch colours and state to match;
     * with a null reading, only the visuals change.
     */
    private fun updateOdoMeterUnit(isOn: Boolean) {
        ocrOdoInputLayout.apply {

            if (isOn) {
                ocrOdoUnitSwitch.colorOff = Color.parseColor("#00ffffff")
                ocrOdoUnitSwitch.colorOn = Color.parseColor("#107c62")
                odoReading?.isKilometerUnit = true
                odoReading?.isMilesUnit = false
            } else {
                ocrOdoUnitSwitch.colorOff = Color.parseColor("#3478C8")
                ocrOdoUnitSwitch.colorOn = Color.parseColor("#ffffff")
                odoReading?.isKilometerUnit = false
                odoReading?.isMilesUnit = true
            }

            ocrOdoUnitSwitch.isOn = isOn

        }
    }

    private fun setOdoUnitValue() {

        // When neither flag is set, the switch keeps its layout default and the flags stay
        // untouched.
        if (odoReading?.isKilometerUnit == true) {
            updateOdoMeterUnit(true)
        } else if (odoReading?.isMilesUnit == true) {
            updateOdoMeterUnit(false)
        }

    }

    private fun setOdoReadingValue() {

        // divide odometer reading into character
        val odoReadingValue = odoReading?.odoValue
        // Characters are popped last to first, so the cells are filled from the right and the
        // value ends up right-aligned.
        val odoReadingReverseCharacter = Stack<Char>()
        odoReadingValue?.forEach { charValue ->
            odoReadingReverseCharacter.push(charValue)
        }

        // setting input grid data
        ocrOdoInputLayout.ocrOdoGridInputLayout.apply {

            // setup text editors details
            val inputCells = ocrOdoGridInputRowLayout
            val totalCell = inputCells.childCount

            if (totalCell > 0) {

                for (cellPosition in 0 until totalCell) {
                    val cellView = inputCells.getChildAt(cellPosition)

                    if (cellView is EditText) {

                        // Each cell's watcher is paired with the following cell, and the last cell
                        // is paired with itself.
                        if (cellPosition + 1 < totalCell) {

                            cellView.addTextChangedListener(
                                TextWatcherTwoView(
                                    cellView,
                                    inputCells.getChildAt(cellPosition + 1)
                                )
                            )

                        } else {
                            cellView.addTextChangedListener(TextWatcherTwoView(cellView, cellView))
                        }

                        // change background based on value
                        cellView.addTextChangedListener(GenericTextWatcher {
                            if (TextUtils.isEmpty(it)) {
                                cellView.setBackgroundResource(R.drawable.ocr_cell_empty_selector_bg)
                            } else {
                                cellView.setBackgroundResource(R.drawable.ocr_cell_selector_bg)
                            }
                        })

                        // initial validation
                        if (TextUtils.isEmpty(cellView.editableText.toString())) {
                            cellView.setBackgroundResource(R.drawable.ocr_cell_empty_selector_bg)
                        } else {
                            cellView.setBackgroundResource(R.drawable.ocr_cell_selector_bg)
                        }
                    }
                }

                val lastValue = totalCell - 1
                // For example, "1234" in six cells fills cells 2 to 5 and leaves cells 0 and 1
                // empty. A value longer than the grid loses its leading characters once cell 0 is
                // reached.
                for (cellPosition in lastValue downTo 0) {

                    if (odoReadingReverseCharacter.isEmpty()) {
                        break
                    }

                    val character = odoReadingReverseCharacter.pop()
                    // A child that is not a TextView still uses up a character, which is then
                    // dropped.
                    inputCells.getChildAt(cellPosition)?.run {
                        (this as? TextView)?.text = character.toString()
                    }
                }

            }
        }

        if (odoReading?.isScanned == true) {
            ocrOdoInputLayout.ocrFoundOdo.setText(R.string.found_odo)
        } else {
            ocrOdoInputLayout.ocrFoundOdo.setText(R.string.enter_odo)
        }

        // show keyboard initially
        showKeyboard(ocrOdoInputLayout.ocrOdoGridInputLayout.ocrOdoGridInputRowLayout.getChildAt(0) as EditText)
    }

    override fun onRetake() {
        retake.invoke()
        dismiss()
    }

    override fun onDone() {

        // collect input
        val odoInputString = StringBuilder().apply {

            // setup text editors details
            val inputCells =
                ocrOdoInputLayout.ocrOdoGridInputLayout.ocrOdoGridInputRowLayout

            val totalCell = inputCells.childCount

            if (totalCell > 0) {

                for (cellPosition in 0 until totalCell) {
                    val cellView = inputCells.getChildAt(cellPosition)

                    append((cellView as? TextView)?.text)
                }
            }

        }.toString().trim()

        // validate dot
        val dotCount = odoInputString.count { it == '.' }
        // Zero or one dot is accepted, including an empty string. With more dots the dialog stays
        // open and the reading is unchanged.
        if (dotCount > 1) {
            Toast.makeText(
                activity,
                R.string.please_enter_odo_reading,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The value is written before the callback, so onSaved sees the updated reading.
        odoReading?.odoValue = odoInputString
        dismiss()
        onSaved.invoke()
    }

    override fun onClose() {
        // Leaves the reading and all callbacks untouched.
        dismiss()
    }
}
