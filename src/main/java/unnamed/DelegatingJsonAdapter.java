/*
 * JSON adapter that forwards reading, writing and toString to a delegate assigned after
 * construction. type, name and value are only stored here.
 */
package unnamed;

import java.lang.reflect.Type;

public final class DelegatingJsonAdapter
        extends JsonAdapter
{
    public final String name;
    public final Type type;
    public final Object value;
    /**
     * Stays null until assigned from outside. While it is null, fromJson and toJson call
     * ExceptionThrower.throwIllegalState with "JsonAdapter isn't ready" instead of converting
     * anything.
     */
    public JsonAdapter delegate;

    public DelegatingJsonAdapter(Type type, String s, Object obj)
    {
        this.type = type;
        this.name = s;
        this.value = obj;
    }

    public final Object fromJson(JsonReader reader)
    {
        JsonAdapter jsonadapter = this.delegate;
        if (jsonadapter != null)
            return jsonadapter.fromJson(reader);
        ExceptionThrower.throwIllegalState("JsonAdapter isn't ready");
        return null;
    }

    public final void toJson(JsonWriter jsonwriter, Object obj)
    {
        JsonAdapter jsonadapter = this.delegate;
        if (jsonadapter != null)
        {
            jsonadapter.toJson(jsonwriter, obj);
            return;
        } else
        {
            ExceptionThrower.throwIllegalState("JsonAdapter isn't ready");
            return;
        }
    }

    public final String toString()
    {
        JsonAdapter jsonadapter = this.delegate;
        if (jsonadapter != null)
            return jsonadapter.toString();
        else
            return super.toString();
    }
}
