/*
 * Holds the state of one survey page: the order, the item name, the chosen rating, the typed
 * feedback and which page (rating, feedback or thank-you) is showing. Listeners and the view
 * holder change its mutable fields in place as the user moves between pages. Equality and hashing
 * cover all seven fields, including the mutable ones, so an item's hash changes whenever its
 * rating, feedback, viewState or itemShown changes.
 */
package app.nps

public class NpsItem(
    @JvmField
    public final val orderId: String,
    @JvmField
    public final val itemName: String,
    @JvmField
    public final var feedback: String?,
    @JvmField
    public final val showItemName: Boolean = true) {
    @JvmField
    public final var itemShown: Boolean = false
    @JvmField
    public final var rating: Int? = null
    @JvmField
    public final var viewState: ViewState = ViewState.ViewStateRating

    override fun equals(other: Any?): Boolean {
        // Null or any non-NpsItem fails the safe cast and returns false before any field is
        // compared.
        val otherItem = other as? NpsItem ?: return false

        return when {
            this === other -> true
            this.orderId != otherItem.orderId -> false
            this.viewState != otherItem.viewState -> false
            this.itemName != otherItem.itemName -> false
            this.rating != otherItem.rating -> false
            this.feedback != otherItem.feedback -> false
            this.showItemName != otherItem.showItemName -> false
            this.itemShown != otherItem.itemShown -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Each field is folded in as (sum so far + field hash) * 31, and the last field is added
        // without a final multiply.
        var result = orderId.hashCode() * 31
        result = (viewState.hashCode() + result) * 31
        result = (result + itemName.hashCode()) * 31
        result = (result + (rating?.hashCode() ?: 0)) * 31
        result = (result + (feedback?.hashCode() ?: 0)) * 31
        // Booleans count as 1 or 0
        result = (result + (if (showItemName) 1 else 0)) * 31
        return result + (if (itemShown) 1 else 0)
    }

    override fun toString(): String {
        return "NpsItem(orderId=" + this.orderId + ", viewState=" + this.viewState + ", itemName=" + this.itemName + ", rating=" + this.rating + ", feedback=" + this.feedback + ", showItemName=" + this.showItemName + ", itemShown=" + this.itemShown + ")"
    }
}
