// R8 short name of the app's restart lambda of AppUtils.HelpCenterContent (HelpCenterContentLambda, kind 1), used by the compiled Compose bodies.
package g9

typealias c_2 = app.helpcenter.ui.HelpCenterContentLambda
