/*
 * Severities ordered by ordinal, from DEBUG at 0 to OFF at 4.
 */
package app.logging;

public enum LogLevel {
   DEBUG,
   INFO,
   WARN,
   ERROR,
   OFF;
}
