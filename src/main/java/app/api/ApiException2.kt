package app.api

/**
 * Carries the server's error code and stack trace text alongside the message.
 */
public data class ApiException(
  val code: String?,
  override val message: String?,
  val stackTrace: String?,
) : Throwable(message)

/**
 * The same error under the name the order and login screens use.
 */
typealias ApiException2 = ApiException
