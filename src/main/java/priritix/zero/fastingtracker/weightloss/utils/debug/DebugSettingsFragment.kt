/*
 * Builds a cancelable, untitled debug dialog whose switches and text rows mirror flags held in
 * FastingFlagCache and in the companion's instanceF. onCreateView inflates dialog_debug_settings,
 * binds views to lateinit fields, attaches a click or checked-change listener to each view, most
 * of them constructed with this fragment and some with an int code, and then calls
 * refreshSwitchStates. refreshSwitchStates reads the cache for the host activity and sets each
 * switch's checked state. It uses flagA alone to either dim and disable the dependent rows or
 * restore them. Listeners are attached before that first refresh, so checked states that change
 * during it reach their listeners.
 */
package priritix.zero.fastingtracker.weightloss.utils.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.actions.DebugSettingsFragmentButtonRateHandler
import app.base.BaseDialogFragment
import app.listeners.ActionClickListener3
import app.fasting.dispatch.ViewClickAction
import app.fasting.handlers.OptionClickHandler
import app.fasting.plans.ActionClickListener
import app.fasting.plans.DispatchingClickListener
import app.helpers.DebugCloseListener
import app.helpers.DebugFlagToggleListener
import app.helpers.DebugRefreshToggleListener
import app.helpers.DebugResetListener
import app.helpers.DebugSwitchDListener
import app.helpers.DebugSwitchEListener
import app.helpers.DebugSwitchListener
import app.helpers.MasterSwitchListener
import app.helpers.ToggleGroupBListener
import app.helpers.ToggleGroupCListener
import app.helpers.ToggleGroupDListener
import app.helpers.ToggleGroupEListener
import app.ui.article.AdRequestContext
import app.ui.lookup.ClickActionHandler
import app.ui.lookup.ClickHandler
import priritix.zero.fastingtracker.weightloss.R

/**
 * Passed as this to most listeners below, which can therefore reach its public view fields and its
 * public methods such as refreshSwitchStates and hostContext.
 */
class DebugSettingsFragment : BaseDialogFragment(), ITriggerProvider {

    /**
     * Every view field is lateinit and is assigned only inside onCreateView's let block; reading
     * one before that throws UninitializedPropertyAccessException.
     */
    lateinit var masterSwitch: SwitchCompat
    lateinit var globalSwitch: SwitchCompat
    lateinit var firstOptionText: AppCompatTextView
    lateinit var secondOptionText: AppCompatTextView
    lateinit var firstOptionHint: AppCompatTextView
    lateinit var secondOptionHint: AppCompatTextView
    lateinit var thirdOptionHint: AppCompatTextView
    /**
     * refreshSwitchStates never sets switchC's checked state; only its enabled state follows
     * flagA.
     */
    lateinit var switchC: SwitchCompat
    lateinit var switchD: SwitchCompat
    lateinit var switchE: SwitchCompat
    lateinit var rowTextE: AppCompatTextView
    lateinit var switchF: SwitchCompat
    lateinit var rowTextG: AppCompatTextView
    lateinit var switchG: SwitchCompat
    lateinit var rowTextI: AppCompatTextView
    lateinit var switchH: SwitchCompat
    lateinit var rowTextK: AppCompatTextView
    lateinit var switchI: SwitchCompat
    lateinit var switchJ: SwitchCompat
    /**
     * headerText and footerText, like secondOptionText, keep full alpha and clickability whatever
     * flagA holds.
     */
    lateinit var headerText: AppCompatTextView
    lateinit var footerText: AppCompatTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_debug_settings, container)
        // requestWindowFeature only takes effect before the dialog's content is set, and
        // DialogFragment sets that content after onCreateView returns, so the call has to happen
        // here.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Lets the user cancel the dialog, for example with the back key.
        isCancelable = true

        // Each findViewById result is stored without a null check, so every id must exist in
        // dialog_debug_settings or later uses of the field fail.
        rootView?.let { root ->
            masterSwitch = root.findViewById(R.id.switch_weight)
            globalSwitch = root.findViewById(R.id.switch_summary)
            firstOptionText = root.findViewById(R.id.option_trial_text)
            secondOptionText = root.findViewById(R.id.option_trial_price_text)
            firstOptionHint = root.findViewById(R.id.option_trial_hint)
            secondOptionHint = root.findViewById(R.id.option_price_hint)
            thirdOptionHint = root.findViewById(R.id.option_price_id_text)
            switchC = root.findViewById(R.id.switch_low)
            switchD = root.findViewById(R.id.switch_updates)
            switchE = root.findViewById(R.id.switch_hide_promo)
            rowTextE = root.findViewById(R.id.text_consume_variant)
            switchF = root.findViewById(R.id.switch_consume_variant)
            rowTextG = root.findViewById(R.id.text_analytics_fasting)
            switchG = root.findViewById(R.id.switch_analytics_fasting)
            rowTextI = root.findViewById(R.id.text_analytics_food)
            switchH = root.findViewById(R.id.switch_analytics_food)
            rowTextK = root.findViewById(R.id.text_analytics_education)
            switchI = root.findViewById(R.id.switch_analytics_education)
            switchJ = root.findViewById(R.id.switch_club_showcase)
            headerText = root.findViewById(R.id.text_views)
            footerText = root.findViewById(R.id.text_cutoff)
            root.findViewById<View>(R.id.button_rate_up).setOnClickListener(DebugSettingsFragmentButtonRateHandler(this, 6))
        }

        // AdRequestContext, DebugResetListener and DebugCloseListener are the only listeners here
        // built without a reference to this fragment.
        if (rootView != null) {
            masterSwitch.setOnCheckedChangeListener(MasterSwitchListener(this))
            globalSwitch.setOnCheckedChangeListener(DebugFlagToggleListener(this))
            
            firstOptionText.setOnClickListener(AdRequestContext())
            secondOptionText.setOnClickListener(ActionClickListener3(this, 3))
            headerText.setOnClickListener(DispatchingClickListener(this, 2))
            footerText.setOnClickListener(ActionClickListener(this, 2))
            
            switchC.setOnCheckedChangeListener(DebugRefreshToggleListener(this))
            switchD.setOnCheckedChangeListener(DebugSwitchDListener(this))
            switchE.setOnCheckedChangeListener(DebugSwitchEListener(this))
            switchF.setOnCheckedChangeListener(ToggleGroupBListener(this))
            switchG.setOnCheckedChangeListener(ToggleGroupCListener(this))
            switchH.setOnCheckedChangeListener(ToggleGroupDListener(this))
            switchI.setOnCheckedChangeListener(ToggleGroupEListener(this))
            switchJ.setOnCheckedChangeListener(DebugSwitchListener(this))
            
            // These views are looked up directly rather than kept in fields, so
            // refreshSwitchStates never dims or disables them.
            rootView.findViewById<View>(R.id.reset_button).setOnClickListener(DebugResetListener())
            rootView.findViewById<View>(R.id.text_cutoff_title).setOnClickListener(ClickActionHandler(this, 4))
            rootView.findViewById<View>(R.id.option_trial_text).setOnClickListener(OptionClickHandler(this, 5))
            rootView.findViewById<View>(R.id.text_debug_option).setOnClickListener(ClickHandler(this, 6))
            rootView.findViewById<View>(R.id.text_debug_option_more).setOnClickListener(ViewClickAction(this, 4))
            rootView.findViewById<View>(R.id.close_button).setOnClickListener(DebugCloseListener())
        }

        // Runs after every listener is attached, so any switch whose checked state changes here
        // notifies its listener just as a user toggle would.
        refreshSwitchStates()
        return rootView
    }

    /** The activity the dialog is shown in, if any. */
    fun hostContext() = activity

    // Sub-options are only checked and editable while the master flag is on.
    fun refreshSwitchStates() {
        // Returns with nothing changed when the fragment has no activity, because the cache lookup
        // needs it as a context.
        val ctx = activity ?: return
        masterSwitch.isChecked = FastingFlagCache.getInstance(ctx).flagA
        // globalSwitch follows the process-wide companion value, not the cache.
        globalSwitch.isChecked = instanceF
        // A sub-option shows checked only when flagA and its own flag are both true. For example,
        // flagA false with flagD true leaves switchD unchecked.
        switchD.isChecked = FastingFlagCache.getInstance(ctx).let { it.flagA && it.flagD }
        switchE.isChecked = FastingFlagCache.getInstance(ctx).let { it.flagA && it.flagE }
        switchF.isChecked = FastingFlagCache.getInstance(ctx).let { it.flagA && it.flagF }
        switchG.isChecked = FastingFlagCache.getInstance(ctx).let { it.flagA && it.flagG }
        switchH.isChecked = FastingFlagCache.getInstance(ctx).let { it.flagA && it.flagH }
        switchI.isChecked = FastingFlagCache.getInstance(ctx).let { it.flagA && it.flagI }
        // switchJ ignores flagA and is never disabled here.
        switchJ.isChecked = FastingFlagCache.getInstance(ctx).flagJ
        // flagA alone chooses the look: alpha 1.0 with switches enabled and firstOptionText
        // clickable, or alpha 0.3 with those switches disabled and firstOptionText unclickable.
        if (FastingFlagCache.getInstance(ctx).flagA) {
            firstOptionText.alpha = 1.0f
            firstOptionText.isClickable = true
            firstOptionHint.alpha = 1.0f
            switchC.isEnabled = true
            secondOptionHint.alpha = 1.0f
            switchD.isEnabled = true
            thirdOptionHint.alpha = 1.0f
            switchE.isEnabled = true
            rowTextE.alpha = 1.0f
            switchF.isEnabled = true
            rowTextG.alpha = 1.0f
            switchG.isEnabled = true
            rowTextI.alpha = 1.0f
            switchH.isEnabled = true
            rowTextK.alpha = 1.0f
            switchI.isEnabled = true
        } else {
            firstOptionText.alpha = 0.3f
            firstOptionText.isClickable = false
            firstOptionHint.alpha = 0.3f
            switchC.isEnabled = false
            secondOptionHint.alpha = 0.3f
            switchD.isEnabled = false
            thirdOptionHint.alpha = 0.3f
            switchE.isEnabled = false
            rowTextE.alpha = 0.3f
            switchF.isEnabled = false
            rowTextG.alpha = 0.3f
            switchG.isEnabled = false
            rowTextI.alpha = 0.3f
            switchH.isEnabled = false
            rowTextK.alpha = 0.3f
            switchI.isEnabled = false
        }
    }

    companion object {
        /**
         * Companion values are shared by every instance of the fragment and start at false and 0
         * in each process.
         */
        var instanceF: Boolean = false
        var counterOld: Int = 0
    }
}
