/*
 * Menu item handler that consumes every click by returning true and does nothing else. The held
 * activity is not used.
 */
package app.listener;

import android.view.MenuItem;

import com.lanbetec.galleryapp.activity.MainActivity;

public class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final MainActivity activity;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return true;
    }

    public MenuItemClickListener(MainActivity activity){
        this.activity=activity;
    }
}
