/*
 * Shows a list of EventBean entries as RecyclerView rows, with each row's banner loaded through
 * Glide, its name as the title and its begin and end dates as text. Row taps go through
 * setTrackedClickListener with 500 as its argument and then reach the click callback passed to the
 * constructor, which receives the tapped bean.
 */
package app.event

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EventItemBaseBinding
import com.bumptech.glide.Glide
import selnevia.instagram.video.downloader.photo.event.EventActivity
import app.language.LanguageOptions
import click.throttle.setTrackedClickListener
import java.text.DateFormat
import java.util.Date

class EventAdapter(private val activity: EventActivity, private val events: ArrayList<EventBean>, private val clickListener: (EventBean) -> Unit) :
        RecyclerView.Adapter<EventAdapter.EventViewHolder>() {
    inner class EventViewHolder(val binding: EventItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val bean = events[position]
        with(activity) {
            // Glide is scoped to the activity, so banner loads follow that activity's lifecycle.
            Glide.with(this).load(bean.bannerUrl).into(holder.binding.iconView)
            holder.itemView.setTrackedClickListener(500) {
                //点击
                clickListener.invoke(bean)
            }
            holder.binding.titleView.setText(bean.name)
            //date
            val dateView: TextView = holder.binding.descView
            // beginTime and endTime hold epoch milliseconds, as EventConfigLoader produces them.
            val beginDate = Date(bean.beginTime)
            val endDate = Date(bean.endTime)
            // A new MEDIUM formatter is built on each bind from the locale that
            // LanguageOptions.findLanguage(false) returns, so both dates follow the app's chosen
            // language, and the two formatted dates are joined by a full-width tilde.
            val df = DateFormat.getDateInstance(DateFormat.MEDIUM, LanguageOptions.findLanguage(false).locale)
            dateView.setText(df.format(beginDate) + " ～ " + df.format(endDate))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val inflater = LayoutInflater.from(activity)
        return EventViewHolder(EventItemBaseBinding.inflate(inflater, parent, false))
    }
}
