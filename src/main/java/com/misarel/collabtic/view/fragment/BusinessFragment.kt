/*
 * Shows the business entry screen, clears the locally stored tables when created, and sends the
 * user to sign-up or login. The isFromIntro flag lives in the arguments, so it is read on demand
 * and survives recreation of the fragment. onCreateView must set mContext before listeners() runs,
 * because the back handler uses it to build its Intent. Each time the fragment resumes, the
 * hardware back key is hooked on the root view and closes the whole activity.
 */
package com.misarel.collabtic.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.misarel.collabtic.R
import com.misarel.collabtic.database.AppDatabase
import com.misarel.collabtic.database.DatabaseRunner
import com.misarel.collabtic.root.CollabticApplication
import com.misarel.collabtic.utility.ThemeChange
import com.misarel.collabtic.view.activity.MainActivity

/*BUSINESS LOGIN*/
class BusinessFragment() : Fragment() {

    /**
     * Puts the flag in the arguments Bundle, which is kept when the system recreates the fragment
     * through the no-arg constructor.
     */
    constructor(isFromIntro: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("KEY_FROM_INTRO", isFromIntro) }
    }

    /**
     * Uses requireArguments(), so an instance made with the no-arg constructor and given no
     * arguments throws here on the first back click.
     */
    private val isFromIntro: Boolean get() = requireArguments().getBoolean("KEY_FROM_INTRO")

    internal lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clear the locally stored tables
        try{
            // The deletes run inside the block posted to DatabaseRunner, so the surrounding try
            // only covers posting the block, not the deletes.
            DatabaseRunner.post {
                val db = AppDatabase.getInstance()
                db.workStreamDao.deleteAll()
                db.myStuffDataDao.deleteAll()
                db.threadReplyDao.deleteAll()
                db.workStreamChatDao.deleteAll()
                db.escalationChatDao.deleteAll()
                db.newThreadDraftDao.deleteAll()
                db.groupMessageDao.deleteAll()
                db.groupMessageListDao.deleteAll()
                db.profanityDao.deleteAll()
            }
        }catch (e: Exception){e.printStackTrace()}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_business, container, false)

        // The cast throws if the fragment is not attached to a FragmentActivity, and later clicks
        // depend on this field being set here.
        mContext = activity as FragmentActivity

        ThemeChange.changeStatusBarColor(mContext, R.color.grey84)

        init(view)
        listeners(view)

        return view
    }



    private fun listeners(view: View) {

        // Coming from the intro, it pops the back stack. Otherwise it starts MainActivity in a
        // cleared task with the extra viewpager_position set to 9.
        view.findViewById<RelativeLayout>(R.id.frag_business_rl_back).setOnClickListener {
            if (isFromIntro) {
                (context as MainActivity).supportFragmentManager.popBackStackImmediate()
            } else {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("viewpager_position", 9)
                startActivity(intent)
            }
        }

        // The new-account and login buttons open the same BusinessLoginFragment, and only
        // KEY_SIGN_UP differs: true here, false below.
        view.findViewById<RelativeLayout>(R.id.frag_business_rl_new_account).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("KEY_SIGN_UP", true)

            val businessLoginFragment = BusinessLoginFragment()
            businessLoginFragment.arguments = bundle

            (activity as MainActivity).switchFragment(businessLoginFragment, true, true)
        }

        view.findViewById<RelativeLayout>(R.id.frag_business_rl_login).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("KEY_SIGN_UP", false)

            val businessLoginFragment = BusinessLoginFragment()
            businessLoginFragment.arguments = bundle

            (activity as MainActivity).switchFragment(businessLoginFragment, true, true)
        }


    }

    override fun onResume() {
        super.onResume()
        // The keyboard is hidden on every resume, before the view check, so it is hidden even when
        // the view is null.
        CollabticApplication.hideKeyboard(context)
        try {
            // Stops early when there is no view, because requireView() below would throw.
            if (view == null) {
                return
            }

            // The root view must be focusable and focused to receive key events at all.
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    // Acts on ACTION_UP only, so one press calls backMethod once and not also on
                    // key down.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        backMethod()
                    }
                }

                // Returning false leaves the key event unconsumed, so other handlers may still see
                // it.
                false
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Finishes the host activity, not just this fragment, unlike the intro path of the on-screen
     * back button.
     */
    private fun backMethod() {
        try {
            if (activity != null) {
                activity?.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun init(view: View) {


    }
}
