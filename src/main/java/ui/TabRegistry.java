package ui;

public abstract class TabRegistry {
    /**
     * Built once at class initialization, following TabKind's declaration order.
     */
    public static final entrylist.EntryList entries = entrylists.EntryLists.of(TabKind.values());
}
