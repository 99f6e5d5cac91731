package app.context

/** One step of a value class's hashCode: adds an int field and multiplies. */
fun hashInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
