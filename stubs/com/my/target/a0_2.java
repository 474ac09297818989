// Stand-in for the myTarget ads SDK (no registry serves it): an ad view class (obfuscated name a0)
// whose click listener A is told a click as c() (ActionClickListener3 kind 2). No ad SDK runs here.
package com.my.target;

public class a0_2 {
    /** Told a click on the ad. */
    public interface ClickListener {
        void c();
    }

    /** The view's click listener, null while none is set. */
    public ClickListener A;
}
