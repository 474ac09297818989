package com.zaldadex.workout.lanredor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import g1.a.a.h
import lanredor.dao.LanreDorPrefs
import priritix.zero.fastingtracker.weightloss.R

/**
 * The water plan's turn-on page (gap of the first commit, written from LanreDorActivity's calls): its button turns
 * the plan on and shows the plan's home page in its place.
 */
class DrinkTurnOnFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wt_fragment_drink_turn_on, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.wt_turn_on).setOnClickListener {
            LanreDorPrefs.INSTANCE.setModuleEnable(true)
            (requireActivity() as h).a(DrinkFragment.newInstance(arguments?.getString("extra_from")), false)
        }
    }

    companion object {
        /** [from]: where the page was opened from (the "extra_from" of its page). */
        @JvmStatic
        fun newInstance(from: String): DrinkTurnOnFragment = DrinkTurnOnFragment().apply {
            arguments = Bundle().apply { putString("extra_from", from) }
        }
    }
}
