/*
 * Shows two tabs over a ViewPager2, each page a MyThreadsFragment whose type is its position plus
 * one. The toolbar keeps the first title, hides the menu icon and finishes the screen on back.
 */
package com.misarel.collabtic.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.misarel.collabtic.R
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.MyThreadsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Hosts the thread charts: the user's own threads (type 1) and the team's threads (type 2). */
class MyThreadsActivity : AppCompatActivity() {
    private val titles = arrayOf("My Threads", "Team Threads")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_threads)
        findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title_left).text = titles[0]
        findViewById<ImageView>(R.id.toolbar_common_iv_menu).visibility = View.GONE
        findViewById<ImageView>(R.id.toolbar_common_iv_back).setOnClickListener { finish() }
        val viewPager = findViewById<ViewPager2>(R.id.activity_my_threads_viewPager2)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            // Pages count from zero but fragment types from one, so position 0 gives type 1 and
            // position 1 gives type 2.
            override fun createFragment(position: Int): Fragment = MyThreadsFragment.newInstance(position + 1)
        }
        // The mediator labels each tab from titles by the adapter's position, so titles must keep
        // the adapter's order and size. attach() runs only after the adapter is set.
        TabLayoutMediator(findViewById<TabLayout>(R.id.activity_my_threads_tabLayout), viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
