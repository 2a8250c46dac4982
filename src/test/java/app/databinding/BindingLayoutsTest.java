/*
 * Checks every layout listed in two data-binding mapper tables. Each layout id is inflated through
 * DataBindingUtil, the result must be a binding, and every view or nested binding field the
 * binding class declares must be non-null.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of both mappers inflates through DataBindingUtil to its binding class, with every bound view. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        // The AppCompat theme wrapper lets layouts that use AppCompat widgets inflate, since those
        // widgets need Theme.AppCompat attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only the keys of both tables are read, as layout resource ids; the values play no part
        // here.
        for (SparseIntArray layouts : new SparseIntArray[]{com.ixtetec.brivaria.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP,
                com.ixtetec.framework.DataBinderMapperImpl.layoutIdMap}) {
            for (int i = 0; i < layouts.size(); i++) {
                // The resource entry name is used only to label failure messages.
                String name = context.getResources().getResourceEntryName(layouts.keyAt(i));
                // Inflated with no parent and not attached, so each layout is built on its own.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
                assertNotNull(name, binding);
                // Walks from the concrete binding class up to, but not including, ViewDataBinding,
                // so fields declared at every level of the generated hierarchy are checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Static fields and fields that are neither views nor bindings are
                        // skipped. Nested binding fields count, so included layouts must be bound
                        // as well.
                        if (Modifier.isStatic(f.getModifiers()) || !(View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) continue;
                        // Generated fields can be non-public, hence setAccessible before reading
                        // them.
                        f.setAccessible(true);
                        assertNotNull(name + " " + binding.getClass().getSimpleName() + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
    }
}
