package app.dispute

/** The submit helpers under the name app.dispute's callers import. */
typealias SubmitHelper = app.ui.SubmitHelper
