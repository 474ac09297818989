package config

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * Reminder configuration that a host may set: the rule that says whether reminders may show
 * (none: always), and the pool of message resource ids (empty value: the default pool).
 */
open class FoodListViewModel {

    private val messageIds = MutableLiveData<List<Int>>()

    open fun getRule(): Rule? = null

    open fun getMessageIds(): MutableLiveData<List<Int>> = messageIds

    interface Rule {
        fun isAllowed(context: Context): Boolean
    }
}
