package com.facebook.ads;

/**
 * Stand-in for an Audience Network ad container (a type only).
 */
public class D {
}
