/*
 * Builds a cancelable, title-less dialog fragment with a formatted title carrying styled spans,
 * plus a subtitle, an image and two buttons. The image is one of four drawables, chosen by
 * lightTheme and the ordinal of themeType, so callers set both fields before the view is created.
 * The lateinit view fields are assigned in onCreateView before anything uses them.
 */
package app.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseDialogFragment
import app.ui.callbacks.ActivityClickListener
import listeners.DialogButtonClickListener
import app.model.ThemeType
import app.ui2.ActivityUtils2
import app.ui2.TextSpans

class ThemeDialogFragment : BaseDialogFragment() {

    lateinit var titleView: AppCompatTextView
    lateinit var subtitleView: AppCompatTextView
    lateinit var imageView: AppCompatImageView
    lateinit var firstButton: View
    lateinit var secondButton: View

    /**
     * Read only in onCreateView; changing it after the view exists leaves the image as it was.
     */
    var lightTheme: Boolean = true
    var themeType: ThemeType = ThemeType.LIGHT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(2131427889, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        rootView?.let { view ->
            titleView = view.findViewById(2131233050)
            subtitleView = view.findViewById(2131234871)
            imageView = view.findViewById(2131232285)
            // Both buttons get the same listener type with the code 3 below.
            firstButton = view.findViewById(2131234535)
            secondButton = view.findViewById(2131232015)
        }

        // Runs only while the fragment is attached to an activity; without one, the title keeps
        // the text from its layout.
        activity?.let { ctx ->
            val title = getString(
                2131823095,
                getString(2131822969)
            )
            val spannedTitle = titleView
            // Turn the marked parts of the title into styled spans; on failure drop the markers
            val spannableText = try {
                // Starts from the raw title, so a title with no markers is shown unchanged.
                var builder = SpannableStringBuilder(title)
                if (title.indexOf("") > -1) {
                    builder = SpannableStringBuilder("")
                    var rest = title
                    // Each segment that ends at a marker is styled by TextSpans.create, and the
                    // text after the last marker is appended plain.
                    while (rest.indexOf("") > -1) {
                        builder.append(TextSpans.create(ctx, rest.substringBefore("")))
                        rest = rest.substringAfter("")
                    }
                    builder.append(rest)
                }
                builder
            } catch (e: Exception) {
                e.printStackTrace()
                SpannableStringBuilder(
                    title.replace("", "")
                        .replace("", "")
                )
            }
            spannedTitle.setText(spannableText)

            // The subtitle is resized only when ActivityUtils2.matchesAny accepts this activity.
            // return@let leaves just this block, not onCreateView.
            if (!ActivityUtils2.matchesAny(ctx, arrayOf(""))) return@let

            subtitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(2131101635)
            )
        }

        val isLight = lightTheme
        val theme = themeType

        if (isLight) {
            imageView.setImageResource(
                when (theme.ordinal) {
                    0 -> 2131166372
                    1 -> 2131166371
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        } else {
            imageView.setImageResource(
                when (theme.ordinal) {
                    0 -> 2131166357
                    1 -> 2131166356
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }

        firstButton.setOnClickListener(DialogButtonClickListener(this, 3))

        secondButton.setOnClickListener(DialogButtonClickListener(this, 3))

        return rootView
    }
}
