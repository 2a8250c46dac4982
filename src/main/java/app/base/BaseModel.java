/*
 * Serializable base for models whose identity is getId, with conversion between public fields and
 * maps or JSON done by reflection. fromJsonString and fromJSONObject parse the input into a Map
 * and pass it to fromMap, which writes the matching public fields. toMap reads every public field
 * back, recursing through nested models, collections and maps, and toString renders that map as
 * JSON. fromOther copies public fields between two instances of exactly the same class.
 */
package app.base;

import androidx.lifecycle.Observer;

import app.util2.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseModel implements Serializable {
    public final String TAG = this.getClass().getSimpleName();

    @NotNull
    public abstract Object getId();

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj.getClass() != this.getClass()) {
            return false;
        }
        final BaseModel other = (BaseModel) obj;
        return this.getId().equals(other.getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    public void fromJSONObject(JSONObject json) {
        // Anything that StringUtils.parseJson turns into something other than a Map is ignored.
        Object data = StringUtils.parseJson(json);
        if (!(data instanceof Map<?, ?>)) {
            return;
        }
        //noinspection unchecked
        fromMap((Map<String, Object>) data);
    }

    public void fromJsonString(String jsonString) {
        // Unparseable text prints a stack trace and leaves the model unchanged.
        try {
            fromJSONObject(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getField finds only public fields, inherited ones included. A value whose type doesn't fit
     * its field, such as a String for an int field, throws IllegalArgumentException; that key is
     * skipped and the other keys are still applied.
     */
    public void fromMap(Map<String, Object> data) {
        Field field;
        Class<?> selfClass = this.getClass();
        for (String key : data.keySet()) {
            try {
                field = selfClass.getField(key);
                field.set(this, data.get(key));
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                // keys without a matching public field are skipped
            }
        }
    }

    public void fromOther(BaseModel other) {
        // Does nothing for the same object or for a different class. Public final fields such as
        // TAG can't be set, so they are skipped through the caught exception.
        if (this == other) {
            return;
        }
        Class<?> selfClass = this.getClass();
        Class<?> otherClass = other.getClass();
        if (selfClass != otherClass) {
            return;
        }
        Field[] fields = selfClass.getFields();
        for (Field f : fields) {
            try {
                f.set(this, f.get(other));
            } catch (IllegalAccessException e) {
            }
        }
    }

    @Override
    public String toString() {
        return new JSONObject(toMap()).toString();
    }

    /**
     * Covers every public field, TAG among them, so the toString output always has a TAG entry.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>(0);
        Class<?> selfClass = this.getClass();
        Field[] fields = selfClass.getFields();
        for (Field f : fields) {
            try {
                Object value = f.get(this);
                data.put(f.getName(), toMap(value));
            } catch (IllegalAccessException e) {
            }
        }
        return data;
    }

    /**
     * Nested models become maps. Collections and maps are rebuilt as new instances of the same
     * class holding converted elements; a class that can't be created with a no-argument
     * constructor this way prints a stack trace and is returned as is. Any other value, null
     * included, is returned unchanged.
     */
    private static Object toMap(final Object item) {
        try {
            if (item instanceof BaseModel) {
                return ((BaseModel) item).toMap();
            } else if (item instanceof Collection) {
                Collection<Object> cols = (Collection<Object>) item.getClass().newInstance();
                for (Object i : (Collection<?>) item) {
                    cols.add(toMap(i));
                }
                return cols;
            } else if (item instanceof Map) {
                Map<Object, Object> map = (Map<Object, Object>) item.getClass().newInstance();
                for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) item).entrySet()) {
                    map.put(entry.getKey(), toMap(entry.getValue()));
                }
                return map;
            }
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * A lifecycle Observer that carries a class and an arbitrary value for subclasses to use when
     * they handle a change.
     */
    public static abstract class ObserverWrapper<T> implements Observer<T> {
        public Class<T> type;
        public Object value;

        public ObserverWrapper(Class<T> type, Object value) {
            this.type = type;
            this.value = value;
        }
    }
}
