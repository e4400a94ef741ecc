package c.g.b.b.a;

/**
 * Stand-in for the Google Mobile Ads (AdMob) AdSize.
 */
public final class e_2 {

    /** BANNER (320x50) */
    public static final e_2 a = new e_2();
}
