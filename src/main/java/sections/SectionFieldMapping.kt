package sections

/**
 * A null field means the section has no matching field definition.
 */
data class SectionFieldMapping(val section: Section, val field: FieldDefinition?)
