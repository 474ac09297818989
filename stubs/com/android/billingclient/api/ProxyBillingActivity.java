// Stand-in for Google Play Billing's com.android.billingclient.api.ProxyBillingActivity (no registry serves
// the billing library): the page that the library opens over the app for a purchase. Only its class (name)
// is used by the app; billing never connects, so it is never opened.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
