/*
 * Lists speed choices in a RecyclerView, drawing the selected one with a visible check view,
 * accent color and, on Android P and later, a medium text style; tapping a row hands its SpeedItem
 * to the callback. Selection lives in each item's selected flag, so callers change the flags and
 * then notify the adapter to redraw.
 */
package app.playcontrol

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import instagram.video.downloader.story.saver.ig.R
import androidx.core.content.ContextCompat
import click.throttle.setTrackedClickListener

class SpeedAdapter(
    private val speedList: ArrayList<SpeedItem>,
    private val onSpeedClick: (SpeedItem) -> Unit,

    ) :
    RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_speed_item_layout, parent, false)
        return SpeedViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
        val item = speedList[position]
        holder.nameView.text = item.text
        holder.selectedView.visibility =
            if (item.selected) View.VISIBLE
            else View.GONE
        holder.nameView.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (item.selected) R.color.colorAccent else R.color.white
            )
        )
        // Below Android P the style is not applied, so only the color and the check view show the
        // selection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.nameView.setTextAppearance(if (item.selected) R.style.TextBase_Medium else R.style.TextBase_Regular)
        }
        // The click listener is given 500 and the item bound at this position.
        holder.itemView.setTrackedClickListener(500) {
            onSpeedClick.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return speedList.size
    }

    inner class SpeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row layout must contain tvName and ivSelected; a missing id fails here when the
         * holder is created.
         */
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
        val selectedView: View = itemView.findViewById<View>(R.id.ivSelected)!!
    }

}
