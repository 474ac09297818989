// Stand-in for the app's ad layer over the ad mediation SDK (no registry serves that SDK): a page's ad placement, which fills the list of ad requests that the page's ad loads from.
package app.ads2;

import android.app.Activity;

import adrequest.AdRequestList;

public abstract class AdRequestProvider {
    public abstract AdRequestList fillAdRequests(Activity activity, AdRequestList adRequestList);
}
