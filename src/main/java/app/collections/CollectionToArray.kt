package app.collections

/**
 * This one shared zero-length array is returned for every empty result, so callers never get a
 * fresh instance for empty input.
 */
@JvmField
public val EMPTY: Array<Any?> = arrayOfNulls(0)

/*
Copies the elements of the collection into a new Object array,
growing it when the iterator yields more elements than the reported size
and trimming it when it yields fewer.
*/
public fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY

    val it = iterator()
    // Covers a size that no longer matches the iterator, such as one changed concurrently: no
    // elements still yields EMPTY.
    if (!it.hasNext()) return EMPTY

    var result = arrayOfNulls<Any>(size)
    var i = 0

    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grows by about half: i = 10 gives (31 >>> 1) = 15. When i * 3 overflows, the
            // unsigned shift can give a value that is not above i, which the next line handles.
            val newLen = (i * 3 + 1).ushr(1)
            // A growth that fails to exceed i is capped at Int.MAX_VALUE - 2, and throws once i
            // has reached that limit.
            val newSize = if (newLen > i) newLen else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2
            @Suppress("UNCHECKED_CAST")
            result = result.copyOf(newSize) as Array<Any?>
        } else if (!it.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            return result.copyOf(i) as Array<Any?>
        }
    }
}

/*
Copies the elements of the collection into the given array when they fit,
otherwise into a new array of the same component type.
When the given array is used and has room left, the slot after the last element is set to null.
*/
public fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    var result = array
    val size = size
    if (size == 0) {
        if (result.size > 0) {
            // A null at index 0 marks the end of an empty result within the caller's array.
            result[0] = null
        }
        return result
    }

    val it = iterator()
    if (!it.hasNext()) {
        if (result.size > 0) {
            result[0] = null
        }
        return result
    }

    if (size <= result.size) result = array
    else {
        @Suppress("UNCHECKED_CAST")
        result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0

    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            val newLen = (i * 3 + 1).ushr(1)
            val newSize = if (newLen > i) newLen else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2
            @Suppress("UNCHECKED_CAST")
            result = result.copyOf(newSize) as Array<Any?>
        } else if (!it.hasNext()) {
            // Only the caller's own array gets a null terminator; arrays made here are trimmed to
            // length i.
            if (result === array) {
                result[i] = null
                return result
            } else {
                @Suppress("UNCHECKED_CAST")
                return result.copyOf(i) as Array<Any?>
            }
        }
    }
}
