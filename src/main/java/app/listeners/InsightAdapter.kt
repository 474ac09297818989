package app.listeners

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.InsightItem

/**
 * The insight cards of the fasting page: while fasting it shows the fasting list, otherwise the
 * eating list; [items] is what is shown now.
 */
class InsightAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<InsightAdapter.CardHolder>() {

    val items = ArrayList<InsightItem>()
    private val eatingItems = ArrayList<InsightItem>()
    private val fastingItems = ArrayList<InsightItem>()
    private var phase = InsightPhase.EATING
    private var elapsedMillis = 0L

    /** While false the cards are not counted as seen (the page is covered). */
    var isActive = true

    class CardHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    /** Whether there is a card to show in the fasting (true) or eating part. */
    fun hasContent(isFasting: Boolean): Boolean =
        if (isFasting) fastingItems.isNotEmpty() else eatingItems.isNotEmpty()

    /** Shows the cards of [newPhase]; [elapsed] is how long the current part has lasted. */
    fun updatePhase(newPhase: InsightPhase, elapsed: Long) {
        elapsedMillis = elapsed
        if (newPhase == phase && items.isNotEmpty()) return
        phase = newPhase
        showPhase()
    }

    /** The page went away: the cards stop counting as seen. */
    fun stopTimer() {
        isActive = false
    }

    private fun showPhase() {
        items.clear()
        items.addAll(if (phase == InsightPhase.FASTING) fastingItems else eatingItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val density = parent.resources.displayMetrics.density
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams((200 * density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setPadding((12 * density).toInt(), 0, (12 * density).toInt(), 0)
            setBackgroundColor(0xFFE8F5E9.toInt())
            setTextColor(0xFF212121.toInt())
        }
        return CardHolder(view)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.titleView.text = items[position].coverPage?.title?.text ?: ""
    }

    companion object {
        /** Gives [adapter] its eating-part cards ([eating]) and fasting-part cards ([fasting]). */
        @JvmStatic
        fun submit(adapter: InsightAdapter, eating: List<InsightItem>, fasting: List<InsightItem>) {
            adapter.eatingItems.clear()
            adapter.eatingItems.addAll(eating)
            adapter.fastingItems.clear()
            adapter.fastingItems.addAll(fasting)
            adapter.showPhase()
        }
    }
}
