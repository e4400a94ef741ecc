/*
 * Activity base that wraps its context with IconicsContextWrapper, creates AppPreferences and a
 * ThemeManager in onCreate, and on every resume reloads the theme colours and reads three display
 * preferences.
 */
package app.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.iconics.context.IconicsContextWrapper;

import app.ui.AppPreferences;
import app.ui.ThemeManager;

import com.lanbetec.galleryapp.R;

public class ThemedActivity extends AppCompatActivity {
    public ThemeManager themeHelper;
    public AppPreferences preferences;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(IconicsContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init app settings
        preferences = AppPreferences.getInstance(getApplicationContext());
        // Both helpers are built from the application context and must exist before onResume calls
        // applyThemePreferences.
        themeHelper = new ThemeManager(getApplicationContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        applyThemePreferences();
    }

    public void applyThemePreferences() {
        themeHelper.loadColors();
        // Defaults when unset are false for the coloured navbar, true for the translucent status
        // bar and true for the pager theme.
        boolean coloredNavbar = preferences.getBoolean(getString(R.string.preference_colored_nav_bar), false);
        boolean translucentStatusbar = preferences.getBoolean(getString(R.string.preference_translucent_status_bar), true);
        boolean applyThemePager = preferences.getBoolean(getString(R.string.preference_apply_theme_pager), true);
    }

    /**
     * Returns the ThemeManager's primaryColor, so it needs onCreate to have run first.
     */
    public int getThemeId(){
        return themeHelper.primaryColor;
    }
}
