/*
 * Logging contract with three message levels, plus flush and close hooks.
 */
package app.logging;

public interface Logger2 {
   void flush();

   void debug(String message);

   void info(String message);

   void error(String message);

   void close();
}
