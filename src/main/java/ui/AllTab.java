/*
 * Declares the "all" tab, a Tab subclass exposing one shared ALL instance.
 */
package ui;

public final class AllTab extends Tab {
    public static final AllTab ALL = new AllTab("all", "📻");

    public AllTab(String key, String icon) {
        super(key, icon);
    }
}
