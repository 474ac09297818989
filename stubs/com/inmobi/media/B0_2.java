package com.inmobi.media;

/** Stand-in for an internal class of the InMobi ads SDK (not served by any registry): the object {@link A0_2#a} takes. */
public final class B0_2 {
}
