/*
 * Stand-in for the Umeng push SDK's IUmengRegisterCallback (com.umeng.message), written from this project's
 * callers (PushHelper, DeliveryActivity): told the device's registration id.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
