package app.listener;

import android.view.MenuItem;

import com.lanbetec.galleryapp.activity.MainActivity;

public class MenuItemClickListener implements b.h.i.e_2 {
    public final MainActivity activity;

    @Override
    public boolean a(MenuItem menuItem) {
        return true;
    }

    public MenuItemClickListener(MainActivity activity){
        this.activity=activity;
    }
}
