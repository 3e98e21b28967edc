package app.telvarex

/**
 * The screen hosting the month cards (the money saved screen): the cards' arrows step it from
 * one month to the next (TelvaRexStepListener).
 */
interface ContactUsTopicAction {
    fun selectMonth(position: Int)
}
