package app.checkout

/** A line of the checkout's price breakdown: its label, the formatted amount, and whether it is the total. */
data class LabelledAmount(
    val label: String,
    val amount: String,
    val isTotal: Boolean,
)
