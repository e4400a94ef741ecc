package com.lanbetec.galleryapp;

import android.content.Context;

import c.c.a.d_2;
import c.c.a.e.c_2;
import c.c.a.i_2;

/**
 * Both overrides have empty bodies, so they change nothing.
 */
public class CustomGlideModule implements c_2 {
    @Override
    public void a(Context context, c.c.a.c_2 glide, i_2 registry) {
    }

    @Override
    public void a(Context context, d_2 builder) {

    }
}
