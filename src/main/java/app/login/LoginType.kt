package app.login

/** How the user signs in: e-mail (PIN or link), Facebook or Google. */
enum class LoginType {
    EMAIL_USER,
    FACEBOOK,
    GOOGLE_USER
}
