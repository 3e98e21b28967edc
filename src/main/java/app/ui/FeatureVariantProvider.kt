package app.ui

import repository.UserRepository

class FeatureVariantProvider(private val userRepository: UserRepository) {

    /**
     * Matches by the enum name; returns null when the user is in no experiment for it.
     */
    fun findVariant(feature: FeatureFlag): String? =
        userRepository.getUserSettings().featureExperiments.find { it.name ==  feature.name }?.variant

    /** [findVariant] under the name the manufacturer item page asks by. */
    fun getVariant(feature: FeatureFlag): String? = findVariant(feature)
}
