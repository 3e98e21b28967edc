package app.helpdesk

// The help center's topic and question groups under the names the discover cards import.
typealias HelpDeskTopic = helpdesk.HelpCenterParams
typealias HelpDeskCategory = helpdesk.HelpDeskCategory
