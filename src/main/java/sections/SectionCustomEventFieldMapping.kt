package sections

/**
 * A null section means the field is not placed in any section.
 */
data class SectionCustomEventFieldMapping(val section: Section?, val field: CustomEventField)
