package app.api

/** A form's field: the id its text is kept under (ParamComposableLambda kind 0). */
data class FormField(val id: Int?)
