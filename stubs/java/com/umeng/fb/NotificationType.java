package com.umeng.fb;

/**
 * Stand-in for the Umeng feedback SDK's NotificationType (the SDK and its server are not available).
 */
public enum NotificationType {
    AlertDialog
}
