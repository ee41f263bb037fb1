/* Stand-in for Google Mobile Ads' RewardItem: a reward earned by watching an ad. */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
