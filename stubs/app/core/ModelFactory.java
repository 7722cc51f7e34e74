/*
 * Stand-in for AndroidX lifecycle's ViewModelProvider.Factory: makes the model of a class, with or
 * without the creation extras.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public interface ModelFactory {
    Object create(Class modelClass) throws InvocationTargetException;

    Object create(ModelClassRef modelClass, ModelExtras extras) throws InvocationTargetException;

    Object create(Class modelClass, ModelExtras extras) throws InvocationTargetException;
}
