// What ApiClientFactory.timed(unit) returns; no implementation or caller in the app reads it further
package support

interface TimedResult
