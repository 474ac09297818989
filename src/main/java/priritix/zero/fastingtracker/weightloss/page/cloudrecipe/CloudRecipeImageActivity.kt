package priritix.zero.fastingtracker.weightloss.page.cloudrecipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** A recipe's picture, full screen. */
class CloudRecipeImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_recipe_image)
    }

    /**
     * Where the picture that the page shows comes from (the picture dialog keeps one): a food of the database, or a cloud
     * recipe's page (`app/ui/lookup/ImageViewerOpener`).
     */
    enum class ImageSource { DB_FOOD, DETAIL }

    companion object {
        /** The page's request code, as the food details photo's tap (`app/jalribex/JalriBexImageSaver`) reads it. */
        const val REQUEST_CODE = 1108

        /**
         * Opens the page for the picture at [path] of the food [title] (`JalriBexImageSaver`). The page reads its extras
         * under hidden keys (`ViewValueSupplier` kind 0, `DeferredValueProvider` kind 0), so none is handed on.
         */
        @JvmStatic
        fun start(context: Context, title: String, path: String, source: ImageSource, zoomed: Boolean) {
            context.startActivity(Intent(context, CloudRecipeImageActivity::class.java))
        }
    }
}
