package c.g.b.b.a;

/**
 * Stand-in for the Google Mobile Ads (AdMob) AdListener. a() is onAdClosed; the stand-in
 * network never shows an ad, so it is never called by the stand-ins.
 */
public abstract class b_2 {

    public b_2() {
    }

    /** onAdClosed */
    public void a() {
    }
}
