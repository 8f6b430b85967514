package com.example.zzproduct.Adapter.shopcart;

/**
 * 购物车全选状态回调
 */
public interface OnAllCheckListenListener {
}
