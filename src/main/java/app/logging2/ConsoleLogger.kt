/*
 * A singleton logger that prints to standard output whenever the mutable level allows it. Each
 * override passes a fixed level to writeLog, flush prints one fixed message, and close sets level
 * to DEBUG.
 */
package app.logging2

import app.logging.LogLevel
import app.logging.Logger2

object ConsoleLogger : Logger2 {
    var level = LogLevel.INFO
    override fun flush() {
        writeLog(LogLevel.INFO, "Skip event for opt out config.")
    }



    // Prints only when the configured level does not come after the message's level.
    fun writeLog(lvl: LogLevel, message: String) {
        // Enum comparison follows the declaration order of LogLevel.
        if (level <= lvl) {
            println(message)
        }
    }

    override fun debug(message: String) {
        writeLog(LogLevel.ERROR, message)
    }
    override fun info(message: String) {
        writeLog(LogLevel.WARN, message)
    }

    override fun error(message: String) {
        writeLog(LogLevel.DEBUG, message)
    }

    override fun close() {
        level = LogLevel.DEBUG
    }

}
