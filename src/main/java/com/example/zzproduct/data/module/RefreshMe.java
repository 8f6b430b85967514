package com.example.zzproduct.data.module;

/**
 * Posted on RxBus to make the Me page reload.
 */
public class RefreshMe {
}
