/*
 * Empty data-binding observable class that declares no members of its own.
 */
package app.statistics;

public final class StatisticHiltHolder extends androidx.databinding.BaseObservable {
}
