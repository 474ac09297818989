package com.zaldadex.workout.lanredor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.repository.WaterHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import priritix.zero.fastingtracker.weightloss.R

/**
 * The water plan's home page (gap of the first commit, written from LanreDorActivity's calls): today's water
 * against the day's goal, in the water unit, from the app's water store.
 */
class DrinkFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wt_fragment_drink, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        viewLifecycleOwner.lifecycleScope.launch {
            val state = withContext(Dispatchers.IO) {
                WaterHistoryRepository.getInstance(activity).loadWaterVo(activity, -1L)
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
