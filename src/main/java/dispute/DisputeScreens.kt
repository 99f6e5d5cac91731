package dispute

/** The order helpers under the name AddLinkTask imports. */
typealias DisputeScreens = app.custom.DisputeScreens
