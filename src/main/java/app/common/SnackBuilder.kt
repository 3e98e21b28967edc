package app.common

/** The bottom message under the name the payment details screen uses. */
typealias SnackBuilder = MessageBuilder
