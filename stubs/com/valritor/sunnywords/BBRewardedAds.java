package com.valritor.sunnywords;

/** Stands in for the rewarded-video ad network: no ads are available here. */
class BBRewardedAds{
	static boolean isAvailable(){
		return false;
	}
}
