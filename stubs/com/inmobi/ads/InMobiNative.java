package com.inmobi.ads;

/**
 * Stand-in for the InMobi ads SDK's InMobiNative (a native ad; not served by any registry). The app
 * only casts to it; no ads SDK runs in this build, so no instance is ever made.
 */
public class InMobiNative {
}
