/*
 * Flat, zero-filled float buffer sized by its shape.
 */
package app.ml

class FloatTensor(shape: IntArray) {

    var size: Int
    var shape: IntArray
    var data: FloatArray

    init {
        // Shape [2,3,4] gives size 24, and an empty shape gives 1.
        this.size = shape.fold(1) { count, dimension -> count * dimension }
        this.shape = shape
        data = FloatArray(size)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
