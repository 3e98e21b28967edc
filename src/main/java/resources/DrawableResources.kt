package resources

/** The drawables the manufacturer item page looks up by id (appcompat's AppCompatResources). */
typealias DrawableResources = androidx.appcompat.content.res.AppCompatResources
