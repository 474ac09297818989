/*
 * Logs analytics events for notification content and maps fasting plans, challenge origins and
 * recipe tabs to numeric codes or keys. Each send method first returns unless a global switch
 * holds (ActivityUtils2.isEnabled, or AppConstants.AppSettings.isEnabled for sendPlain), then
 * picks a category id and hands it with the content to AnalyticsLogger. The dedupe variants build
 * a key from the content and the Base64-encoded category id, and when hasListener is true they
 * check and record it in FastingState's sent keys. They differ only in how they use
 * UserProfileStore.isSupportedOnDevice: sendDedupedChecked requires it to be true,
 * sendIfUnsupported and sendDedupedIfUnsupported require it to be false, and sendDedupedUnchecked
 * ignores it.
 */
package app.analytics

import android.content.Context
import app.ads2.TextBuilder
import app.repository.AppConstants
import app.repository.FastingState
import app.repository.RecipeStore
import app.repository.UserProfileStore
import app.encoding.Base64Helper
import app.premium.ui.CloudRecipeTab
import app.text.Strings
import app.texture.KeyBuilder
import app.analytics.AnalyticsLogger
import app.ui2.ActivityUtils2
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity

class NotificationHelpers {

	companion object NotificationBuilders {
		init {
			Strings.decode("", "")
		}

		@JvmStatic
		fun sendIfUnsupported(context: Context, content: String) {
			// The `check || return` form exits when the check is false, so nothing is built or
			// logged.
			ActivityUtils2.isEnabled(context) || return

			// This returns when the device is supported, so the method acts only where
			// isSupportedOnDevice is false.
			UserProfileStore.getInstance(context)
					.isSupportedOnDevice(context) && return

			// The category id depends on RecipeStore.isUpdateNeeded. The same id goes to the
			// builder in Base64 form and to the logger as is.
			val categoryId = if (RecipeStore.isUpdateNeeded(context))
				Strings.decode("", "")
			else
				Strings.decode("", "")

			TextBuilder.build("", "", content, Base64Helper.encode(categoryId))

			AnalyticsLogger.getInstance(context).log(context, categoryId, content, true)

		}

		/** As [sendDedupedChecked]. */
		@JvmStatic
		fun sendDeduped(context: Context, content: String, hasListener: Boolean) = sendDedupedChecked(context, content, hasListener)

		/**
		 * Acts only on supported devices. With hasListener true, a given key is logged once.
		 * sendDeduped forwards here unchanged.
		 */
		@JvmStatic
		fun sendDedupedChecked(context: Context, content: String, hasListener: Boolean) {
			ActivityUtils2.isEnabled(context) || return

			val appConstant = AppConstants.TAG
			// Unlike sendDedupedIfUnsupported, this returns when the device is not supported.
			UserProfileStore.getInstance(context)
					.isSupportedOnDevice(context) || return

			val categoryId = if (RecipeStore.isUpdateNeeded(context))
				Strings.decode("", "") + ""
			else
				Strings.decode("", "") + ""

			// The dedupe key is built from the content and the encoded category id.
			val formattedId = KeyBuilder.build("", "", content, Base64Helper.encode(categoryId))

			// With hasListener false, the sent-key set is neither read nor written, so every call
			// logs. Example: two calls with the same key and hasListener true: the first records
			// the key and logs, the second finds it and returns.
			if (hasListener && FastingState.getInstance(context).getSentKeys()
							.contains(formattedId)
			) return

			// The key is recorded before logging, so it stays marked as sent even if the logger
			// call then throws.
			if (hasListener) {
				FastingState.getInstance(context).addSentKey(formattedId)
			}

			AnalyticsLogger.getInstance(context).log(context, categoryId, content, true)

		}

		/**
		 * Same dedupe flow as sendDedupedChecked, but runs only when isSupportedOnDevice is false.
		 */
		@JvmStatic
		fun sendDedupedIfUnsupported(context: Context, content: String, hasListener: Boolean) {
			ActivityUtils2.isEnabled(context) || return

			val appConstant = AppConstants.TAG
			UserProfileStore.getInstance(context)
					.isSupportedOnDevice(context) && return

			val categoryId = if (RecipeStore.isUpdateNeeded(context))
				Strings.decode("", "") + ""
			else
				Strings.decode("", "") + ""

			val formattedId = KeyBuilder.build("", "", content, Base64Helper.encode(categoryId))

			if (hasListener && FastingState.getInstance(context).getSentKeys()
							.contains(formattedId)
			) return

			if (hasListener) {
				FastingState.getInstance(context).addSentKey(formattedId)
			}

			AnalyticsLogger.getInstance(context).log(context, categoryId, content, true)

		}

		/**
		 * Same dedupe flow with no device check. send() forwards here, passing dedupe as
		 * hasListener.
		 */
		@JvmStatic
		fun sendDedupedUnchecked(context: Context, content: String, hasListener: Boolean) {
			ActivityUtils2.isEnabled(context) || return
			val appConstant = AppConstants.TAG

			val categoryId = if (RecipeStore.isUpdateNeeded(context))
				Strings.decode("", "") + ""
			else
				Strings.decode("", "") + ""

			val formattedId = KeyBuilder.build("", "", content, Base64Helper.encode(categoryId))

			if (hasListener && FastingState.getInstance(context).getSentKeys()
							.contains(formattedId)
			) return

			if (hasListener) {
				FastingState.getInstance(context).addSentKey(formattedId)
			}

			AnalyticsLogger.getInstance(context).log(context, categoryId, content, true)

		}

		/** Sends a notification-group event, once per content when [dedupe] is set. */
		@JvmStatic
		fun send(context: Context, content: String, dedupe: Boolean) = sendDedupedUnchecked(context, content, dedupe)

		/** The card number of a plan; 0 for plans without a card. */
		@JvmStatic
		fun getCardIndex(fastingPlanType: FastingPlanType): Int = getPlanCode(fastingPlanType)

		/**
		 * Uses a different switch and a single category id, with no RecipeStore or device check
		 * and no dedupe.
		 */
		@JvmStatic
		fun sendPlain(context: Context, content: String) {
			val appConstant = AppConstants.TAG
			AppConstants.AppSettings.isEnabled(context) || return

			val categoryId = Strings.decode("", "")

			TextBuilder.build("", "", content, Base64Helper.encode(categoryId))

			AnalyticsLogger.getInstance(context).log(context, categoryId, content, true)

		}

		/**
		 * Logs one event whose two parameter names pair by position with contentType and itemId,
		 * so both arrays must keep the same length and order.
		 */
		@JvmStatic
		fun sendItemNotification(context: Context, contentType: String, itemId: String) {
			ActivityUtils2.isEnabled(context) || return

			val appConstant = AppConstants.TAG
			ActivityUtils2.isEnabled(context) || return

			AnalyticsLogger.log(
					context,
					Strings.decode("", ""),
					arrayOf(
							Strings.decode("", ""),
							Strings.decode("", "")
					),
					arrayOf(contentType, itemId)
			)
			Strings.decode("", "")

		}

		/**
		 * Example: QUICK_FAST_16_8 gives 13 and ADVANCED_ONE_DAY_6_1 gives 6. Any plan not listed
		 * gives 0, which getCardIndex passes on as "no card".
		 */
		fun getPlanCode(fastingPlanType: FastingPlanType): Int {
			return when (fastingPlanType) {
				FastingPlanType.QUICK_FAST_14_10 -> 12
				FastingPlanType.QUICK_FAST_16_8 -> 13
				FastingPlanType.QUICK_FAST_18_6 -> 14
				FastingPlanType.QUICK_FAST_20_4 -> 15
				FastingPlanType.ADVANCED_ONE_DAY_5_2 -> 7
				FastingPlanType.ADVANCED_ONE_DAY_6_1 -> 6
				FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> 8
				FastingPlanType.QUICK_FAST_CUSTOM -> 16
				else -> 0
			}
		}

		/**
		 * Matches on the ordinal, not the constant, so reordering ChallengeOrigin changes the
		 * codes. Ordinals 0 to 14 are covered, and any other ordinal throws. Several ordinals
		 * share a code: 1, 12, 13 and 14 all give 6.
		 */
		fun getOriginCode(origin: ChallengeStartActivity.ChallengeOrigin): Int {
			return when (origin.ordinal) {
				0, 11 -> 2
				1, 12, 13, 14 -> 6
				2, 9, 10 -> 7
				3 -> 3
				4 -> 4
				5 -> 8
				6 -> 10
				7 -> 11
				8 -> 9
				else -> throw NoWhenBranchMatchedException()
			}
		}


		fun getTargetKey(fromType: CloudRecipeTab): String {
			// Award tabs are picked by ordinal (0 to 6 and 23 to 28), so this set shifts if
			// CloudRecipeTab constants are reordered.
			val isAward = fromType.ordinal in intArrayOf(
					0,
					1,
					2,
					3,
					4,
					5,
					6,
					23,
					24,
					25,
					26,
					27,
					28
			)
			// Branches are tried in order and the first match wins. A tab that is both primary and
			// in the award ordinals gets the primary key.
			return when {
				fromType.isPrimary() -> Strings.decode("", "")
				fromType == CloudRecipeTab.HOME ||
						fromType == CloudRecipeTab.DISCOVER ||
						fromType == CloudRecipeTab.MINE ||
						fromType == CloudRecipeTab.SEARCH ||
						fromType == CloudRecipeTab.FAVORITES ||
						fromType == CloudRecipeTab.HISTORY -> Strings.decode("", "")
				fromType.isSecondary() -> Strings.decode("", "")
				fromType.isTertiary() -> Strings.decode("", "")
				isAward -> Strings.decode("", "")
				fromType == CloudRecipeTab.WIDGET -> Strings.decode("", "")
				fromType == CloudRecipeTab.NOTIFICATION -> Strings.decode("", "")
				fromType == CloudRecipeTab.RECIPE_LIST ||
						fromType == CloudRecipeTab.RECIPE_DETAIL ||
						fromType == CloudRecipeTab.RECIPE_CATEGORY -> Strings.decode("", "")
				fromType == CloudRecipeTab.ARTICLE_LIST ||
						fromType == CloudRecipeTab.ARTICLE_DETAIL ||
						fromType == CloudRecipeTab.ARTICLE_CATEGORY ||
						fromType == CloudRecipeTab.ARTICLE_SEARCH -> Strings.decode("", "")
				fromType == CloudRecipeTab.PLAN_LIST ||
						fromType == CloudRecipeTab.PLAN_DETAIL -> Strings.decode("", "")
				else -> Strings.decode("", "")
			}
		}

	}
}
