package com.zaldadex.workout.lanredor.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.ActivityClickListener
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.LazyResolver
import app.ui.lookup.ViewLookup9
import priritix.zero.fastingtracker.weightloss.R

/**
 * The drink reminder's pop-up: a "drink" button that logs a cup on the water page, an ad slot,
 * and a tap outside the button closes it.
 */
class DrinkReminderActivity : AppCompatActivity() {

    /** The "drink" button (disabled once tapped). */
    val drinkButton: Lazy<Any?> = lazy(LazyResolver(this, 6))

    /** Where the reminder's ad goes. */
    val adContainer: Lazy<Any?> = lazy(ViewLookup9(this, 8) as () -> Any?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drink_reminder)
        findViewById<View>(R.id.activity_drink_reminder_root).setOnClickListener(ActivityClickListener(this, 2))
        (drinkButton.value as View).setOnClickListener(DialogClickListener(this, 2))
    }
}
