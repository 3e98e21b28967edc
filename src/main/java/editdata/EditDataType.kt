package editdata

/** Which piece of the user's data the edit-data screen edits (its "DATA" launch argument). */
enum class EditDataType {
    NAME,
    EMAIL,
    PHONE,
    COUNTRY,
    GENDER,
    DIETARY
}
