/*
 * Copies a collection into an array by walking its iterator rather than trusting size alone, so
 * the result holds exactly the elements seen. The array is trimmed when fewer elements arrive than
 * size reported and grown when more arrive. The typed variant fills the caller's array if it is
 * large enough; otherwise it allocates one of the same component type.
 */
package util.collections

/**
 * One shared zero-length array is returned for every empty result.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    var objs = EMPTY_ARRAY
    val it = this.iterator()
    if (!it.hasNext()) {
        return objs
    }
    objs = arrayOfNulls(size)
    var i = 0
    while (true) {
        objs[i++] = it.next()
        if (i >= objs.size) {
            if (!it.hasNext()) {
                return objs
            }
            // grow by about half, capped just below Int.MAX_VALUE
            val oldCapacity = i
            // Example: 10 slots grow to 31 ushr 1 = 15. When the result is not larger than the old
            // size, as happens near Int.MAX_VALUE, the cap is used instead.
            var newCapacity = (oldCapacity * 3 + 1) ushr 1
            if (newCapacity <= oldCapacity) {
                if (oldCapacity < Int.MAX_VALUE - 2) {
                    newCapacity = Int.MAX_VALUE - 2
                } else {
                    throw OutOfMemoryError()
                }
            }
            objs = objs.copyOf(newCapacity)
        } else if (!it.hasNext()) {
            // The array is trimmed to the count actually read: a reported size of 5 with only 3
            // elements gives a 3-slot array.
            objs = objs.copyOf(i)
            return objs
        }
    }
}

fun <T> Collection<*>.toTypedArray(a: Array<T?>): Array<T?> {
    val size = this.size
    if (size == 0) {
        // An empty collection writes null into the first slot of a non-empty a and returns a.
        if (a.isNotEmpty()) a[0] = null
        return a
    }
    var objs: Array<T?> = a
    val it = this.iterator()
    if (!it.hasNext()) {
        if (a.isNotEmpty()) a[0] = null
        return a
    }

    // a new array of the same component type when the given one is too small
    objs = if (size <= objs.size) objs else java.lang.reflect.Array.newInstance(objs.javaClass.componentType, size) as Array<T?>

    var i = 0
    while (true) {
        objs[i++] = it.next() as T?
        if (i >= objs.size) {
            if (!it.hasNext()) {
                return objs
            }
            // grow by about half, capped just below Int.MAX_VALUE
            val oldCapacity = i
            var newCapacity = (oldCapacity * 3 + 1) ushr 1
            if (newCapacity <= oldCapacity) {
                if (oldCapacity < Int.MAX_VALUE - 2) {
                    newCapacity = Int.MAX_VALUE - 2
                } else {
                    throw OutOfMemoryError()
                }
            }
            objs = objs.copyOf(newCapacity)
        } else if (!it.hasNext()) {
            // the caller's array is terminated with null after the last element
            if (objs === a) {
                // This is reached only with i below a.size, so the slot exists.
                a[i] = null
                return objs
            }
            objs = objs.copyOf(i)
            return objs
        }
    }
}
