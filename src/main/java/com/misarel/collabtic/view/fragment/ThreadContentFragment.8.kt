package com.misarel.collabtic.view.fragment

import android.content.Context
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.ReplyThread.Post
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.model.response.content_detail.DataInfo
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import com.google.cloud.translate.Translation
import java.io.IOException
import org.apache.commons.lang3.StringEscapeUtils

class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener,
    ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener {
    private var mContext: Context? = null

    private var translate: Translate? = null

    private var viewMain: View? = null

    private var userId: String = ""
    private var domainId: String = ""
    private var mRoleId: String = ""
    private var mLanguageCode: String = ""

    private var threadMain: CommonValue? = CommonValue()
    private var threadDataInfo: DataInfo? = DataInfo()

    internal var threadDetailList: ArrayList<ThreadDetail> = ArrayList()
    private var uploadErrorList: ArrayList<String> = ArrayList()
    private var errorMediaIdList: ArrayList<String> = ArrayList()

    /**
     * Returns the content of the first description of the first row whose fieldName matches in
     * every section scan; later matches overwrite earlier ones. Gives "" when sections are null,
     * nothing matches or the row has no descriptions.
     */
    private fun getDescriptionByFieldName(mFieldName: String): String {
        var mContent: String = ""
        try {
            val sections = threadDataInfo?.sections
            if (sections != null) {
                for (data in sections) {
                    for (rowData in data.rowData) {
                        if (rowData.fieldName.equals(mFieldName)) {
                            var i: Int = 0
                            for (desc in rowData.descriptions) {
                                // Only the first description is kept; the counter skips the rest.
                                if (i == 0)
                                    mContent = desc.content
                                i++
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mContent
    }

    /**
     * Every row in every section with this fieldName gets the translated value, not just the
     * first.
     */
    private fun updateRowDataByFieldName(mFieldName: String, mTranslateContent: String) {
        try {
            val sections = threadDataInfo?.sections
            if (sections != null) {
                for (data in sections) {
                    for (rowData in data.rowData) {
                        if (rowData.fieldName.equals(mFieldName))
                            rowData.translateStringValue = mTranslateContent
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Shows the progress indicator, builds a fresh Translate service from the bundled credentials
     * and translates; threadType 1 means the thread header, any other value a single reply at
     * position.
     */
    private fun getTranslateService(position: Int, itemId: Int, mContent: String, threadType: Int) {
        try {
            CollabticApplication.showProgress(mContext)
            // The translate call below is synchronous and runs on the calling thread, so the
            // thread policy is opened up to let it reach the network.
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            // use closes the credentials stream once the service is built and the translation has
            // run.
            resources.openRawResource(R.raw.credentials).use { stream ->
                val credentials = GoogleCredentials.fromStream(stream)
                translate = TranslateOptions.newBuilder().setCredentials(credentials).build()
                    .getService()
                val mStringUnicodeEReplace = StringEscapeUtils.unescapeJava(mContent)
                translate(position, itemId, mStringUnicodeEReplace, threadType)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("Collabtic", "getTranslateService IOException " + e)
        }

    }

    /**
     * Target language is mLanguageCode; the "base" model is requested for both the batch and the
     * single-string call.
     */
    private fun translate(position: Int, itemId: Int, mContent: String, threadType: Int) {
        try {
            if (threadType == 1) {
                val list: MutableList<String> = ArrayList()
                list.add(mContent)
                list.add(getDescriptionByFieldName("content"))
                if (threadMain?.threadType.equals("share", ignoreCase = true)) {
                    list.add(getDescriptionByFieldName("fixcontent"))
                }
                // Translations come back in request order: 0 is mContent (applied as the title), 1
                // is "content", 2 is "fixcontent" and exists only for "share" threads, hence the
                // size checks below.
                val responsesList: MutableList<Translation> = translate!!.translate(
                    list, Translate.TranslateOption.targetLanguage(mLanguageCode),
                    Translate.TranslateOption.model("base")
                )
                // An empty threadDetailList would make set(0) throw, so the header is left alone
                // in that case.
                if (threadDetailList.size > 0) {
                    if (responsesList.size > 0) {
                        val mTranslateTitle = responsesList[0].translatedText
                        updateRowDataByFieldName("threadTitle", mTranslateTitle)
                    }
                    if (responsesList.size > 1) {
                        val mTranslateContent = responsesList[1].translatedText
                        updateRowDataByFieldName("content", mTranslateContent)
                    }
                    if (responsesList.size > 2) {
                        val mTranslateFixContent = responsesList[2].translatedText
                        updateRowDataByFieldName("fixcontent", mTranslateFixContent)
                    }
                    // Index 0 holds the thread header row, so it is replaced with a type 1 entry
                    // wrapping the same threadDataInfo whose rows now carry the translated
                    // strings; the adapter then rebinds it.
                    threadDetailList.set(0, ThreadDetail(1, threadDataInfo, Post()))
                }
            } else {
                val mTransist = translate!!.translate(
                    mContent,
                    Translate.TranslateOption.targetLanguage(mLanguageCode),
                    Translate.TranslateOption.model("base")
                )
                val mTranslateContent = mTransist.translatedText
                // position must be a valid index into threadDetailList; only IOException is caught
                // here, so a bad index is not handled.
                val post = threadDetailList[position].post
                post.setTranslateContent(mTranslateContent)
                // A reply row is stored as type 0 with an empty DataInfo; the same Post object is
                // reused with its translated text set.
                threadDetailList.set(position, ThreadDetail(0, DataInfo(), post))
            }

            updateAdapter(true)
            CollabticApplication.closeProgress()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("Collabtic", "translate IOException " + e)
        }

    }

    private fun replyPostMethod() {
        // Upload error lists start fresh for each reply attempt.
        uploadErrorList = ArrayList()
        errorMediaIdList = ArrayList()
        val etContent: EditViewAvenirRoman? = viewMain?.findViewById(R.id.frag_thread_det_et_reply)
        val mReplyContent = etContent?.text
        if (mReplyContent.toString().isEmpty()) {
            Toast.makeText(
                mContext,
                "Please enter a Reply to Post",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Owner is checked before role, so an owner with role "3" still gets the owner popup
            // without the proposed-fix option.
            if (userId == threadMain?.userId) {
                threadOwnerPopup(ArrayList(), false, false)
            } else if (mRoleId == "3") {
                threadOwnerPopup(ArrayList(), false, true)
            } else {
                threadConsumerPopup(ArrayList(), false)
            }

        }

    }

    /**
     * bDirectReply picks uploadDirectFile with list; otherwise replayPostCall is used and list is
     * ignored. bAdmin keeps the proposed-fix option visible.
     */
    fun threadOwnerPopup(list: ArrayList<Addfiles>, bDirectReply: Boolean, bAdmin: Boolean) {
        try {
            val threadOwnerPopupDialog = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme )
            val inflater = LayoutInflater.from(mContext)
            // No parent is passed, so the root's layout params are not applied; the dialog sizes
            // the content itself.
            val parent: ViewGroup? = null
            val dialogView = inflater.inflate(R.layout.dialog_owner_fix, parent)
            threadOwnerPopupDialog.setContentView(dialogView)
            threadOwnerPopupDialog.show()

            val tv_reply: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_reply)
            val tv_proposed_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_proposed_fix)
            val tv_confirm_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_confirm_fix)
            val tv_possible_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_possible_fix)

            val view_line2: View = dialogView.findViewById(R.id.dialog_owner_fix_view_line2)

            if (!bAdmin) {
                tv_proposed_fix.visibility = View.GONE
                view_line2.visibility = View.GONE
            }


            // Each option dismisses the sheet first, then posts with a type ("Comment" or "Fix")
            // and a flag: "0" reply or proposed fix, "1" confirm fix, "2" possible fix.
            tv_reply.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Comment", "0")
                else
                    replayPostCall("Comment", "0")
            }

            tv_proposed_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "0")
                else
                    replayPostCall("Fix", "0")
            }

            tv_confirm_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "1")
                else
                    replayPostCall("Fix", "1")
            }

            tv_possible_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "2")
                else
                    replayPostCall("Fix", "2")
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Same layout and actions as the owner popup, except the proposed-fix option is always shown
     * and the confirm and possible options depend on domainId.
     */
    fun threadConsumerPopup(list: ArrayList<Addfiles>, bDirectReply: Boolean) {
        try {
            val threadOwnerPopupDialog: BottomSheetDialog = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val inflater = LayoutInflater.from(mContext)
            val parent: ViewGroup? = null
            val dialogView = inflater.inflate(R.layout.dialog_owner_fix, parent)
            threadOwnerPopupDialog.setContentView(dialogView)
            threadOwnerPopupDialog.show()

            val tv_reply: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_reply)
            val tv_proposed_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_proposed_fix)
            val tv_confirm_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_confirm_fix)
            val tv_possible_fix: MyTextView_Roboto_Medium = dialogView.findViewById(R.id.dialog_owner_fix_tv_possible_fix)

            val view_line3: View = dialogView.findViewById(R.id.dialog_owner_fix_view_line3)
            val view_line4: View = dialogView.findViewById(R.id.dialog_owner_fix_view_line4)

            // Confirm and possible fix are offered to consumers only in domain 165
            if (domainId != "165") {
                tv_confirm_fix.visibility = View.GONE
                tv_possible_fix.visibility = View.GONE
                view_line3.visibility = View.GONE
                view_line4.visibility = View.GONE
            }


            tv_reply.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Comment", "0")
                else
                    replayPostCall("Comment", "0")
            }

            tv_proposed_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "0")
                else
                    replayPostCall("Fix", "0")
            }

            tv_confirm_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "1")
                else
                    replayPostCall("Fix", "1")
            }

            tv_possible_fix.setOnClickListener {
                threadOwnerPopupDialog.dismiss()
                if (bDirectReply)
                    uploadDirectFile(list, "Fix", "2")
                else
                    replayPostCall("Fix", "2")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Wraps each line in <p></p> unless it already starts with <p>, then joins without separators.
     * Example: "a\n<p>b</p>" gives "<p>a</p><p>b</p>"; an empty string gives "<p></p>".
     */
    fun splitParagraph(value: String): String {
        val myList = value.split("\n")
        var data = ""
        var tempvalue = ""
        for (i in myList.indices) {
            if (myList[i].startsWith("<p>")) {
                tempvalue = myList[i]
            } else {
                tempvalue = "<p>" + myList[i] + "</p>"
            }
            data += tempvalue
        }
        return data
    }
}
