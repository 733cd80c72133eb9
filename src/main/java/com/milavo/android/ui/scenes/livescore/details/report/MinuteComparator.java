/*
 * Orders commentaries by passing b's minute before a's to compareValues. This reverses the natural
 * order, so sorting puts higher minutes first. Each element must be a MatchCommentary.
 */
package com.milavo.android.ui.scenes.livescore.details.report;

import com.milavo.android.models.MatchCommentary;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders commentaries by minute, latest first.
 */
public final class MinuteComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((MatchCommentary) b).getMinute(), ((MatchCommentary) a).getMinute());
    }
}
