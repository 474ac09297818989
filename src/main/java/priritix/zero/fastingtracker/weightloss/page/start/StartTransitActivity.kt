package priritix.zero.fastingtracker.weightloss.page.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** What a widget tap opens: passes the tap's extras on to the app's start and closes. */
class StartTransitActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, SplashActivity::class.java)
        getIntent()?.extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }
}
