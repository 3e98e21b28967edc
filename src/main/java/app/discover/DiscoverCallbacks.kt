package app.discover

// The discover screen's merged callback classes under the names DiscoverFragment gives them; the
// index each is built with picks its branch.
typealias DiscoverCallback = DiscoverLambda
typealias DiscoverItemCallback = DiscoverSubItemLambda
typealias DiscoverViewCallback = MainScreenAction
typealias DiscoverRunnable = SearchVisibilityTask
typealias ReferralDialogClickListener = DialogClickListener
typealias ContactUsSpinnerType = discover.LoyaltyType
