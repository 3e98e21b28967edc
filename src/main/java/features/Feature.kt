// R8 short name of com.facebook.internal.FeatureManager.Feature; passes through to it.
package features

typealias Feature = com.facebook.internal.FeatureManager.Feature
