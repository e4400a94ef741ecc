/*
 * ThemedActivity that adds access to the AlbumCollection held by the MyApplication application
 * object. onCreate only runs the themed setup.
 */
package app.ui.activity;

import android.os.Bundle;

import app.media.AlbumCollection;

import com.lanbetec.galleryapp.MyApplication;

public class RepositoryActivity extends ThemedActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public AlbumCollection getRepository() {
        return ((MyApplication) getApplicationContext()).getMediaManager();
    }
}
