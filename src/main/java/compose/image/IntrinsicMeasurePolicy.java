/*
 * Stateless layout policy whose intrinsic size queries and measure pass all forward to static
 * helpers on a_2; because it holds no state, the single INSTANCE can be shared.
 */
package compose.image;

import java.util.List;

import layout.MeasureResult;
import layout.MeasureScope;
import layout.Owner;

import node.IntrinsicScope;

import unit.Constraints;

public final class IntrinsicMeasurePolicy implements Owner {
    public static final IntrinsicMeasurePolicy INSTANCE = new IntrinsicMeasurePolicy();

    @Override
    public int minIntrinsicHeight( IntrinsicScope scope,  List list, int i) {
        // Each intrinsic query passes this policy, the scope, the child list and the given size
        // through unchanged and returns the helper's result.
        return org.bouncycastle.jcajce.provider.digest.a_2.f(this, scope, list, i);
    }

    @Override
    public int maxIntrinsicHeight( IntrinsicScope scope,  List list, int i) {
        return org.bouncycastle.jcajce.provider.digest.a_2.l(this, scope, list, i);
    }

    @Override
    public int maxIntrinsicWidth( IntrinsicScope scope,  List list, int i) {
        return org.bouncycastle.jcajce.provider.digest.a_2.c(this, scope, list, i);
    }

    @Override
    public int minIntrinsicWidth( IntrinsicScope scope,  List list, int i) {
        return org.bouncycastle.jcajce.provider.digest.a_2.i(this, scope, list, i);
    }

    @Override
    public  MeasureResult measure( MeasureScope measureScope,  List list, long constraints) {
        // The child list is not passed on; only the width and height unpacked from the packed
        // constraints long, plus ContactUsSpinnerType.placement, reach the helper.
        return org.bouncycastle.jcajce.provider.digest.a_2.r(measureScope, Constraints.widthOf(constraints), Constraints.heightOf(constraints), ContactUsSpinnerType.placement);
    }
}
