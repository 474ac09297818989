/*
 * Binds medal items into the rows of a RecyclerView. setData swaps in a new list and records the
 * detail flag. It also sets hasCompleted when the first item's plan is a challenge key and any
 * item has reached 100 progress, and both flags then steer every row. Binding sizes the icon by
 * medal kind and, for two decoded plan ids, swaps the icon for a placeholder with fixed images.
 * Each row then gets one of three footers: date plus count, date only, or none. MedalViewHolder
 * resolves its child views lazily, and each bind attaches a fresh MedalItemClickListener for its
 * item.
 */
package app.medal

import app.binding.BadgeImageFinder
import app.binding.CountLineFinder
import app.binding.CountViewFinder
import app.binding.DateLineFinder
import app.binding.DateViewFinder
import app.binding.MedalViewFinder
import app.binding.OverlayImageFinder
import app.binding.ProgressBarFinder
import app.binding.RecyclerViewFinder
import app.challenge.ChallengeDataHelper
import app.repository.MedalManager
import app.ui.callbacks.TextViewFinder
import app.ui2.DateHelpers
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView
import app.text.Strings
import style.ProgressTextStyle as ProgressStyle
import java.text.SimpleDateFormat
import java.util.ArrayList

class MedalListAdapter(val host: (Any?) -> Any?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<MedalManager.MedalItem>()
    /**
     * Chooses altIconName over iconName for the icon label, and selects which overlay image the
     * two placeholder cases show.
     */
    private var showingDetails = false
    /**
     * Set only by setData; when true, every row uses the date/count footer whatever its own kind.
     */
    private var hasCompleted = false

    /**
     * The list must not be empty, because iconAllList[0] is read to decide the challenge check.
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not reach it.
     */
    fun setData(iconAllList: ArrayList<MedalManager.MedalItem>, showing: Boolean) {
        showingDetails = showing
        items.clear()
        items.addAll(iconAllList)
        // Reset before the scan, so a completed medal from the previous list cannot leave the
        // count layout switched on.
        hasCompleted = false
        val plan = iconAllList[0].plan.id
        val targetKey = MedalManager.MedalHelper.isChallengeKey(plan)
        // Any fully earned medal of this kind switches the list to the date/count layout
        if (targetKey) {
            for (medalItem in iconAllList) {
                if (medalItem.progress >= 100) {
                    hasCompleted = true
                }
            }
        }
        // A full refresh is needed because hasCompleted and showingDetails can change the layout
        // of every row, not just the rows whose items changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int) {
        val medalList = p0 as MedalViewHolder
        val item = items[p1]
        medalList.getIconView().setProgressTextStyle(ProgressStyle.MEDAL_LIST_STYLE)
        val iconView = medalList.getIconView()
        val mainLabelInput = if (showingDetails) item.plan.altIconName else item.plan.iconName
        val subtextInput = item.plan.frameName
        val percentInput = item.progress
        val showingRaw = showingDetails
        iconView.updateProgress(percentInput, item.state, -8939012, mainLabelInput, subtextInput, showingRaw)
        val plan = item.plan
        val plan1 = plan.id
        val medalSpecial = MedalManager.MedalHelper.isSpecialMedalKey(plan1)
        val medalBadg = MedalManager.MedalHelper.isBadgeKey(plan.id)
        val timeLineLongBit = TextUtils.equals(Strings.decode("", ""), plan.id)
        val context = medalList.getIconView().context
        // Badge, special and the one decoded plan id share one pair of dimension resources for the
        // icon's width and height; every other medal uses the other pair.
        val timeLineShort = if (medalBadg || medalSpecial || timeLineLongBit) 1 else 0
        val timeLineShortBit = if (timeLineShort != 0) 2131100159 else 2131100377
        val medalBadgeXDp = context.resources.getDimension(timeLineShortBit).toInt()
        val timeLineContext = medalList.getIconView().context
        val medalBadgeYDp =
            if (medalBadg || medalSpecial || timeLineLongBit) 2131100396 else 2131100367
        val layoutBitmap =
            timeLineContext.resources.getDimension(medalBadgeYDp).toInt()
        val layoutLogo = medalList.getIconView().layoutParams
        val medalSvgXDp =
            layoutLogo as ConstraintLayout.LayoutParams
        // Width and height are reset on each bind, because a recycled holder may still carry the
        // size set for a different kind of medal.
        medalSvgXDp.width = medalBadgeXDp
        medalSvgXDp.height = layoutBitmap
        medalList.getIconView().layoutParams = medalSvgXDp as ViewGroup.LayoutParams
        val medalWatchOutProt =
            TextUtils.equals(Strings.decode("", ""), plan.id)
        val medalWatchOutAns = medalList.badgeImage
        val layoutRes = medalList.overlayImage
        val layoutDefault = medalList.placeholderView
        // Two decoded plan ids hide the real icon and show the placeholder with fixed images
        // instead.
        if (medalWatchOutProt) {
            medalList.getIconView().visibility = View.INVISIBLE
            layoutDefault.value.visibility = View.VISIBLE
            medalWatchOutAns.value.setImageResource(2131166212)
            if (showingDetails) {
                layoutRes.value.setImageBitmap(null)
            } else {
                layoutRes.value.setImageResource(2131165608)
            }
        } else if (TextUtils.equals(Strings.decode("", ""), plan.id)) {
            medalList.getIconView().visibility = View.INVISIBLE
            layoutDefault.value.visibility = View.VISIBLE
            val logoLp =
                layoutDefault.value.layoutParams as ConstraintLayout.LayoutParams
            // The placeholder gets the same width and height resources used for badge and special
            // icons above.
            logoLp.width =
                medalList.getIconView().context.resources.getDimension(2131100159)
                    .toInt()
            logoLp.height =
                medalList.getIconView().context.resources.getDimension(2131100396)
                    .toInt()
            layoutDefault.value.layoutParams = logoLp
            // This case has no badge image, so any picture left by a recycled row is removed.
            medalWatchOutAns.value.setImageBitmap(null)
            if (showingDetails) {
                layoutRes.value.setImageResource(2131166591)
            } else {
                layoutRes.value.setImageResource(2131166590)
            }
        } else {
            // All other medals restore the icon and hide the placeholder, undoing what the two
            // cases above may have set on a recycled holder.
            medalList.getIconView().visibility = View.VISIBLE
            layoutDefault.value.visibility = View.GONE
        }
        val layoutAvoid = medalList.progressBar
        // The bar shows only for state 2, but the hasCompleted and badge/special branches below
        // hide it again whatever the state.
        if (item.state == 2) {
            layoutAvoid.value.visibility = View.VISIBLE
        } else {
            layoutAvoid.value.visibility = View.INVISIBLE
        }
        // Progress is scaled to a fraction; for example, 45 becomes 0.45F.
        layoutAvoid.value.updateProgress((percentInput / 100.0F), -8939012)
        val percentProg = medalList.descView
        val medalForMon = percentProg.value.context
        val medalDesc = MedalManager.MedalHelper.getMedalDescription(medalForMon, plan.id)
        // An empty description removes the text view from the layout instead of leaving a blank
        // line.
        if (medalDesc.isEmpty()) {
            percentProg.value.visibility = View.GONE
        } else {
            percentProg.value.visibility = View.VISIBLE
            percentProg.value.text = medalDesc
        }
        val long = hasCompleted
        val medalPurpleBackground = medalList.countLine
        val medalCupPass = medalList.dateLine
        val cacheChain = item.detail
        // hasCompleted takes priority over the item's kind, so in a completed challenge list,
        // badge and special rows also use this footer.
        if (long) {
            layoutAvoid.value.visibility = View.GONE
            // A row not yet at 100, with no detail, or with a non-positive durationMillis shows
            // the two line views instead of date and count.
            if (percentInput < 100 || cacheChain == null || cacheChain.durationMillis <= 0) {
                medalList.getDateView().visibility = View.GONE
                medalList.getCountView().visibility = View.GONE
                medalCupPass.value.visibility = View.VISIBLE
                medalPurpleBackground.value.visibility = View.VISIBLE
            } else {
                val medalStartTimeText = medalList.getDateView()
                val context1 = medalStartTimeText.context
        val long1 = context1.resources.configuration.locales.get(0)
                // The skeleton is reordered for the view's first configured locale; for US English
                // it yields month/day/year order.
                val medalSperNami = DateFormat.getBestDateTimePattern(long1, "yyyy M d")
                val medalRunBattle = SimpleDateFormat(medalSperNami, long1)
                // DateHelper turns durationMillis into a date object, and the formatter prints
                // that object's time.
                val medalStartTime = DateHelpers.DateHelper.parseDateCode(cacheChain.durationMillis, null)
                medalStartTimeText.text = medalRunBattle.format(medalStartTime.time)
                val medalAnsChest = medalList.getCountView()
                medalAnsChest.text = cacheChain.count.toString()
                medalList.getDateView().visibility = View.VISIBLE
                medalList.getCountView().visibility = View.VISIBLE
                medalCupPass.value.visibility = View.GONE
                medalPurpleBackground.value.visibility = View.GONE
            }
        } else if (medalSpecial || medalBadg) {
            layoutAvoid.value.visibility = View.GONE
            // Without detail data, badge and special rows show no footer at all.
            if (cacheChain == null) {
                medalList.getDateView().visibility = View.GONE
                medalList.getCountView().visibility = View.GONE
                medalCupPass.value.visibility = View.GONE
                medalPurpleBackground.value.visibility = View.GONE
            } else {
                // Earned is judged differently by kind. A badge needs a positive durationMillis
                // and progress of at least 100, while a special medal needs a positive
                // durationMillis and a count above zero. For example, a badge with durationMillis
                // 5 and progress 60 is not earned, so it shows the percent string for 60.
                val medalPlasticBackground =
                    if (medalBadg) cacheChain.durationMillis > 0 && percentInput >= 100 else cacheChain.durationMillis > 0 && cacheChain.count > 0
                if (medalBadg) {
                    if (medalPlasticBackground) {
                        val medalSpecial1 = medalList.getDateView()
                        val context1 = medalSpecial1.context
        val long1 = context1.resources.configuration.locales.get(0)
                        val medalSperNami1 = DateFormat.getBestDateTimePattern(long1, "yyyy M d")
                        val medalRunBattle1 = SimpleDateFormat(medalSperNami1, long1)
                        val medalStartTime = DateHelpers.DateHelper.parseDateCode(cacheChain.durationMillis, null)
                        medalSpecial1.text = medalRunBattle1.format(medalStartTime.time)
                    } else {
                        // Unearned badges show a string resource formatted with the progress
                        // number as text.
                        medalList.getDateView().text =
                            medalList.getDateView().context.resources.getString(
                                2131823340,
                                percentInput.toString()
                            )
                    }
                } else if (medalPlasticBackground) {
                    val medalBasketBallShadow = medalList.getDateView()
                    val context1 = medalBasketBallShadow.context
        val long1 = context1.resources.configuration.locales.get(0)
                    val medalSperNami2 = DateFormat.getBestDateTimePattern(long1, "yyyy M d")
                    val medalRunBattle2 = SimpleDateFormat(medalSperNami2, long1)
                    val medalStartTime = DateHelpers.DateHelper.parseDateCode(cacheChain.durationMillis, null)
                    medalBasketBallShadow.text = medalRunBattle2.format(medalStartTime.time)
                } else {
                    // Unearned special medals show the date range that ChallengeDataHelper gives
                    // for their plan id, instead of a completion date.
                    val medalGoldProt = medalList.getDateView()
                    val medalFuture =
                        ChallengeDataHelper.Companion.getMedalDateRange(medalGoldProt.context, plan.id)
                    medalGoldProt.text = medalFuture
                }
                // Every badge/special row with detail ends with only the date view showing.
                medalList.getDateView().visibility = View.VISIBLE
                medalList.getCountView().visibility = View.GONE
                medalCupPass.value.visibility = View.GONE
                medalPurpleBackground.value.visibility = View.GONE
            }
        } else {
            medalList.getDateView().visibility = View.GONE
            medalList.getCountView().visibility = View.GONE
            medalCupPass.value.visibility = View.GONE
            medalPurpleBackground.value.visibility = View.GONE
        }
        // A new listener on each bind ties the click to the item now shown, since the holder is
        // reused for other positions.
        medalList.getIconView().setOnClickListener(MedalItemClickListener(this, item))
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so layout params are resolved against it.
        val medalRecyclerView =
            LayoutInflater.from(p0.context).inflate(2131427679, p0, false)
        return MedalViewHolder(medalRecyclerView)
    }

    /**
     * Each child view is found through its finder on first access and then cached by Lazy for the
     * life of the holder, so repeated binds do not search the row again.
     */
    class MedalViewHolder(medalListBg: View) : RecyclerView.ViewHolder(medalListBg) {
        fun getCountView(): TextView {
            return countView.value
        }

        fun getDateView(): TextView {
            return dateView.value
        }

        fun getIconView(): MedalIconView {
            return this.iconView.value
        }

        private val iconView: Lazy<MedalIconView> = lazy(MedalViewFinder(medalListBg, 2)) as Lazy<MedalIconView>
        val descView: Lazy<TextView> = lazy(TextViewFinder(medalListBg, 1)) as Lazy<TextView>
        val progressBar: Lazy<MineMedalProgressBar> = lazy(ProgressBarFinder(medalListBg, 3)) as Lazy<MineMedalProgressBar>
        private val dateView: Lazy<TextView> = lazy(DateViewFinder(medalListBg, 3)) as Lazy<TextView>
        private val countView: Lazy<TextView> = lazy(CountViewFinder(medalListBg, 3)) as Lazy<TextView>
        val dateLine: Lazy<View> = lazy(DateLineFinder(medalListBg, 3)) as Lazy<View>
        val countLine: Lazy<View> = lazy(CountLineFinder(medalListBg, 4)) as Lazy<View>
        val placeholderView: Lazy<View> = lazy(RecyclerViewFinder(medalListBg, 2)) as Lazy<View>
        val badgeImage: Lazy<ImageView> = lazy(BadgeImageFinder(medalListBg, 3)) as Lazy<ImageView>
        val overlayImage: Lazy<ImageView> = lazy(OverlayImageFinder(medalListBg, 2)) as Lazy<ImageView>
    }
}
