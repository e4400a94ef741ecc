package app.ui.activity;

import android.os.Bundle;

import b.b.a.m;

import app.data.Album;
import app.data.AlbumCollection;

import com.lanbetec.galleryapp.MyApplication;

/**
 * Both getters cast the application context to MyApplication. Under any other Application class
 * they throw ClassCastException.
 */
public class BaseActivity extends m {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Album getComponent() {
        return ((MyApplication) getApplicationContext()).getAlbum();
    }

    public AlbumCollection getRepository() {
        return ((MyApplication) getApplicationContext()).getAlbumCollection();
    }
}
