package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks how the user tracks weight loss. */
class YGuideLoseWeightTrackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_lose_weight_track)
    }

    /** Goes to the next guide page ([skip]: the user skipped this one). */
    fun nextPage(skip: Boolean) {
        finish()
    }

    companion object {
        const val EXTRA_KEY = "extra_key"
    }
}
