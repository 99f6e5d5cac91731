package api

/** The app's HTTP client under the name some screens import. */
typealias ApiClient = app.api.HttpHelper

/** An order's detail (shots, reports, recordings, rating) under the name LoadRecords imports. */
typealias OrderDetail = app.api.OrderDetailData
