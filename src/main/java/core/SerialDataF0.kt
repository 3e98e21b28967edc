// R8 short name of com.facebook.GraphRequestBatch; passes through to it.
package core

typealias SerialDataF0 = com.facebook.GraphRequestBatch
