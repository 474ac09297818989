// Stand-in for the myTarget ads SDK (no registry serves it): the ad view class (obfuscated name A)
// whose listener type b is told the kind of click (DialogClickListener kind 1).
package com.my.target;

public class A_2 {
    /** Told a click on the ad view, with its kind. */
    public interface b_2 {
        void a(int kind);
    }
}
