/*
 * Reads a JSON array into a typed Java array and writes any array back out, passing each element
 * through componentAdapter. Reading first collects elements into a list because the length is
 * unknown until endArray, then copies them into an array created by reflection.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Converts Java arrays to JSON arrays.
 */
public final class ArrayTypeAdapter extends FieldConverter {
    public static final ArrayAdapterFactory factory = new ArrayAdapterFactory();
    public final Class componentType;
    public final FieldConverter componentAdapter;

    public ArrayTypeAdapter(Class componentType, FieldConverter componentAdapter) {
        this.componentType = componentType;
        this.componentAdapter = componentAdapter;
    }

    @Override
    public Object read(JsonReader reader) {
        ArrayList list = new ArrayList();
        reader.beginArray();

        while (reader.hasNext()) {
            list.add(componentAdapter.read(reader));
        }

        reader.endArray();
        int size = list.size();
        // Array.newInstance also accepts primitive component types; Array.set then unboxes each
        // element, so a null element fails there.
        Object array = Array.newInstance(componentType, size);

        for (int i = 0; i < size; ++i) {
            Array.set(array, i, list.get(i));
        }

        return array;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object array) {
        jsonWriter.beginArray();

        int length = Array.getLength(array);
        for (int i = 0; i < length; ++i) {
            // Array.get boxes primitive elements before the converter sees them.
            componentAdapter.write(jsonWriter, Array.get(array, i));
        }

        jsonWriter.closeScope(1, 2, ']');
    }

    @Override
    public String toString() {
        return componentAdapter + ".array()";
    }
}
