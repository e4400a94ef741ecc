package c.g.b.b.a;

/**
 * Stand-in for the Google Mobile Ads (AdMob) AdRequest; a_2 stands in for AdRequest.Builder.
 */
public final class d_2 {

    /** The internal request handed to InterstitialAd's loader. */
    public final Object a;

    d_2(Object request) {
        this.a = request;
    }

    public static final class a_2 {

        public a_2() {
        }

        /** addTestDevice */
        public a_2 a(String deviceId) {
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2(new Object());
        }
    }
}
