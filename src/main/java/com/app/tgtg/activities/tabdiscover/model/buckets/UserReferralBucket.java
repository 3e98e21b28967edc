/*
 * Discover bucket that carries a user id and a referral count, and is shown with a referral layout
 * instead of the base layout.
 */
package com.app.tgtg.activities.tabdiscover.model.buckets;

import com.app.tgtg.R;

public final class UserReferralBucket extends DiscoverBucket2 {
    public final int referralCount;
    public final int userId;

    public UserReferralBucket(int userId, int referralCount) {
        this.userId = userId;
        this.referralCount = referralCount;
    }

    @Override
    public final int getLayoutFile() {
        return R.layout.discover_user_referral;
    }
}
