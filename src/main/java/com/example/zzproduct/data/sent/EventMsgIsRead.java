package com.example.zzproduct.data.sent;

/**
 * EventBus event: a message was read, so the unread count is stale.
 */
public class EventMsgIsRead {
}
