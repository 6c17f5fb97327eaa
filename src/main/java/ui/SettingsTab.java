/*
 * Declares the "settings" tab, exposing one shared SETTINGS instance for reuse.
 */
package ui;

public final class SettingsTab extends Tab {
    public static final SettingsTab SETTINGS = new SettingsTab("settings", "⚙️");

    public SettingsTab(String key, String icon) {
        super(key, icon);
    }
}
