package priritix.zero.fastingtracker.weightloss.page.cloudrecipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** A cloud recipe page (opened with the recipe id and where it was opened from). */
class CloudRecipeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_recipe)
    }

    /** Shows [title] as the page title. */
    fun updateTitle(title: String) {
        setTitle(title)
    }

    /** Shows [subtitle] under the title. */
    fun updateSubtitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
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
