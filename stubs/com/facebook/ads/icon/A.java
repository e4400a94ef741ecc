package com.facebook.ads.icon;

import java.util.Map;

/**
 * Stand-in for the Audience Network latency log event.
 */
public class A {

    public static final Object a = new Object();

    public enum b_2 {
        LOADING_AD(1);

        public final int c;

        b_2(int c) {
            this.c = c;
        }
    }

    public A(String type, Map<String, Object> data, int time, Object scope) {
    }
}
