// Stand-in for the rewarded video's reward item.
package com.google.android.gms.ads.reward;

public class a_2 {
}
