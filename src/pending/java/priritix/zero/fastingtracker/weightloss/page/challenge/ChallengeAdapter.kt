/*
 * Fills a RecyclerView of challenge cards from a mixed list of ChallengeNewItem subtypes, giving
 * each subtype its own layout and holder. getItemViewType turns an item's subtype into an integer
 * code, and onCreateViewHolder inflates the layout for that code. onBindViewHolder then casts the
 * holder back and passes it to a typed bindViewHolder overload, which sets colors, texts, images
 * and click handlers. Popular, LoseWeight, ExtremeFat and HabitBuild holders also get a coroutine
 * job at bind time; the job is stored on the holder and cancelled on detach or recycle, and these
 * holders log explore events when attached. The public items list and the levelPosition and
 * advancedPosition indexes are read during binding, so they must match the list before a rebind.
 */
package priritix.zero.fastingtracker.weightloss.page.challenge

import app.analytics.ExploreEvents
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView
import click.ProgressClickListener
import codec.Strings
import compat.getDrawable
import app.fasting.dispatch.LockClickListener
import format.GoalTextFormatter
import app.challenge.ChallengeDataHelper
import holders.AdvancedClickListener
import challenge.ui.ChallengeNewViewHolder
import holders.DailyFragment
import holders.ExpandableHost
import challenge.ui.ExtremeFatBindCoroutine
import challenge.ui.ExtremeFatViewHolder
import holders.HabitBuildClickListener
import priritix.zero.fastingtracker.weightloss.page.challenge.HabitBuildHolder
import holders.HeaderHolder
import challenge.ui.LoseWeightBindCoroutine
import holders.LoseWeightClickListener
import holders.MaskClickListener
import holders.NetworkHelper
import holders.PopularBindCoroutine
import challenge.ui.RecycledBitmapPicker
import challenge.ui.TitleViewHolder
import holders.UserJoinBinder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import level.ChallengeType
import app.model.ChallengeConfig
import app.repository.ChallengeManager
import style.ProgressStyle
import theme.ThemeType
import app.ui2.ImageLoader
import ui.setClickHandler

/**
 * Adapter for the challenge list: isCompact only reaches ProgressHolder (and from there
 * setupProgress), while listener goes to the holders that take one; header and title holders get
 * no listener.
 */
class ChallengeAdapter(private val isCompact: Boolean,  private val listener: ChallengeNewActivity.ChallengeClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by every full bind and by the attach-time logging through
     * bindingAdapterPosition; nothing in this class calls a notify method, so code that changes
     * the list must notify the adapter itself.
     */
    val items = ArrayList<ChallengeNewItem>()
    /**
     * Index of the header item that gets the dp_8 top margin; the default -1 matches no adapter
     * position because positions start at 0, so every header gets dp_16.
     */
    var levelPosition = -1
    /**
     * Index of the section title that gets the dp_48 top margin instead of dp_16; with the default
     * -1 no title matches.
     */
    var advancedPosition = -1
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Maps each subtype to a code from 1 to 9, and these codes must match the branches in
     * onCreateViewHolder; the when has no else branch, so a new subtype does not compile until it
     * gets a code here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ChallengeNewItem.ProgressItem -> 1
            is ChallengeNewItem.HeaderItem -> 4
            is ChallengeNewItem.SelectedItem -> 3
            is ChallengeNewItem.SummaryItem -> 2
            is ChallengeNewItem.ExtremeFat -> 7
            is ChallengeNewItem.SectionItem -> 5
            is ChallengeNewItem.LoseWeight -> 6
            is ChallengeNewItem.HabitBuild -> 8
            is ChallengeNewItem.Popular -> 9
        }
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the view itself; for example a
     * Popular item reports 9, which inflates challenge_item_popular into a PopularHolder, and any
     * code without a branch throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            9 -> {
                val view = inflater.inflate(R.layout.challenge_item_popular, parent, false)
                PopularHolder(view, listener)
            }
            6 -> {
                val view = inflater.inflate(R.layout.challenge_item_recommend, parent, false)
                LoseWeightHolder(view, listener)
            }
            7 -> {
                val view = inflater.inflate(R.layout.challenge_extreme_fat_item, parent, false)
                ExtremeFatViewHolder(view, listener)
            }
            8 -> {
                val view = inflater.inflate(R.layout.challenge_habit_build_item, parent, false)
                HabitBuildHolder(view, listener)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_challenge_old, parent, false)
                ChallengeNewViewHolder(view, listener)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_new_challenge_view, parent, false)
                // ProgressHolder keeps isCompact, and bindViewHolder for progress items later
                // reads it as holder.isCompact.
                ProgressHolder(view, isCompact, listener)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_new_challenge_selected, parent, false)
                SelectedHolder(view, listener)
            }
            4 -> {
                val view = inflater.inflate(R.layout.item_new_challenge_header, parent, false)
                HeaderHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.item_challenge_old_title, parent, false)
                TitleViewHolder(view)
            }
            else -> throw IllegalArgumentException(GoalTextFormatter.format(viewType, "", "4Nvre3nl", StringBuilder()))
        }
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder pairing each subtype with its
     * holder class; a mismatched pair would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is ChallengeNewItem.ProgressItem -> {
                bindViewHolder(holder as ProgressHolder, item, position)
            }
            is ChallengeNewItem.SelectedItem -> {
                bindViewHolder(holder as SelectedHolder, item, position)
            }
            is ChallengeNewItem.HeaderItem -> {
                bindViewHolder(holder as HeaderHolder, item, position)
            }
            is ChallengeNewItem.SummaryItem -> {
                bindViewHolder(holder as ChallengeNewViewHolder, item,position)
            }
            is ChallengeNewItem.ExtremeFat -> {
                bindViewHolder(holder as ExtremeFatViewHolder, item,position)
            }
            is ChallengeNewItem.SectionItem -> {
                bindViewHolder(holder as TitleViewHolder, item,position)
            }
            is ChallengeNewItem.LoseWeight -> {
                bindViewHolder(holder as LoseWeightHolder, item,position)
            }
            is ChallengeNewItem.HabitBuild -> {
                bindViewHolder(holder as HabitBuildHolder, item,position)
            }
            is ChallengeNewItem.Popular -> {
                bindViewHolder(holder as PopularHolder, item, position)
            }
        }
    }


    /**
     * Binds a popular card: loads the icon and join count, then chooses colors, background
     * drawable, title, description, day label text and background image size from the model's
     * level. Afterwards it resets the holder's flipper and job state and starts a new bind
     * coroutine.
     */
    private fun bindViewHolder(holder: PopularHolder, pos: ChallengeNewItem.Popular, position: Int) {
        val cloudItemModel = pos.data
        ImageLoader.load(holder.iconIv.context, cloudItemModel.data.iconUrl, holder.iconIv, false)
        UserJoinBinder.bind(holder.userJoinTv, cloudItemModel.data.level, cloudItemModel.userJoinCount)
        val bgIconIv  = holder.bgIconIv
        val  parentLl = holder.parentLl
        val  titleTv  = holder.titleTv
        val  topContentTv  = holder.contentTv
        val  tvDays  = holder.tvDays
        val  userJoinTv  = holder.userJoinTv
        val resources  = bgIconIv.resources
        val layoutParams = bgIconIv.layoutParams
        // The background image must sit directly in a ConstraintLayout, or this cast throws
        // ClassCastException; cp is the same object as the view's params, so the width and height
        // set below change them in place.
        val cp = layoutParams as ConstraintLayout.LayoutParams
        val modelType = cloudItemModel.data.level
        // Visibility is set in both directions because holders are reused, so a card that was
        // LEVEL_8 before would otherwise keep its description hidden.
        if (modelType == ChallengeType.LEVEL_8.id) {
            topContentTv.visibility = View.GONE
        } else {
            topContentTv.visibility = View.VISIBLE
        }
        // Each branch parses four colors with Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse, and picks one drawable. For
        // example, a level equal to LEVEL_3.id gets icon_challenge_level3, the priritix_level_3
        // title and the priritix_level3_desc_3 description.
        if (modelType == ChallengeType.LEVEL_1.id) {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level1)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
            val descStr = resources.getString(R.string.priritix_level_1_desc)
            // Strip the matched markup from the description
            val replaceStr = descStr.replace(Regex(Strings.decode("", "")), "")
            topContentTv.text = replaceStr
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            // Most levels size the background image to dp_210 by dp_130; only the LEVEL_6 and
            // LEVEL_8 branches use dp_240 for the width.
            cp.width = resources.getDimension(R.dimen.dp_210).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        } else if (modelType == ChallengeType.LEVEL_2.id) {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level2)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
            topContentTv.text = resources.getString(R.string.priritix_level_2_desc)
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            cp.width = resources.getDimension(R.dimen.dp_210).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        } else if (modelType == ChallengeType.LEVEL_3.id) {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level3)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_3)
            topContentTv.text = resources.getString(R.string.priritix_level3_desc_3)
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            cp.width = resources.getDimension(R.dimen.dp_210).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        } else if (modelType == ChallengeType.LEVEL_4.id) {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level4)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
            topContentTv.text = resources.getString(R.string.priritix_level_4_desc)
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            cp.width = resources.getDimension(R.dimen.dp_210).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        } else if (modelType == ChallengeType.LEVEL_5.id) {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level5)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
            topContentTv.text = resources.getString(R.string.priritix_level_5_desc)
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            cp.width = resources.getDimension(R.dimen.dp_210).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        } else if (modelType == ChallengeType.LEVEL_6.id) {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level6)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_6)
            topContentTv.text = resources.getString(R.string.priritix_level_6_desc)
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            cp.width = resources.getDimension(R.dimen.dp_240).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        } else if (modelType == ChallengeType.LEVEL_7.id) {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level7)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_7, Strings.decode("", ""))
            topContentTv.text = resources.getString(R.string.priritix_level_7_desc)
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            cp.width = resources.getDimension(R.dimen.dp_210).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        } else if (modelType == ChallengeType.LEVEL_8.id) {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level8)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_8)
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            cp.width = resources.getDimension(R.dimen.dp_240).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        } else {
            val bgColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val bgViewColor = Color.parseColor(Strings.decode("", ""))
            val userJoinColor = Color.parseColor(Strings.decode("", ""))
            val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_level4)

            parentLl.setBackgroundColor(bgColor)
            titleTv.text = resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
            topContentTv.text = resources.getString(R.string.priritix_level_4_desc)
            tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            tvDays.setSolidColor(bgViewColor)
            tvDays.setTextColor(textColor)
            userJoinTv.setSolidColor(userJoinColor)
            cp.width = resources.getDimension(R.dimen.dp_210).toInt()
            cp.height  = resources.getDimension(R.dimen.dp_130).toInt()
            bgIconIv.setImageDrawable(mBackground)
        }
        // Clears the state left by the item this holder showed before: the flipper is stopped and
        // the old job cancelled, so two coroutines never drive the same views. Both flags go back
        // to false, so onViewAttachedToWindow will not start the flipper until activing becomes
        // true again.
        holder.flipper.stop()
        holder.job?.cancel()
        holder.activing = false
        holder.isRegister = false
        // Images and tags on the three background views are cleared so bitmaps from the previous
        // item are not shown while the new coroutine runs.
        holder.bgTopIv.setImageDrawable(null)
        holder.bgCenterIv.setImageDrawable(null)
        holder.bgBottomIv.setImageDrawable(null)
        holder.bgTopIv.tag = null
        holder.bgCenterIv.tag = null
        holder.bgBottomIv.tag = null
        // A fresh RecycledBitmapPicker bound to this holder becomes the flipper's callback on
        // every bind.
        holder.flipper.callback = RecycledBitmapPicker(holder)
        // Use the lifecycle scope of the hosting context, or a main scope when it has none
        val owner = holder.itemView.context as? LifecycleOwner
        // The job is kept on the holder so onViewDetachedFromWindow and onViewRecycled can cancel
        // it; a MainScope made here is tied to no lifecycle, so that cancel is the only thing that
        // stops it.
        holder.job = (owner?.lifecycleScope ?: MainScope()).launch(block = PopularBindCoroutine(holder))
        holder.card.setClickHandler(LockClickListener(1, holder, cloudItemModel))

    }

    /**
     * Binds a lose-weight card: styling comes from StyleHelper.applyLevelStyle instead of an
     * inline chain, a bind coroutine is launched, and the status text and click handler are set.
     */
    private fun bindViewHolder(holder: LoseWeightHolder, pos: ChallengeNewItem.LoseWeight, position: Int) {
        val cloudItemModel = pos.data
        ImageLoader.load(holder.iconIv.context, cloudItemModel.data.iconUrl, holder.iconIv, false)
        UserJoinBinder.bind(holder.userJoinTv, cloudItemModel.data.level, cloudItemModel.userJoinCount)
        val modelType = cloudItemModel.data.level
        StyleHelper.applyLevelStyle(
            modelType,
            holder.bgIconIv,
            holder.parentLl,
            holder.titleTv,
            holder.contentTv,
            holder.tvDays,
            holder.userJoinTv
        )
        val owner = holder.itemView.context as? LifecycleOwner
        holder.job = (owner?.lifecycleScope ?: MainScope()).launch(block = LoseWeightBindCoroutine(holder, cloudItemModel))
        // The card's level is compared with the id of the challenge ChallengeManager reports as in
        // progress; a match shows the current string and anything else shows coming.
        if (modelType == ChallengeManager.getInstance(holder.itemView.context).getProcessChallenge().challengeId) {
            holder.tvChallengeStatus.text = holder.itemView.context.resources.getString(R.string.current)
        } else {
            holder.tvChallengeStatus.text = holder.itemView.context.resources.getString(R.string.coming)
        }
        holder.card.setClickHandler(LoseWeightClickListener(holder, cloudItemModel))
    }

    /**
     * Binds a card with two halves: pos.data.first fills the level-up views and click target, and
     * pos.data.second fills the advanced ones.
     */
    private fun bindViewHolder(holder: ExtremeFatViewHolder, pos:
        ChallengeNewItem.ExtremeFat, position: Int) {
        val context = holder.itemView.context
        val oldModel = pos.data.first.data
        val advanceModel = pos.data.second.data
        // An empty label skips the image load for that half, while the icons below are always
        // loaded.
        if (oldModel.label.isNotEmpty()) {
            ImageLoader.load(context, oldModel.label, holder.iv_level_up_day, true)
        }
        if (advanceModel.label.isNotEmpty()) {
            ImageLoader.load(context, advanceModel.label, holder.iv_advanced_day, true)
        }
        ImageLoader.load(context, oldModel.iconUrl, holder.iv_level_up_icon_view, true)
        ImageLoader.load(context,advanceModel.iconUrl, holder.iv_advanced_icon, true)
        UserJoinBinder.bind(holder.user_join_tv, oldModel.level, pos.data.first.userJoinCount)
        UserJoinBinder.bind(holder.advanced_user_join_tv, advanceModel.level, pos.data.second.userJoinCount)
        // Both day labels are built from the same priritix_level_1 format string.
        val days = context.resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
        holder.tvLevelUpDays.text = days
        val advancedDays = context.resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
        holder.tvAdvancedDays.text = advancedDays
        val owner = holder.itemView.context as? LifecycleOwner
        // A single coroutine receives both halves, and its job is cancelled on detach or recycle
        // like the other card types.
        holder.job = (owner?.lifecycleScope ?: MainScope()).launch(block = ExtremeFatBindCoroutine(holder, pos.data.first, pos.data.second))
        holder.level_up_cardview.setClickHandler(MaskClickListener(holder, pos.data.first))
        holder.advanced_cardview.setClickHandler(AdvancedClickListener(holder, pos.data.second))
    }

    /**
     * Binds a habit-building card: LEVEL_6, LEVEL_7 and LEVEL_8 each get their own colors and the
     * title from their ChallengeType.titleRes, and any other level takes the last branch.
     */
    private fun bindViewHolder(holder: HabitBuildHolder, position: ChallengeNewItem.HabitBuild, index: Int) {
        val pos = position
        ImageLoader.load(holder.ctx, pos.data.data.iconUrl, holder.iconIv, true)
        UserJoinBinder.bind(holder.joinTv, pos.data.data.level, pos.data.userJoinCount)
        val resources = holder.itemView.context.resources
        val challengeType = ChallengeType.LEVEL_6
        // LEVEL_6 is read through the local challengeType, so its title comes from
        // challengeType.titleRes, while the later branches name their ChallengeType directly.
        if (pos.data.data.level == challengeType.id) {
            val backgroundColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val labelColor = Color.parseColor(Strings.decode("", ""))
            val dayColor = Color.parseColor(Strings.decode("", ""))

            holder.titleView.text = resources.getString(challengeType.titleRes)
            holder.dayView.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            holder.dayView.setSolidColor(labelColor)
            holder.dayView.setTextColor(textColor)
            holder.parentLl.setBackgroundColor(backgroundColor)
            holder.joinTv.setSolidColor(dayColor)
        } else if (pos.data.data.level == ChallengeType.LEVEL_7.id) {
            val backgroundColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val labelColor = Color.parseColor(Strings.decode("", ""))
            val dayColor = Color.parseColor(Strings.decode("", ""))

            holder.titleView.text = resources.getString(ChallengeType.LEVEL_7.titleRes)
            holder.dayView.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            holder.dayView.setSolidColor(labelColor)
            holder.dayView.setTextColor(textColor)
            holder.parentLl.setBackgroundColor(backgroundColor)
            holder.joinTv.setSolidColor(dayColor)
        } else if (pos.data.data.level == ChallengeType.LEVEL_8.id) {
            val backgroundColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val labelColor = Color.parseColor(Strings.decode("", ""))
            val dayColor = Color.parseColor(Strings.decode("", ""))

            holder.titleView.text = resources.getString(ChallengeType.LEVEL_8.titleRes)
            holder.dayView.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            holder.dayView.setSolidColor(labelColor)
            holder.dayView.setTextColor(textColor)
            holder.parentLl.setBackgroundColor(backgroundColor)
            holder.joinTv.setSolidColor(dayColor)
        } else {
            val backgroundColor = Color.parseColor(Strings.decode("", ""))
            val textColor = Color.parseColor(Strings.decode("", ""))
            val labelColor = Color.parseColor(Strings.decode("", ""))
            val dayColor = Color.parseColor(Strings.decode("", ""))

            holder.dayView.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
            holder.dayView.setBackgroundColor(labelColor)
            holder.dayView.setTextColor(textColor)
            holder.parentLl.setBackgroundColor(backgroundColor)
            holder.joinTv.setSolidColor(dayColor)
        }

        val owner = holder.itemView.context as? LifecycleOwner
        // ExpandableHost is the block run by the bind coroutine, and the job is stored for
        // cancellation like the other cards.
        holder.job = (owner?.lifecycleScope ?: MainScope()).launch(block = ExpandableHost(holder, pos.data))
        holder.card.setClickHandler(HabitBuildClickListener(holder, pos.data))
    }

    /**
     * Level styling used by the lose-weight bind. It sets the container background, the title, the
     * day label colors, the user-join color and a background drawable, plus a description and a
     * size for levels 1 to 3.
     */
    object StyleHelper {
        fun applyLevelStyle(
            level: Int?,
            bgIconIv: ImageView,
            parentLl: View,
            titleTv: TextView,
            contentTv: TextView,
            tvDays: ShapeTextView,
            userJoinTv: ShapeTextView
        ) {
            // The background image must sit directly in a ConstraintLayout for the cast below to
            // succeed; cp is the view's own params object.
            val resources = bgIconIv.resources
            val layoutParams = bgIconIv.layoutParams
            val cp = layoutParams as ConstraintLayout.LayoutParams
            // A null level matches no id and falls to else. For example, a level equal to
            // LEVEL_3.id gets icon_challenge_bg_level3 at dp_196 by dp_118, while LEVEL_1 and
            // LEVEL_2 use dp_193 by dp_155.
            when (level) {
                ChallengeType.LEVEL_1.id -> {
                    val bgColor = Color.parseColor(Strings.decode("", ""))
                    val textColor = Color.parseColor(Strings.decode("", ""))
                    val bgViewColor = Color.parseColor(Strings.decode("", ""))
                    val userJoinColor = Color.parseColor(Strings.decode("", ""))
                    val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_bg_level1)

                    parentLl.setBackgroundColor(bgColor)
                    titleTv.text = resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
                    val descStr = resources.getString(R.string.priritix_level_1_desc)
                    // Strip the matched markup from the description
                    val replaceStr = descStr.replace(Regex(Strings.decode("", "")), "")
                    contentTv.text = replaceStr
                    tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
                    tvDays.setSolidColor(bgViewColor)
                    tvDays.setTextColor(textColor)
                    userJoinTv.setSolidColor(userJoinColor)
                    cp.width = resources.getDimension(R.dimen.dp_193).toInt()
                    cp.height  = resources.getDimension(R.dimen.dp_155).toInt()
                    bgIconIv.setImageDrawable(mBackground)
                }
                ChallengeType.LEVEL_2.id -> {
                    val bgColor = Color.parseColor(Strings.decode("", ""))
                    val textColor = Color.parseColor(Strings.decode("", ""))
                    val bgViewColor = Color.parseColor(Strings.decode("", ""))
                    val userJoinColor = Color.parseColor(Strings.decode("", ""))
                    val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_bg_level2)

                    parentLl.setBackgroundColor(bgColor)
                    titleTv.text = resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
                    contentTv.text = resources.getString(R.string.priritix_level_2_desc)
                    tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
                    tvDays.setSolidColor(bgViewColor)
                    tvDays.setTextColor(textColor)
                    userJoinTv.setSolidColor(userJoinColor)
                    cp.width = resources.getDimension(R.dimen.dp_193).toInt()
                    cp.height  = resources.getDimension(R.dimen.dp_155).toInt()
                    bgIconIv.setImageDrawable(mBackground)
                }
                ChallengeType.LEVEL_3.id -> {
                    val bgColor = Color.parseColor(Strings.decode("", ""))
                    val textColor = Color.parseColor(Strings.decode("", ""))
                    val bgViewColor = Color.parseColor(Strings.decode("", ""))
                    val userJoinColor = Color.parseColor(Strings.decode("", ""))
                    val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_bg_level3)

                    parentLl.setBackgroundColor(bgColor)
                    titleTv.text = resources.getString(R.string.priritix_level_3)
                    contentTv.text = resources.getString(R.string.priritix_level3_desc_3)
                    tvDays.text = resources.getString(R.string.priritix_days, Strings.decode("", ""))
                    tvDays.setSolidColor(bgViewColor)
                    tvDays.setTextColor(textColor)
                    userJoinTv.setSolidColor(userJoinColor)
                    cp.width = resources.getDimension(R.dimen.dp_196).toInt()
                    cp.height  = resources.getDimension(R.dimen.dp_118).toInt()
                    bgIconIv.setImageDrawable(mBackground)
                }
                else -> {
                    val bgColor = Color.parseColor(Strings.decode("", ""))
                    val textColor = Color.parseColor(Strings.decode("", ""))
                    val bgViewColor = Color.parseColor(Strings.decode("", ""))
                    val userJoinColor = Color.parseColor(Strings.decode("", ""))
                    val mBackground = getDrawable(bgIconIv.context, R.drawable.icon_challenge_bg_level1)

                    parentLl.setBackgroundColor(bgColor)
                    titleTv.text = resources.getString(R.string.priritix_level_1, Strings.decode("", ""))
                    tvDays.setSolidColor(bgViewColor)
                    tvDays.setTextColor(textColor)
                    userJoinTv.setSolidColor(userJoinColor)
                    bgIconIv.setImageDrawable(mBackground)
                }
            }
        }
    }

    /**
     * Binds a summary card: three colors come from ChallengeConfig.toColor, and mainColor is used
     * for both the day label and the value label.
     */
    private fun bindViewHolder(holder: ChallengeNewViewHolder, pos: ChallengeNewItem.SummaryItem, position: Int) {
        val cloudItemModel = pos.data
        val mBackground = ChallengeConfig.toColor(cloudItemModel.mainColor)
        val mHours = ChallengeConfig.toColor(cloudItemModel.badgeTextColor)
        val mTiming = ChallengeConfig.toColor(cloudItemModel.badgeColor)
        holder.dayLabelView.setTextColor(mBackground)
        // The day label shows the model's source and the value label its url, exactly as these
        // fields are read.
        holder.dayLabelView.text = cloudItemModel.source
        holder.valueLabelView.setTextColor(mBackground)
        holder.valueLabelView.text = cloudItemModel.url
        holder.badgeView.setTextColor(mHours)
        holder.badgeView.setSolidColor(mTiming)
        //背景图片
        cloudItemModel.bindImage(holder.iconView)
        //icon图标
        ImageLoader.load(holder.itemView.context, cloudItemModel.name, holder.challenge_iv, false)
        //点击事件
        holder.card.setClickHandler(NetworkHelper(holder, cloudItemModel))
    }

    /**
     * Binds a selected card by passing the item's data to holder.bind with false as the second
     * argument.
     */
    private fun bindViewHolder(holder: SelectedHolder, position: ChallengeNewItem.SelectedItem, index: Int) {
        val pos = position
        holder.bind(pos.data, false)
    }

    /**
     * Binds a progress card, looking its views up with findViewById on every bind instead of
     * through holder fields. It then sets the background, the optional title tint, the progress
     * medal, the join count text, the async result load and the click handler.
     */
    private fun bindViewHolder(holder: ProgressHolder, position: ChallengeNewItem.ProgressItem, index: Int) {
        val pos =  position
        val context = holder.itemView.context
        val progressBar = holder.itemView.findViewById<MedalIconView>(R.id.progressbar)
        val title = holder.itemView.findViewById<AppCompatTextView>(R.id.title)
        val joined = holder.itemView.findViewById<AppCompatTextView>(R.id.join_num)
        val progress = holder.itemView.findViewById<MineMedalProgressBar>(R.id.progress)
        val ivChallengeBg = holder.itemView.findViewById<ImageView>(R.id.iv_challenge_bg)
        val style = ThemeType.DEFAULT
        val cloudItem = pos.data
        val instance = ChallengeManager.getInstance(context)
        val challengeId = ChallengeManager.getFirstChallengeId(context)
        val processChallengeId = instance.getProcessChallenge().challengeId
        val model = pos.topicItem
        val topicId = model.challengeId
        // Special challenges get an image through bindImage. All other challenges get a solid
        // background color chosen by topicId, and ids outside the listed levels take the last
        // color.
        if (ChallengeDataHelper.isSpecialChallenge(topicId, context)) {
            //设置背景
            cloudItem.bindImage(ivChallengeBg)
        } else {
            val bgColor = if (topicId == ChallengeType.LEVEL_1.id) {
                Color.parseColor(Strings.decode("", ""))
            } else if (topicId == ChallengeType.LEVEL_2.id) {
                Color.parseColor(Strings.decode("", ""))
            } else if (topicId == ChallengeType.LEVEL_7.id) {
                Color.parseColor(Strings.decode("", ""))
            } else if (topicId == ChallengeType.LEVEL_4.id) {
                Color.parseColor(Strings.decode("", ""))
            } else if (topicId == ChallengeType.LEVEL_5.id) {
                Color.parseColor(Strings.decode("", ""))
            } else if (topicId == ChallengeType.LEVEL_6.id) {
                Color.parseColor(Strings.decode("", ""))
            } else if (topicId == ChallengeType.LEVEL_8.id) {
                Color.parseColor(Strings.decode("", ""))
            } else {
                Color.parseColor(Strings.decode("", ""))
            }
            ivChallengeBg.setBackgroundColor(bgColor)
        }
        // The tint compares the first challenge id with the in-progress challenge id, not with
        // this card's topicId, so it is applied to every progress card whenever those two ids are
        // equal.
        if (challengeId == processChallengeId) {
            val progressColor = ChallengeConfig.toColor(cloudItem.mainColor)
            title.setTextColor(progressColor)
            joined.setTextColor(progressColor)
        }

        progressBar.setProgressTextStyle(ProgressStyle.CHALLENGE_PROGRESS)
        val bgResId = Strings.decode("", "")
        // The medal receives the decoded resource string, the item's name, 100 and the holder's
        // compact flag.
        progressBar.setupProgress(bgResId, cloudItem.name, 100, holder.isCompact)
        // The join count goes into the challenge_join_people format string, and maxLines 1 keeps
        // the title on a single line.
        title.text = context.getString(R.string.challenge_join_people, cloudItem.joinedCount.toString())
        title.maxLines = 1
        val workout = ChallengeManager.getInstance(context)
        val dataKey = model

        val listener = DailyFragment(cloudItem, context, holder, joined, progress)

        // loadChallengeResult is given the topic model as the key and a DailyFragment built with
        // the joined and progress views, so the result is written into those views rather than
        // returned here.
        workout.loadChallengeResult(context, dataKey, listener)
        holder.itemView.setClickHandler(ProgressClickListener(holder, model, 1))

    }

    /**
     * Attach-time logging for the two-part card: each half's level becomes an explore code through
     * codeOf, and an empty code skips that half. The event name is the decoded prefix followed by
     * the code.
     */
    private fun bindViewHolder(holder: ExtremeFatViewHolder) {
        val pos = holder.bindingAdapterPosition
        val context = holder.itemView.context
        val model = items[pos]
        var code = ExploreEvents.Reporter.codeOf((model as ChallengeNewItem.ExtremeFat).data.first.data.level)
        if (code.isNotEmpty()) {
            ExploreEvents.Reporter.logExplore(context, Strings.decode("", "") + code)
        }
        code = ExploreEvents.Reporter.codeOf(model.data.second.data.level)
        if (code.isNotEmpty()) {
            ExploreEvents.Reporter.logExplore(context, Strings.decode("", "") + code)
        }
    }

    /**
     * Attach-time logging for a habit-building card, using the same prefix-plus-code event name
     * and skipping empty codes.
     */
    private fun bindViewHolder(holder: HabitBuildHolder) {
        val pos = holder.bindingAdapterPosition
        val context = holder.itemView.context
        val model = items[pos]
        val code = ExploreEvents.Reporter.codeOf((model as ChallengeNewItem.HabitBuild).data.data.level)
        if (code.isNotEmpty()) {
            ExploreEvents.Reporter.logExplore(context, Strings.decode("", "") + code)
        }
    }

    /**
     * Attach-time logging for a lose-weight card, using the same codeOf lookup and skipping empty
     * codes.
     */
    private fun bindViewHolder(holder: LoseWeightHolder) {
        val pos = holder.bindingAdapterPosition
        val context = holder.itemView.context
        val  model = items[pos]
        val code =
            ExploreEvents.Reporter.codeOf((model as ChallengeNewItem.LoseWeight).data.data.level)
        if (code.isNotEmpty()) {
            ExploreEvents.Reporter.logExplore(context, Strings.decode("", "") + code)
        }
    }

    /**
     * Attach-time work for a popular card. The flipper starts only when activing is true and
     * isRegister is false, and setting isRegister right after prevents a second start until detach
     * or recycle clears it. The card's explore event is then logged.
     */
    private fun bindViewHolder(holder: PopularHolder) {
        holder.apply {
            if (activing && !isRegister) {
                flipper.start()
                isRegister = true
            }
            val pos = holder.bindingAdapterPosition
            val context = holder.itemView.context
            val model = items[pos]
            val code = ExploreEvents.Reporter.codeOf((model as ChallengeNewItem.Popular).data.data.level)
            if (code.isNotEmpty()) {
                ExploreEvents.Reporter.logExplore(context, Strings.decode("", "") + code)
            }
        }


    }

    /**
     * Section titles are re-margined on every bind because holders are reused: the item at
     * advancedPosition gets dp_48, and every other title gets dp_16. Writing the params back
     * through layoutParams requests a new layout.
     */
    private fun bindViewHolder(holder: TitleViewHolder, position: ChallengeNewItem.SectionItem, index: Int) {
        val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
        val resources = holder.itemView.resources
        if (index == advancedPosition) {
            val margin = resources.getDimensionPixelSize(R.dimen.dp_48)
            if (params != null) {
                params.topMargin = margin
                holder.itemView.layoutParams = params
            }
        }else {
            val margin = resources.getDimensionPixelSize(R.dimen.dp_16)
            if (params != null) {
                params.topMargin = margin
                holder.itemView.layoutParams = params
            }
        }
        val  pos = position
        holder.titleView.text = pos.title
    }

    /**
     * Headers follow the same pattern: the item at levelPosition gets dp_8, and every other header
     * gets dp_16. Params that are not RecyclerView.LayoutParams leave the margin unchanged.
     */
    private fun bindViewHolder(holder: HeaderHolder, position: ChallengeNewItem.HeaderItem, index: Int) {
        val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
        val resources = holder.itemView.resources
        if (index == levelPosition) {
            val margin = resources.getDimensionPixelSize(R.dimen.dp_8)
            if (params != null) {
                params.topMargin = margin
                holder.itemView.layoutParams = params
            }
        }else {
            val margin = resources.getDimensionPixelSize(R.dimen.dp_16)
            if (params != null) {
                params.topMargin = margin
                holder.itemView.layoutParams = params
            }
        }
        val pos =  position
        holder.titleView.text = pos.title
    }

    /**
     * Only the four card types with explore codes do work on attach, so logging and the popular
     * flipper start happen each time a view enters the window, not only when it is bound.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is PopularHolder -> {
                bindViewHolder(holder)
            }
            is ExtremeFatViewHolder -> {
                bindViewHolder(holder)
            }
            is LoseWeightHolder -> {
                bindViewHolder(holder)
            }
            is HabitBuildHolder -> {
                bindViewHolder(holder)
            }
        }
    }

    /**
     * Cancels each card's bind job when it leaves the window. Popular cards also stop the flipper
     * and clear isRegister so the next attach can start it again; the super call comes after this
     * cleanup.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is PopularHolder -> {
                holder.job?.cancel()
                holder.flipper.stop()
                holder.isRegister = false
            }
            is LoseWeightHolder -> {
                holder.job?.cancel()
            }
            is ExtremeFatViewHolder -> {
                holder.job?.cancel()
            }
            is HabitBuildHolder -> {
                holder.job?.cancel()
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Runs the same cleanup as detach, so a holder handed to a new item never keeps a job or a
     * running flipper from the item it showed before.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is PopularHolder -> {
                holder.job?.cancel()
                holder.flipper.stop()
                holder.isRegister = false
            }
            is LoseWeightHolder -> {
                holder.job?.cancel()
            }
            is ExtremeFatViewHolder -> {
                holder.job?.cancel()
            }
            is HabitBuildHolder -> {
                holder.job?.cancel()
            }
        }
        super.onViewRecycled(holder)
    }
}
