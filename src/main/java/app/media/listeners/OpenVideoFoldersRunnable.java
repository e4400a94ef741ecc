/*
 * Runnable that leaves the main activity for the folder list and asks that list to show videos.
 */
package app.media.listeners;

import android.content.Intent;
import android.util.Log;

import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_FolderListActivity;
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_MainActivity;

public final class OpenVideoFoldersRunnable implements Runnable
{
    public final Max_Player_MainActivity activity;

    /**
     * Puts "video" under the MEDIA_TYPE extra, starts the folder list, then finishes the main
     * activity so it leaves the back stack and Back does not return to it.
     */
    public final void run() {
        Log.e("yespermission22222", "yes");
        Intent intent = new Intent(this.activity.getApplicationContext(), Max_Player_FolderListActivity.class);
        intent.putExtra("MEDIA_TYPE", "video");
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    public OpenVideoFoldersRunnable(

            Max_Player_MainActivity activity) {

        this.activity = activity;
    }
}
