// R8 short name of the app's no-ripple clickable modifier factory (ComposedModifierFactory), as the compiled Compose bodies build it.
package j8

typealias e_2 = app.compose.lambdas2.ComposedModifierFactory
