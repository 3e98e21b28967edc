// The numbered marker object ApiClientFactory keeps as MARKER; nothing reads more than its number
package support

class Marker(val id: Int)
