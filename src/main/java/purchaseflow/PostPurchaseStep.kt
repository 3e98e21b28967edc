package purchaseflow

/**
 * The screens that may follow a purchase, in the order PostPurchaseViewModel offers them; END
 * leaves the flow. A prompt step is only shown when the step before it asked for it
 * ([shouldPrompt], set as the step is emitted).
 */
enum class PostPurchaseStep {
    NOTIFICATION_EXPLANATION,
    EMAIL_EXPLANATION,
    EMAIL_PROMPT,
    PHONE_EXPLANATION,
    PHONE_PROMPT,
    END;

    var shouldPrompt: Boolean = false
}
