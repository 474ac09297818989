/*
 * Chooses the concrete ChallengeViewBase for a challenge. create fetches the in-progress challenge
 * from ChallengeManager and passes it to createChallengeView, which looks up that challenge's
 * config by id and switches on viewType and, for ONE_DIME, difficulty. The import aliases map
 * several names onto the same classes, so different branches can build the same type.
 */
package challenge.ui

import android.app.Activity
import app.challenge.ChallengeDataHelper
import app.model.ChallengeConfig
import app.model.ChallengeModel
import challenge.ui.ChallengeDurationsItem as Analytics
import challenge.ui.ChallengeDurationsItem as EventTracker2
import challenge.ui.ChallengeSummaryView as Converters
import challenge.ui.WeekProgressItem as CalendarViewInit
import challenge.ui.WeekProgressItem as ReminderRepository

object ChallengeViewFactory {
    /** The view of the running challenge, for a page that holds the challenge's definition. */
    fun create(activity: Activity, config: ChallengeConfig, showSecondMonth: Boolean): ChallengeViewBase =
        createChallengeView(activity, app.repository.ChallengeManager.getInstance(activity).getProcessChallenge(), showSecondMonth)

    // Des: Select the correct ChallengeViewBase subclass based on viewType and difficulty.
    fun createChallengeView(
        activity: Activity,
        challengeModel: ChallengeModel,
        showSecondMonth: Boolean
    ): ChallengeViewBase {
        // The config that drives the choice is looked up from the model's challengeId here, either
        // the stored definition for that id or the helper's default.
        val config: ChallengeConfig = ChallengeDataHelper.Companion.getChallengeOrDefault(
            challengeModel.challengeId,
            activity
        )
        // Used as an expression with no else, so this when must cover every ViewType value, and a
        // new value will not compile until it gets a branch.
        return when (config.viewType) {
            ChallengeConfig.ViewType.ONE_DIME -> {
                // Advanced ONE_DIME gets ChallengeDurationsItem (the same class as ANALYSIS), and
                // any other difficulty gets WeekProgressItem, like SIMPLE.
                if (config.difficulty == ChallengeConfig.Difficulty.ADVANCED) {
                    EventTracker2(activity, challengeModel, config, showSecondMonth)
                } else {
                    ReminderRepository(activity, challengeModel, config, showSecondMonth)
                }
            }

            ChallengeConfig.ViewType.SIMPLE -> {
                ReminderRepository(activity, challengeModel, config, showSecondMonth)
            }

            ChallengeConfig.ViewType.MONTHLY -> {
                CalendarViewInit(activity, challengeModel, config, showSecondMonth)
            }

            ChallengeConfig.ViewType.TWO_DIME -> {
                // ChallengeSummaryView is the only choice built without showSecondMonth.
                Converters(activity, challengeModel, config)
            }

            ChallengeConfig.ViewType.ANALYSIS -> {
                Analytics(activity, challengeModel, config, showSecondMonth)
            }

        }
    }
}
