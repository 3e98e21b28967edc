package menu

import java.io.Serializable

/** What a row of the me-page menu asks for when tapped (handled by SwitchingLambda selector 20). */
interface MenuAction

/** Navigates to [destinationId] of the me-page navigation graph. */
class NavigateToDestination(val destinationId: Int) : MenuAction

/** Navigates to the page [destinationId]. */
class NavigateToPage(val destinationId: Int) : MenuAction

/** Navigates to the section [destinationId]. */
class NavigateToSection(val destinationId: Int) : MenuAction

/** Navigates to the screen [destinationId]. */
class NavigateToScreen(val destinationId: Int) : MenuAction

/** Opens the contact form with [entryData] as its "entryData" extra. */
class OpenContactUs(val entryData: Serializable?) : MenuAction

/** Opens the in-app web view: [url] is the tracking destination, [title] the address, [options] the title text. */
class OpenWebContent(val url: String, val title: String?, val options: Int) : MenuAction

/** Opens [url] in an outside browser. */
class OpenExternalUrl(val url: String) : MenuAction

/** Rows that open a fixed screen or prompt. */
enum class MenuActions : MenuAction {
    ORDER_LIST,
    LEGAL,
    PROMPT,
    PROMPT_WITH_FIRST,
    PROMPT_WITH_SECOND,
}
