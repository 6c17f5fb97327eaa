/*
 * Holds each tab's key and icon, both fixed at construction and never reassigned.
 */
package ui;

public abstract class Tab {
    public final String icon;
    public final String key;

    public Tab(String key, String icon) {
        this.key = key;
        this.icon = icon;
    }
}
