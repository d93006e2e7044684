package com.unity3d.ads;

/** Stand-in for Unity Ads' UnityAdsShowOptions: no options. */
public class UnityAdsShowOptions {
}
