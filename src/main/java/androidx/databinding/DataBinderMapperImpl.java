/*
 * Adds the mapper from com.ixtetec.brivaria to the merged mapper, which resolves the app's data
 * bindings.
 */
package androidx.databinding;

/** DataBindingUtil instantiates this class by name; a Gradle build would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixtetec.brivaria.DataBinderMapperImpl());
    }
}
