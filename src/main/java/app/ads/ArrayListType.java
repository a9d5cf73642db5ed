/*
 * Describes the generic type ArrayList<elementType> at runtime, so code that needs a reflective
 * Type for a list can build one from an element Type.
 */
package app.ads;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ArrayListType implements ParameterizedType {
    public Type elementType;

    public ArrayListType(Type type) {
        this.elementType = type;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    @Override
    public Type getRawType() {
        return ArrayList.class;
    }

    @Override
    public Type getOwnerType() {
        // Null because ArrayList is a top-level class.
        return null;
    }
}
