package api

/** The app's HTTP client under the name some screens import. */
typealias ApiClient = app.api.HttpHelper
