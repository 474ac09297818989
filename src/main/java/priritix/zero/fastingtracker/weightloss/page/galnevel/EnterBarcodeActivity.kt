/*
 * Lets the user type a barcode and returns it to the opener as an activity result. A text watcher
 * shows the delete icon only while the input holds text. Done trims the input, sets RESULT_OK with
 * the code only when something is left, and always closes the page.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.fasting.handlers.ViewClickDispatcher
import priritix.zero.fastingtracker.weightloss.R

/**
 * The page where the user types a barcode by hand (opened from the scanner for a result): the
 * delete icon clears the input, Done returns the typed code as [EXTRA_BARCODE].
 */
class EnterBarcodeActivity : AppCompatActivity() {

    val iv_delete: ImageView by lazy { findViewById(R.id.iv_delete) }

    fun barcodeInput(): EditText = findViewById(R.id.et_barcode)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_barcode)
        iv_delete.setOnClickListener(ViewClickDispatcher(this, 7))
        barcodeInput().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, so the icon hides again as soon as the input becomes empty.
            override fun afterTextChanged(s: Editable?) {
                iv_delete.visibility = if (s.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            }
        })
        findViewById<android.view.View>(R.id.tv_done).setOnClickListener {
            val code = barcodeInput().text.toString().trim()
            // Input of only spaces trims to "", so no result is set and the scanner's result line
            // stays as it was.
            if (code.isNotEmpty()) {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_BARCODE, code))
            }
            finish()
        }
    }

    companion object {
        /**
         * The key that CameraScanFoodActivity3.onActivityResult reads the typed code from.
         */
        const val EXTRA_BARCODE = "barcode"
    }
}
