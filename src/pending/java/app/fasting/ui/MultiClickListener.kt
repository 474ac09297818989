/*
 * Runs one of five click actions chosen by type, with target cast to the class each action needs.
 * The actions are a language chooser, closing a screen or picker, opening the challenge
 * celebration screen, and switching a number input to kilograms.
 */
package app.fasting.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.challenge.ChallengeType
import app.dialog.NumberInputDialogFragment
import app.dialog.NumberPickerDialog
import app.language.LanguageManager
import app.model.WeightUnit
import app.repository.ChallengeManager
import app.text.Strings
import app.ui2.LanguageSelectListener
import app.ui2.disablePendingTransition
import app.ui2.focusAndSelect
import priritix.zero.fastingtracker.weightloss.page.daily.EventChallengeCelebrateActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.StreakNotificationsActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

class MultiClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val target = this.target
        when (type) {
            0 -> {
                val activity = target as SettingActivity
                // Any exception while building or showing the chooser is printed and swallowed, so
                // the click leaves the screen unchanged instead of crashing.
                try {
                    val builder = AlertDialog.Builder(activity)
                    val lm = LanguageManager.getInstance()
                    val languageNames = lm.languages.map { it.name }.toTypedArray()
                    val selectedIndex = LanguageManager.getLanguageIndex(activity)
                    builder.setSingleChoiceItems(languageNames, selectedIndex, LanguageSelectListener(activity))
                    builder.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> (target as StreakNotificationsActivity).finish()
            2 -> {
                val activity = target as DebugLanguageActivity
                // This local type is the in-progress challenge's type, not the listener's dispatch
                // code. A negative value such as -1 is replaced by ChallengeType.DEFAULT.id.
                val type = ChallengeManager.holder.getInstance(activity).getProcessChallenge().type
                val showType = if (type < 0) ChallengeType.DEFAULT.id else type
                val intent = Intent(activity, EventChallengeCelebrateActivity::class.java)
                intent.putExtra(Strings.decode("", ""), showType)
                intent.putExtra(Strings.decode("", ""), 20240434020202L)
                activity.startActivity(intent)
                activity.disablePendingTransition()
            }
            3 -> (target as NumberPickerDialog).dismiss()
            else -> {
                val dialog = target as NumberInputDialogFragment
                // Nothing happens when the unit is already KG. Otherwise the current text is read
                // while the old unit is still set, and only then are the unit, views and input
                // switched to KG.
                if (dialog.unitType != WeightUnit.KG) {
                    dialog.readInput()
                    dialog.unitType = WeightUnit.KG
                    dialog.updateUnitViews()
                    dialog.refreshInput(true)
                    if (dialog.l() != null) dialog.input.focusAndSelect()
                }
            }
        }
    }
}
