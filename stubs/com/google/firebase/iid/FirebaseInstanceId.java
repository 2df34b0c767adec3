/*
 * Stand-in for Firebase instance-ID registration (com.google.firebase:firebase-iid). The real
 * class gets its push token from Google Play services and Google's servers, which a device
 * without them (Robolectric here) can't reach. Written from its one caller (PushModule): it hands
 * out this app instance's registration token, minted once per process like a fresh registration.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final InstanceIdResult result;

    private FirebaseInstanceId() {
        byte[] id = new byte[8];
        byte[] token = new byte[48];
        SecureRandom random = new SecureRandom();
        random.nextBytes(id);
        random.nextBytes(token);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String instanceId = encoder.encodeToString(id);
        result = new InstanceIdResult(instanceId + ":" + encoder.encodeToString(token));
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(result);
    }
}
