/*
 * Shows a workstream's inventory as a two-page swipe view with tabs, and a frame container that
 * stacks inventory screens on top of the pager. The WorkstreamDatum read in onCreate is passed to
 * every fragment made here and to the new-equipment screen. The static refreshList value lets
 * other code ask for the pager to be rebuilt on a chosen page at the next onResume. On back, an
 * overlaid InventoryFragment or NewInventoryFragment is popped before the activity closes.
 */
package com.misarel.collabtic.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.misarel.collabtic.R
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum
import com.misarel.collabtic.model.response.inventory.InventoryItem
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular
import com.misarel.collabtic.view.fragment.InventoryFragment
import com.misarel.collabtic.view.fragment.NewInventoryFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Acts as the InventoryListener for its fragments, so an item picked in a list is opened as a
 * detail screen stacked over the pager.
 */
class InventoryActivity : AppCompatActivity(), InventoryFragment.InventoryListener {

    lateinit var mContext: Context
    var dialogInventory: BottomSheetDialog? = null
    /**
     * Because the value sits in the companion, it is shared by every instance and outlives any
     * single activity; onResume reads it and resets it to -1 once used.
     */
    companion object{
        // Page to show again on resume; -1 means no refresh is pending
        var refreshList: Int = -1
    }

    var workstreamObj: WorkstreamDatum = WorkstreamDatum()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory)
        // If the extra is missing or holds another type, this cast throws, so any caller must put
        // a WorkstreamDatum under this key.
        workstreamObj =  intent.getParcelableExtra<Parcelable>("EXTRA_WORKSTREAM") as WorkstreamDatum
        // mContext must be set before initViews, because the tab configuration and the page
        // callback load drawables through it.
        mContext = this
        this.initViews()
        listeners()
    }

    private fun initViews() {
        try {
            findViewById<MyTextView_Roboto_Regular>(R.id.toolbar_common_tv_title_left).text = "Inventory"
            findViewById<ImageView>(R.id.toolbar_common_iv_menu).visibility = View.GONE
            // Passing -1 builds the pager on its default first page and skips the jump and the
            // notify step.
            this.initPagerAdapter(-1)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun listeners() {

        findViewById<ImageView>(R.id.toolbar_common_iv_back).setOnClickListener {
            this.finish()
        }
        findViewById<ImageView>(R.id.activity_inventory_iv_plus).setOnClickListener {
            this.dialogNewInventory()
        }

        // Keeps the tab icons in step with the visible page: the selected page's icon is orange
        // and the other is grey, so page 1 gives grey product and orange warehouse icons.
        findViewById<ViewPager2>(R.id.activity_inventory_viewPager2)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        try {
                            findViewById<TabLayout>(R.id.activity_inventory_tabLayout).getTabAt(0)?.icon =
                                ResourcesCompat.getDrawable(
                                    mContext.resources,
                                    R.drawable.ic_warehouse_product_orange_svg,
                                    null
                                )
                            findViewById<TabLayout>(R.id.activity_inventory_tabLayout).getTabAt(1)?.icon =
                                ResourcesCompat.getDrawable(
                                    mContext.resources,
                                    R.drawable.ic_warehouse_grey_svg,
                                    null
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (position == 1) {
                        try {
                            findViewById<TabLayout>(R.id.activity_inventory_tabLayout).getTabAt(0)?.icon =
                                ResourcesCompat.getDrawable(
                                    mContext.resources,
                                    R.drawable.ic_warehouse_product_grey_svg,
                                    null
                                )
                            findViewById<TabLayout>(R.id.activity_inventory_tabLayout).getTabAt(1)?.icon =
                                ResourcesCompat.getDrawable(
                                    mContext.resources,
                                    R.drawable.ic_warehouse_orange_svg,
                                    null
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    super.onPageSelected(position)
                }
            })
    }

    /**
     * Page 0 is a detail fragment with empty id and warehouse name, and page 1 is the plain list.
     * Both use the !! operator, so a null workstream throws when a page is created.
     */
    private class FragmentSlidePagerAdapter(fa: FragmentActivity,private val workstreamObj: WorkstreamDatum?) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                InventoryFragment.newInstanceDetail(workstreamObj!!,"","")
            } else {
                InventoryFragment.newInstance(workstreamObj!!)
            }
        }
    }

    fun initPagerAdapter(position: Int){
        val pagerAdapter = FragmentSlidePagerAdapter(this,workstreamObj)
        findViewById<ViewPager2>(R.id.activity_inventory_viewPager2).adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        findViewById<ViewPager2>(R.id.activity_inventory_viewPager2).offscreenPageLimit = 2
        Log.d("Crewlink","initPagerAdapter position $position  ")
        // A real position moves the pager to that page and refreshes it. For example, refreshList
        // = 1 leads onResume to call this with 1, which opens the Warehouse page.
        if(position!=-1){
            findViewById<ViewPager2>(R.id.activity_inventory_viewPager2).currentItem = position
            pagerAdapter.notifyDataSetChanged()
            Log.d("Crewlink","initPagerAdapter position $position notifyDataSetChanged ")
        }
        // Each call attaches a new mediator to the freshly set adapter. Position 0 gets the "Parts
        // & Equipment" title and equipment icon, and every other position keeps the "Warehouse"
        // title and grey warehouse icon.
        TabLayoutMediator(
            findViewById(R.id.activity_inventory_tabLayout),
            findViewById(R.id.activity_inventory_viewPager2)
        ) { tab, position ->
            var title = "Warehouse"
            var drawable = ResourcesCompat.getDrawable(
                mContext.resources,
                R.drawable.ic_warehouse_grey_svg,
                null
            )
            if (position == 0) {
                title = "Parts & Equipment"
                drawable = ResourcesCompat.getDrawable(mContext.resources, R.drawable.dts_equipment, null)
            }
            tab.text = title
            tab.icon = drawable
        }.attach()
    }

    override fun onInventorySelect(inventoryItem: InventoryItem) {
        try {
            Log.d("Crewlink","onInventorySelect  ")
            // Opens a detail screen filtered to the chosen item's id and warehouse name, stacked
            // over the pager rather than replacing a pager page.
            switchFragment(InventoryFragment.newInstanceDetail(workstreamObj,inventoryItem.id,inventoryItem.wareHouseName))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun switchFragment(mFragment: Fragment) {
        try {
            var fragmentManager: FragmentManager? = null
            fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager!!.beginTransaction()
            // The fragment is added, not replaced, so the pager stays underneath. The back-stack
            // entry named after the fragment's class lets a back press remove only this overlay.
            fragmentTransaction.add(R.id.activity_inventory_fl_frag_container, mFragment, mFragment.tag)
            fragmentTransaction.addToBackStack(
                mFragment::class.java.simpleName
            )
            fragmentTransaction.commit()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        try {
            Log.e("Crewlink","onBackPressed ")
            // findFragmentById returns the fragment most recently added to the overlay container,
            // so the top stacked screen decides how back is handled.
            val mFrag: Fragment? =
                supportFragmentManager.findFragmentById(R.id.activity_inventory_fl_frag_container)

            if(mFrag is InventoryFragment){
                Log.e("Crewlink","onBackPressed InventoryFragment")
                supportFragmentManager.popBackStackImmediate()
            }else if(mFrag is NewInventoryFragment){
                Log.e("Crewlink","onBackPressed NewInventoryFragment")
                supportFragmentManager.popBackStackImmediate()
            }else{
                // With no overlay on top, a single remaining back-stack entry closes the whole
                // activity, and any other count falls back to the default back handling.
                if (supportFragmentManager.backStackEntryCount == 1) {
                    Log.e("Crewlink","onBackPressed supportFragmentManager.backStackEntryCount == 1")
                    finish()
                }else{
                    super.onBackPressed()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // This only rebuilds the pager when another screen has set refreshList. Resetting the
            // value afterwards stops every later resume from rebuilding the pager again.
            if(refreshList!=-1){
                initPagerAdapter(refreshList)
                refreshList = -1
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun dialogNewInventory() {
        try {
            // Each call builds and shows a new sheet and stores it in dialogInventory, which the
            // option handlers below use to dismiss it.
            dialogInventory = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.dialog_new_inventory, null)
            dialogInventory!!.setContentView(view)
            dialogInventory!!.show()

            val tv_new_part =
                view.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_new_inventory_tv_new_part)
            val tv_new_equpment =
                view.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_new_inventory_tv_new_equipment)
            val tv_warehouse =
                view.findViewById<MyTextView_Roboto_Medium>(R.id.dialog_new_inventory_tv_warehouse)

            tv_new_part.setOnClickListener {
                dialogInventory!!.dismiss()
            }
            tv_new_equpment.setOnClickListener {
                dialogInventory!!.dismiss()
                val extras = Bundle()
                // Uses the same key that onCreate reads, so the next screen gets this workstream
                // in the same way.
                extras.putParcelable(
                    "EXTRA_WORKSTREAM",
                    workstreamObj
                )
                val ip = Intent(this, NewEquipmentActivity::class.java)
                ip.putExtras(extras)
                startActivity(ip)
            }
            tv_warehouse.setOnClickListener {
                dialogInventory!!.dismiss()
                // Shows the new-warehouse form over the pager. onBackPressed pops it when it is
                // the top fragment in the container.
                switchFragment(NewInventoryFragment.newInstance(workstreamObj))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
