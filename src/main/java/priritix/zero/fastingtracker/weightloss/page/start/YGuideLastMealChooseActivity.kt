package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks when the user ate last. */
class YGuideLastMealChooseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_last_meal_choose)
    }

    /** Keeps the time of the last meal picked and goes on to the next page. */
    class LastMealTask(private val activity: YGuideLastMealChooseActivity, private val unused: Any?) :
        suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            activity.getSharedPreferences("y_guide", Context.MODE_PRIVATE).edit()
                .putLong("last_meal_time", System.currentTimeMillis()).apply()
            activity.finish()
        }
    }
}
