/*
 * Maps one click to one of four changes on the video player's sound and lock controls, chosen by
 * the action fixed at construction. The sound actions change both the media player's volume and
 * which of the two sound icons shows, then record the choice with setMuteState: 1 after full
 * volume, 0 after silence. Lock and unlock switch which lock button shows and hide or show the
 * other controls. Unlock reads the recorded mute state to decide which sound icon to bring back,
 * then schedules the controls to hide again. Every view is fetched from the activity at click time
 * rather than held here.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.media.listeners.HideUnlockedControlsRunnable;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity;

/**
 * Click handler for the video player's sound and lock buttons. Action 0 restores full volume, 1
 * silences, 2 locks the screen controls and 3 unlocks them; target must be a
 * Max_Player_VideoViewActivity.
 */
public final class SoundLockClickListener implements View.OnClickListener {
    /**
     * Final, so one instance always performs the same one of the four branches.
     */
    public final int action;
    /**
     * Typed as Object and cast to Max_Player_VideoViewActivity on every use, so a wrong type only
     * shows up as a ClassCastException inside onClick, where the branch swallows it.
     */
    public final Object target;

    /**
     * Stores both values as given; neither is checked until a click.
     */
    public SoundLockClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The clicked view passed in is not used, so the result depends only on action and target.
     */
    @Override
    public final void onClick(View it) {

        // Each branch runs inside try/catch(Exception), so a wrong target type, or a null view
        // reaching throw null (a NullPointerException), ends the click silently. Views already
        // changed by then stay changed.
        int i = this.action;
        if (i == 0) {
            try {
                Max_Player_VideoViewActivity videoViewActivity = (Max_Player_VideoViewActivity) this.target;
                // resetGestureState receives the value getInitialVolume reads from the same
                // activity, and this runs before the volume change, so an exception here leaves
                // the volume as it was.
                videoViewActivity.resetGestureState(Max_Player_VideoViewActivity.getInitialVolume(videoViewActivity));
                ((Max_Player_VideoViewActivity) this.target).getMediaPlayer().setVolume(1.0f, 1.0f);
                // From here the icons are swapped: the unmute button hides and the mute icon
                // shows. setMuteState(1) comes last, so a null icon leaves the stored state at its
                // old value even though the volume is already full.
                ImageView unmuteButton1 = ((Max_Player_VideoViewActivity) this.target).getUnmuteButton();
                if (unmuteButton1 != null) {
                    unmuteButton1.setVisibility(View.GONE);
                    ImageView muteIcon1 = ((Max_Player_VideoViewActivity) this.target).getMuteIcon();
                    if (muteIcon1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    muteIcon1.setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity) this.target).setMuteState(1);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } catch (Exception unused) {
                return;
            }
        }
        // The mirror of action 0: both channel gains go to 0, the mute icon hides and the unmute
        // button shows, and 0 is stored only after both icons are switched.
        if (i == 1) {
            try {
                ((Max_Player_VideoViewActivity) this.target).getMediaPlayer().setVolume(0.0f, 0.0f);
                ImageView muteIcon2 = ((Max_Player_VideoViewActivity) this.target).getMuteIcon();
                if (muteIcon2 != null) {
                    muteIcon2.setVisibility(View.GONE);
                    ImageView unmuteButton2 = ((Max_Player_VideoViewActivity) this.target).getUnmuteButton();
                    if (unmuteButton2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    unmuteButton2.setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity) this.target).setMuteState(0);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } catch (Exception unused2) {
                return;
            }
        }

        if (i == 2) {
            try {
                ImageView lockButton = ((Max_Player_VideoViewActivity) this.target).getUnlockButton();
                if (lockButton != null) {
                    // Locking hides every control, both sound icons included, so the lock button
                    // is the only one of these views left shown. Like the player, a visible lock
                    // button is the locked state, so the local names here are the other way round.
                    lockButton.setVisibility(View.GONE);
                    ImageView unlockButton = ((Max_Player_VideoViewActivity) this.target).getLockButton();
                    if (unlockButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    unlockButton.setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity) this.target).getMusicControls().setVisibility(View.GONE);
                    ((Max_Player_VideoViewActivity) this.target).getVideoHeaderControls().setVisibility(View.GONE);
                    ((Max_Player_VideoViewActivity) this.target).getMenuShowButton().setVisibility(View.GONE);
                    ((Max_Player_VideoViewActivity) this.target).getMenuScrollView().setVisibility(View.GONE);
                    // The portrait layout is hidden before the sound icons, while the scroll view
                    // was already hidden above, so a null portrait layout leaves the sound icons
                    // as they were.
                    RelativeLayout portraitLayout = ((Max_Player_VideoViewActivity) this.target).getPortraitLayout();
                    if (portraitLayout != null) {
                        portraitLayout.setVisibility(View.GONE);
                        ImageView muteIcon = ((Max_Player_VideoViewActivity) this.target).getMuteIcon();
                        if (muteIcon == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        muteIcon.setVisibility(View.GONE);
                        ImageView unmuteButton = ((Max_Player_VideoViewActivity) this.target).getUnmuteButton();
                        if (unmuteButton == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        unmuteButton.setVisibility(View.GONE);
                        // Volume and mute state are left as they were while locked.
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } catch (Exception unused3) {
                return;
            }
        }
        if (i == 3) {
            try {
                // Reverses the swap from action 2: the view from getLockButton hides and the one
                // from getUnlockButton shows again.
                ImageView unlockButton = ((Max_Player_VideoViewActivity) this.target).getLockButton();
                if (unlockButton != null) {
                    unlockButton.setVisibility(View.GONE);
                    ImageView lockButton = ((Max_Player_VideoViewActivity) this.target).getUnlockButton();
                    if (lockButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    lockButton.setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity) this.target).getMusicControls().setVisibility(View.VISIBLE);
                    // Controls come back in reverse of the lock branch, except the menu scroll
                    // view, which stays hidden.
                    RelativeLayout portraitLayout2 = ((Max_Player_VideoViewActivity) this.target).getPortraitLayout();
                    if (portraitLayout2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    portraitLayout2.setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity) this.target).getVideoHeaderControls().setVisibility(View.VISIBLE);
                    ((Max_Player_VideoViewActivity) this.target).getMenuShowButton().setVisibility(View.VISIBLE);
                    // Lock hid both sound icons, so exactly one is shown again from the saved mute
                    // state. When muted, the volume is also set back to 0.
                    if (((Max_Player_VideoViewActivity) this.target).getMuteState() == 0) {
                        Log.e("unmuteeee", "yes");
                        ((Max_Player_VideoViewActivity) this.target).getMediaPlayer().setVolume(0.0f, 0.0f);
                        ImageView muteIconView = ((Max_Player_VideoViewActivity) this.target).getMuteIcon();
                        if (muteIconView == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        muteIconView.setVisibility(View.GONE);
                        ImageView unmuteButtonView = ((Max_Player_VideoViewActivity) this.target).getUnmuteButton();
                        if (unmuteButtonView == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        unmuteButtonView.setVisibility(View.VISIBLE);
                    } else {
                        // With sound on, only the icons are switched; the volume is not touched in
                        // this branch.
                        ImageView muteIconView = ((Max_Player_VideoViewActivity) this.target).getMuteIcon();
                        if (muteIconView == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        muteIconView.setVisibility(View.VISIBLE);
                        ImageView unmuteButtonView = ((Max_Player_VideoViewActivity) this.target).getUnmuteButton();
                        if (unmuteButtonView == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        unmuteButtonView.setVisibility(View.GONE);
                    }
                    // The six views are read again after being shown and passed to the runnable as
                    // these instances, so it receives the views themselves rather than the
                    // activity. Each unlock click posts its own runnable, and none posted earlier
                    // is removed here.
                    final View musicControls = ((Max_Player_VideoViewActivity) this.target).getMusicControls();
                    final View headerControls = ((Max_Player_VideoViewActivity) this.target).getVideoHeaderControls();
                    final RelativeLayout portraitLayout = ((Max_Player_VideoViewActivity) this.target).getPortraitLayout();
                    final ImageView menuShowButton = ((Max_Player_VideoViewActivity) this.target).getMenuShowButton();
                    final ImageView muteIcon = ((Max_Player_VideoViewActivity) this.target).getMuteIcon();
                    final ImageView unmuteButton = ((Max_Player_VideoViewActivity) this.target).getUnmuteButton();
                    // The hide is posted on musicControls, so a null musicControls ends the click
                    // without scheduling it.
                    if (musicControls != null) {
                        // hide the shown controls again after three seconds
                        musicControls.postDelayed(new HideUnlockedControlsRunnable(musicControls, headerControls, portraitLayout, menuShowButton, muteIcon, unmuteButton), 3000L);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            } catch (Exception unused) {
                return;
            }
        }
        // Any action outside 0 to 3 throws a NullPointerException outside the try, so it escapes
        // onClick.
        throw null;
    }
}
