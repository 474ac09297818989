package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import download.CheckIapPageCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import priritix.zero.fastingtracker.weightloss.R

/** Guide page with the premium offer at the end of the guide. */
class YGuideIapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_iap)
        // The page's check starts the challenge and recipe downloads.
        lifecycleScope.launch(Dispatchers.IO) { CheckIapPageCoroutine(this@YGuideIapActivity).run() }
    }

    /** The close button: leaves the offer and goes on to the app. */
    fun onCloseClicked() {
        finish()
    }
}
