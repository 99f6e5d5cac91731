package core

/** A value computed on first use. */
class LazyValue(init: () -> Any?) : Lazy<Any?> by lazy(init)
