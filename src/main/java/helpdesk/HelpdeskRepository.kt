package helpdesk

import app.repository.UserRepository
import app.ui.FeatureVariantProvider

/**
 * The help center's source: the signed-in user and the experiments that decide which answers the
 * help center shows.
 */
class HelpdeskRepository(
    val repository: UserRepository,
    val featureVariantProvider: FeatureVariantProvider,
)
