/*
 * Derives grid and order positions for match nodes from their config. A live score sets the grid
 * size directly; otherwise team-keyed children are counted and laid out in one row or one column.
 * isClustered picks that orientation by comparing the horizontal and vertical gaps between
 * neighbouring items. applyPosition sizes a node's grid, and applyLiveState places one team child
 * by its rank among its team siblings, using the same clustering test.
 */
package app.match.layout

import geometry.PackedVector
import geometry.VectorFactory
import nodeinfo.Position
import tree.EventRepository
import tree.MatchKeys
import tree.Score
import tree.find
import kotlin.math.abs

object MatchLayoutHelper {

    /**
     * Fewer than two items counts as clustered. Otherwise the result is true when neighbouring
     * items are spread more horizontally than vertically: items at (0,0) and (10,2) give one gap
     * of (10,2), and 2 < 10 yields true.
     */
    fun isClustered(items: List<EventRepository>): Boolean {
        if (items.size < 2) {
            return true
        }

        // Distance between each pair of neighbouring items
        val distances: List<PackedVector> = items.zipWithNext { previous, next ->
            VectorFactory.pack(
                x = abs(previous.layoutInfo.position.x - next.layoutInfo.position.x),
                y = abs(previous.layoutInfo.position.y - next.layoutInfo.position.y),
            )
        }

        val total = if (distances.size == 1) {
            distances.first()
        } else {
            distances.reduce { primary, secondary -> primary.plus(secondary) }
        }
        // The comparison is strict, so equal horizontal and vertical spread counts as not
        // clustered.
        return total.y < total.x
    }

    fun hasDisplayData(node: EventRepository): Boolean {
        return node.config.find<Score>(MatchKeys.liveScoreKey) != null ||
            node.config.find(MatchKeys.eventKey) != null
    }

    fun isNegative(score: Score): Boolean = score.rows < 0 || score.columns < 0

    fun toProgress(score: Score): Position.Grid =
        Position.Grid.create(score.rows, score.columns, false, 0)

    fun applyPosition(node: EventRepository, target: Position) {
        val score = node.config.find<Score>(MatchKeys.liveScoreKey)
        // A live score takes priority, and team children are only counted when it is absent.
        if (score != null) {
            target.setGrid(toProgress(score))
        } else {
            // Team children are collected only when the node has an event entry. Otherwise the
            // list stays empty and the target is left unchanged.
            val events = buildList {
                val event = node.config.find(MatchKeys.eventKey)
                if (event != null) {
                    for (group in node.children) {
                        if (group.config.contains(MatchKeys.teamKey)) {
                            add(group)
                        }
                    }
                }
            }
            if (events.isNotEmpty()) {
                val clustered = isClustered(events)
                // Clustered items form one row of n columns, otherwise one column of n rows. For
                // example, three clustered teams give a 1 by 3 grid.
                target.setGrid(
                    Position.Grid.create(
                        if (clustered) 1 else events.size,
                        if (clustered) events.size else 1,
                        false,
                        0,
                    )
                )
            }
        }
    }

    fun applyLiveState(node: EventRepository, target: Position) {
        // Lookup result is not used
        node.config.find(MatchKeys.scoreKey)
        val group = node.parent
        if (group != null) {
            val eventGroup = group.config.find(MatchKeys.eventKey)
            if (eventGroup != null) {
                val score = group.config.find<Score>(MatchKeys.liveScoreKey)
                // A parent live score with a negative row or column count stops the ordering,
                // while a missing score does not.
                val upcomingScore = score != null && isNegative(score)
                if (!upcomingScore) {
                    if (node.config.contains(MatchKeys.teamKey)) {
                        // index counts the team siblings whose placement order is strictly below
                        // this node's. This makes the rank zero-based, and the node's own entry
                        // never counts.
                        var index = 0
                        val items = buildList {
                            for (item in group.children) {
                                if (item.config.contains(MatchKeys.teamKey)) {
                                    add(item)
                                    if (item.placement.order < node.placement.order) {
                                        index += 1
                                    }
                                }
                            }
                        }
                        if (items.isNotEmpty()) {
                            val clustered = isClustered(items)
                            // When clustered, the rank goes in the third argument, otherwise in
                            // the first. For example, rank 2 gives (0, 1, 2, 1) when clustered and
                            // (2, 1, 0, 1) when not.
                            val order = Position.Order.create(
                                if (clustered) 0 else index,
                                1,
                                if (clustered) index else 0,
                                1,
                                false,
                                node.config.getOrElse(MatchKeys.teamKey, DefaultFalse),
                            )
                            // create can return null, and in that case no order is set.
                            if (order != null) {
                                target.setOrder(order)
                            }
                        }
                    }
                }
            }
        }
    }
}
