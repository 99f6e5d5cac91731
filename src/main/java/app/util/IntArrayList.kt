package app.util

/** A growable list of ints that ParcelBlockWriter and the nested writers it opens share; capacity is its first room. */
class IntArrayList(capacity: Int) : ArrayList<Int>(capacity)
