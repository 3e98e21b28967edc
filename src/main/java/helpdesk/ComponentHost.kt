package helpdesk

/** The manufacturer order screen's name for the help desk questions its injector sets (AppComponent.getModel()). */
typealias ComponentHost = HelpDeskConstant
