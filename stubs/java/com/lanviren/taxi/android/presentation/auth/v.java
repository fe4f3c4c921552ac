package com.lanviren.taxi.android.presentation.auth;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for ComponentActivity's shrunk request counter used in result registry keys. */
final class v {
    private static final AtomicInteger counter = new AtomicInteger();

    static int getAndIncrement() {
        return counter.getAndIncrement();
    }
}
