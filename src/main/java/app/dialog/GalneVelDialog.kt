/*
 * Dialog carrying a text, a limit and a source, with its title, content, button, icon and footer
 * views looked up lazily. Each lookup runs on first access and caches its result, null included,
 * so read them only after the content view is set.
 */
package app.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEntry
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.R

/**
 * AI food dialog
 */
class GalneVelDialog(context: Context, val text: String, val limit: Int, val sourceType: GalneVelEntry.Source) : BaseDialog(context) {

    val titleLazy = lazy { findViewById<TextView>(R.id.v_dialog_ai_food_title) }
    val contentLazy = lazy { findViewById<TextView>(R.id.v_dialog_ai_food_content) }
    val buttonLazy = lazy { findViewById<TextView>(R.id.bt_use_manual) }
    val iconLazy = lazy { findViewById<ImageView>(R.id.v_dialog_ai_food_icon) }
    val footerLazy = lazy { findViewById<ImageView>(R.id.v_dialog_ai_food_footer_img) }

    override fun isCancelableOnOutside(): Boolean = false
    override fun isFullHeight(): Boolean = true
}
