// The app's merged lambda class (release name api.Api: a kind plus up to three captured values,
// like m0.u_2). The tree makes only kind 19, capturing nothing, as Sentinels.emp: a marker object
// that is compared by identity, so no kind's body is ever called and none is written here.
package api

@Suppress("UNUSED_PARAMETER")
class Api(kind: Int, first: Any?, second: Any?, third: Any?)
