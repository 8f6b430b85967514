package com.example.zzproduct.data.sent;

/**
 * Posted on RxBus when the app comes to the foreground.
 */
public class VersionEvent {
}
