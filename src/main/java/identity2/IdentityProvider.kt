/*
 * Builds one IdentityStorage from a configuration and wraps it in an IdentityManager, which loads
 * the stored ids.
 */
package identity2

class IdentityProvider(configuration: IdentityConfiguration) {

  val manager: IdentityManager

  init {
    configuration.run {



      val storage = IdentityStorage(this)
      manager = IdentityManager(storage)


    }
  }

  companion object {

    @JvmField
    val lock = Object()

    // Managers registered per instance name
    @JvmField
    val instances: LinkedHashMap<String, IdentityManager> = LinkedHashMap()

  }

}
