package records

/**
 * A row of the biodata table: the secret kept for a saved card (app.consent.state.BioDataDao),
 * under the card's id.
 */
data class BioDataRecord(
    @JvmField val id: String,
    @JvmField val secret: String?
)
