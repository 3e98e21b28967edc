package helpdesk

/** The help-center questions whose answer leads somewhere (a form, a page, a link). */
enum class HelpDeskQuestionType {
    DamagedItem,
    StoreClosed,
    LateCollection,
    LateDelivery,
    Membership,
    BuyMore,
    NoShow,
    OnSite,
    StoreSuggestion,
    ClaimRefund,
    Careers,
    Education
}
