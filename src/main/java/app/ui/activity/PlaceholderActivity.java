/*
 * Empty class with no members that extends no activity type.
 */
package app.ui.activity;

public class PlaceholderActivity {
}
