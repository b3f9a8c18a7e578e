package com.misarel.collabtic.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
import com.misarel.collabtic.R
import com.misarel.collabtic.model.request.Addfiles
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.ReplyThread.Post
import com.misarel.collabtic.model.response.common.UploadContent
import com.misarel.collabtic.model.response.content_detail.ArrayValue1
import com.misarel.collabtic.model.response.content_detail.CommonValue
import com.misarel.collabtic.model.response.content_detail.ContentDetailResponse
import com.misarel.collabtic.model.response.content_detail.DataInfo
import com.misarel.collabtic.model.response.content_detail.SidePanelMenu
import com.misarel.collabtic.model.response.content_detail.ThreadDetail
import com.misarel.collabtic.presenter.ContentDetailPresenter
import com.misarel.collabtic.presenter.listener.ContentDetailListener
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.CircleProgressBar
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.activity.MainActivity
import com.misarel.collabtic.view.activity.WebViewActivity
import com.misarel.collabtic.view.adapter.OnKeyboardVisibilityListener
import com.misarel.collabtic.view.adapter.ThreadContentAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.customview.EditViewAvenirRoman
import com.misarel.collabtic.view.dialog.ThreadDashboardFragment
import com.misarel.collabtic.view.gallaryview.ProgressRequestBody
import com.misarel.collabtic.view.gallaryview.ThreadDetailsImageZoomFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.io.Serializable

/**
 * To show thread detail
 *
 */
class ThreadContentFragment : Fragment(), ThreadContentAdapter.OnClickListener,
    ProgressRequestBody.UploadCallbacks, OnKeyboardVisibilityListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; each must
     * stay distinct from the others and from CROP_IMAGE_ACTIVITY_REQUEST_CODE, or results get
     * routed to the wrong branch.
     */
    companion object {
        private var ATTACHMENT_CODE = 3
        private var ATTACHMENT_2_CODE = 4
        private var VIDEO_RECORD_CAMERA = 5

    }

    /**
     * Count of media items uploaded so far; onProgressUpdate closes the upload dialog only once
     * this equals threadMediaAll.size.
     */
    private var uploadIndex: Int = 0


    internal var viewMain: View? = null
    private var userId = ""
    private var domainId = ""
    private var mRoleId = ""
    private var threadMain: CommonValue? = CommonValue()
    private var threadDataInfo: DataInfo? = DataInfo()
    private var mWorkStreamDataModelSet: MutableSet<String> = HashSet()
    private var threadId = ""
    private var bReadOnly = false
    private var mContext: Context? = null
    var threadDetailList: ArrayList<ThreadDetail> = ArrayList()
    private var threadImages: ArrayList<Addfiles> = ArrayList()
    private var threadMediaAll: ArrayList<Addfiles> = ArrayList()
    /**
     * Placeholder with every string empty and both numeric fields 0, so the field is never null
     * before a real attachment is assigned.
     */
    private var addfiles: Addfiles? = Addfiles("", 0, "", false, "", "", "", "", "", "", "", "", 0)
    private var dialogUpload: Dialog? = null
    private var textViewUploadPercentage: MyTextView_Roboto_Regular? = null
    private var roundedHorizontalProgressBar: CircleProgressBar? = null

    /**
     * To view content details by using proper values
     */
    private fun viewContentDetails() {
        // Builds the listener first and sends the request only when the network is up; with no
        // network nothing is shown and the screen stays as it was.
        val presenter = ContentDetailPresenter(
            apiServiceInterface,
            object : ContentDetailListener {
                override fun success(contentDetailResponse: ContentDetailResponse?) {
                    CollabticApplication.closeProgress()
                    if (contentDetailResponse != null) {
                        try {
                            // The first common value is taken as the thread head; with an empty
                            // list threadMain keeps its previous value.
                            threadDataInfo = contentDetailResponse.dataInfo
                            if (contentDetailResponse.dataInfo.commonValues.size > 0) {
                                threadMain = contentDetailResponse.dataInfo.commonValues[0]
                            }
                            // Appends rather than replaces, so calling this again without clearing
                            // threadDetailList adds a second header row.
                            threadDetailList.add(
                                ThreadDetail(
                                    1,
                                    contentDetailResponse.dataInfo,
                                    Post()
                                )
                            )
                            viewMain?.findViewById<LinearLayout>(R.id.frag_thread_det_ll_similar_field)?.visibility =
                                View.GONE

                            // Both workstream collections are reset before refilling, so a reload
                            // does not keep names from an earlier response.
                            mWorkStreamDataModelSet = HashSet()
                            selectedWorkstreamList = ArrayList()
                            // The !! throws when sidePanelMenu is null; the catch below then logs
                            // it and the rest of the screen setup is skipped.
                            val sidePanelMenuSize: Int =
                                threadDataInfo?.sidePanelMenu?.size!!
                            if (sidePanelMenuSize > 0) {
                                for (sidePanelMenu: SidePanelMenu in threadDataInfo?.sidePanelMenu!!) {
                                    // Only the side panel entry with id 6 is read for workstreams,
                                    // and the loop stops at the first match.
                                    if (sidePanelMenu.id != null && sidePanelMenu.id == 6) {
                                        val mArrayValueList: List<ArrayValue1> =
                                            sidePanelMenu.arrayValue
                                        for (arrayValue in mArrayValueList) {
                                            // The set keeps unique names while
                                            // selectedWorkstreamList keeps one datum per entry, so
                                            // duplicate names give one set element but two list
                                            // items.
                                            mWorkStreamDataModelSet.add(
                                                arrayValue.name
                                            )
                                            val datum = WorkstreamDatum()
                                            datum.workstreamId = arrayValue.id
                                            datum.workstreamName = arrayValue.name
                                            selectedWorkstreamList.add(datum)
                                        }
                                        break;
                                    }
                                }
                            }
                            updateReply()
                            showReminderTooltip()
                            // Replies are fetched only when the comment count is above zero;
                            // otherwise the send reminder is shown instead. A null comment throws
                            // here and is caught below.
                            if (threadMain?.comment!! > 0) {
                                getReplyList("", false)
                            } else {
                                showSendReminder()
                            }
                            updateAdapter(false)

                            // A close status flag of 1 triggers saveDraft(true) after the adapter
                            // is refreshed.
                            if (threadDataInfo?.closeStatusFlag == 1) {
                                saveDraft(true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("Teamspace", "getThreadDetail Exception $e")
                        }

                    }
                }

                override fun failure(throwable: Throwable) {
                    CollabticApplication.closeProgress()
                    Log.e("Teamspace", "getThreadDetail failure $throwable")
                }
            })
        // The set is cleared here too, before the request, so stale names are dropped even if the
        // response never arrives.
        if (CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext)
            mWorkStreamDataModelSet = HashSet()
            presenter.viewContentDetails(
                userId,
                domainId,
                threadId,
                1,
                1
            )
        }


    }

    /**
     * An empty postId is passed from the detail load; bUpdateReply and postId go to
     * ReplyPostListListener, which decides how the result is applied.
     */
    private fun getReplyList(postId: String, bUpdateReply: Boolean) {
        val presenter = ContentDetailPresenter(
            apiServiceInterface,
            ReplyPostListListener(bUpdateReply, this, postId)
        )
        if (CollabticApplication.isNetworkConnected(mContext)) {
            CollabticApplication.showProgress(mContext)
            presenter.postListApi(userId, domainId, threadId, postId)
        }
    }

    override fun onVisibilityChanged(bVisible: Boolean) {
        try {
            // Hides the reply cursor when the keyboard closes; showing the keyboard leaves the
            // cursor as it is.
            if (!bVisible) {
                viewMain?.findViewById<EditViewAvenirRoman>(R.id.frag_thread_det_et_reply)?.isCursorVisible = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * To handle profile item click event in thread detail screen
     *
     * @param position Adapter position
     * @param userId   User id
     */
    override fun onProfileClickThread(position: Int, userId: String) {
        try {
            // In read-only mode every click handler returns early and nothing opens.
            if (bReadOnly)
                return
            (mContext as MainActivity).switchFragment(
                ProfileFragment.newInstanceProfileId(userId), true, true
            )
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    override fun onItemClickDashboard(position: Int, postId: String, isMain: String) {
        try {
            if (bReadOnly) {
                return
            }
            // The thread id, main flag and post id travel as string arguments under the KEY_ names
            // the dashboard sheet reads.
            val threadDashboardFragment: BottomSheetDialogFragment =
                ThreadDashboardFragment()
            val args = Bundle()
            args.putString("KEY_THREAD_ID", threadId)
            args.putString("KEY_IS_MAIN", isMain)
            args.putString("KEY_POST_ID", postId)

            threadDashboardFragment.arguments = args
            threadDashboardFragment.show(
                requireFragmentManager(),
                threadDashboardFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onShareClickThread(position: Int, threadObj: DataInfo) {
        try {
            if (bReadOnly) {
                return
            }
            shareThreadPopup()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClickAttachment(position: Int, uploadContents: List<UploadContent>) {
        try {
            if (bReadOnly) return

            // Flag 4 and 5 open in WebViewActivity, flag 6 is opened as an external link, and
            // anything else opens the zoom viewer. A .tif file in either the 4/5 or default branch
            // goes to an ACTION_VIEW intent instead.
            val flagId: Int? = uploadContents[position].flagId
            if (flagId == 4 || flagId == 5) {
                val mUrl = uploadContents[position].filePath!!
                // The extension is the text after the last dot; with no dot, lastIndexOf gives -1
                // and the whole URL is used, e.g. "a/b.TIF" gives "TIF", which matches ignoring
                // case.
                val fileExtn = mUrl.substring(mUrl.lastIndexOf(".") + 1)

                if (fileExtn.equals("tif", ignoreCase = true)) {
                    // An empty URL opens nothing.
                    if (!mUrl.equals("", ignoreCase = true)) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                            if (mContext == null) return
                            mContext!!.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("webUrl", mUrl)
                    // WebViewActivity is given the thread id as its title along with the file
                    // size.
                    bundle.putString("fileSize", uploadContents[position].fileSize)
                    bundle.putString(
                        "title",
                        threadId
                    )
                    intent.putExtras(bundle)
                    requireActivity().startActivity(intent)
                }

            } else if (flagId != null && flagId == 6) {
                try {
                    val mUrl: String = uploadContents[position].filePath
                    if (!mUrl.equals("", ignoreCase = true)) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                            requireContext().startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } catch (e: Exception) {
                    Log.e("Teamspace", "Exception $e")
                }

            } else {
                val mUrl = uploadContents[position].filePath!!
                val fileExtn = mUrl.substring(mUrl.lastIndexOf(".") + 1)

                if (fileExtn.equals("tif", ignoreCase = true)) {
                    if (!mUrl.equals("", ignoreCase = true)) {

                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                            if (mContext == null) return
                            mContext!!.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else {

                    val intent = Intent(activity, ThreadDetailsImageZoomFragment::class.java)
                    intent.putExtra("KEY_COMMON_ATTACHMENTS", true)
                    intent.putExtra("KEY_PARTS", false)
                    intent.putExtra("KEY_CHAT", false)
                    intent.putExtra("fileId", position)
                    // The whole list and the clicked position are passed so the viewer can start
                    // at that item and page through the rest.
                    intent.putExtra("KEY_ATTACHMENTS", uploadContents as Serializable)
                    if (activity == null) return
                    activity!!.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Teamspace", "onItemClickAttachment Exception $e")
        }

    }

    override fun onEditMenu(view : View?, position: Int, itemId: Int, threadType: Int) {
        try {

            if (bReadOnly) return

            // Types 0 and 1 both open the same popup menu; any other type does nothing.
            when(threadType){
                0 ->{
                    showEditPopupMenu(view, position, itemId, threadType)
                }
                1 ->{

                    showEditPopupMenu(view, position, itemId, threadType)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onProgressUpdate(percentage: Int) {
        try {
            // 99 is treated as complete: the bar and label jump to 100%, and the dialog closes
            // only after the last item in threadMediaAll.
            if (percentage == 99) {
                if (uploadIndex == threadMediaAll.size) {
                    dialogUpload!!.dismiss()
                }
                Log.d("progressUploading", "showsomething")
                roundedHorizontalProgressBar!!.setProgress(100)
                textViewUploadPercentage!!.text = "100%"
            } else {
                // Zero and negative values are ignored so the bar never moves backwards to empty.
                if (percentage >= 1) {
                    roundedHorizontalProgressBar!!.setProgress(percentage)
                    textViewUploadPercentage!!.text = "$percentage%"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val returnUri = data?.data
        // Any result other than RESULT_OK, or an unknown request code, is ignored.
        if (requestCode == ATTACHMENT_CODE && resultCode == Activity.RESULT_OK) {
            try {
                val bundle = data?.extras
                // A missing or wrongly typed "ThreadImages" extra yields an empty list, which
                // replaces the current images.
                threadImages =
                    bundle?.getSerializable("ThreadImages") as? ArrayList<Addfiles>
                        ?: ArrayList()
                updateAttachmentCount()
            } catch (e: Exception) {
                Log.e("Teamspace", "onActivityResult Exception $e")
                e.printStackTrace()
            }


        } else if (requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK) {
            Log.d("Partsline", "onActivityResult CROP_IMAGE_ACTIVITY_REQUEST_CODE")
            try {
                val activityResult = CropImage.getActivityResult(data)
                // A null crop result throws here and is caught and logged, so no attachment screen
                // opens.
                val mFinaluri = activityResult!!.uriContent
                val realPath = CollabticApplication.getFilePathFromUri(mContext, mFinaluri)
                // The file name is the part after the last slash of the resolved path.
                val sourceFileName = realPath.substring(realPath.lastIndexOf("/") + 1)
                var mFileSize =""

                val file = File(realPath)
                // The size stays empty when the path does not point to an existing regular file.
                if (file.exists() && file.isFile) {
                    mFileSize = DeviceUtil.getFileSizeMegaBytesValue(file)

                }
                // Type 1 marks a cropped image; the video branch below uses 2 with the same
                // remaining fields.
                val addfiles = Addfiles(
                    realPath,
                    1,
                    "",
                    false,
                    "",
                    "",
                    mFileSize,
                    sourceFileName,
                    "",
                    "",
                    "",
                    "",
                    0
                )
                val attachmentsList =
                    ArrayList<Addfiles>()
                attachmentsList.add(addfiles)
                callAttachmentScreen2(attachmentsList, "")
            } catch (e: Exception) {
                Log.e("Partsline", "onActivityResult CROP_IMAGE_ACTIVITY_REQUEST_CODE Exception $e")
                e.printStackTrace()
            }
        } else if (requestCode == VIDEO_RECORD_CAMERA && resultCode == AppCompatActivity.RESULT_OK) {
            Log.d("Partsline", "onActivityResult VIDEO_RECORD_CAMERA")
            try {
                val mFinaluri = data?.data!!
                val realPath = CollabticApplication.getFilePathFromUri(mContext, mFinaluri)
                val sourceFileName = realPath.substring(realPath.lastIndexOf("/") + 1)
                var mFileSize = ""


                val file = File(realPath)
                if (file.exists() && file.isFile) {
                    mFileSize = DeviceUtil.getFileSizeMegaBytesValue(file)

                }
                val addfiles = Addfiles(
                    realPath,
                    2,
                    "",
                    false,
                    "",
                    "",
                    mFileSize,
                    sourceFileName,
                    "",
                    "",
                    "",
                    "",
                    0
                )
                val attachmentsList =
                    ArrayList<Addfiles>()
                attachmentsList.add(addfiles)
                // Unlike the crop case, the original video URI is passed on alongside the file
                // list.
                callAttachmentScreen2(attachmentsList, mFinaluri.toString())
            } catch (e: Exception) {
                Log.e("Partsline", "onActivityResult VIDEO_RECORD_CAMERA Exception $e")
                e.printStackTrace()
            }
        } else if (requestCode == ATTACHMENT_2_CODE && resultCode == Activity.RESULT_OK) {
            try {
                Log.d("Partsline", "onActivityResult ATTACHMENT_2_CODE")
                val bundle = data?.extras
                val attachments: ArrayList<Addfiles> =
                    bundle?.getSerializable("KEY_ATTACHMENT") as? ArrayList<Addfiles>
                        ?: ArrayList()
                // The thread author gets the owner popup; a non-author with role "3" gets the
                // owner popup with its last flag set; everyone else gets the consumer popup.
                if (userId == threadMain?.userId) {
                    threadOwnerPopup(attachments, true, false)
                } else {
                    if (mRoleId == "3") {
                        threadOwnerPopup(attachments, true, true)
                    } else {
                        threadConsumerPopup(attachments, true)
                    }
                }
            } catch (e: Exception) {
                Log.e("Partsline", "onActivityResult ATTACHMENT_2_CODE Exception $e")
                e.printStackTrace()
            }

        }
    }


}
