package app.auth

/**
 * Staging of several photos at once: each photo's [PhotoStagingCallback] puts its failure at its
 * own index of [errors]; a null slot means that photo staged.
 */
class FetchAllBucketsBlock(photoCount: Int) {
    val errors: Array<Exception?> = arrayOfNulls(photoCount)
}
