package screen

import androidx.appcompat.app.AppCompatActivity

/** Base of the screens that a reminder opens. */
abstract class ScreenActivityBase : AppCompatActivity()
