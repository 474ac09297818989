/*
 * Feeds a RecyclerView with one summary row at position 0 and one medal-section row after it for
 * each entry of medals, so adapter position p maps to medals[p - 1]. The owner fills the public
 * stat fields, isDarkTheme and the medals list, and onBindViewHolder reads them at bind time;
 * nothing here refreshes rows when they change. For each section row, onBindViewHolder picks one
 * display style from the key of the section's first item, calls bindMedalColumn once per icon
 * slot, then shows placeholder art for special sections with few real medals and sizes the first
 * three icons. Holder views are found lazily on first use and reused across recycled binds, so the
 * bind code sets visibilities and listeners in both directions, such as clearing the tips click
 * listener when a section has no subtitle. animateVisibility fades tip views in and out and
 * records the shown ones in animatingViews.
 */
package app.medal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.repository.AppStartupManager
import app.repository.MedalManager
import app.challenge.ChallengeDataHelper
import app.jalribex.ActionInvoker
import app.fasting.handlers.FastingActionHandler
import app.binding.ActionClickListener2
import app.binding.ShapeViewFinder2
import app.binding.ProgressTextFinder
import app.binding.MedalProgressFinder
import app.binding.FlowLayoutFinder
import app.binding.MedalViewLookup
import app.binding.MineMedalViewLookup
import app.binding.MineMedalFinder
import app.binding.ShapeViewFinder
import app.binding.TextGroupFinder
import app.binding.ImageTextFinder
import app.binding.DiffusionViewFinder
import app.binding.ConstraintViewFinder
import app.binding.LinearViewFinder
import app.binding.PlanDayViewFinder
import app.binding.ViewFinderLambda
import app.binding.CardLayoutFinder
import app.binding.MixedViewFinder
import app.binding.CardViewFinder2
import app.binding.LottieViewFinder
import app.binding.StatusViewFinder
import app.binding.ResultViewFinder
import app.binding.TextFieldViewFinder
import app.binding.WidgetViewFinder
import app.binding.ViewFinderSupplier
import app.binding.ProgressViewFinder2
import app.binding.OverlayViewFinder
import app.binding.DetailViewFinder
import app.binding.CircleViewFinder
import app.binding.IconViewFinder
import app.binding.RecyclerViewFinder2
import app.binding.ActionViewFinder
import app.binding.BgImageViewFinder
import app.binding.BadgeFinder
import app.binding.ProgressFinder
import app.binding.MedalBoxFinder
import app.binding.LineFinderFour
import app.binding.LineFinderFive
import app.binding.SecondLineFinderOne
import app.binding.SecondLineFinderTwo
import app.binding.SecondLineFinderThree
import app.binding.SecondLineFinderFour
import app.binding.SecondLineFinderFive
import app.binding.SecondLineFinderSix
import app.binding.MarkTipsFinder
import app.binding.LevelViewFinder
import app.binding.HoursLabelFinder
import app.ui.callbacks.LabelViewFinder
import app.ui.callbacks.NameViewFinder
import app.ui.callbacks.ExpandableFinder
import app.ui.callbacks.CollapsibleFinder
import app.ui.callbacks.HoursFinder
import app.ui.callbacks.DaysFinder
import app.ui.callbacks.DaysLabelFinder
import app.ui.callbacks.LayoutViewFinder
import app.ui.callbacks.MedalViewFinder
import app.ui.article.ArticleIconFinder
import app.ui.article.ArticleTextFinder
import app.ui2.ActivityUtils2
import app.ui2.DateHelpers
import app.repository.MedalManager.Medal as FastingPlan
import style.ProgressTextStyle as ProgressStyle
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView
import priritix.zero.fastingtracker.weightloss.views.medal.MedalMarkTipsTextView
import java.text.SimpleDateFormat
import java.util.Locale

// Adapter for the medal list, shows fasting stats and medal cards
class MedalListAdapter2(
    val medalDetailClick: FastingActionHandler,
    val moreClick: ActionInvoker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Fasting stats shown at the top of the list
    var fastDurationMillis: Long = 0
    /**
     * Shown as the stage count in the summary row; exactly 1 picks the singular Day string, any
     * other value (0 included) picks Days.
     */
    var dayCount = 0
    /**
     * Turned into whole hours by truncating division by 3,600,000, so 7,199,999 ms shows as 1
     * hour.
     */
    var eatingDurationMillis: Long = 0
    /**
     * Compared against 73 in onBindViewHolder; at 73 or more the master summary text wins over
     * currentMedal.
     */
    var progressPercent = 0
    /**
     * Read for the summary text only while progressPercent is below 73; null there shows the
     * NoMedalAchieved string. Being a var, it is read with !! because Kotlin cannot smart-cast a
     * mutable property.
     */
    var currentMedal: FastingPlan? = null
    /**
     * Chooses the dark or light medal icon, the arrow drawable and whether placeholder backgrounds
     * get an image or are cleared; it is read during bind, so a change shows only on rows bound
     * afterwards.
     */
    var isDarkTheme = false
    
    // All medal cards data
    val medals = ArrayList<MedalManager.MedalSection>()
    
    // Tip views that are currently shown
    val animatingViews = HashSet<TextView>()

    /**
     * Fades a tip view in over 500 ms or out over 300 ms and keeps animatingViews in step with the
     * requested state, not with the animation's end.
     */
    fun animateVisibility(view: TextView, show: Boolean) {
        // The view's ViewPropertyAnimator is shared between calls; clearing its listener first
        // stops a fade-out's end callback from setting GONE after a later fade-in has taken over
        // the same animator.
        view.animate().setListener(null)
        
        if (show) {
            // Alpha is forced to 0 before the view becomes visible so the fade always starts from
            // transparent, even if a hide was midway; this path sets no listener, so the one
            // cleared above stays cleared.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(500).start()
        } else {
            // Starting from full alpha makes the fade-out run its whole 300 ms; GONE is applied
            // only in onAnimationEnd, so the view keeps its layout space while it fades.
            view.alpha = 1f
            view.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            }).start()
        }
        
        // HashSet keeps one entry per view, so repeated shows add it once and hiding a view that
        // is not in the set changes nothing.
        if (show) animatingViews.add(view) else animatingViews.remove(view)
    }

    /** Shows or hides a section's tips, as a tap on its title asks. */
    fun setCheckBox(view: TextView, show: Boolean) = animateVisibility(view, show)

    /**
     * Binds one icon column: its icon, progress bar, date text, count text and two dividers. All
     * six views first take the given visibility; only for VISIBLE does the item get read and the
     * displayStyle decide which of the extra views stay shown. fallbackDayCount is the section's
     * dayCount, passed through to both progress views.
     */
    fun bindMedalColumn(
        visibility: Int,
        displayStyle: Int,
        fallbackDayCount: Int,
        item: MedalManager.MedalItem,
        medalIcon: MedalIconView,
        progressBar: MineMedalProgressBar,
        dateText: TextView,
        countText: TextView,
        divider1: View,
        divider2: View
    ) {
        // Every view in the column gets the caller's visibility first, so a hidden column leaves
        // no stale view from an earlier bind of the recycled holder.
        medalIcon.visibility = visibility
        progressBar.visibility = visibility
        dateText.visibility = visibility
        countText.visibility = visibility
        divider1.visibility = visibility
        divider2.visibility = visibility
        
        // Hidden columns stop here before the item is read, which lets callers pass any in-range
        // item for slots they hide.
        if (visibility != View.VISIBLE) return

        // Style and icon inputs are set on every visible bind because the same MedalIconView may
        // have shown another section's medal before.
        medalIcon.progressTextStyle = ProgressStyle.MEDAL_LIST_STYLE
        
        val iconRes = if (isDarkTheme) item.plan.darkIcon() else item.plan.lightIcon()
        val iconPadding = item.plan.iconLabel()
        
        // The icon draws the item's progress and state itself; the progress bar below is an extra
        // view that the chosen style may show or hide.
        medalIcon.updateProgress(
            item.progress, item.state, fallbackDayCount, 
            iconRes, iconPadding, isDarkTheme
        )

        when (displayStyle) {
            STYLE_STANDARD -> {
                // Only state 2 shows the bar; other states use INVISIBLE rather than GONE, so the
                // column keeps the same height either way.
                progressBar.visibility = if (item.state == 2) View.VISIBLE else View.INVISIBLE
                // Progress is stored on a 0–100 scale and the bar takes a fraction, so progress 45
                // becomes 0.45f.
                progressBar.updateProgress(item.progress / 100.0f, fallbackDayCount)
                dateText.visibility = View.GONE
                countText.visibility = View.GONE
                divider1.visibility = View.GONE
                divider2.visibility = View.GONE
            }
            
            STYLE_HIDDEN -> {
                progressBar.visibility = View.GONE
                dateText.visibility = View.GONE
                countText.visibility = View.GONE
                divider1.visibility = View.GONE
                divider2.visibility = View.GONE
            }
            
            STYLE_NUMBER -> {
                val detail = item.detail
                // Date and count appear only when all three hold: progress at least 100, a detail
                // present and a positive durationMillis; for example progress 100 with
                // durationMillis 0 falls to the divider branch.
                if (item.progress >= 100 && detail != null && detail.durationMillis > 0) {
                    dateText.text = formatDate(dateText.context, detail.durationMillis)
                    dateText.visibility = View.VISIBLE
                    countText.text = detail.count.toString()
                    countText.visibility = View.VISIBLE

                    progressBar.visibility = View.GONE
                    divider1.visibility = View.GONE
                    divider2.visibility = View.GONE
                } else {
                    dateText.visibility = View.GONE
                    countText.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    // Unearned or dateless columns show the two dividers instead of the date and
                    // count.
                    divider1.visibility = View.VISIBLE
                    divider2.visibility = View.VISIBLE
                }
            }
            
            STYLE_SPECIAL -> {
                val detail = item.detail
                // Special medals - no progress bar
                progressBar.visibility = View.GONE
                countText.visibility = View.GONE
                divider1.visibility = View.GONE
                divider2.visibility = View.GONE
                
                // Show the earned date, or the medal's date range when no date is known
                val key = item.plan.key()
                if (key.indexOf("default") < 0 && detail != null) {
                    dateText.visibility = View.VISIBLE
                    // A stored date is formatted only when both durationMillis and count are
                    // positive; otherwise the medal's date range text is shown instead.
                    if (detail.durationMillis > 0 && detail.count > 0) {
                        // Same formatting as formatDate: first configured locale and its best
                        // pattern for a year, month and day skeleton.
                        val locale = dateText.context.resources.configuration.locales.get(0)
                        val sdf = SimpleDateFormat(
                            DateFormat.getBestDateTimePattern(locale, "yyyy M d"), 
                            locale
                        )
                        val parsedDate = DateHelpers.parseDateCode(detail.durationMillis, null)
                        dateText.text = sdf.format(parsedDate.time)
                    } else {
                        // ChallengeDataHelper supplies the text from the context and medal key
                        // alone, so this branch does not depend on the detail's values.
                        val dateRange = ChallengeDataHelper.getMedalDateRange(
                            dateText.context, key
                        )
                        dateText.text = dateRange
                    }
                } else {
                    dateText.visibility = View.GONE
                }
            }
            
            STYLE_BADGE -> {
                val detail = item.detail
                // Show date if achieved, otherwise show the progress
                if (item.progress >= 100) {
                    // Badge columns never show the progress bar: earned ones show a date, others a
                    // progress string.
                    progressBar.visibility = View.GONE
                    if (detail != null) {
                        val formattedDate = formatDate(dateText.context, detail.durationMillis)
                        dateText.text = formattedDate
                        dateText.visibility = View.VISIBLE
                    } else {
                        dateText.visibility = View.GONE
                    }
                    countText.visibility = View.GONE
                    divider1.visibility = View.GONE
                    divider2.visibility = View.GONE
                } else {
                    progressBar.visibility = View.GONE
                    val resources = dateText.context.resources
                    // The whole-number progress is passed as text into the medal_progress string,
                    // so progress 40 is inserted as "40".
                    val progressText = resources.getString(R.string.medal_progress,
                        item.progress.toString()
                    )
                    dateText.text = progressText
                    dateText.visibility = View.VISIBLE
                    countText.visibility = View.GONE
                    divider1.visibility = View.GONE
                    divider2.visibility = View.GONE
                }
            }
        }

        // Set up click listener for medal detail
        medalIcon.setOnClickListener { medalDetailClick.invoke(item) }
    }

    /**
     * The extra one is the summary row, so an empty medals list still yields one row.
     */
    override fun getItemCount(): Int = medals.size + 1

    /**
     * Only position 0 is the summary; every later position is a medal section, matching the
     * position - 1 lookup in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_MEDAL

    /**
     * Binds by holder class rather than by view type; each holder class comes from the matching
     * type in onCreateViewHolder, so the two agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is SummaryViewHolder -> {
                // Truncating division by 3,600,000 gives whole hours; 5,400,000 ms shows as 1 and
                // picks the singular string.
                val hoursRemaining = (fastDurationMillis / 3600000).toInt()
                
                holder.hoursValue.value.text = "$hoursRemaining"
                
                val hoursLabel = holder.hoursLabel
                // Singular is chosen only for exactly 1; the string's format argument is filled
                // with "" and the result lowercased with Locale.ROOT, so case mapping does not
                // vary with the device locale.
                hoursLabel.value.text = hoursLabel.value.context.getString(
                    if (hoursRemaining == 1) R.string.FastingHours else R.string.FastingHoursMore, ""
                ).lowercase(Locale.ROOT)
                
                val daysLabel = holder.daysLabel
                // Day count comes from the fasting log repository's totalMillis, not from a field
                // of this adapter, by truncating division by 86,400,000; 172,800,000 ms gives 2
                // and the plural Days string.
                val daysHours = (AppStartupManager.FastingLogRepositoryProvider.provide(
                    daysLabel.value.context
                ).totalMillis / 86400000).toInt()
                
                daysLabel.value.text = daysLabel.value.context.getString(
                    if (daysHours == 1) R.string.Day else R.string.Days
                ).lowercase(Locale.ROOT)
                
                holder.daysValue.value.text = "$daysHours"
                
                val fastingLabel = holder.stageCountLabel
                fastingLabel.value.text = fastingLabel.value.context.getString(
                    if (dayCount == 1) R.string.Day else R.string.Days
                ).lowercase(Locale.ROOT)
                
                holder.stageCountValue.value.text = "$dayCount"
                
                // Same whole-hour truncation as the first value, applied to eatingDurationMillis.
                val remainingHours = (eatingDurationMillis / 3600000).toInt()
                
                holder.remainingHoursValue.value.text = "$remainingHours"
                
                val eatingLabel = holder.remainingHoursLabel
                eatingLabel.value.text = eatingLabel.value.context.getString(
                    if (remainingHours == 1) R.string.FastingHours else R.string.FastingHoursMore, "", ""
                ).lowercase(Locale.ROOT)
                
                val currentMedalKey = progressPercent

                val stageLabel = holder.progressText
                // The 73 check comes first, so at 73 or more the master summary shows even when
                // currentMedal is set; below it, currentMedal decides between its text and
                // NoMedalAchieved.
                if (currentMedalKey >= 73) {
                    stageLabel.value.setText(R.string.MasterMedalSummary)
                } else if (currentMedal != null) {
                    stageLabel.value.text = MedalManager.MedalHelper.getMedalText(stageLabel.value.context, currentMedal!!.key(), true)
                } else {
                    stageLabel.value.setText(R.string.NoMedalAchieved)
                }
            }
            
            holder is MedalViewHolder -> {
                // Position 1 is the first section, so it reads medals[0]; the summary row takes
                // position 0.
                val medalSection = medals[position - 1]
                
                val titleView = holder.detailTextView()
                MedalManager.MedalHelper.getInstance(holder.detailTextView().context)
                // The title is resolved from the section's title resource through
                // getLocalizedTitle, while nameText just below gets the section's title as stored.
                titleView.text = MedalManager.getLocalizedTitle(
                    holder.detailTextView().context, 
                    medalSection.titleResId, 
                    medalSection
                )
                holder.nameText.value.text = medalSection.title
                
                val subtitleResId = medalSection.subtitleResId
                // A zero subtitle resource means no tips: the tips view is hidden and the arrow
                // and click listener are cleared, so a recycled holder does not keep another
                // section's tap handling.
                if (subtitleResId == 0) {
                    holder.markTipsView().visibility = View.GONE
                    holder.detailTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    holder.detailTextView().setOnClickListener(null)
                } else {
                    // The arrow sits at the end side, which the Relative variant maps to left in
                    // right-to-left layouts.
                    val drawableRes = if (isDarkTheme) R.drawable.ic_more_right_white else R.drawable.ic_more_right
                    holder.detailTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)
                    // A new listener is made on each bind with this adapter and the holder, so it
                    // acts on the holder's current views.
                    holder.detailTextView().setOnClickListener(MedalTipsClickListener(this, holder))
                    
                    val markTipsView = holder.markTipsView()
                    MedalManager.MedalHelper.getInstance(holder.markTipsView().context)
                    // Tip text is set on each bind; its visibility is left to the tips toggle
                    // handled through setCheckBox.
                    markTipsView.text = MedalManager.getLocalizedTitle(
                        holder.markTipsView().context, 
                        subtitleResId, 
                        medalSection
                    )
                }

                // Built once per bind and invoked with the slot count, 3 or 6, before the columns
                // are bound.
                val showAllMedals = MedalLayoutLambda2(0, medalSection, holder)
                val visibleMedals = medalSection.visiblePlans
                val visiblePlans = visibleMedals
                
                var displayStyle: Int
                // Style is decided from the first item's key alone, checked as badge, then
                // challenge, then special, else standard. The column binding below reads indexes 0
                // to 2, so each section needs at least three visible items.
                if (MedalManager.MedalHelper.isBadgeKey(visiblePlans[0].plan.key())) {
                    // Badge sections use the three-slot layout
                    showAllMedals.invoke(3)
                    displayStyle = STYLE_BADGE
                } else if (MedalManager.MedalHelper.isChallengeKey(visiblePlans[0].plan.key())) {
                    // Challenge sections use the six-slot layout
                    displayStyle = STYLE_HIDDEN
                    // One earned item switches the whole section to STYLE_NUMBER; for example six
                    // items with one at progress 100 give the number style to all six, and the
                    // unearned ones show dividers.
                    for (item in visibleMedals) {
                        if (item.progress >= 100) {
                            displayStyle = STYLE_NUMBER
                        }
                    }
                    showAllMedals.invoke(6)
                } else if (MedalManager.MedalHelper.isSpecialMedalKey(visiblePlans[0].plan.key())) {
                    showAllMedals.invoke(3)
                    displayStyle = STYLE_SPECIAL
                } else {
                    showAllMedals.invoke(6)
                    displayStyle = STYLE_STANDARD
                }
                
                // Line breaks in the medal label depend on the app language
                val context = holder.itemView.context
                // Italian replaces every space with a line break; right-to-left languages do the
                // same and then turn the first break back into a space; Spanish breaks only at the
                // first space. For "a b c" these give "a\nb\nc", "a b\nc" and "a\nb c". Italian is
                // checked first, then right-to-left, then Spanish.
                var labelText = context.getString(R.string.medal_list_item_desc)
                if (ActivityUtils2.isLanguage(context, arrayOf("it"))) {
                    labelText = labelText.replace(" ", "\n")
                } else if (ActivityUtils2.isRtlLanguage(context)) {
                    labelText = labelText.replace(" ", "\n").replaceFirst("\n", " ")
                } else if (ActivityUtils2.isLanguage(context, arrayOf("es"))) {
                    labelText = labelText.replaceFirst(" ", "\n")
                }
                
                // Label and shadow get the same text so the two layers line up.
                holder.labelText.value.text = labelText
                holder.labelTextShadow.value.text = labelText
                
                // Bind medal 1
                val medal1 = visiblePlans[0]
                // First three columns are always bound as visible, whatever the section style.
                bindMedalColumn(
                    View.VISIBLE, displayStyle, medalSection.dayCount, medal1,
                    holder.iconViewOne.value, holder.medalProgressOne.value,
                    holder.medalTimeOne.value, holder.medalNumOne.value,
                    holder.medalLineFirstOne.value, holder.medalLineSecondOne.value
                )
                
                // Bind medal 2
                val medal2 = visiblePlans[1]
                bindMedalColumn(
                    View.VISIBLE, displayStyle, medalSection.dayCount, medal2,
                    holder.iconViewTwo.value, holder.medalProgressTwo.value,
                    holder.medalTimeTwo.value, holder.medalNumTwo.value,
                    holder.medalLineFirstTwo.value, holder.medalLineSecondTwo.value
                )
                
                // Bind medal 3
                val medal3 = visiblePlans[2]
                bindMedalColumn(
                    View.VISIBLE, displayStyle, medalSection.dayCount, medal3,
                    holder.iconViewThree.value, holder.medalProgressThree.value,
                    holder.medalTimeThree.value, holder.medalNumThree.value,
                    holder.medalLineFirstThree.value, holder.medalLineSecondThree.value
                )
                
                // Medals 4-6 are shown only for six-item sections that are not special medals
                val visibility = if (visiblePlans.size >= 6 && displayStyle != STYLE_SPECIAL) View.VISIBLE else View.GONE
                // Hidden slots pass index 0, which exists in every section, so a three-item
                // section never reads past its end; bindMedalColumn hides those columns before it
                // reads the item. A special section stays at three columns even with six or more
                // items.
                val itemIndex = if (visibility == View.VISIBLE) 3 else 0
                
                val medal4 = visiblePlans[itemIndex]
                bindMedalColumn(
                    visibility, displayStyle, medalSection.dayCount, medal4,
                    holder.iconViewFour.value, holder.medalProgressFour.value,
                    holder.medalTimeFour.value, holder.medalNumFour.value,
                    holder.medalLineFirstFour.value, holder.medalLineSecondFour.value
                )
                
                val itemIndex5 = if (visibility == View.VISIBLE) 4 else 0
                val medal5 = visiblePlans[itemIndex5]
                bindMedalColumn(
                    visibility, displayStyle, medalSection.dayCount, medal5,
                    holder.iconViewFive.value, holder.medalProgressFive.value,
                    holder.medalTimeFive.value, holder.medalNumFive.value,
                    holder.medalLineFirstFive.value, holder.medalLineSecondFive.value
                )
                
                val itemIndex6 = if (visibility == View.VISIBLE) 5 else 0
                val medal6 = visiblePlans[itemIndex6]
                bindMedalColumn(
                    visibility, displayStyle, medalSection.dayCount, medal6,
                    holder.iconViewSix.value, holder.medalProgressSix.value,
                    holder.medalTimeSix.value, holder.medalNumSix.value,
                    holder.medalLineFirstSix.value, holder.medalLineSecondSix.value
                )

                // Placeholder views for slots 2 and 3: bg1 with defaultIcon1 and bg2 belong to
                // slot 2, bg3 with defaultIcon2 and bg4 to slot 3.
                val icon1 = holder.iconViewOne.value
                val icon2 = holder.iconViewTwo.value
                val icon3 = holder.iconViewThree.value
                val bg1 = holder.twoDefaultCl.value
                val defaultIcon1 = holder.twoDefaultIv.value
                val bg2 = holder.twoDefaultBgIv.value
                val bg3 = holder.threeDefaultCl.value
                val defaultIcon2 = holder.threeDefaultIv.value
                val bg4 = holder.threeDefaultBgIv.value

                // Check if we should show default placeholders
                val sectionKey = visiblePlans[0].plan.key()
                val isBadge = MedalManager.MedalHelper.isBadgeKey(sectionKey)
                val isSpecial = MedalManager.MedalHelper.isSpecialMedalKey(sectionKey)
                
                // Badge sections show both real icons and hide all four placeholder views.
                if (isBadge) {
                    icon2.visibility = View.VISIBLE
                    icon3.visibility = View.VISIBLE
                    bg2.visibility = View.GONE
                    bg1.visibility = View.GONE
                    bg3.visibility = View.GONE
                    bg4.visibility = View.GONE
                } else if (isSpecial) {
                    // Only items whose key is not exactly "special_medal_default" count as real
                    // medals for the placeholder decision.
                    val realMedals = ArrayList<MedalManager.MedalItem>()
                    for (item in visiblePlans) {
                        if (item.plan.key() != "special_medal_default") {
                            realMedals.add(item)
                        }
                    }
                    
                    val realMedalCount = realMedals.size
                    
                    // With keys [real, default, default] the count is 1, so both slots 2 and 3 get
                    // placeholders; with [real, real, default] only slot 3 does.
                    if (realMedalCount >= 2) {
                        icon2.visibility = View.VISIBLE
                        bg2.visibility = View.GONE
                        bg1.visibility = View.GONE
                    } else {
                        // INVISIBLE keeps the icon's space in the constraint layout, so the
                        // placeholder shown over that slot keeps its position.
                        icon2.visibility = View.INVISIBLE
                        bg1.visibility = View.VISIBLE
                        bg2.visibility = View.VISIBLE
                        defaultIcon1.setImageResource(R.drawable.ic_default_medal)
                        // Dark theme clears the background image rather than setting the light
                        // background drawable.
                        if (isDarkTheme) {
                            bg2.setImageBitmap(null)
                        } else {
                            bg2.setImageResource(R.drawable.ic_default_medal_bg)
                        }
                    }
                    
                    if (realMedalCount >= 3) {
                        icon3.visibility = View.VISIBLE
                        bg4.visibility = View.GONE
                        bg3.visibility = View.GONE
                    } else {
                        icon3.visibility = View.INVISIBLE
                        bg4.visibility = View.VISIBLE
                        bg3.visibility = View.VISIBLE
                        // Slot 3's placeholder is resized to dp_126 on each bind where it is
                        // shown.
                        bg3.layoutParams.width = bg3.resources.getDimension(R.dimen.dp_126).toInt()
                        bg3.layoutParams.height = bg3.resources.getDimension(R.dimen.dp_126).toInt()
                        defaultIcon2.setImageResource(R.drawable.ic_default_medal)
                        if (isDarkTheme) {
                            bg4.setImageBitmap(null)
                        } else {
                            bg4.setImageResource(R.drawable.ic_default_medal_bg)
                        }
                    }
                } else {
                    // Other sections show both icons and hide bg1 and bg3.
                    icon2.visibility = View.VISIBLE
                    icon3.visibility = View.VISIBLE
                    bg1.visibility = View.GONE
                    bg3.visibility = View.GONE
                }
                
                // Icon sizes depend on the section type
                val context2 = icon1.context
                // Badge and special sections use the dp_136 width, dp_151 height and dp_96 margin;
                // all others use dp_80, dp_199 and dp_47.
                val sizeLarge = if (isBadge || isSpecial) 1 else 0
                val iconSize = context2.resources.getDimension(
                    if (sizeLarge != 0) R.dimen.dp_136 else R.dimen.dp_80
                ).toInt()
                val icon1Height = icon1.context.resources.getDimension(
                    if (isBadge || isSpecial) R.dimen.dp_151 else R.dimen.dp_199
                ).toInt()
                val iconMargin = icon1.resources.getDimension(
                    if (isBadge || isSpecial) R.dimen.dp_96 else R.dimen.dp_47
                ).toInt()
                
                // Casting to ConstraintLayout.LayoutParams needs each icon's parent to be a
                // ConstraintLayout, or the cast throws ClassCastException. Only icons 1 to 3 are
                // resized; slots 4 to 6 keep their layout sizes.
                val params1 = icon1.layoutParams as ConstraintLayout.LayoutParams
                params1.width = iconSize
                params1.height = icon1Height
                // Margin goes on the start of icon 1 and the end of icon 3, so the outer icons are
                // pushed in from both edges while icon 2 gets none.
                params1.setMarginStart(iconMargin)
                
                val params2 = icon2.layoutParams as ConstraintLayout.LayoutParams
                params2.width = iconSize
                params2.height = icon1Height
                
                val params3 = icon3.layoutParams as ConstraintLayout.LayoutParams
                params3.width = iconSize
                params3.height = icon1Height
                params3.setMarginEnd(iconMargin)
                
                // Set on each bind so the listener carries the section now shown, not one this
                // holder showed before it was recycled.
                holder.moreText.value.setOnClickListener(ActionClickListener2(2, this, medalSection))
            }
        }
    }

    /**
     * View types match getItemViewType: TYPE_HEADER inflates the summary layout, any other type
     * the medal item layout; attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            SummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.summary, parent, false))
        } else {
            MedalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_medal_item, parent, false))
        }
    }

    // Summary card with fasting stats
    class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each finder is the initializer of a Kotlin lazy, so it runs once, on the first .value,
         * and the found view is cached for the holder's life. The as Lazy<...> casts are not
         * checked when made; a wrong view type fails where .value is first used as that type.
         */
        val progressText: Lazy<TextView> = lazy(TextGroupFinder(view, 1)) as Lazy<TextView>
        val hoursValue: Lazy<TextView> = lazy(HoursFinder(view, 3))
        val daysValue: Lazy<TextView> = lazy(DaysFinder(view, 3))
        val daysLabel: Lazy<TextView> = lazy(DaysLabelFinder(view, 2))
        val remainingHoursValue: Lazy<TextView> = lazy(LayoutViewFinder(view, 3)) as Lazy<TextView>
        val hoursLabel: Lazy<TextView> = lazy(HoursLabelFinder(view, 2))
        val remainingHoursLabel: Lazy<TextView> = lazy(LevelViewFinder(view, 3))
        /**
         * Unlike the other fields, the cast here sits inside the lambda, so a wrong view type
         * throws on the first access.
         */
        val stageCountValue: Lazy<TextView> = lazy { ViewFinderLambda(view, 3).invoke() as TextView }
        val stageCountLabel: Lazy<TextView> = lazy(MixedViewFinder(view, 3)) as Lazy<TextView>
    }

    // Individual medal card with 6 icon slots
    class MedalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Section title view; its click listener and end drawable are set or cleared on each bind
         * depending on the subtitle.
         */
        val detailText: Lazy<TextView> = lazy(LabelViewFinder(view, 2)) as Lazy<TextView>
        val nameText: Lazy<TextView> = lazy(NameViewFinder(view, 2))

        // Placeholders for missing special medals
        val twoDefaultCl: Lazy<ConstraintLayout> = lazy(MedalViewLookup(view, 2)) as Lazy<ConstraintLayout>
        /**
         * Placeholder container for slot 3, shown and resized only for special sections with fewer
         * than three real medals.
         */
        val threeDefaultCl: Lazy<ConstraintLayout> = lazy(LinearViewFinder(view, 1)) as Lazy<ConstraintLayout>
        val twoDefaultIv: Lazy<ImageView> = lazy(MineMedalFinder(view, 2)) as Lazy<ImageView>
        val threeDefaultIv: Lazy<ImageView> = lazy(PlanDayViewFinder(view, 2)) as Lazy<ImageView>
        val twoDefaultBgIv: Lazy<ImageView> = lazy(CardLayoutFinder(view, 2)) as Lazy<ImageView>
        val threeDefaultBgIv: Lazy<ImageView> = lazy(ArticleIconFinder(view, 1))

        val labelText: Lazy<TextView> = lazy(ArticleTextFinder(view, 1))
        val labelTextShadow: Lazy<TextView> = lazy(ConstraintViewFinder(view, 2)) as Lazy<TextView>

        // Medal icons
        val iconViewOne: Lazy<MedalIconView> = lazy(CardViewFinder2(view, 2)) as Lazy<MedalIconView>
        /**
         * Icon fields without a cast take a finder already typed for MedalIconView.
         */
        val iconViewTwo: Lazy<MedalIconView> = lazy(BadgeFinder(view, 2))
        val iconViewThree: Lazy<MedalIconView> = lazy(ProgressFinder(view, 4))
        val iconViewFour: Lazy<MedalIconView> = lazy(MedalProgressFinder(view, 3)) as Lazy<MedalIconView>
        val iconViewFive: Lazy<MedalIconView> = lazy(FlowLayoutFinder(view, 3)) as Lazy<MedalIconView>
        val iconViewSix: Lazy<MedalIconView> = lazy(IconViewFinder(view, 2)) as Lazy<MedalIconView>

        // Progress bars
        val medalProgressOne: Lazy<MineMedalProgressBar> = lazy(MineMedalViewLookup(view, 2)) as Lazy<MineMedalProgressBar>
        val medalProgressTwo: Lazy<MineMedalProgressBar> = lazy(LottieViewFinder(view, 2)) as Lazy<MineMedalProgressBar>
        val medalProgressThree: Lazy<MineMedalProgressBar> = lazy(ShapeViewFinder(view, 2)) as Lazy<MineMedalProgressBar>
        val medalProgressFour: Lazy<MineMedalProgressBar> = lazy(MedalViewFinder(view, 2)) as Lazy<MineMedalProgressBar>
        val medalProgressFive: Lazy<MineMedalProgressBar> = lazy(ExpandableFinder(view, 3))
        val medalProgressSix: Lazy<MineMedalProgressBar> = lazy(CollapsibleFinder(view, 3))

        // Time labels
        val medalTimeOne: Lazy<TextView> = lazy(ImageTextFinder(view, 2)) as Lazy<TextView>
        val medalTimeTwo: Lazy<TextView> = lazy(DiffusionViewFinder(view, 2)) as Lazy<TextView>
        val medalTimeThree: Lazy<TextView> = lazy(StatusViewFinder(view, 2)) as Lazy<TextView>
        val medalTimeFour: Lazy<TextView> = lazy(TextFieldViewFinder(view, 2)) as Lazy<TextView>
        val medalTimeFive: Lazy<TextView> = lazy(WidgetViewFinder(view, 2)) as Lazy<TextView>
        val medalTimeSix: Lazy<TextView> = lazy(ResultViewFinder(view, 2)) as Lazy<TextView>

        // Number labels
        val medalNumOne: Lazy<TextView> = lazy(ProgressViewFinder2(view, 2)) as Lazy<TextView>
        val medalNumTwo: Lazy<TextView> = lazy(ShapeViewFinder2(view, 2)) as Lazy<TextView>
        val medalNumThree: Lazy<TextView> = lazy(ActionViewFinder(view, 2)) as Lazy<TextView>
        val medalNumFour: Lazy<TextView> = lazy(BgImageViewFinder(view, 1))
        val medalNumFive: Lazy<TextView> = lazy { ViewFinderSupplier(view, 1).invoke() as TextView }
        val medalNumSix: Lazy<TextView> = lazy(OverlayViewFinder(view, 2)) as Lazy<TextView>

        // First divider lines
        val medalLineFirstOne: Lazy<View> = lazy(ProgressTextFinder(view, 2)) as Lazy<View>
        val medalLineFirstTwo: Lazy<View> = lazy(CircleViewFinder(view, 2)) as Lazy<View>
        val medalLineFirstThree: Lazy<View> = lazy(RecyclerViewFinder2(view, 2)) as Lazy<View>
        val medalLineFirstFour: Lazy<View> = lazy(LineFinderFour(view, 2))
        val medalLineFirstFive: Lazy<View> = lazy(LineFinderFive(view, 2))
        val medalLineFirstSix: Lazy<View> = lazy(MedalBoxFinder(view, 2))

        // Second divider lines
        val medalLineSecondOne: Lazy<View> = lazy(SecondLineFinderOne(view, 2))
        val medalLineSecondTwo: Lazy<View> = lazy(SecondLineFinderTwo(view, 3))
        val medalLineSecondThree: Lazy<View> = lazy(SecondLineFinderThree(view, 3))
        val medalLineSecondFour: Lazy<View> = lazy(SecondLineFinderFour(view, 2))
        val medalLineSecondFive: Lazy<View> = lazy(SecondLineFinderFive(view, 2))
        val medalLineSecondSix: Lazy<View> = lazy(SecondLineFinderSix(view, 3))

        val moreText: Lazy<TextView> = lazy(DetailViewFinder(view, 3)) as Lazy<TextView>
        val markTips: Lazy<MedalMarkTipsTextView> = lazy(MarkTipsFinder(view, 2))

        /**
         * Both accessors force their lazy lookups, so the first call finds the view and later
         * calls reuse it.
         */
        fun markTipsView(): MedalMarkTipsTextView = markTips.value
        fun detailTextView(): TextView = detailText.value
    }

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; only TYPE_HEADER is
         * compared directly.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_MEDAL = 1
        
        // Display style constants
        private const val STYLE_STANDARD = 0    // Show progress bar
        /**
         * Only the icon stays visible; the challenge branch uses this until any item in the
         * section reaches progress 100.
         */
        private const val STYLE_HIDDEN = 1      // Hide everything but the icon
        private const val STYLE_BADGE = 2       // Show earned date or progress text
        private const val STYLE_NUMBER = 3      // Show earned date and count
        private const val STYLE_SPECIAL = 4     // Show date/date range
        
        /**
         * Takes the first locale from the context's configuration and asks for its best
         * year-month-day pattern, for example month/day/year order in US English. The timestamp
         * goes through DateHelpers.parseDateCode and the time of the result is formatted. A new
         * SimpleDateFormat is built on each call.
         */
        private fun formatDate(context: Context, timestamp: Long): String {
            val locale = context.resources.configuration.locales.get(0)
            val dateFormat = SimpleDateFormat(
                DateFormat.getBestDateTimePattern(locale, "yyyy M d"), 
                locale
            )
            val parsedDate = DateHelpers.parseDateCode(timestamp, null)
            return dateFormat.format(parsedDate.time)
        }
    }
}
