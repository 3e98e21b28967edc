package app.analytics

// One object serves several callback roles; [type] selects the role and [target] holds its state.
// Type 17 holds the checkout's Google Pay button view (EmbeddedCheckoutFragment); the other roles
// were library callbacks merged into this class (Facebook app events, Firebase and Play services
// tasks, Material swipe-dismiss and menus, AndroidX view compat and fonts), which those libraries
// keep.
class MultiTypeHandler {

    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }
}
