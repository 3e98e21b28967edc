// The app's logger under the release build's short package (orders/UnredeemedOrderCheckLambda.kt imports it from there); passes through to logging.Logger3
package zo

typealias Logger3 = logging.Logger3
