package com.facebook.ads;

/** Stand-in for Audience Network's Ad: any ad object handed to listeners. */
public interface Ad {
}
