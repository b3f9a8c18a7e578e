/*
 * Offers two readings of a scanned odometer value: a whole-number form and a decimal form. The
 * user picks one, and that form is written into the shared OdoReading and passed to selected.
 * Choosing none clears the value and calls selectNone, and dismissing calls retake. Both forms are
 * computed once at construction and stored on the binding, where the select handlers read them
 * back; theme colours are applied after the content is set.
 */
package com.misarel.collabtic.ocr.dialogs

import android.app.Activity
import android.graphics.Color
import com.misarel.collabtic.R
import com.misarel.collabtic.databinding.OcrOdoReadingListLayout
import com.misarel.collabtic.ocr.interfaces.interaction.OdoReadingListUserInterface
import com.misarel.collabtic.ocr.models.OdoReading
import com.misarel.collabtic.ocr.OcrTheme

internal class OdoReadingListDialog(
    activity: Activity,
    private val odoReading: OdoReading?,
    private val selected: (OdoReading?) -> Unit,
    private val selectNone: () -> Unit,
    private val retake: () -> Unit,
) : OcrBaseDialog(activity), OdoReadingListUserInterface {

    private val ocrOdoReadingListLayout: OcrOdoReadingListLayout =
        OcrOdoReadingListLayout.inflate(activity.layoutInflater, null, false)

    init {

        ocrOdoReadingListLayout.setOdoReadingListUserInterface(this)

        // Both forms stay empty when the reading or its value is null or blank.
        var odoInteger = ""
        var odoDecimal = ""

        odoReading?.odoValue?.let { rawOdoReading ->

            if (rawOdoReading.isNotBlank().not()) {
                return@let
            }

            // With a dot, "123.4" gives the whole form "1234" and the decimal form "123.4"
            // unchanged. Without a dot, a dot is put before the last character, so "12345" gives
            // "12345" and "1234.5", and a single "7" gives ".7".
            if (rawOdoReading.contains(".")) {
                odoInteger = rawOdoReading.replace(".", "")
                odoDecimal = rawOdoReading
            } else {

                val operation =
                    "${rawOdoReading.substring(0, rawOdoReading.length - 1)}.${
                        rawOdoReading.substring(
                            rawOdoReading.length - 1,
                            rawOdoReading.length
                        )
                    }"

                odoInteger = rawOdoReading
                odoDecimal = operation
            }
        }

        ocrOdoReadingListLayout.odoDecimal = odoDecimal
        ocrOdoReadingListLayout.odoInteger = odoInteger

        // set content view
        setContentView(ocrOdoReadingListLayout.root)

        applyStyle()
    }

    private fun applyStyle() {

        // Only these two themes change the dividers, icons and card colour; any other theme keeps
        // the layout defaults.
        val theme = OcrTheme.ocrTheme

        if (theme == OcrTheme.TvsTheme) {

            val color = Color.parseColor("#293342")

            ocrOdoReadingListLayout.odoListDivider1.setBackgroundColor(color)
            ocrOdoReadingListLayout.odoListDivider2.setBackgroundColor(color)
            ocrOdoReadingListLayout.odoListDivider3.setBackgroundColor(color)
            ocrOdoReadingListLayout.odoListNoneIconStart.setImageResource(R.drawable.ic_odo_none_fca)
            ocrOdoReadingListLayout.odoListNoneIconEnd.setImageResource(R.drawable.ic_odo_none_manual_fca)
            ocrOdoReadingListLayout.odoListRoot.setCardBackgroundColor(Color.parseColor("#313e4d"))

        } else if (theme == OcrTheme.CbaTheme) {

            val color = Color.parseColor("#313131")

            ocrOdoReadingListLayout.odoListDivider1.setBackgroundColor(color)
            ocrOdoReadingListLayout.odoListDivider2.setBackgroundColor(color)
            ocrOdoReadingListLayout.odoListDivider3.setBackgroundColor(color)
            ocrOdoReadingListLayout.odoListNoneIconStart.setImageResource(R.drawable.ic_odo_none_cba)
            ocrOdoReadingListLayout.odoListNoneIconEnd.setImageResource(R.drawable.ic_odo_none_manual_cba)
            ocrOdoReadingListLayout.odoListRoot.setCardBackgroundColor(Color.parseColor("#424644"))

        }
    }

    override fun getCustomWidth(): Int {
        val width = getDisplayWidthPixel()
        // The width is reduced by width / 2.5, truncated; for example, 1080 px gives 1080 - 432 =
        // 648.
        return width - (width / 2.5).toInt()
    }

    override fun onSelectDecimal() {
        // The shared reading is updated before the callback, so selected receives the chosen form.
        odoReading?.odoValue = ocrOdoReadingListLayout.odoDecimal
        selected(odoReading)
        // Selection paths close the dialog directly; only onDismiss invokes retake before closing.
        dismiss()
    }

    override fun onSelectInteger() {
        odoReading?.odoValue = ocrOdoReadingListLayout.odoInteger
        selected(odoReading)
        dismiss()
    }

    override fun onSelectNone() {
        // The value is cleared to an empty string rather than null, and selectNone is called
        // instead of selected.
        odoReading?.odoValue = ""
        selectNone()
        dismiss()
    }

    override fun onDismiss() {
        // Retake runs before the dialog closes.
        retake.invoke()
        dismiss()
    }
}
