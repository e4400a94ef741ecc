package com.facebook.ads.b.j;

/**
 * Stand-in for the Audience Network impression helper; a_3 is its callback.
 */
public class a_2 {

    public abstract static class a_3 {

        public abstract void a();
    }
}
