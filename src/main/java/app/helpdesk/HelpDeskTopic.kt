package app.helpdesk

// The help center's topic and question groups (helpdesk.HelpDeskTopic) under the names the
// discover cards import.
typealias HelpDeskTopic = helpdesk.HelpDeskTopic
typealias HelpDeskCategory = helpdesk.HelpDeskCategory
