/*
 * Resolves theme colors from stored preferences. loadColors, called by the constructor, reads the
 * primary and accent colors and a base theme number, and the getters map that number to color
 * resources. Values are read only once, so a change needs another loadColors call.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lanbetec.galleryapp.R;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public class ThemeManager {
    public AppPreferences preferences = null;
    /**
     * Base theme number: 2 and 3 select alternate colors in the getters, and any other value,
     * including the default 1, takes the default branch.
     */
    public int baseTheme;
    public Context context = null;
    /**
     * Holds resolved ARGB color values, not resource ids.
     */
    public int primaryColor = 0;
    public int accentColor = 0;

    /**
     * SRC_ATOP paints primaryColor only where the drawable already has pixels, so it keeps its
     * shape and transparency.
     */
    public void tintDrawable(Drawable drawable) {
        drawable.setColorFilter(new PorterDuffColorFilter(this.primaryColor, PorterDuff.Mode.SRC_ATOP));
    }

    public ThemeManager(Context context) {
        this.preferences = AppPreferences.getInstance(context);
        this.context = context;
        loadColors();
    }

    public int getCardColor() {
        int cardCol;
        // For example baseTheme 2 gives md_dark_cards, 3 gives md_black_1000, and 1 or 5 gives
        // md_light_cards.
        switch (this.baseTheme) {
            case 2:
                cardCol = R.color.md_dark_cards;
                break;
            case 3:
                cardCol = R.color.md_black_1000;
                break;
            default:
                cardCol = R.color.md_light_cards;
                break;
        }
        return getColor(cardCol);
    }

    public int getColor(int colorID) {
        return ContextCompat.getColor(this.context, colorID);
    }

    public IconicsDrawable createIconDrawable(IIcon iconFont) {
        IconicsDrawable icon = new IconicsDrawable(this.context);
        icon.icon(iconFont);
        icon.color(getIconColor());
        return icon;
    }

    public int getIconColor() {
        int iconCol;
        // Themes 2 and 3 get white icons and, in getHintColor, grey 400 hints; all others get
        // light primary icons and grey 600 hints.
        switch (this.baseTheme) {
            case 2:
            case 3:
                iconCol = R.color.md_white_1000;
                break;
            default:
                iconCol = R.color.md_light_primary_icon;
                break;
        }
        return getColor(iconCol);
    }

    public int getHintColor() {
        switch (this.baseTheme) {
            case 2:
            case 3:
                return getColor(R.color.md_grey_400);
            default:
                return getColor(R.color.md_grey_600);
        }
    }

    public void loadColors() {
        // The default colors are resolved through getColor, so when nothing is stored the colors
        // are amber 500 and light blue 500.
        this.primaryColor = this.preferences.getInt(this.context.getString(R.string.preference_primary_color), getColor(R.color.md_amber_500));
        this.accentColor = this.preferences.getInt(this.context.getString(R.string.preference_accent_color), getColor(R.color.md_light_blue_500));
        this.baseTheme = this.preferences.getInt(this.context.getString(R.string.preference_base_theme), 1);
    }
}
