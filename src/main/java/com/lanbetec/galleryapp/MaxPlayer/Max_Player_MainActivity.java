/*
 * Shows the Max Player main screen by inflating its layout in onCreate, with no further logic of
 * its own.
 */
package com.lanbetec.galleryapp.MaxPlayer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbetec.galleryapp.R;

public final class Max_Player_MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__max_palyer_main);
    }

}
