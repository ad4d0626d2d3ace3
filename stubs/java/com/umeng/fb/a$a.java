package com.umeng.fb;

/**
 * Stand-in for the Umeng feedback SDK's reply state (the SDK is not available; named as the
 * decompiled com.umeng.fb.a.d imports it).
 */
public enum a$a {
    Sending, Fail, OK, Resending
}
