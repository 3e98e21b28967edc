package app.deeplinks

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The links the splash routes, as DeepLinkParser reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkParserTest {
    /**
     * The !! makes a link that yields no payload fail with a NullPointerException instead of
     * passing a null on.
     */
    private fun parse(link: String) = DeepLinkParser(Uri.parse(link)).payload!!

    @Test
    fun linksAreReadIntoTheirRoutes() {
        val item = parse("https://share.example.com/item/1234?source=widget")
        assertEquals("item", item.type)
        assertEquals("1234", item.value)
        assertEquals("widget", item.source)
        assertEquals("map", parse("sampleapp://stores/map").subtype)
        // The path's first two segments join into the one type "storesdetails", and the last
        // segment is the value.
        assertEquals("storesdetails" to "77", parse("sampleapp://stores/details/77").let { it.type to it.value })
        // Four segments give a three-part type; the trailing 9 is not part of it.
        assertEquals("contactus/order/followup", parse("sampleapp://contactus/order/followup/9").type)
        assertEquals("pizza", parse("sampleapp://stores/filter?query=pizza").filter!!.searchText)
        assertEquals("notifications", parse("sampleapp://settings/notifications").subtype)
        // The percent-encoded %40 must arrive decoded as @ in params.
        val accept = parse("sampleapp://login/accept?email=a%40b.c&token=t")
        assertEquals("login/accept", accept.type)
        assertEquals("a@b.c", accept.params!!["email"])
    }
}
