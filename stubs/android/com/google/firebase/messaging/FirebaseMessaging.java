package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (its work needs Google's servers): the registration token
 * is made on the device and kept for it, and topic subscriptions are recorded here.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** Temas a los que se ha suscrito este dispositivo. */
    public static final Set<String> temas = new LinkedHashSet<>();

    /** Si no es null, getToken falla con ella, como cuando el dispositivo no alcanza los servidores de Google. */
    public static Exception fallaToken;

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (fallaToken != null) {
            return Tasks.forException(fallaToken);
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (temas) {
            temas.add(topic);
        }
        return Tasks.forResult(null);
    }
}
