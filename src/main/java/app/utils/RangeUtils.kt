/*
 * Finds the last value that an arithmetic progression from start toward end actually reaches, with
 * Int and Long versions. It does this with modular arithmetic rather than by stepping through the
 * values.
 */
package app.utils

fun progressionLastElementInt(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        // For example, start 0, end 10, step 3 gives mod(10,3)=1 minus mod(0,3)=0, so the result
        // is 9.
        return if (start >= end) end else end - differenceModulo(end, start, step)
    }
    if (step < 0) {
        // For example, start 10, end 1, step -4 gives 2-1=1, so the result is 2 (10, 6, 2).
        return if (start <= end) end else end + differenceModulo(start, end, -step)
    }
    throw IllegalArgumentException("Step is zero.")
}

fun progressionLastElementLong(start: Long, end: Long, step: Long): Long {
    if (step > 0) {
        return if (start >= end) end else end - differenceModuloLong(end, start, step)
    }
    if (step < 0) {
        return if (start <= end) end else end + differenceModuloLong(start, end, -step)
    }
    throw IllegalArgumentException("Step is zero.")
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    // Reducing each operand first keeps the difference within (-c, c), so it cannot overflow as
    // a-b could.
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

private fun differenceModuloLong(a: Long, b: Long, c: Long): Long {
    return positiveModLong(positiveModLong(a, c) - positiveModLong(b, c), c)
}

private fun positiveMod(a: Int, b: Int): Int {
    // Kotlin's % keeps the dividend's sign, so -7 % 3 is -1, which is shifted to 2.
    return (a % b).let { if (it < 0) it + b else it }
}

private fun positiveModLong(a: Long, b: Long): Long {
    return (a % b).let { if (it < 0) it + b else it }
}
