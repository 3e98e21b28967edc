package app.address

/** The rows of the province picker: a section header, or a province. */
enum class ProvinceItemType {
    HEADER,
    CONTENT
}
