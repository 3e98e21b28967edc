package app.contactus

/** Which choice list the contact form opens: the topic, the order, or the reason. */
enum class ContactUsSpinnerType {
    TOPIC,
    ORDER,
    REASON,
}
