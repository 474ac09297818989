package priritix.zero.fastingtracker.weightloss.page.cloudrecipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** The list of cloud recipes, shown in one of its modes. */
class CloudRecipeListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_recipe_list)
    }

    /** How the list shows its recipes. */
    enum class ListMode {
        DEFAULT,
        FAVORITES
    }

    var mode: ListMode = ListMode.DEFAULT

    private val recipes = ArrayList<Any>()

    fun getListView(): android.view.View = findViewById(R.id.rv_recipe_list)

    /** The banner row over the list (its width sets the list's item spacing). */
    val clBanner: Lazy<android.view.View> = lazy { findViewById<android.view.View>(R.id.fl_banner_root) }

    fun getRecyclerView(): androidx.recyclerview.widget.RecyclerView = findViewById(R.id.rv_recipe_list)

    fun clearRecipes() {
        recipes.clear()
    }

    /** Shows the list in [mode]. */
    fun applyMode(mode: ListMode) {
        this.mode = mode
        refresh()
    }

    /** The text the list is filtered by. */
    var filterText = ""

    fun bindFilter(text: String) {
        filterText = text
        refresh()
    }

    /** Shows the list again. */
    fun refresh() {
        getListView().invalidate()
    }

    companion object {
        const val EXTRA_FAVORITES = "extra_favorites"

        @JvmStatic
        fun open(context: Context, favorites: Boolean) {
            val intent = Intent(context, CloudRecipeListActivity::class.java)
            intent.putExtra(EXTRA_FAVORITES, favorites)
            context.startActivity(intent)
        }
    }
}
