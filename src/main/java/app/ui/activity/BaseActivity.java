/*
 * Activity base that reaches the application object, cast to MyApplication, for the current Album
 * and the AlbumCollection. Both casts throw ClassCastException unless the app's application class
 * is MyApplication.
 */
package app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.media.Album;
import app.media.AlbumCollection;

import com.lanbetec.galleryapp.MyApplication;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Album getComponent() {
        return ((MyApplication) getApplicationContext()).getCurrentSource();
    }

    public AlbumCollection getRepository() {
        return ((MyApplication) getApplicationContext()).getMediaManager();
    }
}
