/*
 * Applies a streak change to DailyFragment's header. The status ordinal picks the Lottie
 * animation, the label text and the label color. Ordinal 0 uses a theme-dependent color, ordinals
 * 1 and 2 show the streak count, and then the animation plays.
 */
package app.ui.callbacks

import app.enums.ThemeType
import app.model.FastRecord
import app.repository.StreakRepository
import app.text.Strings

class StreakUiUpdater(val owner: DailyFragment) : StreakRepository.StreakListener
{
    override fun onStreakChanged(streakUiModel: FastRecord)
    {
        // Any ordinal above 2 throws NoWhenBranchMatchedException, so playAnimation is not
        // reached.
        val status = streakUiModel.status; when (status.ordinal)
        {
            0 -> { owner.lottieView.setAnimation(Strings.decode("", "")); owner.labelText.setText(Strings.decode("", "")); if (owner.themeType == ThemeType.DARK) owner.labelText.setTextColor(-2130706433) else owner.labelText.setTextColor(1294412339) }
            1 -> { owner.lottieView.setAnimation(Strings.decode("", "")); owner.labelText.setText(streakUiModel.count.toString()); owner.labelText.setTextColor(-372142) }
            2 -> { owner.lottieView.setAnimation(Strings.decode("", "")); owner.labelText.setText(streakUiModel.count.toString()); owner.labelText.setTextColor(-13135873) }
            else -> throw NoWhenBranchMatchedException()
        }; owner.lottieView.playAnimation()
    }
}
