/*
 * An activity that, when created, only inflates its test layout. It reads no intent extras, keeps
 * no state and starts no other page.
 */
package priritix.zero.fastingtracker.weightloss.page.cloudrecipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Debug page that tries the cloud recipe pages. */
class CloudRecipeTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud_recipe_test)
    }
}
