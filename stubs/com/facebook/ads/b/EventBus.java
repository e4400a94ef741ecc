package com.facebook.ads.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Audience Network video event bus (its name is not in the tree): a(subscriber)
 * registers, a(event) hands the event to each subscriber of its type.
 */
public class EventBus {

    private final List<v$x> subscribers = new ArrayList<>();

    public void a(v$x subscriber) {
        subscribers.add(subscriber);
    }

    @SuppressWarnings("unchecked")
    public void a(v$v event) {
        for (v$x subscriber : new ArrayList<>(subscribers)) {
            if (subscriber.a().isInstance(event)) {
                subscriber.a(event);
            }
        }
    }
}
