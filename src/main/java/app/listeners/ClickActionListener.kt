package app.listeners

import android.view.View
import app.dialog.ConfirmSheetDialog

/** Click action picked by [kind] on [target]. */
class ClickActionListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The article reader's header like button: like the article on screen, or take it back
            5 -> {
                val adapter = target as com.google.android.insight.ui.detail.ArticleAdapter
                val item = adapter.items[adapter.pager.currentItem]
                val liked = app.repository.RecipeStore.toggleLike(item.id, adapter.activity)
                adapter.pageStates[adapter.pager.currentItem]?.toggleButton?.isSelected = liked
            }
            // ConfirmSheetDialog: skip closes it without the action
            6 -> (target as ConfirmSheetDialog).dismiss()
        }
    }
}
