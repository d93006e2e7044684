package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAd: a loaded ad (none is ever loaded here). */
public interface MaxAd {
}
