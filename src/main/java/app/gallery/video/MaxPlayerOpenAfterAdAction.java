package app.gallery.video;

import android.content.Intent;

import com.lanbetec.galleryapp.R;

public class MaxPlayerOpenAfterAdAction extends c.g.b.b.a.b_2 {
    public final MaxPlayerClickListener parent;
    public final Intent intent;

    public MaxPlayerOpenAfterAdAction(MaxPlayerClickListener parent, Intent intent) {
        super();
        this.parent = parent;
        this.intent = intent;
    }

    /**
     * Runs after the interstitial branch of MaxPlayerClickListener. MEDIA_TYPE is put again,
     * overwriting the same value already set.
     */
    @Override
    public void a() {
        c.g.b.b.a.i interstitial = parent.activity.adHelper;
        c.g.b.b.a.d_2 request = new c.g.b.b.a.d_2.a_2().a();
        interstitial.a.a(request.a);
        intent.putExtra("MEDIA_TYPE", "video");
        parent.activity.startActivity(intent);
        parent.activity.finish();
        parent.activity.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
