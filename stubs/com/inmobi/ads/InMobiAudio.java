package com.inmobi.ads;

/**
 * Stand-in for the InMobi ads SDK's InMobiAudio (an audio ad; not served by any registry). The app
 * hands one to the SDK's posted step {@code a}; no ads SDK runs in this build, so no instance is ever
 * made and the step has nothing to play.
 */
public class InMobiAudio {
    public static void a(InMobiAudio audio) {
    }
}
