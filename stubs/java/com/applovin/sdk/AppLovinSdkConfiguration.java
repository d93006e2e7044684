package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinSdkConfiguration: the result of SDK init. */
public interface AppLovinSdkConfiguration {
}
