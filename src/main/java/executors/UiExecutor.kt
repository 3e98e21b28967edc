// R8 short name of com.google.firebase.concurrent.UiExecutor; passes through to it.
package executors

typealias UiExecutor = com.google.firebase.concurrent.UiExecutor
