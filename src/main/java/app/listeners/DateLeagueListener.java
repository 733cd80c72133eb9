package app.listeners;

/**
 * Told by the date and league filter sheet when its filter or its chosen leagues change. Missing
 * from the tree; written from its caller (VeldeRioActivity).
 */
public interface DateLeagueListener {
    void onFilterChanged();

    void onLeagueChanged();
}
