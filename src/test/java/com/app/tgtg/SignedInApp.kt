package com.app.tgtg

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import api.ApiService
import app.consent.state.AppSettings
import app.menu.MePageFragment
import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import app.order.coroutines.OrderRepository
import app.repository.AuthRepository
import app.repository.StartupManager
import app.repository.UserRepository
import app.ui.Destination
import app.ui.FeatureVariantProvider
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * The tests' one shared helper. The program started against the stand-in (MainApplication from
 * the manifest, its singleton component) with [email] signed in by e-mail and PIN, as the login
 * screens do it; the singletons the view models get from SwitchingProvider2 are read from the
 * component. The test class must load the application lazily.
 */
internal class SignedInApp(val backend: BackendStandIn, val email: String = "dee@example.com") {
    val app = startMainApplication(backend)
    val component = app.appComponent as ApplicationComponent
    val api = component.apiServiceProvider.get() as ApiService
    val users = component.userRepositoryProvider.get() as UserRepository
    val orders = component.logoutServiceProvider.get() as OrderRepository
    val tracking = component.eventTrackingManagerProvider.get() as EventTrackingManager
    val features = FeatureVariantProvider(users)
    val auth = component.authRepositoryProvider.get() as AuthRepository
    val tokens = component.tokenManagerProvider.get() as AuthDataRepository

    init {
        runBlocking {
            backend.addUser(email)
            val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
            auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
            // The tokens are saved in the background; a read racing the first write of the token
            // store can fail, and is simply tried again.
            repeat(100) { if (!runCatching { tokens.isLoggedIn }.getOrDefault(false)) Thread.sleep(20) }
            assertTrue(tokens.isLoggedIn)
            users.fetchUserData().getOrThrow()
        }
    }

    /** Launches the manifest's launcher activity, as a tap on the app's icon does, and follows the splash to the main screen. */
    fun launch(): Activity = startedActivity(launcherActivity(app), "com.app.tgtg.activities.main.MainActivity")

    /** Launches the app and taps the bottom bar's me tab: the main screen and its me page. */
    fun openMePage(): Pair<MainActivity, MePageFragment> {
        val main = launch() as MainActivity
        main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_more).performClick()
        return main to main.shownTab<MePageFragment>(Destination.MORE)
    }

    /** Reserves [count] of the seeded item [itemName] (the checkout's request) and pays for it. */
    fun paidOrder(itemName: String, count: Int = 1): Order = runBlocking {
        val order = api.createOrder(backend.itemId(itemName), CreateOrderRequest(count)).getOrThrow().order!!
        backend.markPaid(order.orderId!!)
        order
    }

    /** Buys [count] of the first item on sale now (paid through the stand-in's hook) and collects it. */
    fun collectABag(count: Int = 1) = runBlocking {
        val item = api.listItems(ListItemRequest(origin = LatLngInfo(51.5136, -0.1365), radius = 5.0)).getOrThrow().items
            .first { it.itemsAvailable >= count && it.information.name == "Bread & pastries" }
        val order = api.createOrder(item.information.itemId, CreateOrderRequest(count)).getOrThrow().order!!
        backend.markPaid(order.orderId!!)
        api.redeemOrder(order.orderId!!, RedeemOrderRequest(null)).getOrThrow()
    }

    /** Waits up to five seconds for [done], off the main looper. */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }
}

/** The component of [SignedInApp], for tests that only need the singletons. */
internal fun signedInApp(backend: BackendStandIn, email: String = "dee@example.com"): ApplicationComponent =
    SignedInApp(backend, email).component

/**
 * Signs [email] in through the app's own repositories (the PIN of the stand-in's login mail) and
 * loads the start-up data, as the e-mail log-in does.
 */
internal fun signIn(app: MainApplication, backend: BackendStandIn, email: String) = runBlocking {
    val component = app.generatedComponent() as ApplicationComponent
    val auth = component.authRepositoryProvider.get() as AuthRepository
    backend.addUser(email)
    val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
    auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
    val tokens = component.tokenManagerProvider.get() as AuthDataRepository
    assertTrue(tokens.isLoggedIn)
    assertTrue((component.coreRepositoryProvider.get() as StartupManager).refreshStartupWithNotifications())
}

/** Builds the manifest's launcher activity from the package's launch Intent, as a tap on the app's icon does. */
@Suppress("UNCHECKED_CAST")
internal fun launcherActivity(app: Application): Activity {
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
}

/** Soho, within [radiusKm], as the location picker saves a selected place. */
internal fun selectSoho(radiusKm: Double = 1.0) {
    AppSettings.setLocation("Selected location")
    AppSettings.saveCurrentLocation(51.5136, -0.1365)
    AppSettings.setRadius(radiusKm)
}

/**
 * The main screen's fragment of [tab] once its transaction has run, looked up by its tag: the
 * navigator's own lookup (currentFragment) opens the tab once more while it is still missing.
 */
internal inline fun <reified T : Fragment> MainActivity.shownTab(tab: Destination): T {
    idleUntil(tab.name) { supportFragmentManager.findFragmentByTag(tab.name) is T }
    return supportFragmentManager.findFragmentByTag(tab.name) as T
}

/**
 * Runs the main looper (view model coroutines, their delays on the looper's clock) until
 * [condition] holds; the stand-in answers on its own threads meanwhile.
 */
internal fun idleUntil(what: String = "the condition", seconds: Long = 10, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "gave up waiting: $what" }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
    ShadowLooper.idleMainLooper()
}

/** Runs the main looper until [data] holds a value. */
internal fun <T> awaitValue(data: LiveData<T>): T {
    idleUntil("a value") { data.value != null }
    return data.value!!
}

/** Runs the main looper until [from] has started an activity named [name] and returns its Intent. */
internal fun startedIntent(from: Activity, name: String): Intent {
    idleUntil("$name to start") { shadowOf(from).peekNextStartedActivity()?.component?.className == name }
    return shadowOf(from).nextStartedActivity
}

/**
 * Follows the Intent [from] started for [name], as the system does: checks first that the
 * manifest declares the activity (Robolectric registers any activity a test builds), then creates,
 * starts and resumes it from that Intent.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Activity> startedActivity(from: Activity, name: String): T {
    val intent = startedIntent(from, name)
    assertNotNull("$name is not declared in the manifest", from.packageManager.resolveActivity(intent, 0))
    return Robolectric.buildActivity(Class.forName(name) as Class<T>, intent).setup().get()
}

/** The views of type [T] in [root]'s tree, depth first (the cards of a list, its rows). */
internal inline fun <reified T : android.view.View> descendants(root: android.view.View): List<T> =
    descendants(root, T::class.java)

internal fun <T : android.view.View> descendants(root: android.view.View, type: Class<T>): List<T> {
    val found = ArrayList<T>()
    fun visit(view: android.view.View) {
        if (type.isInstance(view)) found.add(type.cast(view)!!)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
    }
    visit(root)
    return found
}

/** The device's network reaches the internet, as the app checks before a card's tap is acted on. */
internal fun deviceOnline() {
    val manager = org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(android.net.ConnectivityManager::class.java)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/**
 * Lays [root] (a dialog's window) out at a phone screen's size, as the screen does before it draws
 * a list's rows; Robolectric lays out no dialog window by itself.
 */
internal fun drawn(root: android.view.View) {
    val width = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY)
    val height = android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
    root.measure(width, height)
    root.layout(0, 0, 1080, 1920)
}
/**
 * The Compose nodes of the ComposeViews under [root], as a user meets them: a clickable row with
 * its texts merged in. Each host is measured and laid out first, as drawing its frame does on a
 * device (lazy lists compose their items then).
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun composeNodes(root: View): List<SemanticsNode> {
    val nodes = ArrayList<SemanticsNode>()
    fun walk(view: View) {
        if (view is ViewRootForTest) nodes += view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return nodes
}

/** What the node shows or says: its texts, its field's text and its icons' descriptions. */
private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
        .map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** The texts the Compose content under [root] shows. */
internal fun composeTexts(root: View): List<String> = composeNodes(root).flatMap { it.texts() }

/** Whether a Compose node under [root] shows [text]. */
internal fun showsText(root: View, text: String): Boolean = text in composeTexts(root)

/** Taps the Compose node under [root] that shows [text], once it shows, and lets the screen recompose. */
internal fun tapText(root: View, text: String) {
    fun target() = composeNodes(root).firstOrNull { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
    idleUntil("\"$text\" to tap") { target() != null }
    target()!!.config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}

/** Types [text] into the Compose text field under [root] that shows [label] (its label or its text). */
internal fun typeText(root: View, label: String, text: String) {
    fun field() = composeNodes(root).firstOrNull { label in it.texts() && it.config.getOrNull(SemanticsActions.SetText) != null }
    idleUntil("the field \"$label\"") { field() != null }
    field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    ShadowLooper.idleMainLooper()
}

/** The views under [root] (with [id], when given) that are shown, as a user sees them (list rows included). */
internal fun shownViews(root: View, id: Int? = null): List<View> {
    val children = if (root is ViewGroup) (0 until root.childCount).flatMap { shownViews(root.getChildAt(it), id) } else emptyList()
    return children + listOfNotNull(root.takeIf { (id == null || it.id == id) && it.isShown })
}

/** Picks the method titled [title] on the checkout's options page; the payment sheet opens. */
internal fun payWith(page: androidx.fragment.app.FragmentActivity, checkout: app.checkout.EmbeddedCheckoutFragment, title: String): app.checkout.PaymentFragment {
    checkout.binding!!.btnBuy.performClick()
    idleUntil("the options page") { checkout.currentPageIndex == 2 }
    fun row(): android.widget.TextView? {
        drawn(checkout.dialog!!.window!!.decorView)
        return descendants<android.widget.TextView>(checkout.binding!!.optionList).firstOrNull { it.text.toString() == title }
    }
    idleUntil("the payment options") { row() != null }
    (row()!!.parent as View).performClick()
    idleUntil("the payment sheet") { page.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment")?.isResumed == true }
    return page.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as app.checkout.PaymentFragment
}
