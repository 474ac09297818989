package com.zaldadex.workout.lanredor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.repository.WaterHistoryRepository
import app.repository.addWaterRecord
import app.ui.lookup.UiActionRunner
import intents.ActionNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanredor.dao.LanreDorPrefs
import lanredor.dao.WaterRecord
import priritix.zero.fastingtracker.weightloss.R

/**
 * The water plan's home page (gap of the first commit, written from LanreDorActivity's calls): today's water
 * against the day's goal, in the water unit, from the app's water store. Opened by the add-drink action, it first
 * logs a drink of the current cup.
 */
class DrinkFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wt_fragment_drink, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val addDrink = activity.intent.action == ActionNames.of(activity, "action_add_drink")
        if (addDrink) activity.intent.action = null // one drink an action, also when the page is made anew
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = WaterHistoryRepository.getInstance(activity)
            var state = withContext(Dispatchers.IO) { repository.loadWaterVo(activity, -1L) }
            if (addDrink) {
                val now = System.currentTimeMillis()
                val unit = LanreDorPrefs.getCapacityUnit()
                val cup = WaterHistoryRepository.resolveCapacity(state.plan)
                addWaterRecord(activity, unit, cup, repository, UiActionRunner(Unit, 0), WaterRecord(now, now, cup, unit, 1, now, now))
                state = withContext(Dispatchers.IO) { repository.loadWaterVo(activity, -1L) }
            }
            view.findViewById<TextView>(R.id.wt_drink_total).text = getString(
                R.string.wt_drink_total,
                WaterHistoryRepository.formatCapacity(activity, state.index.toString()),
                WaterHistoryRepository.formatCapacity(activity, state.unit.toString())
            )
        }
    }

    companion object {
        /** [from]: where the page was opened from (the "extra_from" of its page). */
        @JvmStatic
        fun newInstance(from: String?): DrinkFragment = DrinkFragment().apply {
            arguments = Bundle().apply { putString("extra_from", from) }
        }
    }
}
