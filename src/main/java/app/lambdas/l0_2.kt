// R8 short name of constraintlayout-compose's dimension constants; j is Dimension.fillToConstraints' base ("spread")
package app.lambdas

object l0_2 {
    @JvmField
    val j: String = "spread"
}
