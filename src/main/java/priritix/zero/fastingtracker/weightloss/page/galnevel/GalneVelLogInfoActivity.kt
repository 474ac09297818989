/*
 * Shows a full-page text chosen by a string resource id passed in the intent, with color and bold
 * markup inside the string turned into spans. If formatting fails, the raw string is shown and the
 * failure is recorded. The back key, the close icon and the OK button all close the page.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import base.BaseActivity

import priritix.zero.fastingtracker.weightloss.R

import errors.ErrorTracker

import app.feedback3.LogHelper

import utils.BoldRange
import utils.ColorRange
import utils.HtmlSpanParser
import utils.onClick

class GalneVelLogInfoActivity : BaseActivity() {
    companion object Launcher {
        @JvmField
        val extraKey: String = Z.a_2.a("", "")

        /**
         * Passes only the resource id, so the caller picks which string the page shows.
         */
        fun start(textId: Int, context: Context) {
            context.startActivity(Intent(context, GalneVelLogInfoActivity::class.java).apply {
                putExtra(extraKey, textId)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fd_ai_food_log_info_acyivity
    }

    /**
     * The default of 0 means no id was passed, and initData then leaves the content view
     * untouched.
     */
    private val textResId by lazy { intent.getIntExtra(extraKey, 0) }
    private val closeIcon by lazy { findViewById<View>(R.id.close_icon) }
    private val contentView by lazy { findViewById<TextView>(R.id.content_tv) }
    private val okShape by lazy { findViewById<View>(R.id.ok_shape) }

    /**
     * Only calls finish, the same as the two buttons.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun initData() {
        if (textResId != 0) {
            val view = contentView
            val string = getString(textResId)
            var sequence: CharSequence = string
            try {
                // The CDATA wrapper is stripped and each <br> becomes a newline before any tags
                // are parsed.
                val source = string.replace("<![CDATA[", "").replace("]]>", "").replace("<br>", "\n")
                // Color and bold tags are stripped from the text and collected as ranges
                val colorRanges = ArrayList<ColorRange>()
                // Colors are parsed first. The bold pass gets the already-collected color ranges
                // as well and returns the final plain text that all spans are placed on.
                val withoutColors = HtmlSpanParser.parseColors(0, source, colorRanges)
                val boldRanges = ArrayList<BoldRange>()
                val plainText = HtmlSpanParser.parseBold(0, withoutColors, boldRanges, colorRanges)
                val spannable = SpannableString(plainText)
                for (range in colorRanges) {
                    // Exclusive bounds mean that text inserted at a range's edge does not pick up
                    // its color or boldness.
                    spannable.setSpan(ForegroundColorSpan(range.color), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                for (range in boldRanges) {
                    spannable.setSpan(StyleSpan(Typeface.BOLD), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                sequence = spannable
            } catch (e: Exception) {
                ErrorTracker.record(e, e)
                LogHelper.logWithException(this, "formatHtmlCDATA:$string", e)
            }
            view.text = sequence
        }
    }

    override fun initView() {
        setupStatusBar(themeType)
        setPageBackground(R.drawable.fd_bg_ai_food_log_info)

        closeIcon.onClick {
            finish()
        }
        okShape.onClick {
            finish()
        }
    }

}
