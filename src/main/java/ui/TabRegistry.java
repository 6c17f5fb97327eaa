package ui;

public abstract class TabRegistry {
    /**
     * Built once at class initialization, following AppTheme's declaration order.
     */
    public static final kotlin.enums.EnumEntries<AppTheme> entries = kotlin.enums.EnumEntriesKt.enumEntries(AppTheme.values());
}
