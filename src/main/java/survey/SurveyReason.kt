package survey

/**
 * A reason a survey lets the user pick (ApiClientFactory.ReasonSelection shows one radio row per
 * reason); [titleRes] is the string the row shows.
 */
interface SurveyReason {
    val titleRes: Int
}
