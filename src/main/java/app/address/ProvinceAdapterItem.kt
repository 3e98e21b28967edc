/*
 * One list row: itemType picks the header or province view, and the province holder skips binding
 * when province is null.
 */
package app.address

data class ProvinceAdapterItem(
    val province: Province?,
    val text: String?,
    val itemType: ProvinceItemType
)
