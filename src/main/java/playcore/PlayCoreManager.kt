// Play Core's in-app update manager (com.google.android.play.core.appupdate.AppUpdateManager, app-update 2.1.0) under the name app/util2/ApiClientFactory.kt gives it
package playcore

typealias PlayCoreManager = com.google.android.play.core.appupdate.AppUpdateManager
