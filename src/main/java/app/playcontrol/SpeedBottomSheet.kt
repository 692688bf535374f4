/*
 * Bottom sheet that lets the user pick a playback speed from the fixed SPEEDS list. The selection
 * starts at the item equal to the initial speed, or the first item (3.0x) when none matches, and
 * is marked on the shared items once the binding is ready. Picking a row stores it, passes its
 * float speed to the host callback and dismisses the sheet.
 */
package app.playcontrol

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.compose.TaggedCallback
import app.core.ScreenMetrics
import app.dialogs.BindingBottomDialog
import app.ui.binding.RecyclerListBinding
import instagram.video.downloader.story.saver.ig.R
import com.blankj.utilcode.util.SizeUtils

class SpeedBottomSheet(
    private val mContext: Context,
    private val fullWidth: Boolean,
    private val initialSpeed: Float,
    private val host: TaggedCallback
) : BindingBottomDialog<RecyclerListBinding>() {

    lateinit var selectedSpeed: SpeedItem
        private set

    init {
        SPEEDS.apply {
            // Exact float comparison: an initial speed of 1.25 matches nothing and falls back to
            // 3.0x.
            var speed: SpeedItem? = firstOrNull { it.speed == initialSpeed }
            if (speed == null) {
                speed = first()
            }
            selectedSpeed = speed

        }
    }

    private val adapter by lazy { SpeedAdapter(SPEEDS) { callback(it) } }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RecyclerListBinding {
        val viewBinding = RecyclerListBinding.inflate(inflater, group, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding
    }

    override fun onBindingReady() {
        (binding as RecyclerListBinding).recyclerView.adapter = adapter
        (binding as RecyclerListBinding).recyclerView.layoutManager = LinearLayoutManager(mContext)
        refreshSelection()
    }

    private fun refreshSelection() {
        val oldSelected = selectedSpeed
        SPEEDS.forEach {
            // SpeedItem does not override equals, so this compares identity: only the very object
            // held in SPEEDS gets marked.
            it.selected = it.equals(oldSelected)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // fullWidth gives a fixed width of 360 dp; otherwise the container matches its parent.
        if (fullWidth) {
            (binding as RecyclerListBinding).containerLayout.run {
                val layoutParams = this.layoutParams
                val screenWidthPixels = ScreenMetrics.screenWidthPixels
                layoutParams.width = SizeUtils.dp2px(360.0f)
                this.layoutParams = layoutParams
            }
        } else {
            (binding as RecyclerListBinding).containerLayout.run {
                val layoutParams = this.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Called from the adapter's row click; the list is not refreshed here because the sheet closes
     * at once.
     */
    private fun callback(speed: SpeedItem) {
        selectedSpeed = speed
        this.host.invoke(speed.speed)
        dismiss()
    }

    companion object {
        /**
         * One list shared by every sheet and adapter, so selected flags set by one sheet stay on
         * the items until the next refreshSelection.
         */
        val SPEEDS = arrayListOf(
            SpeedItem(
                "3.0x", R.drawable.ic_speed_3_0, 3.0f,
            ),
            SpeedItem(
                "2.0x", R.drawable.ic_speed_2_0, 2.0f,
            ),
            SpeedItem(
                "1.5x", R.drawable.ic_speed_1_5, 1.5f,
            ),
            SpeedItem(
                "1.0x", R.drawable.ic_speed_1_0, 1.0f,
            ),
            SpeedItem(
                "0.5x", R.drawable.ic_speed_0_5, 0.5f,
            ),
        )
    }
}
