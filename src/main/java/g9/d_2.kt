// R8 short name of the help center rows' restart lambda (HelpCenterWrappedContentLambda), as the compiled Compose bodies build it.
package g9

typealias d_2 = app.helpcenter.ui.HelpCenterWrappedContentLambda
