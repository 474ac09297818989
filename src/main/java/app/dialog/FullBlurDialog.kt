package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/** A dialog that covers the whole screen over a dimmed backdrop; its views are looked up by id. */
open class FullBlurDialog(context: Context) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    fun findView(id: Int): View? = findViewById(id)
}
