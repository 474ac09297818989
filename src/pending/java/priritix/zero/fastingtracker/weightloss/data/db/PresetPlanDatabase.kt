package priritix.zero.fastingtracker.weightloss.data.db

import dao.PresetPlanDao

import n2.k_2

import strings.StringCodec

abstract class PresetPlanDatabase : k_2() {
    abstract fun planDao(): PresetPlanDao

    companion object {
        private val TAG = StringCodec.decode("", "")

        @Volatile
        private var INSTANCE: PresetPlanDatabase? = null

    }
}
