package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import priritix.zero.fastingtracker.weightloss.R

/** Guide page "no one is perfect": encouragement chosen by what the user tried before. */
class YGuideNoOnePerfectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_y_guide_no_one_perfect)
    }

    /** Goes to the next guide page ([skip]: the user skipped this one). */
    fun goNext(skip: Boolean) {
        finish()
    }

    companion object {
        const val EXTRA_FLAG = "extra_flag"

        @JvmField
        val FIRST_TEXT = R.string.y_guide_no_one_perfect_1

        @JvmField
        val SECOND_TEXT = R.string.y_guide_no_one_perfect_2

        @JvmField
        val THIRD_TEXT = R.string.y_guide_no_one_perfect_3

        @JvmField
        val FOURTH_TEXT = R.string.y_guide_no_one_perfect_4
    }
}
