package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.listeners.FeedbackClickListener
import app.ui.lookup.ClickHandler
import download.CheckIapPageCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import priritix.zero.fastingtracker.weightloss.R

/**
 * Guide page with the premium offer at the end of the guide. Its controls run the first commit's handlers of this page:
 * the continue control `app/listeners/FeedbackClickListener` kind 1, the close control `app/ui/lookup/ClickHandler` kind 4.
 */
class YGuideIapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_iap)
        findViewById<View>(R.id.y_guide_iap_continue).setOnClickListener(FeedbackClickListener(this, 1))
        findViewById<View>(R.id.y_guide_iap_close).setOnClickListener(ClickHandler(this, 4))
        // The page's check starts the challenge and recipe downloads.
        lifecycleScope.launch(Dispatchers.IO) { CheckIapPageCoroutine(this@YGuideIapActivity).run() }
    }

    /** The close button: leaves the offer and goes on to the app. */
    fun onCloseClicked() {
        finish()
    }
}
