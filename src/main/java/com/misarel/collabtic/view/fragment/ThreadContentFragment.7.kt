package com.misarel.collabtic.view.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.model.response.content_detail.DataInfo
import com.misarel.collabtic.model.response.content_detail.RowDatum
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.ReplyPostActivity
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.dialog.DialogLanguageFragment
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONObject

class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener,
    ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener {

    internal var mContext: Context? = null
    private var threadId: String = ""
    private var threadMain: CommonValue? = CommonValue()
    private var threadDataInfo: DataInfo? = DataInfo()
    private var threadDetailList = ArrayList<ThreadDetail>()
    private var replyPostIdReceived: Int = 0

    var dialogShare: BottomSheetDialog? = null
    private var mClipboardManager: ClipboardManager? = null

    @SuppressLint("SetTextI18n")
    fun shareThreadPopup() {
        try {
            dialogShare = BottomSheetDialog(mContext!!, R.style.BottomSheetDialogTheme)
            val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_thread, null)
            dialogShare!!.setContentView(contentView)
            dialogShare!!.show()
            val tvThreadId = contentView.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_id)
            val tvChat = contentView.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_chat)
            val tvOther = contentView.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_other)
            val tvCopy = contentView.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_share_thread_tv_copy)
            // The dialog is shown before the listeners are attached. The tap handlers below depend
            // on dialogShare still pointing at this instance when they dismiss it.
            tvThreadId.text = "Thread ID# $threadId"
            tvChat.setOnClickListener {
                var shareData = ""
                dialogShare!!.dismiss()
                try {
                    var code = ""
                    var desc = ""
                    // `!!` throws when the share data or its DTC list is null. The inner catch
                    // then leaves shareData as "", so the chat share dialog still opens, only with
                    // an empty payload.
                    if (threadDataInfo?.getThreadShare()?.getCurrentDtc()?.size!! > 0) {
                        code = threadDataInfo?.getThreadShare()?.getCurrentDtc()!!.get(0).getCode()
                        desc = threadDataInfo?.getThreadShare()?.getCurrentDtc()!!.get(0).getDesc()
                    }
                    var bannerImage = ""
                    // Only the first banner's mobile image is shared. An empty list leaves
                    // bannerImage as "".
                    if (threadDataInfo?.getThreadShare()?.getBannerImage()?.size!! > 0) {
                        bannerImage = threadDataInfo?.getThreadShare()?.getBannerImage()!!.get(0).getBannerImgMobile()
                    }
                    // shareType 2 marks this payload as a thread share, matching the "2" passed to
                    // getShareLink for the other share options.
                    shareData = JSONObject().apply {
                        put("shareType", 2)
                        put("threadId", threadId)
                        put("threadTitle", threadDataInfo?.getThreadShare()?.getThreadTitle())
                        put("make", threadDataInfo?.getThreadShare()?.getGenericProductName())
                        put("model", threadDataInfo?.getThreadShare()?.getModelName())
                        put("year", threadDataInfo?.getThreadShare()?.getModelYear())
                        put("errorCode", code)
                        put("errorDescription", desc)
                        put("bannerImage", bannerImage)

                    }.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val chatDialog = ShareChatFragment()
                val bundle = Bundle()
                bundle.putString("shareData", shareData)
                bundle.putParcelable("EXTRA_FORWARD_CHAT", DeviceUtil.getEmptyGroupChat())
                bundle.putBoolean("EXTRA_IS_FORWARD", false)
                chatDialog.arguments = bundle
                chatDialog.show(requireFragmentManager(), chatDialog.tag)
            }

            tvOther.setOnClickListener {
                dialogShare!!.dismiss()
                // The other-app and copy options share only a link built from the thread id, not
                // the JSON payload used for chat.
                val threadLink = DeviceUtil.getShareLink("2", threadId)
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, threadLink)
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, mContext?.resources?.getText(R.string.send_to)))
            }

            tvCopy.setOnClickListener {
                dialogShare!!.dismiss()
                val threadLink = DeviceUtil.getShareLink("2", threadId)
                copyToClipboard(threadLink)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun copyToClipboard(content: String) {
        try {
            if (mClipboardManager == null) mClipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val spanned = parseHtml(StringEscapeUtils.unescapeJava(content) + " ")
            val clip: ClipData = ClipData.newPlainText(spanned, spanned)
            // The toast appears even when no clipboard service was obtained and nothing was
            // copied.
            if (mClipboardManager != null) mClipboardManager!!.setPrimaryClip(clip)
            Toast.makeText(mContext, "Link Copied", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    private fun parseHtml(content: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            // Before API 24 the flag-less overload is the only one available.
            Html.fromHtml(content)
        }
    }

    private var mLanguageCode: String = ""
    private var mLanguageName: String = ""

    @SuppressLint("RestrictedApi")
    private fun showEditPopupMenu(view: View, position: Int, itemId: Int, threadType: Int) {
        val wrapper: Context = ContextThemeWrapper(mContext, R.style.MyPopupBlackStyle)
        val popup = PopupMenu(wrapper, view)
        popup.inflate(R.menu.menu_thread_item)

        // The anchor fields are reset on every open so that a later language-change callback never
        // reuses the view, position or item from a previous popup. They are set again only when
        // the language-preference item is chosen.
        anchorMenuView = null
        anchorMenuPos = 0
        anchorMenuItemId = 0
        anchorMenuThreadType = 0

        popup.menu.findItem(R.id.menu_thread_item_edit).isVisible = false
        popup.menu.findItem(R.id.menu_thread_item_delete).isVisible = false

        if (mLanguageName.isNotEmpty()) {
            popup.menu.findItem(R.id.menu_thread_item_translate).title =
                "${mContext?.resources?.getString(R.string.translate_to)} $mLanguageName"
        }


        // The default is an empty row, so the translate branch for other thread types never works
        // on null. For threadType 1 it is replaced by the "threadTitle" row, and the click
        // listener below reads that same captured value.
        var rowData = DeviceUtil.getEmptyRowData()
        if (threadType == 0) {
            if (position < threadDetailList.size) {
                //response thread
                val tmpPost = threadDetailList.get(position).getPost()
                // The first check is non-null whenever the translated text exists, even if it is
                // empty. The second check decides whether the text is actually non-empty, and only
                // then does the item offer to go back to the original.
                if (tmpPost?.getTranslateContent()?.isNotEmpty() != null && tmpPost?.getTranslateContent()?.isNotEmpty()!!) {
                    popup.menu.findItem(R.id.menu_thread_item_translate).title =
                        mContext?.resources?.getString(R.string.translate_to_original)
                }
                // Edit and delete are shown only to the post's author or when the role id is "2".
                // The `!!` assumes a post exists at any valid position.
                if ((getUserId() == tmpPost!!.getUserId().toString()) || (getMRoleId().equals("2", true))) {
                    popup.menu.findItem(R.id.menu_thread_item_edit).isVisible = true
                    popup.menu.findItem(R.id.menu_thread_item_delete).isVisible = true
                }
            }
        } else if (threadType == 1) {
            //thread title or threadDescription
            rowData = getRowDataByFieldName("threadTitle")
            if (rowData.getTranslateStringValue()?.isNotEmpty() != null && rowData.getTranslateStringValue()?.isNotEmpty()!!) {
                popup.menu.findItem(R.id.menu_thread_item_translate).title =
                    mContext?.resources?.getString(R.string.translate_to_original)
            }
        }

        // force the popup menu to show item icons
        try {
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                // PopupMenu hides item icons by default; this reaches its private "mPopup" helper
                // by reflection and calls setForceShowIcon(true) on it. If the field or method is
                // absent on a platform version, the exception is caught and the menu still shows,
                // only without icons.
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper: Any? = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper!!.javaClass.name)
                    val setForceIcons =
                        classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType!!)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returning true marks the click as handled. Any item id not matched here returns false,
        // leaving the click to default handling.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_thread_item_delete -> deleteThreadPopup(false, itemId.toString())
                R.id.menu_thread_item_edit -> {
                    isEditIconIcClicked = true
                    replyPostIdReceived = itemId
                    val intent = Intent(mContext, ReplyPostActivity::class.java)
                    intent.putExtra("reply_thread_id", threadId)
                    intent.putExtra("reply_post_id", itemId.toString())
                    intent.putExtra("thread_owner_id", threadMain?.getOwner())
                    startActivity(intent)
                }
                R.id.menu_thread_item_lang_pref -> {
                    anchorMenuView = view
                    anchorMenuPos = position
                    anchorMenuItemId = itemId
                    anchorMenuThreadType = threadType
                    callLanguageScreen()
                }

                R.id.menu_thread_item_translate -> {
                    // Translating needs a chosen target language. With no language set, the item
                    // opens the language picker instead.
                    if (mLanguageCode.isNotEmpty()) {
                        if (threadType == 1) {
                            // When a translation is already shown, clearing the translated values
                            // of the title, content and fixcontent rows switches the whole header
                            // back to the original. Otherwise a translation of the title text is
                            // requested.
                            if (rowData.getTranslateStringValue()?.isNotEmpty() != null && rowData.getTranslateStringValue()?.isNotEmpty()!!) {
                                updateRowDataByFieldName("threadTitle", "")
                                updateRowDataByFieldName("content", "")
                                updateRowDataByFieldName("fixcontent", "")
                                updateAdapter(true)
                            } else getTranslateService(
                                position, itemId, rowData.getStringValue()!!, threadType
                            )
                        } else {
                            // The bound check guards against a position left over after the list
                            // shrank between opening the menu and clicking an item.
                            if (position < threadDetailList.size) {
                                val tmpPost = threadDetailList.get(position).getPost()
                                if (tmpPost?.getTranslateContent()?.isNotEmpty() != null && tmpPost?.getTranslateContent()?.isNotEmpty()!!) {
                                    //revert-back to original
                                    tmpPost.setTranslateContent("")
                                    updateAdapter(true)
                                } else {
                                    //trigger service call for translation
                                    getTranslateService(
                                        position, itemId, tmpPost?.getContent()!!,
                                        threadType
                                    )
                                }
                            }
                        }
                    } else {
                        callLanguageScreen()
                    }
                }
                else -> return@setOnMenuItemClickListener false
            }; true
        }
        popup.show() //showing popup menu
    }

    private fun callLanguageScreen() {
        try {
            val dialog = DialogLanguageFragment.newInstance(2)
            dialog.show(requireFragmentManager(), dialog.tag)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ForumApp", "callLanguageScreen Exception $e")
        }
    }

    /**
     * The scan has no early exit, so if several rows share the field name, the last match across
     * all sections wins. When nothing matches, or the sections are missing or throw, an empty row
     * is returned, never null.
     */
    private fun getRowDataByFieldName(mFieldName: String): RowDatum {
        var mRowData = DeviceUtil.getEmptyRowData()
        try {
            if (null != threadDataInfo) {
                if (threadDataInfo!!.getSections() != null) {
                    for (thread in threadDataInfo!!.getSections()!!) {
                        for (dataRow in thread.getRowData()) {
                            if (dataRow.getFieldName() == mFieldName) {
                                mRowData = dataRow
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mRowData
    }

}
