/*
 * Listens for screen and unlock broadcasts through one shared receiver instance and asks the
 * LanreDor reminder to check itself once the user unlocks the device. No broadcasts arrive until
 * register() is called with a non-null context.
 */
package com.zaldadex.workout.lanredor.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import w6.LanreDor as LanreDorManager

import wf.Logger

class LockScreenReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    context ?: return
    intent ?: return
    // Screen on and off broadcasts are registered too, but they fall through here without any
    // action.
    if (Intent.ACTION_USER_PRESENT == intent.action) {
      val tree = Logger
      val tagged = tree.tag("LockScreenReceiver")
      tagged.d("useer present, check reminder")
      LanreDorManager.getInstance(context).getReminder().checkReminder()
    }
  }

  companion object {
    @JvmField
    val instance = LockScreenReceiver()

    fun register(context: Context?) {
      context ?: return
      val lockFilter = IntentFilter()
      with(lockFilter) {
        addAction(Intent.ACTION_SCREEN_ON)
        addAction(Intent.ACTION_SCREEN_OFF)
        addAction(Intent.ACTION_USER_PRESENT)
      }
      context.registerReceiver(instance, lockFilter)
    }
  }
}
