package adrequest;

import java.util.ArrayList;

import adlistener.AdLoadListener;

/** Stand-in for the ad mediation library (interstitial ads), which no registry serves: it loads nothing. The ad networks to try, in order, and who hears of the result. */
public final class AdRequestList extends ArrayList<Object> {
    private final AdLoadListener listener;
    private String placement;

    public AdRequestList(AdLoadListener listener) {
        this.listener = listener;
    }

    public AdLoadListener getListener() {
        return listener;
    }

    /** The placement the requests are for. */
    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
