package com.mbridge.msdk.out;

/** Stand-in for Mintegral's MBMultiStateEnum. */
public enum MBMultiStateEnum {
    positive, negative
}
