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

    fun getListView(): android.view.View = findViewById(R.id.fl_banner_root)

    fun clearRecipes() {
        recipes.clear()
    }

    /** Shows the list in [mode]. */
    fun applyMode(mode: ListMode) {
        this.mode = mode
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
