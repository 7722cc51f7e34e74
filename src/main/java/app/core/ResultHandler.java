/*
 * One method receiving a ResponseData together with the suspend lambda that continues the call.
 */
package app.core;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface ResultHandler {
    Object handle(ResponseData result, SuspendLambda continuation);
}
