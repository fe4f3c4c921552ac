package com.lanviren.taxi.android.presentation.auth;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry$a;
import androidx.activity.result.contract.ActivityResultContract;

/** Stand-in for ComponentActivity's shrunk result registry: registers a result callback under a key. */
final class w_3 {
    static <I, O> Object d(String key, ComponentActivity owner, ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        return new ActivityResultRegistry$a<>(owner.getActivityResultRegistry().register(key, owner, contract, callback));
    }
}
