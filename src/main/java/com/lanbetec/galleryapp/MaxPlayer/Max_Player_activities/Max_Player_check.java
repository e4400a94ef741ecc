/*
 * Routes the user at launch using a private "firstRun" preference and starts no UI of its own.
 * When the flag is unset, it stores true and opens the main activity. Otherwise it opens the
 * folder list activity with a "video" media type. In both cases it then finishes itself.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public final class Max_Player_check extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String PREFS_NAME = "prefs";
        final String PREF_FIRST_RUN = "firstRun";
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A missing key reads as false, so a fresh install takes the first-run branch.
        boolean firstRun = settings.getBoolean(PREF_FIRST_RUN, false);

        Log.e("firstrunn", String.valueOf(firstRun));
        Intent intent = null;
        if (firstRun == false) {
            SharedPreferences.Editor editor = settings.edit();
            boolean first = true;
            editor.putBoolean(PREF_FIRST_RUN, first);
            // commit writes synchronously, so the flag is stored before the next activity starts.
            editor.commit();
            intent = new Intent(Max_Player_check.this, Max_Player_MainActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), Max_Player_FolderListActivity.class);
            intent.putExtra("MEDIA_TYPE", "video");
        }
        startActivity(intent);
        // Finishing removes this routing screen from the back stack, so Back does not return to
        // it.
        finish();

    }
}
