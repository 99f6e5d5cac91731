package p2

/** The updater's state (app.util.ListUtils) under the name checkForUpdateAtStart imports. */
typealias ListUtils = app.util.ListUtils
