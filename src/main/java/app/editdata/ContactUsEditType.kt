package app.editdata

/** The edit-data screen's "DATA" launch argument under the name the contact-us screen uses. */
typealias ContactUsEditType = editdata.EditDataType
