package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's UmengUpdateListener (the SDK and its servers are not
 * available). Status: 0 update available, 1 no update, 2 no Wi-Fi, 3 time out.
 */
public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
