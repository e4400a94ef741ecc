/*
 * Receives callbacks that each take a com.facebook.ads.a_2 argument. Every method first rejects a
 * null argument by failing with an exception. Only c does anything more, and it works on the
 * adView given to the constructor.
 */
package app.media.listeners;

public final class AdEventListener implements com.facebook.ads.B
{
    /**
     * Set once by the constructor and may be null; c checks it before use.
     */
    public final com.facebook.ads.z adView;

    public void  b(com.facebook.ads.a_2 myadunit)
    {
        if (myadunit == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myadunit, "myadunit");
            throw null;
        }
    }

    public void c(com.facebook.ads.a_2 myadunit)
    {
        if (myadunit != null)
        {

            // Calls b() on adView only when adView exists and its e flag is true; in every other
            // case c returns with no effect.
            if (this.adView != null && this.adView.e == true)
            {
            this.adView.b();
            }

            return;
        }
        else
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myadunit, "myadunit");
            throw null;
        }
    }

    public void d(com.facebook.ads.a_2 myadunit)
    {
        if (myadunit == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myadunit, "myadunit");
            throw null;
        }
    }

    public void e(com.facebook.ads.a_2 ad)
    {
        if (ad == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "ad");
            throw null;
        }
    }

    public void a(com.facebook.ads.a_2 myadunit)
    {
        if (myadunit == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myadunit, "myadunit");
            throw null;
        }
    }

    /**
     * Both arguments must be non-null. The unit is checked first, so a call with both null reports
     * myadunit.
     */
    public void a(com.facebook.ads.a_2 myadunit, com.facebook.ads.h_2 adError)
    {
        if (myadunit != null)
        {
            if (adError == null)
            {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError");
                throw null;
            }

        }
        else
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myadunit, "myadunit");
            throw null;
        }
    }

    public AdEventListener(com.facebook.ads.z adView) {
        this.adView = adView;
    }


}
