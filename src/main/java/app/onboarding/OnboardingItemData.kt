/*
 * Holds one onboarding page's animation asset name, title and body text.
 */
package app.onboarding

data class OnboardingItemData(val animationFile: String, val title: String, val body: String)
