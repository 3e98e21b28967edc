package helpevents

/** What the user chose in the help center: a topic's questions, the contact form or the chat. */
sealed class HelpCenterEvent

class OpenTopicEvent : HelpCenterEvent()

class OpenContactEvent : HelpCenterEvent()

class OpenChatEvent : HelpCenterEvent()
