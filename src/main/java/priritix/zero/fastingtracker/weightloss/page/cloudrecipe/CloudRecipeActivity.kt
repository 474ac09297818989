package priritix.zero.fastingtracker.weightloss.page.cloudrecipe

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.RecipeListAdapter
import app.repository.RecipeStore
import app.ui.lookup.ClickDispatcher2
import app.ui.lookup.TargetClickListener
import app.ui.lookup.UiActionHandler
import app.ui2.setClickHandler
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R

/**
 * A cloud recipe page (opened with the recipe id and where it was opened from): it shows the downloaded recipe of that
 * id (`RecipeStore.toJsonList`) as its title and in the recipe list (`RecipeListAdapter`). Its controls run the first commit's
 * handlers of this page (`app/ui/lookup`): the premium button `UiActionHandler` kind 0, the offer `TargetClickListener`
 * kind 0, the list's fold control `ClickDispatcher2` kind 0.
 */
class CloudRecipeActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_cloud_recipe

    override fun setupViews() {
        findViewById<View>(R.id.cloud_recipe_premium_button).setClickHandler(UiActionHandler(this, 0))
        findViewById<View>(R.id.cloud_recipe_offer_button).setOnClickListener(TargetClickListener(this, 0))
        findViewById<View>(R.id.cloud_recipe_fold_button).setOnClickListener(ClickDispatcher2(this, 0))
        val recipe = RecipeStore.toJsonList(this).find { it.name.toIntOrNull() == intent.getIntExtra(EXTRA_ID, -1) } ?: return
        titleViewLazy.value.text = recipe.bucket
        val list = findViewById<RecyclerView>(R.id.rvRecipes)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = RecipeListAdapter({ _, _ -> }, {}).apply { setRecipes(listOf(recipe)) }
    }

    /** The recipe list shows in full (true) or folded. */
    var expanded = false

    val titleViewLazy: Lazy<TextView> = lazy { findViewById<TextView>(R.id.recipe_title) }
    val headerViewLazy: Lazy<View> = lazy { findViewById<View>(R.id.recipe_header) }

    fun getScrollView(): NestedScrollView = findViewById(R.id.recipe_scroll)

    /** Shows the recipe list in full or folds it away, as [expanded] says. */
    fun updateExpandState() {
        findViewById<View>(R.id.rvRecipes).visibility = if (expanded) View.VISIBLE else View.GONE
    }

    fun logEvent(event: String) {
        app.analytics.AnalyticsLogger.logEvent(this, event)
    }

    /** Shows [title] as the page title. */
    fun updateTitle(title: String) {
        setTitle(title)
    }

    /** Shows [subtitle] under the title. */
    fun updateSubtitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    /** The premium offer is shown on the page (its free-trial text and state follow it). */
    var showPremium = false

    /** Shows the free-trial line of the page's premium button while the offer is shown. */
    fun switchFreeTrailText() {
        findViewById<View>(R.id.cloud_recipe_trial_text).visibility = if (showPremium) View.VISIBLE else View.GONE
    }

    /** Opens the premium page from this page, [source] as its source, answering under [requestCode]. */
    fun showTab(source: app.premium.ui.CloudRecipeTab, requestCode: Int) {
        val intent = Intent(this, priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity::class.java)
        intent.putExtra(priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity.EXTRA_SOURCE, source)
        startActivityForResult(intent, requestCode)
    }

    /** Brings the page's views in line with [showPremium]. */
    fun updateState() {
        findViewById<android.view.View>(android.R.id.content)?.isSelected = showPremium
    }

    /** Where a recipe page was opened from. */
    enum class Source {
        LIST,
        PENDING
    }

    companion object {
        const val EXTRA_ID = "extra_recipe_id"
        const val EXTRA_SOURCE = "extra_source"

        @JvmStatic
        fun openRecipe(context: Context, id: Int, source: Source) {
            val intent = Intent(context, CloudRecipeActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_SOURCE, source)
            context.startActivity(intent)
        }
    }
}
