package com.cynera.record.bean;

/**
 * EventBus message: open the VIP centre (posted by the recording tab's local banner).
 */
public class VipMsg {
}
