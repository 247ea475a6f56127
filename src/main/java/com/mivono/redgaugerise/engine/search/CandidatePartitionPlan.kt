/*
 * Pairs a partition slot with grouped candidate ID strings.
 */
package com.mivono.redgaugerise.engine.search

/**
 * Equality compares slot and groups, including group and ID order.
 */
data class CandidatePartitionPlan(
    val slot: PartitionSlot,
    val candidateIdGroups: List<List<String>>,
)
