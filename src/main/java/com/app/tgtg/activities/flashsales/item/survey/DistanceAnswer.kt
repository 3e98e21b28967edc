package com.app.tgtg.activities.flashsales.item.survey

/**
 * Answers to the flash sale survey's second question, how far the user would go to collect a
 * flash sale bag; [code] is the answer as it is tracked.
 */
enum class DistanceAnswer(val code: Int, val maxKilometres: Int?) {
    UP_TO_1_KM(1, 1),
    UP_TO_3_KM(2, 3),
    UP_TO_5_KM(3, 5),
    FURTHER(4, null)
}
