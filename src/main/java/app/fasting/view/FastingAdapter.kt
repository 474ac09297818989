/*
 * Feeds a RecyclerView of fasting-plan rows from the items list and sends an analytics event for
 * rows that become fully visible. onCreateViewHolder picks a holder class and layout from each
 * item type's viewType, and onBindViewHolder passes the ItemData to that holder. Attaching stores
 * the RecyclerView and adds a scroll listener that calls logVisibleItems; detaching clears the
 * reference, which turns logVisibleItems into a no-op.
 */
package app.fasting.view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.UserProfileStore
import app.analytics.NotificationHelpers
import app.text.Strings
import app.ui.listeners.FastingPlanNavigator
import priritix.zero.fastingtracker.weightloss.R

class FastingAdapter(val activity: FragmentActivity, val callback: FastingPlanNavigator?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ItemData>()
    /**
     * Event names already sent; only membership is checked, so each name is sent at most once per
     * adapter instance.
     */
    val loggedMessages = LinkedHashSet<String>()

    var recyclerView: RecyclerView? = null

    /**
     * Walks the laid-out children and logs only rows that are wholly on screen; clipped, hidden or
     * zero-sized rows are skipped and may be logged on a later scroll.
     */
    fun logVisibleItems() {
        val recyclerView = this.recyclerView ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val count = layoutManager.childCount
        for (v in 0 until count) {
            val view = layoutManager.getChildAt(v) ?: continue
            val position = recyclerView?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION

            if (position == RecyclerView.NO_POSITION || position >= items.size) continue
            val pRV = this.recyclerView ?: continue

            if (view.visibility != View.VISIBLE || view.height == 0 || view.width == 0) continue

            val parentVisRect = Rect()
            pRV.getGlobalVisibleRect(parentVisRect)

            val viewVisRect = Rect()
            val globalVis = view.getGlobalVisibleRect(viewVisRect)

            // The row's on-screen rectangle must lie inside the RecyclerView's on-screen
            // rectangle, so rows under the list's edges do not count.
            if (!globalVis || !parentVisRect.contains(viewVisRect)) continue

            val visRect = Rect()
            val localVis = view.getLocalVisibleRect(visRect)

            // The locally visible part must start at the row's top-left corner and match its full
            // size: a 200 px row with 150 px showing has height 150 and is skipped.
            if (!localVis || visRect.top != 0 || visRect.left != 0 ||
                visRect.height() != view.height || visRect.width() != view.width
            ) continue

            val item = items[position]
            // Plan-info rows send four fixed names at once; every other type passes an empty name
            // so logItem derives one from the item.
            if (item.type == ItemType.PLAN_INFO) {
                logItem(item, Strings.decode("", ""))
                logItem(item, Strings.decode("", ""))
                logItem(item, Strings.decode("", ""))
                logItem(item, Strings.decode("", ""))
            } else {
                logItem(item, "")
            }
        }
    }

    /**
     * Takes or derives an event name, then sends it with a fixed prefix through
     * NotificationHelpers, unless the user is premium or the name was already sent.
     */
    fun logItem(itemData: ItemData, eventName: String) {
        val iap = UserProfileStore.isPremium(activity)

        // Premium users send nothing and nothing is added to loggedMessages for them.
        if (iap) return

        var eventName = eventName
        if (eventName.isEmpty()) {
            // Branches follow the declaration order (ordinal) of ItemType
            eventName = when (itemData.type.ordinal) {
                4 -> Strings.decode("", "")
                5 -> Strings.decode("", "")
                6 -> Strings.decode("", "")
                2 -> Strings.decode("", "")
                // These ordinals use the plan code of the item's planType as the name; with no
                // planType the name stays empty.
                3, 7, 8 -> {
                    itemData.planType?.let { type -> NotificationHelpers.getPlanCode(type).toString() } ?: ""
                }

                9 -> Strings.decode("", "")
                else -> ""
            }
        }

        // An empty name, whether passed in or derived from an unlisted ordinal or a missing plan
        // type, sends nothing.
        if (eventName.isEmpty()) return

        // Checked before adding, so a name goes out only once even if several rows share it or a
        // row scrolls back into view.
        if (loggedMessages.contains(eventName)) return
        loggedMessages.add(eventName)

        val event = Strings.decode("", "") + eventName
        NotificationHelpers.sendDedupedUnchecked(activity, event, false)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type.viewType
    }

    /**
     * The cast requires every holder made by onCreateViewHolder to extend PlanBaseHolder; any
     * other holder throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlanBaseHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches are tested in order, so if two types share a viewType the first match wins;
        // unknown values fall back to the empty placeholder layout.
        return when (viewType) {
            ItemType.EMPTY.viewType -> {
                PlaceholderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_empty, parent, false)
                )
            }

            ItemType.PLAN_INFO.viewType -> {
                PlanInfoViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_plan_title, parent, false),
                    callback
                )
            }

            ItemType.ACTION.viewType -> {
                ActionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_plan_action, parent, false),
                    callback
                )
            }

            ItemType.PLAN_VIEW.viewType -> {
                PlanViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_plan_info, parent, false),
                    callback
                )
            }

            ItemType.FASTING_PLAN.viewType -> {
                FastingPlanViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_plan_recommend, parent, false),
                    callback
                )
            }

            ItemType.PLAN_STATS.viewType -> {
                PlanStatsViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_plan_temp_info, parent, false),
                    callback
                )
            }

            ItemType.PLAN_CARD.viewType -> {
                PlanCardHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_plan_info_view, parent, false),
                    callback
                )
            }

            ItemType.PLAN_DETAIL.viewType -> {
                PlanDetailHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_plan, parent, false),
                    callback
                )
            }

            ItemType.PLAN_ITEM.viewType -> {
                PlanItemHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_plan_child_layout, parent, false),
                    callback
                )
            }

            ItemType.FOOTER.viewType -> {
                FooterViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_plan_action_left, parent, false),
                    callback
                )
            }

            else -> {
                PlaceholderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_view_empty, parent, false)
                )
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        val callback = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Logs on every nonzero scroll step and again when scrolling settles to idle, so
                // rows that end fully visible are caught either way.
                if (dx != 0 || dy != 0) {
                    logVisibleItems()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    logVisibleItems()
                }
            }
        }

        recyclerView.addOnScrollListener(callback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
