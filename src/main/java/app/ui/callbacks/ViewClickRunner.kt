package app.ui.callbacks

import android.view.View
import app.dialog.SecondaryRadioChoiceDialog
import app.model.WeightUnit

/** Click action picked by [kind] on [target]. */
class ViewClickRunner(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The article reader's finish page: collect (like) the article on screen, or take it back
            5 -> {
                val adapter = target as com.google.android.insight.ui.detail.ArticleAdapter
                val item = adapter.items[adapter.pager.currentItem]
                val liked = app.repository.RecipeStore.toggleLike(item.id, adapter.activity)
                view?.isSelected = liked
            }
            // SecondaryRadioChoiceDialog: the second unit was chosen
            7 -> {
                val dialog = target as SecondaryRadioChoiceDialog
                dialog.selection = WeightUnit.SECONDARY
                dialog.updateSelection()
                dialog.listener.applyUserUnit(WeightUnit.SECONDARY)
                dialog.dismiss()
            }
        }
    }
}
