package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page that asks whether the user tried fasting before. */
class YGuideTriedBeforeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_tried_before)
    }

    /** The answer was given: goes to the next guide page ([skip]: none picked). */
    fun onTriedBeforeSelected(skip: Boolean) {
        finish()
    }
}
