package c.g.b.b.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads (AdMob) AdView: an empty view that never gets an ad and
 * so measures 0x0.
 */
public class f_2 extends View {

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** loadAd: the stand-in network has nothing to serve, so the banner stays empty. */
    public void a(d_2 request) {
    }

    /** No ad is ever loaded, so the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
