/*
 * Shows a bottom sheet that lists the message types from one group's first chat configuration, and
 * sends a changed setting to the server when an item in that list is checked. newInstance stores
 * the GroupMessage as JSON in the arguments, and onCreate parses it back into groupMessage.
 * onCreateView then injects the API service, reads the user and domain ids, inflates the layout
 * and fills the list. Adapter checks reach onItemCheck, which calls updateChatConfigSettings. A
 * progress bar shows while the request runs. A "Success" status publishes a "KEY_CHAT_MUTE"
 * fragment result carrying the workstream id, the update type and the value.
 */
package com.misarel.collabtic.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.GroupChat.GroupMessage
import com.misarel.collabtic.model.response.GroupChat.MessageType
import com.misarel.collabtic.network.IAPIServiceInterface
import com.misarel.collabtic.objects.UniversalPreferences
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.DeviceUtil
import com.misarel.collabtic.view.adapter.ChatMuteAdapter
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogChatMuteFragment : BottomSheetDialogFragment(), ChatMuteAdapter.OnClickListener {

    /**
     * This default stays in place unless onCreate finds "KEY_GROUP_MESSAGE" in the arguments.
     */
    var groupMessage = DeviceUtil.getEmptyGroupMessage()
    /**
     * Holds the first configuration's message types. It stays empty when the group has no
     * configurations.
     */
    private var itemList: ArrayList<MessageType> = ArrayList()
    lateinit var languageAdapter: ChatMuteAdapter
    /**
     * Set in onCreateView. updateChatConfigSettings reads it, so a request must not be made before
     * the view is created.
     */
    private lateinit var mDomainId: String
    private lateinit var mUserId: String
    private var viewMain: View? = null

    @Inject
    lateinit var mApiServiceInterface: IAPIServiceInterface

    /**
     * Set to the host activity in onCreateView. The title string and the toasts use it.
     */
    internal lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        arguments?.getString("KEY_GROUP_MESSAGE")?.let { groupMessage = Gson().fromJson(it, GroupMessage::class.java) }
    }

    companion object {
        @JvmStatic
        fun newInstance(groupMessageTemp: GroupMessage): DialogChatMuteFragment {
            val newFragment = DialogChatMuteFragment()
            // The group goes into the arguments (as JSON: it is neither Parcelable nor Serializable), so a recreated sheet has it.
            newFragment.arguments = Bundle().apply { putString("KEY_GROUP_MESSAGE", Gson().toJson(groupMessageTemp)) }
            return newFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        (activity?.application as CollabticApplication?)!!.component.inject(this)

        mContext = activity!!

        mUserId = UniversalPreferences.getInstance().get("_SharedUserId", "") as String
        mDomainId = UniversalPreferences.getInstance().get("_SharedPref_domainId", "") as String

        viewMain =  inflater.inflate(R.layout.dialog_chat_mute, container, false)

        // Must follow the inflate, because initAdapter reaches the RecyclerView through the
        // viewMain field.
        initViews(viewMain!!)

        listeners(viewMain!!)

        return viewMain
    }

    override fun onStart() {
        super.onStart()

        // The fragment's view sits inside the sheet container. Expanding with skipCollapsed opens
        // the sheet at full height, and dragging it down hides it instead of stopping at a peek
        // height.
        val bottomSheet = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = true
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun initViews(viewMain: View) {

        // For example, the title resource followed by a space and the group name gives "<title>
        // Sales Team".
        val groupTitle = mContext.getString(R.string.chat_settings_title) + " "+ groupMessage.groupName

        viewMain.findViewById<MyTextView_Roboto_Regular>(R.id.dialog_chat_mute_tv_title).text = groupTitle

        val linearLayoutManager = LinearLayoutManager(getContext())
        viewMain.findViewById<RecyclerView>(R.id.dialog_chat_mute_rv).layoutManager = linearLayoutManager

        initAdapter()
    }

    private fun initAdapter(){

        // Only configuration 0 is shown. If the list is empty, the RecyclerView is left without an
        // adapter.
        if(groupMessage.chatConfigurations?.size!! > 0){
            itemList = groupMessage.chatConfigurations!![0].messageTypes  as ArrayList<MessageType>

            languageAdapter = ChatMuteAdapter(requireContext(), itemList)

            viewMain?.findViewById<RecyclerView>(R.id.dialog_chat_mute_rv)?.adapter = languageAdapter
            // Registering this fragment routes each item check to onItemCheck.
            languageAdapter.setOnClickListener(this)
            languageAdapter.notifyDataSetChanged()
        }
    }

    private fun listeners(viewMain: View) {

    }

    private fun updateChatConfigSettings(position: Int, updateType: String, updateValue: Int){

        val chatConfigObservable = mApiServiceInterface.updateChatConfigSettings( "dG9wZml4MTIz", mUserId, mDomainId, groupMessage.workstreamId!!, groupMessage.type!!, updateType, updateValue)
        // The spinner is shown after the call is built but before it is enqueued. Each callback
        // below hides it again.
        showHideProgressBar(true)
        chatConfigObservable.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("Collabtic", "updateChatConfigSettings onFailure "+ t.message)
                t.printStackTrace()
                // On a network failure the error is only logged; the user sees no toast.
                showHideProgressBar(false)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    showHideProgressBar(false)
                    if (response.isSuccessful && response.body() != null) {
                        // The body is read as a string once. A non-JSON body throws, and the catch
                        // below only logs it.
                        var obj = JSONObject(response.body()!!.string())
                        var mStatusValue = ""
                        if(obj.has("status")){
                            mStatusValue = obj.getString("status")
                            // The comparison ignores case, so "success" also counts. Any status
                            // other than Success or Failure does nothing.
                            if(mStatusValue.equals("Success",true)) {

                                val bundle = Bundle()
                                bundle.putInt("id", groupMessage?.workstreamId!!)
                                bundle.putString("KEY_CHAT_MSG_TYPE", updateType)
                                bundle.putInt("KEY_CHAT_MSG_VALUE", updateValue)
                                // Delivered to a listener registered on the parent fragment
                                // manager under "KEY_CHAT_MUTE". The item list shown in this sheet
                                // is not updated here.
                                parentFragmentManager.setFragmentResult("KEY_CHAT_MUTE", bundle)

                            }
                            else if(mStatusValue.equals("Failure",true)) {
                                val mAlertMessage = obj.getString("status")
                                displayToast(mAlertMessage.toString())
                            }
                        }
                    }
                }catch (e: Exception){
                    Log.e("Collabtic", "updateChatConfigSettings onResponse Exception "+ e)
                    e.printStackTrace()
                }
            }
        })
    }

    private fun updateAdapter(bMoveToTop : Boolean){
    }

    private fun showHideProgressBar(bShow: Boolean){
        try {

            // If viewMain is null or the bar is missing, the safe calls leave the visibility
            // unchanged.
            if(bShow)
                viewMain?.findViewById<ProgressBar>(R.id.dialog_chat_mute_Progress_Bar)?.visibility = View.VISIBLE
            else
                viewMain?.findViewById<ProgressBar>(R.id.dialog_chat_mute_Progress_Bar)?.visibility = View.GONE
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    private fun displayToast(mAlertMessage: String) {
        try {
            // An empty message falls back to the fixed connectivity text.
            Toast.makeText(mContext, if(mAlertMessage.length > 0) mAlertMessage else "Server not responding, please check your Internet connection.", Toast.LENGTH_LONG)
                .show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemCheck(position: Int, updateType:String, checkedValue : Int) {

        // The position is passed along, but the request body is built only from the update type
        // and the value.
        updateChatConfigSettings(position, updateType, checkedValue)
    }
}
