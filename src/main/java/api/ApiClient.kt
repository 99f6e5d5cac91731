package api

/** The app's HTTP client under the name sendDeviceInfo imports. */
typealias ApiClient = app.api.HttpHelper
