// R8 short name of ConstraintLayoutScope.ConstrainedLayoutReferences (createRefs' result) as the
// compiled Compose bodies make it: it keeps the scope ([c], an l2.p_2) that makes its references.
package app.analytics

/** The references of the layout whose scope is [c]. */
class c_2(@JvmField val c: Any)
