/*
 * Holds the settings an identity instance is built from: an instance name, optional keys, a
 * storage provider, a storage directory and a logger. Equality, hashing and toString are written
 * by hand over six properties, including experimentApiKey. Because experimentApiKey is fixed at
 * null, two configurations are equal exactly when their five constructor values match.
 */
package identity2

import com.amplitude.common.Logger
import com.amplitude.id.IdentityStorageProvider as ApiCallbacks
import java.io.File

class IdentityConfiguration(
   val instanceName: String
  ,val apiKey:String?
  ,val identityStorageProvider: ApiCallbacks
  ,val storageDirectory: File?
  ,val logger: Logger?
) {

  /**
   * Always null as declared, yet still compared, hashed and printed with the other properties.
   */
  val experimentApiKey: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IdentityConfiguration) return false
    if (instanceName != other.instanceName) return false
    if (apiKey != other.apiKey) return false
    if (experimentApiKey != other.experimentApiKey) return false
    if (identityStorageProvider != other.identityStorageProvider) return false
    if (storageDirectory != other.storageDirectory) return false
    if (logger != other.logger) return false
    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next property's hash, with 0 for null. This covers
    // the same six fields equals compares, so equal configurations hash alike.
    var result = instanceName.hashCode()
    result = result * 31 + (apiKey?.hashCode() ?: 0)
    result = result * 31 + (experimentApiKey?.hashCode() ?: 0)
    result = result * 31 + identityStorageProvider.hashCode()
    result = result * 31 + (storageDirectory?.hashCode() ?: 0)
    result = result * 31 + (logger?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "IdentityConfiguration(instanceName=" + instanceName + ", apiKey=" + apiKey + ", experimentApiKey=" + experimentApiKey +
      ", identityStorageProvider=" + identityStorageProvider + ", storageDirectory=" + storageDirectory + ", logger=" + logger + ")"
  }

}
