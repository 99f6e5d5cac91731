package core

/** What a supplier gives when it has nothing to give. */
object NoResult
