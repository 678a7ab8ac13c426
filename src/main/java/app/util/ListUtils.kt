/*
 * Provides static list helpers. One copies a list and splices up to three ad entries into fixed
 * positions. The other two copy a collection into an array while tolerating an iterator that
 * yields more or fewer elements than the collection's size reported. When the iterator runs past
 * the expected length, the array copiers grow by about half, and when it ends early they trim to
 * the count actually read.
 */
package app.util

import android.util.Log

class ListUtils {
    companion object {
        @JvmStatic
        fun insertAds(
            list: ArrayList<Any>,
            idVip: Boolean,
            listAd: ArrayList<Any>
        ): ArrayList<Any> {
            // The input list is never modified. Callers get a new list even when no ads are added.
            val addList = ArrayList<Any>()
            addList.addAll(list)
            if (idVip) {
                return addList
            }
            if (listAd.isEmpty()) return addList
            // Positions count in the growing list, so the second ad lands after 18 original items.
            // Example: 30 items with ads [A, B] give A at 3 and B at 22, for a size of 32, and
            // with only [A], A fills both slots. Lists of fewer than 3 items get one ad appended
            // at the end.
            if (addList.size < 3) {
                addList.add(listAd[0])
            } else if (addList.size < 22) {
                addList.add(3, listAd[0])
            } else if (addList.size < 41) {
                addList.add(3, listAd[0])
                addList.add(22, listAd[if (1 < listAd.size) 1 else 0])
            } else {
                addList.add(3, listAd[0])
                val index = if (1 < listAd.size) 1 else 0
                addList.add(22, listAd[index])
                // The third slot takes listAd[2] when there are three or more ads, otherwise
                // listAd[0].
                val index1 = if (index + 1 < listAd.size) index + 1 else 0
                addList.add(41, listAd[index1])
            }
            Log.d("jdoe", "addAd: " + addList.size)
            return addList
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // Empty input returns the shared zero-length EMPTY_ARRAY rather than a new array.
            var a: Array<Any?> = EMPTY_ARRAY
            val size: Int = collection.size
            if (size == 0) {
                return a
            }
            val i: Iterator<*> = collection.iterator()
            if (!i.hasNext()) {
                return a
            }
            var j = 0
            a = arrayOfNulls<Any>(size)
            while (true) {
                val j2 = j + 1
                a[j] = i.next()
                if (j2 >= a.size) {
                    if (!i.hasNext()) {
                        return a
                    }
                    // Grows by about 1.5 times, because ushr binds looser than the arithmetic:
                    // with 4 slots filled, (4 * 3 + 1) ushr 1 gives 6.
                    var newLength: Int = j2 * 3 + 1 ushr 1
                    // growth overflowed: cap the length or give up
                    if (newLength <= j2) {
                        if (j2 >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newLength = 2147483645
                    }
                    a = a.copyOf(newLength)
                }
                else if (!i.hasNext()) {
                    // The iterator ended before size, so the result is trimmed to the j2 elements
                    // actually read.
                    var a: Array<Any?> = a.copyOf(j2)
                    return a
                }
                j = j2
            }
        }

        @JvmStatic
        fun toTypedArray(
            collection: Collection<*>,
            array: Array<Any?>
        ): Array<Any?> {
            var a: Array<Any?> = array
            val size: Int = collection.size
            var index: Int = 0
            if (size == 0) {
                // For an empty collection, the first slot of a non-empty array is nulled and the
                // same array is returned.
                if (a.isNotEmpty()) a.set(index, null)
                return a
            }
            val it: Iterator<*> = collection.iterator()
            if (!it.hasNext()) {
                if (a.isNotEmpty()) a.set(index, null)
                return a
            }

            // reuse the given array when it is large enough, else allocate one of the same component type
            a = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the runtime component type, so a String[] argument yields a
                // String[] result.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val nextIndex = index + 1
                a[index] = it.next()
                if (nextIndex >= a.size) {
                    if (!it.hasNext()) {
                        // The array was filled exactly to its end with nothing left, so no
                        // terminating null fits and it is returned as is.
                        return a
                    }
                    var newLength: Int = nextIndex * 3 + 1 ushr 1
                    // growth overflowed: cap the length or give up
                    if (newLength <= nextIndex) {
                        if (nextIndex >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newLength = 2147483645
                    }
                    a = a.copyOf(newLength)
                }
                else if (!it.hasNext()) {
                    // When the caller's array was used and had room, the slot after the last
                    // element is set to null so callers can find the end. For example, a 5-slot
                    // array with 3 elements gets null at index 3.
                    if (a === array) {
                        array[nextIndex] = null
                        return array
                    }
                    val arr: Array<Any?> = a.copyOf(nextIndex)
                    return arr
                }
                index = nextIndex

            }
        }

        @JvmField
        val EMPTY_ARRAY : Array<Any?> = arrayOfNulls(0)
    }

}
