/*
 * Records a reflected method together with the arguments of one call. The list is wrapped as an
 * unmodifiable view, not copied, so later changes to the passed list still show through.
 */
package app.http.retrofit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Invocation {
    public final List arguments;
    public final Method method;

    public Invocation(Method method, ArrayList list) {
        this.method = method;
        this.arguments = Collections.unmodifiableList(list);
    }

    @Override
    public final String toString() {
        // Example: method get declared on a.B, called with arguments [1], renders as "a.B.get()
        // [1]".
        return String.format("%s.%s() %s", new Object[]{this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments});
    }
}
