package com.lanbetec.galleryapp.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.lanbetec.galleryapp.R;

/** The gallery's settings (videos in albums, the password lock), kept in the default shared preferences. */
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
