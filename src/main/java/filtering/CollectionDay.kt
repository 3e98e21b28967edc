package filtering

/** The days a list filter can ask bags to be collected on. */
enum class CollectionDay {
    TODAY, TOMORROW
}
