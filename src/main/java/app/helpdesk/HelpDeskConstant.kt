package app.helpdesk

/** The discover cards name the help desk questions (helpdesk.HelpDeskConstant) under this package. */
typealias HelpDeskConstant = helpdesk.HelpDeskConstant
