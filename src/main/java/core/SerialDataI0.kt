// R8 short name of com.facebook.LoggingBehavior; passes through to it.
package core

typealias SerialDataI0 = com.facebook.LoggingBehavior
