package com.facebook.ads.icon;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Audience Network Runnable that holds its owner weakly.
 */
public abstract class WeakRunnable<T> implements Runnable {

    private final WeakReference<T> reference;

    public WeakRunnable(T owner) {
        this.reference = new WeakReference<>(owner);
    }

    public T get() {
        return reference.get();
    }
}
