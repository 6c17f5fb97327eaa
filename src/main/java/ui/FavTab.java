/*
 * Declares the "fav" tab, a Tab subclass exposing one shared FAV instance.
 */
package ui;

public final class FavTab extends Tab {
    public static final FavTab FAV = new FavTab("fav", "❤️");

    public FavTab(String key, String icon) {
        super(key, icon);
    }
}
