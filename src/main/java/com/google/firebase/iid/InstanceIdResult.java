/*
 * Stand-in for Firebase Instance ID's result (see FirebaseInstanceId): the install's id and token.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
