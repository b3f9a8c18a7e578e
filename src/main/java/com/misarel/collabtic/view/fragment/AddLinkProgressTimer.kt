/*
 * Drives an upload progress bar on a ThreadDetailsFragmentKot with a countdown that ticks every 16
 * ms. When it finishes, it either closes the upload dialog and reloads the latest replies once
 * uploadedcount reaches the media count, or counts one more upload and calls FileUpload again.
 */
package com.misarel.collabtic.view.fragment

import android.os.CountDownTimer

import com.misarel.collabtic.root.CollabticApplication

class AddLinkProgressTimer(private var oneMin:Int,private var fragment:ThreadDetailsFragmentKot,private var postid:Int, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 16) {

    override fun onTick(millisUntilFinished:Long) {

            // The percentage is the elapsed share of oneMin. For example, oneMin 60000 with 15000
            // ms left gives (45000 / 60000) * 100 = 75.
            var progress = ((oneMin-millisUntilFinished).toFloat() / oneMin * 100.0).toInt()
            fragment?.roundedHorizontalProgressBar?.progress = progress
    }

    override fun onFinish() {
        if(fragment.uploadedcount>=fragment.threadMediaAll.size){
            CollabticApplication.showProgress(fragment.mContext)
            fragment?.dialogUpload?.dismiss()
            fragment?.isdialogCreated=false
            fragment?.uploadIndex=0
            fragment?.uploadedcount=1
            fragment?.callLatestReply(postid.toString(),2000)
        }else{
            if(fragment.uploadedcount<fragment.threadMediaAll.size){
                fragment.uploadedcount++
            }
            fragment?.FileUpload(postid, "","")
        }
    }
}
