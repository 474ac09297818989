/*
 * Defines an Android broadcast receiver whose callback does nothing, so delivered intents have no
 * effect.
 */
package priritix.zero.fastingtracker.weightloss.iap.v11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Android needs a public no-argument constructor to create a receiver declared in the
	 * manifest.
	 */
	public IabBroadcastReceiver(){}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts are received but ignored.
	}
}
