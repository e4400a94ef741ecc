/*
 * Creates an AlbumCollection for the app context when the application starts. getCurrentSource
 * returns that collection's current album when it holds at least one album, and otherwise returns
 * Album.getDefault().
 */
package com.lanbetec.galleryapp;

import android.app.Application;

import app.media.Album;
import app.media.AlbumCollection;

public class MyApplication extends Application {

    public AlbumCollection mediaManager = null;
    public Album getCurrentSource()
    {
        if(mediaManager.albums.size() > 0 )
        {

            return mediaManager.getCurrentAlbum();
        }

        return Album.getDefault();
    }

    public AlbumCollection getMediaManager()
    {

        return mediaManager;
    }

    @Override
    public void onCreate()
    {
        mediaManager = new AlbumCollection(getApplicationContext());
        super.onCreate();

    }
}
