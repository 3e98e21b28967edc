// The 3x3 matrix-by-vector rows of androidx.compose.ui.graphics.colorspace (mul3x3Float3_0/1/2) in
// the argument order the tree's colour code calls them: vector first, matrix last; passes through.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ColorSpaceArgOrder")
package androidx.compose.ui.graphics.colorspace

fun mul3x3Float3_0(x: Float, y: Float, z: Float, matrix: FloatArray): Float = mul3x3Float3_0(matrix, x, y, z)

fun mul3x3Float3_1(x: Float, y: Float, z: Float, matrix: FloatArray): Float = mul3x3Float3_1(matrix, x, y, z)

fun mul3x3Float3_2(x: Float, y: Float, z: Float, matrix: FloatArray): Float = mul3x3Float3_2(matrix, x, y, z)
