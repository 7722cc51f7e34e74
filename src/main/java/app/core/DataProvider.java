/*
 * Declares a Flow data accessor and a collect call that takes two function objects.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;

public interface DataProvider {
    Object collect(Function2 function2, SuspendLambda suspendLambda);

    Flow getData();
}
