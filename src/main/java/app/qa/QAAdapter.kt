/*
 * Shows question rows built in code, each a vertical LinearLayout with a bold question over its
 * answer. It remembers which rows are open as a set of adapter positions; a tap flips that row's
 * entry and rebinds just that row.
 */
package app.qa

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import selnevia.instagram.video.downloader.photo.data.QABean

/**
 * The questions of the help page. Each row shows its question; a tap shows or hides its answer
 * below it.
 */
class QAAdapter(private val context: Context) : ListAdapter<QABean, QAAdapter.ItemHolder>(SameItem) {

    /** Positions whose answer is shown. */
    private val expanded = HashSet<Int>()

    class ItemHolder(root: LinearLayout, val question: TextView, val answer: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // 16dp in pixels, used for all four sides of the row.
        val padding = SizeUtils.dp2px(16f)
        val question = TextView(context).apply {
            textSize = 15f
            setTypeface(typeface, Typeface.BOLD)
        }
        val answer = TextView(context).apply {
            textSize = 14f
            setPadding(0, SizeUtils.dp2px(8f), 0, 0)
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            addView(question)
            addView(answer)
        }
        return ItemHolder(root, question, answer)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.question.text = item.question
        holder.answer.text = item.answer
        // Set on every bind because holders are reused; a recycled row would otherwise keep the
        // previous row's open state.
        holder.answer.visibility = if (position in expanded) TextView.VISIBLE else TextView.GONE
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than taken from the bind, since the row may
            // have moved; NO_POSITION means the row is leaving the list.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            // Toggles the entry: for position 2, the first tap adds it and opens the answer, and
            // the next tap removes it and hides the answer.
            if (!expanded.remove(at)) expanded.add(at)
            notifyItemChanged(at)
        }
    }

    private object SameItem : DiffUtil.ItemCallback<QABean>() {
        /**
         * Rows count as the same item when their question text matches.
         */
        override fun areItemsTheSame(oldItem: QABean, newItem: QABean): Boolean = oldItem.question == newItem.question

        override fun areContentsTheSame(oldItem: QABean, newItem: QABean): Boolean = oldItem == newItem
    }
}
