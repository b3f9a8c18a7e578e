package com.misarel.collabtic.view.adapter

import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.new_thread.Name
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref

class SliderChangeListener(val nameObj: Name, private val holder: RecyclerView.ViewHolder, val fontColorHtml: Ref.ObjectRef<String>, val fontHtmlEnd: String, private val adapter: DynamicDropMultipleAdapter, private val position: Int):SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress starts at 0, so minValue shifts it into the field's range. Example: min 10,
        // progress 5 gives 15.
        var mValue = progress + nameObj.minValue

        // Snap the value to the nearest multiple of the interval
        if (nameObj.intervalValue > 0) {
            // Snaps to the nearest multiple of intervalValue, counted from zero rather than from
            // minValue. Example: min 0, interval 5, progress 12 gives 12 / 5 = 2.4, rounded to 2,
            // so 10.
            val mVal = mValue / nameObj.intervalValue.toDouble()
            val roundOff = mVal.roundToInt()
            val mProgressValue = roundOff * nameObj.intervalValue
            // Writing the snapped value back to the SeekBar triggers onProgressChanged again. That
            // call settles because the value is already a multiple of the interval. The snapped
            // value is stored as progress with minValue taken off, so progress and the shown
            // value stay in step.
            holder.itemView.findViewById<SeekBar>(R.id.dynamic_slider_seekBar).progress = mProgressValue - nameObj.minValue
            mValue = mProgressValue
        }

        // fontColorHtml is read through a shared Ref each time, so a later change to the colour
        // markup shows up on the next move.
        val displayText = nameObj.title + " " + fontColorHtml.element + "" + mValue + " " + nameObj.placeholder + fontHtmlEnd

        adapter.updateHtmlTextContent(holder.itemView.findViewById<MyTextView_Roboto_Regular>(R.id.dynamic_slider_tv_title), displayText)

        // Negative values are shown in the title but never reported to the listener.
        if (mValue >= 0) {
            adapter.onClickListener?.onSliderData(position,mValue.toString(),nameObj)
        }
    }
}
