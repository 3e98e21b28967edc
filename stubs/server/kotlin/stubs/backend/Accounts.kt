/*
 * Stand-in for the app's back-end server: accounts. Log-in and sign-up by e-mail with a PIN that
 * is "e-mailed" into an in-memory mailbox (tests read it through BackendStandIn.lastPin), access
 * and refresh tokens (api/auth/v4/..., api/auth/v4/token/refresh), the user's data and settings
 * (api/user/v2/...), app start-up and settings (api/app/v1/...), tracking events and the GDPR
 * export/delete (api/gdpr/v1/...).
 */
package stubs.backend

import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.FeatureExperiment
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.PushToken
import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.model.remote.RefreshTokenResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.PushNotificationSettings
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequestResponse
import com.app.tgtg.model.remote.user.response.StartupResponse
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import java.util.Random
import java.util.UUID

internal const val ACCESS_TTL_SECONDS = 3600L
private const val PIN_TTL = 15 * MINUTE
private const val PIN_ATTEMPTS = 5
private const val LOGINS_PER_MINUTE = 5

internal class User(val id: String, var data: UserData) {
    val email: String get() = data.email!!
    var verified = false
    var pendingEmail: String? = null
    val favourites = LinkedHashSet<String>()
    val unlockedStores = HashSet<String>()
    var pushToken: String? = null
    var push = PushNotificationSettings(announcements = true, transactional = true, supplyAlerts = true)
    val vouchers = ArrayList<HeldVoucher>()
    val savedCards = ArrayList<SavedCard>()
    var demographics: UserDemographicsUpdate? = null
    /** The feature experiments the user is in (a test's enrol), served with the user settings. */
    val experiments = ArrayList<FeatureExperiment>()
    var referralState: String? = null
    /** A charity's account is shown the donation card. */
    var userType = com.app.tgtg.model.remote.UserType.USER
    /** A charity's account: what it reserves are donations it collects (charity orders). */
    val charity get() = userType == com.app.tgtg.model.remote.UserType.CHARITY_USER
    /** The seeded store this user owns (a business account), or null. */
    var ownedStoreId: String? = null
}

internal class Session(val user: User, var accessToken: String, var refreshToken: String, var accessExpiresAt: Long)

internal class LoginRequest(val pollingId: String, val email: String, val pin: String, val linkToken: String, val createdAt: Long) {
    var confirmed = false
    var done = false
    var attempts = 0
}

/** A mail the stand-in "sent"; pin and token are what a login or confirmation mail carries. */
internal class Mail(val to: String, val subject: String, val pin: String? = null, val token: String? = null, val confirmsEmail: String? = null)

private val random = Random()

internal fun State.userByEmail(email: String?): User? = users.values.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }
internal fun State.mails(email: String) = mailbox.filter { it.to.equals(email, ignoreCase = true) }

internal fun State.createUser(email: String, name: String?, countryId: String?): User {
    require(userByEmail(email) == null) { "$email already has an account" }
    val id = newId()
    return User(id, UserData(userId = id, name = name, email = email.trim(), countryIso = countryId, dataSharingOptOut = false))
        .also { users[id] = it }
}

internal fun State.sessionFor(authorization: String?): Session? {
    val token = authorization?.removePrefix("Bearer ")?.trim() ?: return null
    return sessions.firstOrNull { it.accessToken == token && now() < it.accessExpiresAt && users.containsKey(it.user.id) }
}

internal fun State.expireAccessTokens(email: String) {
    val user = userByEmail(email) ?: notFound("user $email")
    sessions.filter { it.user === user }.forEach { it.accessExpiresAt = now() }
}

internal fun State.endSessions(email: String) {
    val user = userByEmail(email) ?: notFound("user $email")
    sessions.removeAll { it.user === user }
}

internal fun State.confirmLoginLink(email: String): Boolean {
    val request = loginRequests.values.lastOrNull { it.email.equals(email, ignoreCase = true) && !it.done } ?: return false
    request.confirmed = true
    return true
}

private fun State.sendLoginMail(email: String, subject: String): LoginRequest {
    val request = LoginRequest(UUID.randomUUID().toString(), email, "%06d".format(random.nextInt(1_000_000)), UUID.randomUUID().toString(), now())
    loginRequests[request.pollingId] = request
    mailbox.add(Mail(email, subject, pin = request.pin, token = request.linkToken))
    return request
}

private fun State.login(user: User): LoginResponse {
    val session = Session(user, UUID.randomUUID().toString(), UUID.randomUUID().toString(), now() + ACCESS_TTL_SECONDS * 1000)
    sessions.add(session)
    user.verified = true
    return LoginResponse(session.accessToken, session.refreshToken, ACCESS_TTL_SECONDS)
}

/** The open login request of that polling id and e-mail address. */
private fun State.loginRequest(pollingId: String?, email: String?): LoginRequest {
    val request = loginRequests[pollingId]
    if (request == null || !request.email.equals(email?.trim(), ignoreCase = true)) notFound("login request")
    if (request.done) throw ApiError(400, "LOGIN_REQUEST_USED", "this login request was already used")
    if (now() - request.createdAt > PIN_TTL || request.attempts >= PIN_ATTEMPTS) throw ApiError(400, "LOGIN_REQUEST_EXPIRED", "request a new code")
    return request
}

private fun State.finish(request: LoginRequest): LoginResponse {
    request.done = true
    return login(userByEmail(request.email) ?: notFound("user ${request.email}"))
}

private fun State.mailConfirmation(email: String, subject: String) {
    mailbox.add(Mail(email, subject, token = UUID.randomUUID().toString(), confirmsEmail = email))
}

internal fun State.appSettings() = AppSettings(
    arrayListOf(
        Country("GB", "United Kingdom", "http://localhost:$port/legal/gb/terms", "http://localhost:$port/legal/gb/privacy"),
        Country("DK", "Denmark", "http://localhost:$port/legal/dk/terms", "http://localhost:$port/legal/dk/privacy"),
    ),
    termsUrl = "http://localhost:$port/legal/terms",
    privacyUrl = "http://localhost:$port/legal/privacy",
    manufacturerTermsUrl = "http://localhost:$port/legal/delivery-terms",
    // Given already marked for the app's web view, as the invite screen opens it there.
    userReferralTermsUrl = "http://localhost:$port/legal/referral-terms?webview=1",
    careersUrl = "http://localhost:$port/careers",
    appBlockInfo = appBlock,
)

/** The legal addresses the app settings, the loyalty card and the vouchers name, under /legal/: each one's title. */
private val legalPages = mapOf(
    "terms" to "Terms and conditions", "privacy" to "Privacy policy",
    "gb/terms" to "Terms and conditions (United Kingdom)", "gb/privacy" to "Privacy policy (United Kingdom)",
    "dk/terms" to "Terms and conditions (Denmark)", "dk/privacy" to "Privacy policy (Denmark)",
    "delivery-terms" to "Parcel delivery terms", "referral-terms" to "Invite friends terms",
    "loyalty" to "Loyalty card terms", "vouchers" to "Voucher terms",
)

/** The legal page at /legal/[page] as a short HTML page: its title and a line naming it. */
private fun legalPage(page: String): Reply {
    val title = legalPages[page] ?: notFound("legal page $page")
    return Reply(200, "<!DOCTYPE html><html><head><title>$title</title></head><body><h1>$title</h1><p>These are the $title.</p></body></html>", "text/html; charset=utf-8")
}

/** The server's message at /message (the app settings' appBlockInfo) as a short HTML page: whether this version is blocked. */
private fun State.messagePage(): Reply {
    val block = appBlock ?: notFound("server message")
    val text = if (block.blockVersion) "This version of the app is no longer supported. Update the app to go on." else "The app has news for you."
    return Reply(200, "<!DOCTYPE html><html><head><title>Message</title></head><body><p>$text</p></body></html>", "text/html; charset=utf-8")
}

/** The careers page at /careers as a short HTML page: the open job, or that none is open. */
private fun State.careersPage(): Reply {
    val text = jobOpening?.let { (headline, text) -> "<h2>$headline</h2><p>$text</p>" } ?: "<p>No job is open now.</p>"
    return Reply(200, "<!DOCTYPE html><html><head><title>Careers</title></head><body><h1>Careers</h1>$text</body></html>", "text/html; charset=utf-8")
}

internal fun State.userSettings(user: User) = UserSettings(
    isUserEmailVerified = user.verified && user.pendingEmail == null,
    hasActiveOrders = orders.values.any { it.user === user && it.isActive },
    hasAnyVouchers = user.vouchers.isNotEmpty(),
    phoneCountryCodeSuggestion = if (user.data.countryIso == "DK") "45" else "44",
    userType = user.userType,
    showManufacturerItems = parcelsFor(user.data.countryIso).isNotEmpty(),
    mobileUserReferral = referral(user),
    userReferralReward = referralReward(user),
    featureExperiments = featureExperiments(user) + user.experiments,
    myStoreUrl = myStoreUrl(user),
    mobileUserLoyaltyCard = loyaltyCard(user),
    loyaltyCardTermsUrl = loyaltyTermsUrl(user),
    demographicScreens = demographicScreens(user.demographics),
)

/**
 * The survey's questions the user has neither answered nor skipped, in the survey's order; none once
 * the user closed the survey.
 */
internal fun demographicScreens(d: UserDemographicsUpdate?): List<DemographicsScreens> {
    if (d?.skipCollectionFlow == true) return emptyList()
    return listOfNotNull(
        DemographicsScreens.GENDER_SCREEN.takeIf { d?.gender == null && d?.skipGender != true },
        DemographicsScreens.DATE_OF_BIRTH_SCREEN.takeIf { d?.dateOfBirth == null && d?.skipDateOfBirth != true },
        DemographicsScreens.FOOD_PREFERENCES_SCREEN.takeIf { d?.foodPreferences == null && d?.skipFoodPreferences != true },
        DemographicsScreens.POSTAL_CODE_SCREEN.takeIf {
            d?.postalCodeHome == null && d?.skipPostalCodeHome != true && d?.postalCodeWork == null && d?.skipPostalCodeWork != true
        },
    )
}

/** [old] with what [update] sets: a value or a skip replaces the earlier answer, a null keeps it. */
internal fun merge(old: UserDemographicsUpdate?, update: UserDemographicsUpdate): UserDemographicsUpdate {
    if (old == null) return update
    return UserDemographicsUpdate(
        userId = update.userId ?: old.userId,
        skipFoodPreferences = update.skipFoodPreferences ?: old.skipFoodPreferences,
        skipGender = update.skipGender ?: old.skipGender,
        skipDateOfBirth = update.skipDateOfBirth ?: old.skipDateOfBirth,
        skipPostalCodeHome = update.skipPostalCodeHome ?: old.skipPostalCodeHome,
        skipPostalCodeWork = update.skipPostalCodeWork ?: old.skipPostalCodeWork,
        skipCollectionFlow = update.skipCollectionFlow ?: old.skipCollectionFlow,
        foodPreferences = update.foodPreferences ?: old.foodPreferences,
        gender = update.gender ?: old.gender,
        dateOfBirth = update.dateOfBirth ?: old.dateOfBirth,
        postalCodeHome = update.postalCodeHome ?: old.postalCodeHome,
        postalCodeWork = update.postalCodeWork ?: old.postalCodeWork,
    )
}

private fun Call.ownUserId(userId: String?) {
    if (userId != user.id) throw ApiError(403, "FORBIDDEN", "not your user id")
}

internal fun State.accountRoutes(r: Router) {
    r.get("legal/{page}", true) { call -> legalPage(call.param("page")) }
    r.get("legal/{country}/{page}", true) { call -> legalPage("${call.param("country")}/${call.param("page")}") }
    r.get("message", true) { messagePage() }
    r.get("careers", true) { careersPage() }
    r.open("api/auth/v4/authByEmail") { call ->
        val email = call.read<EmailAuthenticateRequest>().email?.trim()
        if (email.isNullOrEmpty() || !email.contains('@')) throw ApiError(400, "INVALID_EMAIL", "not an e-mail address")
        if (loginRequests.values.count { it.email.equals(email, ignoreCase = true) && now() - it.createdAt < MINUTE } >= LOGINS_PER_MINUTE) {
            throw ApiError(429, "TOO_MANY_REQUESTS", "too many login requests, wait a minute")
        }
        if (userByEmail(email) == null) ok(EmailAuthenticateResponse("TERMS"))
        else ok(EmailAuthenticateResponse("WAIT", sendLoginMail(email, "Your login code").pollingId))
    }
    r.open("api/auth/v4/signUpByEmail") { call ->
        val request = call.read<SignUpByEmailRequest>()
        val email = request.email?.trim()
        if (email.isNullOrEmpty() || !email.contains('@')) throw ApiError(400, "INVALID_EMAIL", "not an e-mail address")
        if (userByEmail(email) != null) throw ApiError(409, "EMAIL_ALREADY_REGISTERED", "$email already has an account")
        val user = createUser(email, request.name, request.countryId)
        user.data.wantsNewsletter = request.newsletterOptIn
        user.data.wantsPushNotifications = request.pushNotificationOptIn
        ok(EmailSignupResponse("WAIT", sendLoginMail(email, "Welcome! Your sign-up code").pollingId))
    }
    r.open("api/auth/v4/authByRequestPollingId") { call ->
        val body = call.read<AuthByRequestPollingIdRequest>()
        val request = loginRequest(body.requestPollingId, body.email)
        if (request.confirmed) ok(finish(request)) else empty(202)
    }
    r.open("api/auth/v4/authByRequestPin") { call ->
        val body = call.read<AuthByRequestPinRequest>()
        val request = loginRequest(body.pollingId, body.email)
        if (body.pin?.trim() != request.pin) {
            request.attempts++
            throw ApiError(400, "INVALID_PIN", "wrong code")
        }
        ok(finish(request))
    }
    r.open("api/auth/v4/authByRequestToken") { call ->
        val body = call.read<AuthByRequestTokenRequest>()
        val request = loginRequests.values.firstOrNull { it.linkToken == body.token } ?: notFound("login link")
        ok(finish(loginRequest(request.pollingId, body.email)))
    }
    r.open("api/auth/v4/loginByDirectWebToAppLoginToken") { call ->
        val body = call.read<DirectWebToAppLoginRequest>()
        val request = loginRequests.values.firstOrNull { it.linkToken == body.token } ?: notFound("login token")
        ok(finish(loginRequest(request.pollingId, body.email)))
    }
    for (thirdParty in listOf("loginByThirdParty", "signUpByThirdParty")) {
        r.open("api/auth/v4/$thirdParty") { throw ApiError(501, "NOT_SERVED", "sign-in with Google or Facebook is not served here") }
    }
    r.post("api/auth/v4/logout") { call ->
        sessions.remove(call.session)
        empty()
    }
    r.open("api/auth/v4/token/refresh") { call ->
        val token = call.read<RefreshToken>().refreshToken
        val session = sessions.firstOrNull { it.refreshToken == token && users.containsKey(it.user.id) }
            ?: throw ApiError(401, "UNAUTHORIZED", "unknown or used refresh token")
        session.accessToken = UUID.randomUUID().toString()
        session.refreshToken = UUID.randomUUID().toString()
        session.accessExpiresAt = now() + ACCESS_TTL_SECONDS * 1000
        ok(RefreshTokenResult(session.accessToken, session.refreshToken, ACCESS_TTL_SECONDS))
    }

    r.post("api/user/v2") { call -> ok(call.user.data) }
    r.post("api/user/v2/update") { call ->
        val update = call.read<UserData>()
        val user = call.user
        // The id and the e-mail address stay; an address changes through emailChangeRequest.
        user.data = update.copy(userId = user.id, email = user.email, dataSharingOptOut = update.dataSharingOptOut ?: user.data.dataSharingOptOut)
        ok(user.data)
    }
    r.post("api/user/v2/getPushNotificationSettings") { call -> ok(PushNotificationSettingsRequestResponse(call.user.push)) }
    r.post("api/user/v2/updatePushNotificationSettings") { call ->
        val settings = call.read<PushNotificationSettingsRequestResponse>().pushNotificationsSettings
            ?: throw ApiError(400, "BAD_REQUEST", "push_notification_settings missing")
        call.user.push = settings
        ok(PushNotificationSettingsRequestResponse(settings))
    }
    r.post("api/user/v2/emailChangeRequest") { call ->
        val email = call.read<EmailChangeRequest>().newEmail?.trim()
        // Back to the user's own address: the pending change is cancelled.
        if (email.equals(call.user.email, ignoreCase = true) && call.user.pendingEmail != null) {
            call.user.pendingEmail = null
            return@post empty()
        }
        if (email.isNullOrEmpty() || !email.contains('@') || userByEmail(email) != null) {
            throw ApiError(400, "INVALID_EMAIL_CHANGE_REQUEST", "cannot change to that address")
        }
        call.user.pendingEmail = email
        mailConfirmation(email, "Confirm your new e-mail address")
        empty()
    }
    r.post("api/user/v2/getEmailStatus") { call ->
        val user = call.user
        val status = when {
            user.pendingEmail != null -> "VERIFY_EMAIL_CHANGE"
            user.verified -> "EMAIL_VERIFIED"
            else -> "VERIFY_CURRENT_EMAIL"
        }
        ok(EmailStatusResponse(status, user.email, user.pendingEmail))
    }
    r.post("api/user/v2/confirmEmail/{token}") { call ->
        val mail = mailbox.firstOrNull { it.token == call.param("token") && it.confirmsEmail != null } ?: notFound("confirmation")
        val user = call.user
        when (mail.confirmsEmail) {
            user.pendingEmail -> { user.data = user.data.copy(email = user.pendingEmail); user.pendingEmail = null; user.verified = true }
            user.email -> user.verified = true
            else -> notFound("confirmation")
        }
        empty()
    }
    r.post("api/user/v2/resendWelcomeEmail") { call ->
        call.ownUserId(call.read<ResendWelcomeEmailRequest>().userId)
        mailConfirmation(call.user.email, "Welcome! Confirm your e-mail address")
        empty()
    }
    r.post("api/user/v2/updateUserReferralAcceptanceState") { call ->
        call.user.referralState = call.read<UserReferralUpdateAcceptanceStateRequest>().state
        ok(UserReferralResponse(0, ArrayList(), call.user.referralState))
    }
    r.post("api/user/demographics/update") { call ->
        call.user.demographics = merge(call.user.demographics, call.read<UserDemographicsUpdate>())
        empty()
    }

    r.open("api/app/v1/app_settings") { ok(appSettings()) }
    r.post("api/app/v1/user_settings") { call -> ok(userSettings(call.user)) }
    r.post("api/app/v1/onStartup") { call ->
        ok(StartupResponse(call.user.data, userSettings(call.user), appSettings(), rateableOrders(call.user)))
    }
    r.post("api/app/v1/savePushToken") { call ->
        call.user.pushToken = call.read<PushToken>().token
        empty()
    }
    r.post("api/tracking/v1/events") { call ->
        trackedEvents += call.read<TrackingEventsRequest>().impressions?.size ?: 0
        empty()
    }
    r.open("api/tracking/v1/anonymousEvents") { call ->
        call.read<ConsentScreenEventRequest>()
        trackedEvents++
        empty()
    }

    r.post("api/gdpr/v1/{userId}/exportUserData") { call ->
        call.ownUserId(call.param("userId"))
        call.read<ExportUserRequest>()
        mailbox.add(Mail(call.user.email, "Your data: ${orders.values.count { it.user === call.user }} orders, ${call.user.favourites.size} favourites"))
        empty()
    }
    r.post("api/gdpr/v1/{userId}/deleteUser") { call ->
        call.ownUserId(call.param("userId"))
        call.read<DeleteUserRequest>()
        users.remove(call.user.id)
        sessions.removeAll { it.user === call.user }
        empty()
    }
}
