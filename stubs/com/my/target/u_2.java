// Stand-in for the myTarget ads SDK (no registry serves it): its ad choice button view (obfuscated
// name u), whose click DialogClickListener kind 1 hands to the view's listener s as a(1).
package com.my.target;

public class u_2 {
    /** The view's listener (an A_2.b_2), null while none is set. */
    public Object s;
}
