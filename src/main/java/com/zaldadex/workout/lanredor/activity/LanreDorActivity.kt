/*
 * Hosts the water plan screen in one container and picks its first fragment from
 * LanreDorPreferences.isLanreDorOn(): DrinkFragment when it is on, DrinkTurnOnFragment when it is
 * off. Before the view is created, the base context is replaced by the one LocaleUtils.wrapContext
 * returns. onNewIntent adds a fragment again only when neither of the two is found.
 * clearCacheOnDestroy gates the listener lookup in onDestroy.
 */
package com.zaldadex.workout.lanredor.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import b1.u.v

import ec.MultiLanguageUtil as LocaleUtils
import priritix.zero.fastingtracker.weightloss.R
import w6.LanreDor as LanreDorManager
import lanredor.dao.LanreDorPrefs as LanreDorPreferences
import com.zaldadex.workout.lanredor.fragment.DrinkFragment
import com.zaldadex.workout.lanredor.fragment.DrinkTurnOnFragment

import g1.a.a.h

import n.m.e.a

import workout.app.water.plan.impl.WaterPlanListenerImpl

class LanreDorActivity: h() {

    @JvmField
    var clearCacheOnDestroy = true

    override fun attachBaseContext(newBase: Context) {
        var context = LocaleUtils.wrapContext(newBase)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wt_activity_water_plan)

        v.a(this, true)
        v.a(this)

        // Both branches pass the extra_from string to the fragment and to a.a along with an event
        // name. Only the off branch replaces a missing extra with an empty string.
        if (LanreDorPreferences.isLanreDorOn()) {
            a.a(this, "drink_home_show", "")
            val from = intent.getStringExtra("extra_from")
            a(R.id.content_watertracker_fl, DrinkFragment.newInstance(from), true, false)
        } else {
            val from = intent.getStringExtra("extra_from") ?: ""
            a.a(this, "drink_turnon_show", from)
            a(R.id.content_watertracker_fl, DrinkTurnOnFragment.newInstance(from), false, false)
        }
    }

    override fun onDestroy() {
        if (clearCacheOnDestroy) {
            val provider = LanreDorManager.getInstance(this).listener
            if (provider != null) {
                provider as WaterPlanListenerImpl
            }
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        val drinkFragment = a(DrinkFragment::class.java)
        val drinkTurnOnFragment = a(DrinkTurnOnFragment::class.java)
        // Only open a fragment when neither water fragment is already shown
        if (drinkFragment == null && drinkTurnOnFragment == null) {
            // Unlike onCreate, the off branch builds DrinkTurnOnFragment without the extra_from
            // value.
            if (LanreDorPreferences.isLanreDorOn()) {
                a(DrinkFragment.newInstance(intent.getStringExtra("extra_from")), false)
            } else {
                a(DrinkTurnOnFragment(), false)
            }
        }
    }

    /**
     * Lets a caller turn off the onDestroy listener step; the flag starts as true.
     */
    fun setClearCacheOnDestroy(isClear: Boolean) {
        this.clearCacheOnDestroy = isClear
    }

}
