// R8 short name of the help center's restart lambda (HelpCenterContentLambda), as the compiled Compose bodies build it.
package g9

typealias c_2 = app.helpcenter.ui.HelpCenterContentLambda
