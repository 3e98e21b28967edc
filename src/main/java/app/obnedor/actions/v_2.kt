// R8 short name of ActionLambda2 (the merged one-receiver actions of this package), used by the compiled Compose bodies
package app.obnedor.actions

typealias v_2 = ActionLambda2
