/* Stand-in for the Vungle AdMob mediation adapter class: only its class is used, as the key of the Vungle extras bundle. */
package com.vungle.mediation;

public class VungleAdapter {
}
