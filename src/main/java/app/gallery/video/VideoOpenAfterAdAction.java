package app.gallery.video;

import android.content.Intent;

import com.lanbetec.galleryapp.R;

public class VideoOpenAfterAdAction extends c.g.b.b.a.b_2 {
    public final Intent intent;
    public final AllVideoGalleryClickListener parent;

    public VideoOpenAfterAdAction(AllVideoGalleryClickListener parent, Intent intent) {
        super();
        this.parent = parent;
        this.intent = intent;
    }

    /**
     * Runs only on the interstitial branch of AllVideoGalleryClickListener. It passes a new
     * request to the interstitial field, then navigates.
     */
    @Override
    public void a() {
        c.g.b.b.a.i interstitial = parent.activity.adHelper;
        c.g.b.b.a.d_2 request = new c.g.b.b.a.d_2.a_2().a();
        interstitial.a.a(request.a);
        // This path adds MEDIA_TYPE "video". The direct path adds CheckGallary "All" instead.
        intent.putExtra("MEDIA_TYPE", "video");
        parent.activity.startActivity(intent);
        parent.activity.finish();
        parent.activity.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
