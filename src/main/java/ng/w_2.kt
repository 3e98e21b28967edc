// R8's merged lambda class of Play services' common internals (short name ng.w_2): the release build
// keeps one instance of kind 13 in AppUtils.sharedInstance, which nothing in the tree calls, so only
// the instance with its kind is here.
package ng

class w_2(val kind: Int)
