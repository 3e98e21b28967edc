package linksetup

import android.net.Uri
import links.LinkBuilder

/**
 * Sets up the invite screen's share link for a referral coupon ([kind] 5, the only one built): the
 * link opens the app's "campaigncode" route with the code, under the share domain the item share
 * links use.
 */
class CouponLinkSetup(private val couponCode: String?, private val kind: Int) : (LinkBuilder) -> Unit {
    override fun invoke(builder: LinkBuilder) {
        builder.setLink(Uri.parse("$SHARE_DOMAIN/campaigncode/" + Uri.encode(couponCode.orEmpty())))
        builder.setDomainUriPrefix(SHARE_DOMAIN)
    }

    companion object {
        const val SHARE_DOMAIN = "https://share.app.example"
    }
}
