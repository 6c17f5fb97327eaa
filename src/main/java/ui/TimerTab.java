/*
 * Declares the "timer" tab, a Tab subclass exposing one shared TIMER instance.
 */
package ui;

public final class TimerTab extends Tab {
    public static final TimerTab TIMER = new TimerTab("timer", "⏳");

    public TimerTab(String key, String icon) {
        super(key, icon);
    }
}
