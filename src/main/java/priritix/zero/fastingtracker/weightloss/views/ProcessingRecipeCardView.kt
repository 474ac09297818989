/*
 * Shows a horizontal row of recipe cards, decides which recipes fill it, swaps single cards and
 * reports each card's exposure once. updateRecipeView loads all recipes on the IO dispatcher. It
 * takes up to five through three group filters and a fallback supplier, stamps their shown times,
 * and then, on the main thread, replaces the shared recipes list, saves it through RecipeStore and
 * passes it to the adapter. loadRecipes restores the saved order from stored ids and calls
 * updateRecipeView when none match, while updateSingleRecipe refills one position using the group
 * rule for that index. trackVisibleRecipeViews checks cards with isMostlyVisibleIn against a
 * parent view and records ids in shownTipIds, so each id is posted at most once until the set is
 * cleared.
 */
package priritix.zero.fastingtracker.weightloss.views

import guide.MealFirstHandler
import app.listeners.RecipeListAdapter
import app.analytics.ReminderSender
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import app.ui.article.HorizontalSpacingDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.DialogActionClickListener
import app.model.Template
import org.json.JSONArray
import model.ProgressType
import types.FastingState
import ranking.LastShownTimeReader
import repository.RecipeCalorieMatcher as CalorieRangeMatcher
import app.repository.FastingManager
import app.repository.LazyFoodSupplier
import repository.RecipeCalorieMatcher
import app.repository.RecipeStore
import repository.RecipeTagMatcher
import repository.RecipeTieBreakComparator
import repository.RecipeTagMatcher as TagMatcher
import selection.ShownTimeComparator
import selection.ShownTimeGetter
import app.text.Strings
import app.ui2.ActivityUtils2

/**
 * Custom view whose only constructor takes a Context and AttributeSet, so it is meant to be
 * inflated from XML; every method that loads or saves recipes needs the context to be an Activity
 * and returns early otherwise.
 */
class ProcessingRecipeCardView : FrameLayout {
    /**
     * These lazy lookups resolve on first access, which in the constructor comes after inflate, so
     * the views are found.
     */
    private val recipeRecyclerview: RecyclerView by lazy { findViewById(R.id.recipeRecyclerview) }
    private val titleArrowIv: AppCompatImageView by lazy { findViewById(R.id.titleArrowIv) }
    private val tvRecipeDebug: AppCompatTextView by lazy { findViewById(R.id.tvRecipeDebug) }
    var parentScrollView: View? = null
    @JvmField
    var onMoreClickCallback: (() -> Unit)? = null
    /**
     * The list handed to the adapter; both coroutines change it only inside main-thread blocks.
     */
    private val recipes = arrayListOf<Template>()
    /**
     * Ids 1 to 5 stand for list positions 0 to 4, 6 for any item of view type 1, and 7 for the
     * title arrow.
     */
    private val shownTipIds = mutableSetOf<Int>()

    /** The recipe cards whose exposure was reported (a page clears them when it shows again). */
    val shownRecipeIds: MutableSet<Int>
        get() = shownTipIds

    /** The same set, as the processing screen calls it. */
    val exposedItems: MutableSet<Int>
        get() = shownTipIds
    var adapter: RecipeListAdapter? = null

    /**
     * If the context is not an Activity, the layout is still inflated but the recycler gets no
     * layout manager or adapter, and adapter stays null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Created before inflation but attached to the recycler only at the end, once the adapter
        // is set.
        val scrollListener = WidgetCallbackAction(this)
        LayoutInflater.from(context).inflate(R.layout.layout_processing_recipe, this, true)
        val activity: Activity = getContext() as? Activity ?: return
        recipeRecyclerview.clipToPadding = false
        recipeRecyclerview.clipChildren = false
        recipeRecyclerview.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recipeRecyclerview.addItemDecoration(
            HorizontalSpacingDecoration(
                activity,
                resources.getDimension(R.dimen.dp_14).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        // The recycler does not take part in nested scrolling, and it takes focus here without
        // being focusable in touch mode.
        recipeRecyclerview.isNestedScrollingEnabled = false
        recipeRecyclerview.isFocusableInTouchMode = false
        recipeRecyclerview.requestFocus()
        titleArrowIv.setOnClickListener(CloudRecipeDownloadHelper(activity, this))
        tvRecipeDebug.setOnClickListener(DialogActionClickListener(activity, 1))
        val adapter = RecipeListAdapter(
            CaloriesLoggedRepository(activity),
            ReminderRepository(activity, this)
        )
        recipeRecyclerview.adapter = adapter
        recipeRecyclerview.addOnScrollListener(scrollListener)
        // Stored in the field so every later method reaches the adapter; all of them use it with a
        // null check.
        this@ProcessingRecipeCardView.adapter = adapter
    }

    /**
     * Hidden ids are turned into strings and compared with recipe names, so hidden id 12 matches a
     * recipe named "12". Each match at index i starts updateSingleRecipe(i), which later replaces
     * or removes that card on the main thread.
     */
    fun removeRecipesMatchingIds() {
        val activity = getContext() as? Activity ?: return
        val removeIds = RecipeStore.getHiddenIds(activity)
        val removeStrIds = removeIds.map { "${it}" }.toSet()
        // With no hidden ids, nothing is scanned.
        if (removeStrIds.isEmpty()) return
        for (i in (recipes.size - 1) downTo 0) {
            val shouldRemove = removeStrIds.contains(recipes[i].name)
            if (shouldRemove) {
                updateSingleRecipe(i)
            }
        }
    }

    /**
     * Does nothing when the parent is null or this view is not VISIBLE. Otherwise it checks the
     * arrow and then each laid-out card against the parent's bounds on screen.
     */
    fun trackVisibleRecipeViews(parent: View?) {
        if (parent == null || visibility != View.VISIBLE) return
        val activity = getContext() as? Activity ?: return
        val recycler = recipeRecyclerview
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return

        // Title arrow
        if (!shownTipIds.contains(7)) {
            // The arrow's id 7 is only recorded, never posted through ReminderSender.
            if (isMostlyVisibleIn(titleArrowIv, parent) && titleArrowIv.visibility == View.VISIBLE) {
                shownTipIds.add(7)
            }
        }

        // Items of the list, each reported once
        val first = lm.findFirstVisibleItemPosition()
        // When nothing is laid out, both positions are RecyclerView.NO_POSITION (-1), and the
        // range check below skips that single index.
        val last = lm.findLastVisibleItemPosition()

        for (i in first..last) {
            // Drops positions outside the adapter's current item count, and every position when
            // the adapter is null.
            if (i !in 0 until (adapter?.itemCount ?: 0)) continue

            val child = lm.findViewByPosition(i) ?: continue
            if (!isMostlyVisibleIn(child, parent)) continue

            val type = adapter?.getItemViewType(i) ?: continue
            // All items of view type 1 share id 6, so only the first one seen is reported.
            when (type) {
                1 -> {
                    if (!shownTipIds.contains(6)) {
                        ReminderSender.factory.postProgress(activity, 6)
                        shownTipIds.add(6)
                    }
                }
                else -> {
                    // Position 2 maps to tip id 3. Positions 5 and beyond give ids above 5 and are
                    // never reported.
                    val tipId = i + 1
                    if (tipId <= 5 && !shownTipIds.contains(tipId)) {
                        ReminderSender.factory.postProgress(activity, tipId)
                        shownTipIds.add(tipId)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // True when at least half of the child's width and height lie inside the parent on screen
        @JvmStatic
        fun isMostlyVisibleIn(child: View, parent: View): Boolean {
            // A child with no size, or one that is not VISIBLE, never counts as visible.
            if (child.visibility != View.VISIBLE || child.height == 0 || child.width == 0) return false
            val parentLoc = IntArray(2)
            parent.getLocationOnScreen(parentLoc)
            val pLeft = parentLoc[0]
            val pTop = parentLoc[1]
            val pRight = pLeft + parent.width
            val pBottom = pTop + parent.height
            val childLoc = IntArray(2)
            child.getLocationOnScreen(childLoc)
            val cLeft = childLoc[0]
            val cTop = childLoc[1]
            val cRight = cLeft + child.width
            val cBottom = cTop + child.height
            val width = child.width
            val height = child.height
            // The overlap is negative when the two do not meet. For example, a child 100 wide at x
            // 250 inside a parent spanning 0 to 300 gives 300 - 250 = 50, which is at least 100 /
            // 2, so that axis passes.
            val visibleWidth = minOf(cRight, pRight) - maxOf(cLeft, pLeft)
            val visibleHeight = minOf(cBottom, pBottom) - maxOf(cTop, pTop)
            // Integer division rounds down: a width of 101 needs only 50 visible pixels.
            val horizontalVisible = visibleWidth >= width / 2 && visibleWidth > 0
            val verticalVisible = visibleHeight >= height / 2 && visibleHeight > 0
            return horizontalVisible && verticalVisible
        }
    }

    fun setOnMoreClickCallback(callback: () -> Unit) {
        onMoreClickCallback = callback
    }

    /**
     * Returns -1 when no recipe name matches. If loadRecipes falls through to updateRecipeView,
     * the list fills asynchronously, so this call can still return -1.
     */
    fun indexOfRecipe(recipeId: String): Int {
        if (recipes.isEmpty()) loadRecipes()
        return recipes.indexOfFirst { it.name.toString() == recipeId }
    }

    fun updateDebugVisibility() {
        val activity = getContext() as? Activity ?: return
        // The debug label is shown only while the cached debug flag is on.
        val db = FastingFlagCache.instanceProvider.getInstance(activity)
        if (db.debugEnabled) {
            tvRecipeDebug.visibility = View.VISIBLE
        } else {
            tvRecipeDebug.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the row from the saved id list, in the saved order, without recomputing
     * recommendations.
     */
    fun loadRecipes() {
        val activity = getContext() as? Activity ?: return
        // Reads the stored JSON array of recipe ids.
        val idsJson = RecipeStore.PrefsHelper.provider.getInstance(activity).getString(Strings.decode("", ""))
        val ids: List<String> = if (idsJson.isNotEmpty()) {
            try {
                val jsonArray = JSONArray(idsJson)
                (0 until jsonArray.length()).mapNotNull {
                    // Empty or missing entries are dropped.
                    jsonArray.optString(it, "").takeIf { id -> id.isNotEmpty() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Malformed JSON is treated as an empty list, which leads to a fresh pick below.
                emptyList()
            }
        } else {
            emptyList()
        }
        val allRecipes = RecipeStore.toJsonList(activity)
        // Ids with no matching recipe are skipped; each match is taken as a copy of the stored
        // template.
        val matched = ids.mapNotNull { id ->
            allRecipes.firstOrNull { it.name == id }?.let { t ->
                t.copy()
            }
        }
        // When nothing matches, a full re-pick starts and the current list is left unchanged until
        // it finishes.
        if (matched.isEmpty()) {
            updateRecipeView()
            return
        }
        updateDebugVisibility()
        recipes.clear()
        recipes.addAll(matched)
        adapter?.setRecipes(recipes)
    }

    /**
     * Hidden when there is no fast or recipes are disabled. Outside quick mode, AUTOPHAGY_36 and
     * AUTOPHAGY_48 plans count as TIMED and hide the row once the current time reaches the plan's
     * end timestamp; the quick-mode types only ever keep it visible.
     */
    fun updateVisibility(context: FragmentActivity) {
        val stage = FastingManager.instances.getInstance(context).isQuickFastMode()
        val currentProgressType = if (stage) {
            if (FastingPlanType.QUICK_FAST_CUSTOM == FastingManager.instances.getInstance(context).plan.planType) {
                ProgressType.QUICK_CUSTOM
            } else {
                ProgressType.QUICK
            }
        } else when (FastingManager.instances.getInstance(context).plan.planType) {
            FastingPlanType.AUTOPHAGY_36,
            FastingPlanType.AUTOPHAGY_48 -> ProgressType.TIMED
            else                               -> ProgressType.PLAN
        }
        if (FastingManager.instances.getInstance(context).state == FastingState.NONE) {
            visibility = View.GONE
        } else if (ActivityUtils2.isRecipeEnabled(context)) {
            if (currentProgressType == ProgressType.TIMED && System.currentTimeMillis() >= FastingManager.instances.getInstance(
                    context
                ).plan.planEndTimestamp
            ) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.GONE
        }
    }

    fun updateRecipeView() {
        val activity = getContext() as? Activity ?: return
        updateDebugVisibility()
        // Clears the cached recommendation list before it is computed again.
        RecipeStore.recommendedRecipes = null
        // Pick the recommended recipes off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            val allRecipes = RecipeStore.toJsonList(activity)
            // With fewer than 50 recipes in the store, the row is emptied, the empty list is
            // saved, and the coroutine ends.
            val recommended = if (allRecipes.size < 50) {
                withContext(Dispatchers.Main) {
                    recipes.clear()
                    adapter?.setRecipes(recipes)
                    RecipeStore.saveRecipes(activity, recipes)
                }
                return@launch
            } else {
                RecipeStore.getRecommendedRecipes(activity, allRecipes)
            }
            // With fewer than five recommendations, the whole recommended list is shown as
            // returned and no timestamps are written.
            var topFive: MutableList<Template> = recommended
            // With at least five recommendations, pick one per group and fill up the rest
            if (recommended.size >= 5) {
                topFive = mutableListOf()
                // Holds ids parsed from recipe names; any name that is not a number counts as id
                // 0, so such recipes block one another.
                val usedIds = linkedSetOf<Int>()
                val tagChecker = TagMatcher()
                val calorieChecker = CalorieRangeMatcher()
                // Last time each recipe was shown
                val last5Times = RecipeStore.loadTimestamps(activity)
                val throttledPicker = ShownTimeGetter(MealFirstHandler(last5Times, 2), 1)
                // Takes the same usedIds set that every pick below adds to, so its results also
                // avoid recipes already chosen.
                val fallbackSupplier = LazyFoodSupplier(recommended, usedIds, 0)

                // First pick: tag 22, tag 12 or a value within 0..200
                val proteinLowFatCandidates = recommended.filter {
                    val menuId = it.name.toIntOrNull() ?: 0
                    // Excludes chosen ids and keeps recipes with tag 22, tag 12, or a category
                    // within 0..200.
                    !usedIds.contains(menuId) && (tagChecker(it.tags, 22) || tagChecker(it.tags, 12) || calorieChecker(it.category, listOf(0..200)))
                }
                val exRecipe = throttledPicker(proteinLowFatCandidates)
                if (exRecipe != null) {
                    topFive.add(exRecipe)
                    usedIds.add(exRecipe.name.toIntOrNull() ?: 0)
                } else {
                    // Used only when no candidate in the first group is picked; if it also returns
                    // null, this slot is skipped and the row gets fewer cards.
                    val fallbackRecipe = fallbackSupplier() as Template?
                    if (fallbackRecipe != null) {
                        topFive.add(fallbackRecipe)
                        usedIds.add(fallbackRecipe.name.toIntOrNull() ?: 0)
                    }
                }

                // Second pick: tag 17, tag 7 or a value of 401 and above
                val ironHighCaloriesCandidates = recommended.filter {
                    val menuId = it.name.toIntOrNull() ?: 0
                    // The calorie test covers 401 and above, so a category of 300 falls in neither
                    // the first nor the second calorie range.
                    !usedIds.contains(menuId) && (tagChecker(it.tags, 17) || tagChecker(it.tags, 7) || calorieChecker(it.category, listOf(
                        IntRange(401, 600),
                        IntRange(601, Int.MAX_VALUE))
                    ))
                }
                var recommendedRecipe = throttledPicker(ironHighCaloriesCandidates)
                if (recommendedRecipe != null) {
                    topFive.add(recommendedRecipe)
                    usedIds.add(recommendedRecipe.name.toIntOrNull() ?: 0)
                } else {
                    val fallbackRecipe = fallbackSupplier() as Template?
                    if (fallbackRecipe != null) {
                        topFive.add(fallbackRecipe)
                        usedIds.add(fallbackRecipe.name.toIntOrNull() ?: 0)
                    }
                }

                // Third pick: tag 9, tag 10, rank up to 10 or tag 14
                val ironRichCandidates = recommended.filter {
                    val menuId = it.name.toIntOrNull() ?: 0
                    // Rank 10 or lower qualifies even without any of the three tags.
                    !usedIds.contains(menuId) && (
                            tagChecker.invoke(it.tags, 9) ||
                                    tagChecker.invoke(it.tags, 10) ||
                                    it.rank <= 10 ||
                                    tagChecker.invoke(it.tags, 14))
                }
                recommendedRecipe = throttledPicker(ironRichCandidates)
                if (recommendedRecipe != null) {
                    topFive.add(recommendedRecipe)
                    usedIds.add(recommendedRecipe.name.toIntOrNull() ?: 0)
                } else {
                    val fallbackRecipe = fallbackSupplier() as Template?
                    if (fallbackRecipe != null) {
                        topFive.add(fallbackRecipe)
                        usedIds.add(fallbackRecipe.name.toIntOrNull() ?: 0)
                    }
                }

                // Fourth and fifth picks: any remaining recipe
                val otherRecipe = fallbackSupplier() as Template?
                if (otherRecipe != null) {
                    topFive.add(otherRecipe)
                    usedIds.add(otherRecipe.name.toIntOrNull() ?: 0)
                }
                val solarMenu = fallbackSupplier() as Template?
                if (solarMenu != null) {
                    topFive.add(solarMenu)
                    usedIds.add(solarMenu.name.toIntOrNull() ?: 0)
                }
                val now = System.currentTimeMillis()
                // Every chosen recipe gets the same timestamp, and the saved map is read back by
                // later picks.
                topFive.forEach { last5Times[it.name] = now }
                RecipeStore.saveTimestamps(activity, last5Times)
            }
            // Replaces the list, saves it and the fetch time, and only then refreshes the adapter.
            withContext(Dispatchers.Main) {
                recipes.clear()
                if (topFive.isNotEmpty()) recipes.addAll(topFive)
                RecipeStore.saveRecipes(activity, recipes)
                RecipeStore.saveLastFetchTime(activity, System.currentTimeMillis())
                adapter?.setRecipes(recipes)
            }
        }
    }

    /** Shows the recipes already loaded, without loading them again. */
    fun showCached() {
        adapter?.setRecipes(recipes)
    }

    /** Empties the recipe row (the recipes were reset). */
    fun clear() {
        recipes.clear()
        adapter?.setRecipes(recipes)
    }

    /** Scrolls the recipe row to the card at [position]. */
    fun scrollToPosition(position: Int) {
        recipeRecyclerview.scrollToPosition(position)
    }

    /** The progress did not change: shows the saved recipes as they are. */
    fun showCollapsed() {
        // An empty list means nothing has been loaded yet, so the saved ids are tried first.
        if (recipes.isEmpty()) loadRecipes() else showCached()
    }

    /** The progress changed: picks the recipes again and runs the row back to the first card. */
    fun playProgressAnimation() {
        // The scroll starts at once, while the new recipes arrive later from the coroutine.
        updateRecipeView()
        recipeRecyclerview.smoothScrollToPosition(DEFAULT_INDEX)
    }

    /** The progress was cleared: empties the row and picks new recipes. */
    fun resetProgress() {
        clear()
        updateRecipeView()
        // Jumps to the first card right away, before the new picks land.
        scrollToPosition(DEFAULT_INDEX)
    }

    /**
     * Replaces the card at position with a new pick from the same group, or removes it when no
     * unused recipe is left.
     */
    fun updateSingleRecipe(position: Int) {
        val activity = getContext() as? Activity ?: return
        // Out-of-range positions are ignored before any work starts.
        if (position < 0 || position >= recipes.size) return
        updateDebugVisibility()
        val oldRecipeId = recipes[position].name
        // Takes the old recipe out of the cached recommendation list, if there is one.
        RecipeStore.recommendedRecipes?.removeAll { it.name == oldRecipeId }

        // Load and pick the replacement on the main thread, where the shown recipes change, one replacement at a time
        CoroutineScope(Dispatchers.Main).launch {
            var allRecipes =
                RecipeStore.toJsonList(activity)
            allRecipes = RecipeStore.getRecommendedRecipes(
                activity,
                allRecipes
            )
            // Holds the ids of every other card; the replaced card's own id is not included.
            val usedIds =
                recipes.filterIndexed { idx, _ -> idx != position }
                    .mapNotNull { it.name.toIntOrNull() }
                    .toSet()

            var newRecipe: Template? = null
            if (allRecipes.isNotEmpty()) {
                val tagChecker = RecipeTagMatcher()
                val calorieChecker = RecipeCalorieMatcher()
                val last5Times = RecipeStore.loadTimestamps(activity)
                val lastShownTime = LastShownTimeReader(last5Times, 2)
                // Positions 0, 1 and 2 use the same filters as the first three picks in
                // updateRecipeView; any other position accepts every unused recipe.
                val candidates = when (position) {
                    ProcessingRecipeCardView.DEFAULT_INDEX -> allRecipes.filter {
                        val menuId = it.name.toIntOrNull() ?: 0
                        !usedIds.contains(menuId) && (tagChecker(it.tags, 22) || tagChecker(it.tags, 12) || calorieChecker(it.category, listOf(0..200)))
                    }
                    1 -> allRecipes.filter {
                        val menuId = it.name.toIntOrNull() ?: 0
                        !usedIds.contains(menuId) && (tagChecker(it.tags, 17) || tagChecker(it.tags, 7) ||
                                calorieChecker(it.category, listOf(
                                    IntRange(401, 600),
                                    IntRange(601, Int.MAX_VALUE)
                                )))
                    }
                    2 -> allRecipes.filter {
                        val menuId = it.name.toIntOrNull() ?: 0
                        !usedIds.contains(menuId) && (tagChecker(it.tags, 9)
                                || tagChecker(it.tags, 10)
                                || it.rank <= 10 || tagChecker(it.tags, 14))
                    }
                    else -> allRecipes.filter {
                        val menuId = it.name.toIntOrNull() ?: 0
                        !usedIds.contains(menuId)
                    }
                }
                // Least recently shown first
                newRecipe = if (candidates.isEmpty()) {
                    null
                } else {
                    // Candidates are ordered by the shown-time comparator, with
                    // RecipeTieBreakComparator deciding ties, and the first one is taken.
                    candidates.sortedWith(
                        ShownTimeComparator(lastShownTime, 1).thenComparing(RecipeTieBreakComparator())
                    ).firstOrNull()
                }
                if (newRecipe == null) {
                    // Nothing matched: pick any unused recipe at random
                    val group3 = allRecipes.filter {
                        val menuId = it.name.toIntOrNull() ?: 0
                        !usedIds.contains(menuId)
                    }
                    newRecipe =
                        if (group3.isEmpty()) null else group3.random()
                }
                if (newRecipe != null) {
                    val now = System.currentTimeMillis()
                    // Stamps only the new recipe, so later picks rank it as recently shown.
                    last5Times.put(newRecipe!!.name, now)
                    RecipeStore.saveTimestamps(activity, last5Times)
                }
            }
            withContext(Dispatchers.Main) {
                val recipe = newRecipe
                // Bounds are checked again because the list may have changed while the pick ran.
                if (position >= 0 && position < recipes.size) {
                    if (recipe == null) {
                        // A null pick removes the card, shifting later cards left, and hands the
                        // whole list to the adapter again.
                        recipes.removeAt(position)
                        adapter?.setRecipes(recipes)
                    } else {
                        recipes[position] = recipe
                        adapter?.let { ad ->
                            if (position in 0 until ad.recipes.size) {
                                ad.recipes[position] = recipe
                                ad.notifyItemChanged(position)
                            }
                        }
                    }
                    // The saved list and fetch time are written only when the position is still
                    // valid.
                    RecipeStore.saveRecipes(activity, recipes)
                    RecipeStore.saveLastFetchTime(activity, System.currentTimeMillis())
                }
            }
        }
    }
}
