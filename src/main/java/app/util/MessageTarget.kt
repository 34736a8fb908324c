package app.util

/** What PaymentUtils.emit hands a value to; the receiving side declares no members of its own. */
interface MessageTarget
