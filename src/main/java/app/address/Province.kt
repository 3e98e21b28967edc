/*
 * Province entry whose postal list holds the two-character prefixes that PostalCodeWatcher matches
 * against.
 */
package app.address

data class Province @JvmOverloads constructor(
    val abbreviation: String,
    val name: String,
    val postal: List<String>,
    var isSelected: Boolean = false
)
