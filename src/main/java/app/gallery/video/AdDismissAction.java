package app.gallery.video;

import android.content.Intent;

import com.lanbetec.galleryapp.R;

public class AdDismissAction extends c.g.b.b.a.b_2 {
    public final Intent intent;
    public final VideoItemClickListener owner;

    public AdDismissAction(VideoItemClickListener owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    /**
     * Passes a newly built d_2 request to adController.a. It then opens the player, finishes the
     * list activity and applies the enter and leave animations.
     */
    @Override
    public void a() {
        c.g.b.b.a.i adController = owner.activity.adHelper;
        c.g.b.b.a.d_2 AdRequest = new c.g.b.b.a.d_2.a_2().a();
        adController.a.a(AdRequest.a);
        owner.activity.startActivity(intent);
        owner.activity.finish();
        owner.activity.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
