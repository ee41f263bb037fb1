/* Stand-in for the AdMob mediation adapter class: only its class is used, as the key of the AdMob extras bundle. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
