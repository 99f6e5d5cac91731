package p2

/** The updater's state (app.util.ListUtils) under the name DelayedUserLoader imports. */
typealias ListUtils = app.util.ListUtils
