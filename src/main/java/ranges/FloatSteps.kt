package ranges

/** The values from the range's start up to its end, [step] apart (the end is included when hit). */
infix fun ClosedFloatingPointRange<Float>.step(step: Float): List<Float> {
    require(step > 0f) { "Step must be positive, was: $step." }
    val values = ArrayList<Float>()
    var index = 0
    while (true) {
        val value = start + index * step
        if (value > endInclusive + step / 1000f) break
        values.add(value)
        index++
    }
    return values
}
