package app.search.results

/**
 * How many stores a search found (counting the first page): none, five or fewer, or more.
 * [trackingState] is the state the results screen is tracked with.
 */
enum class SearchResultSize(val trackingState: String) {
    NO_RESULTS("no_results"),
    FEW_RESULTS("few_results"),
    FULL_RESULTS("full_results"),
}
