package priritix.zero.fastingtracker.weightloss.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.widget.Toast
import app.fasting.widget.MenuClickListener
import app.fasting.widget.MultiActionClickListener
import app.fasting.widget.ViewClickHandler
import app.fasting.widget.WidgetRouteClickListener
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R

/** The widgets page: each card adds its widget to the home screen (where the launcher can pin one). */
class WidgetSettingActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_widget_setting

    override fun initView() {
        findViewById<View>(R.id.iv_close).setOnClickListener(MenuClickListener(this, 0))
        findViewById<View>(R.id.widget_add_fasting_progress).setOnClickListener(MultiActionClickListener(this, 0))
        findViewById<View>(R.id.widget_add_weight_small).setOnClickListener(ViewClickHandler(this, 0))
        findViewById<View>(R.id.widget_add_velme_vio).setOnClickListener(WidgetRouteClickListener(this, 0))
    }

    /** Asks the launcher to pin the widget of [provider]; [kind] names the widget for the events. */
    fun requestAddWidget(kind: Int, provider: Class<*>) {
        val manager = AppWidgetManager.getInstance(this)
        if (manager.isRequestPinAppWidgetSupported) {
            manager.requestPinAppWidget(ComponentName(this, provider), null, null)
        } else {
            Toast.makeText(this, getString(R.string.widget_pin_unsupported), Toast.LENGTH_LONG).show()
        }
    }
}
