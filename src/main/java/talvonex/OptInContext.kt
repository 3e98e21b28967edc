package talvonex

// The opt-in context under the name the main screen imports.
typealias OptInContext = app.talvonex.OptInContext
