package app.lazylist

/** The content type of a lazy list row, looked up by index: the same thing as ListIndexAccessor. */
typealias ItemKeyLambda = app.order.ListIndexAccessor
