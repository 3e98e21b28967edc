package app.compose.lambdas

/**
 * The pages of a flash sale that is not on sale yet, in order: the sale is announced and the user
 * asked whether they would buy, then how far they would go for it, then thanked. [kind] is the
 * survey question a page asks as the app tracks it (3: the thanks page asks none).
 */
enum class SaleUiState(val kind: Int) {
    ComingSoon(1),
    Question(2),
    Thanks(3)
}
