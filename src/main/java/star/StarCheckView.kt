package star

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** One star of the rating dialog: checked (filled) or not; [onPicked] runs when it is tapped, before its click listener. */
class StarCheckView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var onPicked: (() -> Unit)? = null
    var isChecked = false
        private set

    init {
        setCheck(false)
    }

    fun setCheck(checked: Boolean) {
        isChecked = checked
        setImageResource(if (checked) priritix.zero.fastingtracker.weightloss.R.drawable.rate_star_on else priritix.zero.fastingtracker.weightloss.R.drawable.rate_star_off)
    }

    override fun performClick(): Boolean {
        onPicked?.invoke()
        return super.performClick()
    }
}
