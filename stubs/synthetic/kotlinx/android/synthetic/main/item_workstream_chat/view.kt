// Stands in for the accessors the retired kotlinx.android.synthetic plugin generated for layout item_workstream_chat (View receiver): one property per id the app uses.
package kotlinx.android.synthetic.main.item_workstream_chat.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.misarel.collabtic.R

val View.item_workstream_chat_tv_count: TextView get() = findViewById<TextView>(R.id.item_workstream_chat_tv_count)
val View.item_workstream_chat_rl_count: RelativeLayout get() = findViewById<RelativeLayout>(R.id.item_workstream_chat_rl_count)
val View.item_workstream_chat_tv_time: TextView get() = findViewById<TextView>(R.id.item_workstream_chat_tv_time)
val View.item_workstream_chat_tv_content: TextView get() = findViewById<TextView>(R.id.item_workstream_chat_tv_content)
val View.item_workstream_chat_iv_mute: ImageView get() = findViewById<ImageView>(R.id.item_workstream_chat_iv_mute)
val View.item_workstream_chat_tv_user: TextView get() = findViewById<TextView>(R.id.item_workstream_chat_tv_user)
val View.item_workstream_chat_iv_thumbnail: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.item_workstream_chat_iv_thumbnail)
val View.item_workstream_chat_rl_thumbnail: RelativeLayout get() = findViewById<RelativeLayout>(R.id.item_workstream_chat_rl_thumbnail)
val View.item_workstream_chat_rl_tile: RelativeLayout get() = findViewById<RelativeLayout>(R.id.item_workstream_chat_rl_tile)
val View.item_workstream_chat_tv_type: TextView get() = findViewById<TextView>(R.id.item_workstream_chat_tv_type)
val View.item_workstream_chat_view_menu: View get() = findViewById<View>(R.id.item_workstream_chat_view_menu)
