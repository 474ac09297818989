/*
 * Maps a ThemeType to integer constants for UI code: resource ids taken from R, ids written as
 * integer literals, and the literal ints that the lookups named as colours return. Everything
 * lives in stateless functions of the companion object ThemeLookup and of the nested Helpers
 * object, so callers use ThemeResources.getX, ThemeResources.instance.getX or
 * ThemeResources.Helpers. Most lookups branch only on LIGHT versus DARK. getBackgroundResId and
 * the panel, close, menu, search and refresh lookups take a Context and first ask
 * AppConstants.ThemeChecker.isAlternateStyle, then switch to a second set of ids when it returns
 * true. The lookups from primaryColor onward mostly go through the private pick helper.
 */
package app.ui2

import android.content.Context
import kotlin.NoWhenBranchMatchedException as NoWhenBranchException
import app.repository.AppConstants
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.R

/**
 * The class holds no state or members of its own, so callers need no instance of it.
 */
class ThemeResources {
   /** Header art of the processing pages. */
   object Helpers {
      /**
       * This when has no else branch, so, like pick, it compiles only while LIGHT and DARK cover
       * every ThemeType.
       */
      fun getHeaderIconResId(themeType: ThemeType): Int = when (themeType) {
         ThemeType.LIGHT -> R.drawable.processing_header_icon_light
         ThemeType.DARK -> R.drawable.processing_header_icon_dark
      }
   }

   companion object ThemeLookup {
      /** The lookup itself, for callers that write ThemeResources.instance. */
      @JvmStatic
      val instance: ThemeLookup
         get() = this

      /** The fasting page's "fasting now" icon for the theme. */
      fun getFastingIcon(themeType: ThemeType): Int =
         if (themeType == ThemeType.DARK) priritix.zero.fastingtracker.weightloss.R.drawable.ic_fasting_now_dark
         else priritix.zero.fastingtracker.weightloss.R.drawable.ic_fasting_now_light

      /**
       * Chooses among four ids: isAlternateStyle picks the set, then the theme picks within it.
       * For example, the alternate style with DARK returns 2131165884, and the default style with
       * LIGHT returns 2131167602. The style is asked on each call, so the result follows its
       * current answer.
       */
      fun getBackgroundResId(context: Context, themeType: ThemeType): Int {
         val theme = AppConstants.ThemeChecker.isAlternateStyle(context)
         return if (theme) {
            when (themeType) {
               ThemeType.LIGHT ->  2131165885
               ThemeType.DARK ->  2131165884
               else -> {
                  // Reached only for a ThemeType that is neither LIGHT nor DARK. Like the other
                  // theme else branches here, it throws instead of returning an id, so a new theme
                  // value compiles here but fails at run time.
                  throw NoWhenBranchException()
               }
            }
         } else {
            when (themeType) {
               ThemeType.LIGHT ->  2131167602
               ThemeType.DARK ->  2131167601
               else -> {
                  throw NoWhenBranchException()
               }
            }
         }
      }

      /**
       * Depends on the theme alone; unlike getBackgroundResId, it ignores the alternate style.
       */
      fun getPrimaryIconResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167606
            ThemeType.DARK -> 2131167605
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /** The page background colour (the surface colour of the theme). */
      fun getBackgroundColor(themeType: ThemeType): Int = getSurfaceColor(themeType)

      /**
       * Returns the literal int itself, not a resource id. getHeaderTextColor returns the same
       * pair (DARK gives -15260618 from both), but as separate literals, so editing one leaves the
       * other unchanged.
       */
      fun getBorderColor(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> -1
            ThemeType.DARK -> -15260618
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Each lookup from here through getFooterResId takes only the theme and maps each value
       * straight to one fixed id.
       */
      fun getDividerResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167713
            ThemeType.DARK -> 2131167714
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getAccentResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034619
            ThemeType.DARK -> 2131034375
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getHighlightResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034627
            ThemeType.DARK -> 2131034383
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getSelectedResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034634
            ThemeType.DARK -> 2131034390
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getOverlayResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131166904
            ThemeType.DARK -> 2131166903
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getShadowResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131166906
            ThemeType.DARK -> 2131166905
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Unrelated to Helpers.getHeaderIconResId, which returns an R.drawable header icon from its
       * own when.
       */
      fun getHeaderResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131166908
            ThemeType.DARK -> 2131166907
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getFooterResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131166910
            ThemeType.DARK -> 2131166909
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Statuses 2 to 11 each pick their own id for the theme. Any other status, such as 0, 1, a
       * negative value or 12, returns the theme's else id. For example, LIGHT with status 5 gives
       * 2131167953, and LIGHT with status 0 gives 2131167937.
       */
      fun getDayResId(themeType: ThemeType, status: Int): Int {
         when (themeType) {
            ThemeType.LIGHT -> {
               when (status) {
                  2 -> return 2131167941
                  3 -> return 2131167945
                  4 -> return 2131167949
                  5 -> return 2131167953
                  6 -> return 2131167957
                  7 -> return 2131167961
                  8 -> return 2131167965
                  9 -> return 2131167969
                  10 -> return 2131167973
                  11 -> return 2131167977
                  else -> return 2131167937
               }
            }
            // Uses the same status table as LIGHT, with DARK's own id for each status.
            ThemeType.DARK -> {
               when (status) {
                  2 -> return 2131167940
                  3 -> return 2131167944
                  4 -> return 2131167948
                  5 -> return 2131167952
                  6 -> return 2131167956
                  7 -> return 2131167960
                  8 -> return 2131167964
                  9 -> return 2131167968
                  10 -> return 2131167972
                  11 -> return 2131167976
                  else -> return 2131167936
               }
            }
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Returns the same values as getBorderColor for both themes.
       */
      fun getHeaderTextColor(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> -1
            ThemeType.DARK -> -15260618
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Takes no status, so it stays apart from the getDayResId table.
       */
      fun getTodayResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167141
            ThemeType.DARK -> 2131166298
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getWeekdayResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167350
            ThemeType.DARK -> 2131167351
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getWeekendResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167352
            ThemeType.DARK -> 2131167353
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getHolidayResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167738
            ThemeType.DARK -> 2131167739
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * getTextResId through getLinkResId follow the same one-id-per-theme pattern, with no
       * Context.
       */
      fun getTextResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034542
            ThemeType.DARK -> 2131034304
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getSubtextResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034550
            ThemeType.DARK -> 2131034310
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getMarkerResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034564
            ThemeType.DARK -> 2131034322
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getLinkResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034577
            ThemeType.DARK -> 2131034333
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Separate from getPrimaryIconResId and statusIconRes; each has its own pair of ids.
       */
      fun getIconResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167374
            ThemeType.DARK -> 2131167375
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getCardResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167427
            ThemeType.DARK -> 2131167426
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * LIGHT shares its value with getBorderColor and getRippleColor; only the DARK value belongs
       * to this lookup alone.
       */
      fun getGridColor(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> -1
            ThemeType.DARK -> -13284509
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Returns light for LIGHT and dark for DARK with no else branch. If ThemeType gains a value,
       * this stops compiling, whereas the when blocks that have an else compile and throw
       * NoWhenBranchException at run time.
       */
      private fun pick(themeType: ThemeType, light: Int, dark: Int): Int = when (themeType) {
         ThemeType.LIGHT -> light
         ThemeType.DARK -> dark
      }

      /** Colour resources of the processing pages. */
      fun primaryColor(themeType: ThemeType): Int =
         pick(themeType, R.color.processing_primary_light, R.color.processing_primary_dark)

      fun fastingColor(themeType: ThemeType): Int =
         pick(themeType, R.color.processing_fasting_light, R.color.processing_fasting_dark)

      fun eatingColor(themeType: ThemeType): Int =
         pick(themeType, R.color.processing_eating_light, R.color.processing_eating_dark)

      /** Drawables and styles of the processing pages. */
      fun statusIconRes(themeType: ThemeType): Int =
         pick(themeType, R.drawable.icon_status_light, R.drawable.icon_status_dark)

      /**
       * Distinct from getFastingIcon, which returns the ic_fasting_now drawables and treats every
       * theme other than DARK as light; this one goes through pick.
       */
      fun fastingIcon(themeType: ThemeType): Int =
         pick(themeType, R.drawable.processing_fasting_icon_light, R.drawable.processing_fasting_icon_dark)

      fun bottomLabelBackgroundRes(themeType: ThemeType): Int =
         pick(themeType, R.drawable.processing_bottom_label_bg_light, R.drawable.processing_bottom_label_bg_dark)

      fun waterTipBackground(themeType: ThemeType): Int =
         pick(themeType, R.drawable.processing_water_tip_bg_light, R.drawable.processing_water_tip_bg_dark)

      /**
       * Returns an R.style id rather than a drawable or colour id.
       */
      fun dialogStyle(themeType: ThemeType): Int =
         pick(themeType, R.style.ProcessingDialogLight, R.style.ProcessingDialogDark)

      fun getLineColor(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> -1445386
            ThemeType.DARK -> -14469041
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Returns the same values as getOnSurfaceColor, kept as separate literals.
       */
      fun getFillColor(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> -14210509
            ThemeType.DARK -> -1
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getRippleColor(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> -1
            ThemeType.DARK -> 872415231
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getPlaceholderResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131166318
            ThemeType.DARK -> 2131167504
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getSwitchResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034257
            ThemeType.DARK -> 2131034258
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getToggleResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131034259
            ThemeType.DARK -> 2131034260
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * getBackgroundColor returns whatever this returns, so changing a value here changes both
       * lookups.
       */
      fun getSurfaceColor(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> -657927
            ThemeType.DARK -> -14997962
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getOnSurfaceColor(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> -14210509
            ThemeType.DARK -> -1
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * Only the alternate style varies by theme; in the default style, both themes get
       * 2131167588. getMenuResId and getRefreshResId follow the same shape, while getCloseResId
       * and getSearchResId vary in both styles.
       */
      fun getPanelResId(context: Context, themeType: ThemeType): Int {
         val theme = AppConstants.ThemeChecker.isAlternateStyle(context)
         return if (theme) {
            when (themeType) {
               ThemeType.LIGHT -> 2131165871
               ThemeType.DARK -> 2131165870
               else -> {
                  throw NoWhenBranchException()
               }
            }
         } else {
            2131167588
         }
      }

      /**
       * Chooses among four ids as getBackgroundResId does, style first and then theme. For
       * example, the alternate style with LIGHT gives 2131165873, and the default style with DARK
       * gives 2131167590.
       */
      fun getCloseResId(context: Context, themeType: ThemeType): Int {
         val theme = AppConstants.ThemeChecker.isAlternateStyle(context)
         return if (theme) {
            when (themeType) {
               ThemeType.LIGHT -> 2131165873
               ThemeType.DARK -> 2131165872
               else -> {
                  throw NoWhenBranchException()
               }
            }
         } else {
            when (themeType) {
               ThemeType.LIGHT -> 2131167589
               ThemeType.DARK -> 2131167590
               else -> {
                  throw NoWhenBranchException()
               }
            }
         }
      }

      /**
       * In the default style, both themes get 2131167591.
       */
      fun getMenuResId(context: Context, themeType: ThemeType): Int {
         val theme = AppConstants.ThemeChecker.isAlternateStyle(context)
         return if (theme) {
            when (themeType) {
               ThemeType.LIGHT -> 2131165879
               ThemeType.DARK -> 2131165878
               else -> {
                  throw NoWhenBranchException()
               }
            }
         } else {
            2131167591
         }
      }

      /**
       * Uses the same four-way choice as getCloseResId; for example, the default style with DARK
       * gives 2131167593.
       */
      fun getSearchResId(context: Context, themeType: ThemeType): Int {
         val theme = AppConstants.ThemeChecker.isAlternateStyle(context)
         return if (theme) {
            when (themeType) {
               ThemeType.LIGHT -> 2131165881
               ThemeType.DARK -> 2131165880
               else -> {
                  throw NoWhenBranchException()
               }
            }
         } else {
            when (themeType) {
               ThemeType.LIGHT -> 2131167594
               ThemeType.DARK -> 2131167593
               else -> {
                  throw NoWhenBranchException()
               }
            }
         }
      }

      /**
       * Takes no Context, so unlike the panel, close, menu, search and refresh lookups, it ignores
       * the alternate style; getInfoResId below behaves the same way.
       */
      fun getSettingsResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131167598
            ThemeType.DARK -> 2131167597
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      fun getInfoResId(themeType: ThemeType): Int {
         return when (themeType) {
            ThemeType.LIGHT -> 2131165887
            ThemeType.DARK -> 2131165886
            else -> {
               throw NoWhenBranchException()
            }
         }
      }

      /**
       * In the default style, both themes get 2131167599.
       */
      fun getRefreshResId(context: Context, themeType: ThemeType): Int {
         val theme = AppConstants.ThemeChecker.isAlternateStyle(context)
         return if (theme) {
            when (themeType) {
               ThemeType.LIGHT -> 2131165883
               ThemeType.DARK -> 2131165882
               else -> {
                  throw NoWhenBranchException()
               }
            }
         } else {
            2131167599
         }
      }

      /** Bottom-tab icons of the tab manager: the daily tab ("fasting" there), the fasting tab ("fasts"), plan, learn, meal and mine. */
      fun fastingTabIcon(context: Context, themeType: ThemeType): Int =
         pick(themeType, R.drawable.vector_ic_main_tab_daily_unselected, R.drawable.vector_ic_main_tab_daily_unselected_dark)

      /**
       * Returns one drawable for either theme. The selected icons of the fasting, fasts, meal and
       * mine tabs do not vary with themeType; only the unselected icons go through pick.
       */
      fun fastingTabSelectedIcon(context: Context, themeType: ThemeType): Int = R.drawable.vector_ic_main_tab_daily_selected

      fun fastsTabIcon(context: Context, themeType: ThemeType): Int =
         pick(themeType, R.drawable.vector_ic_main_tab_fasting_unselected_light, R.drawable.vector_ic_main_tab_fasting_unselected_dark)

      fun fastsTabSelectedIcon(context: Context, themeType: ThemeType): Int = R.drawable.vector_ic_main_tab_fasting_selected

      /**
       * planTabIcon and learnTabIcon take no Context, unlike the fasting, fasts and mine tab
       * lookups.
       */
      fun planTabIcon(themeType: ThemeType): Int =
         pick(themeType, R.drawable.vector_ic_main_tab_plan_unselected_light, R.drawable.vector_ic_main_tab_plan_unselected_dark)

      fun learnTabIcon(themeType: ThemeType): Int =
         pick(themeType, R.drawable.vector_ic_main_tab_learn_unselected_light, R.drawable.vector_ic_main_tab_learn_unselected_dark)

      /**
       * The meal tab's only lookup here is its selected icon, which is the same for both themes.
       */
      fun mealTabSelectedIcon(themeType: ThemeType): Int = R.drawable.vector_ic_main_tab_meal_selected

      fun mineTabIcon(context: Context, themeType: ThemeType): Int =
         pick(themeType, R.drawable.vector_ic_main_tab_mine_unselected_light, R.drawable.vector_ic_main_tab_mine_unselected_dark)

      fun mineTabSelectedIcon(context: Context, themeType: ThemeType): Int = R.drawable.vector_ic_main_tab_mine_selected
   }
}
