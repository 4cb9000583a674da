/*
 * Robolectric test that reads the data binding mapper's table of layout names by reflection and
 * inflates each layout with DataBindingUtil. For each binding it walks up to the class directly
 * below ViewDataBinding, checks that a one-argument static inflate there builds the same binding
 * class, and checks that every public final instance field is set. Failures are gathered per
 * layout, so a single run reports all of them.
 */
package com.weldatra.advodroid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.weldatra.advodroid.DataBinderMapperImpl;
import com.weldatra.advodroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Every layout the mapper names inflates through DataBindingUtil into its binding class (the one its base class's
 * inflate() expects, where the base has one), with every bound view found.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // sKeys is a static map in the nested lookup class, from layout name to layout id.
        Field keys = Class.forName(DataBinderMapperImpl.class.getName() + "$InnerLayoutIdLookup")
                .getDeclaredField("sKeys");
        keys.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Integer> layouts = (Map<String, Integer>) keys.get(null);
        // Pins the number of mapped layouts: adding or removing a bound layout means changing this
        // count.
        assertEquals(115, layouts.size());
        StringBuilder failures = new StringBuilder();
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            String name = layout.getKey();
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), null, false);
                assertNotNull(name, binding);
                Class<?> base = binding.getClass();
                // Stops at the class right below ViewDataBinding; for a binding without a separate
                // base, this is the binding class itself.
                while (base.getSuperclass() != ViewDataBinding.class) {
                    base = base.getSuperclass();
                }
                for (Method inflate : base.getMethods()) {
                    if (inflate.getName().equals("inflate") && inflate.getParameterCount() == 1) {
                        // invoke gets null as its target because inflate is static.
                        assertEquals(name, binding.getClass(), inflate.invoke(null, inflater).getClass());
                    }
                }
                for (Field field : base.getFields()) {
                    // Public final instance fields hold the bound views, so each must be non-null
                    // after inflation; static fields are skipped.
                    if (!Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                        assertNotNull(name + " " + field.getName(), field.get(binding));
                    }
                }
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside inflate in
                // InvocationTargetException, so its cause is reported; catching Throwable also
                // collects failed assertions.
                failures.append(name).append(": ").append(e.getCause() != null ? e.getCause() : e).append('\n');
            }
        }
        // Comparing against the empty string puts every collected failure into the assertion
        // message.
        assertEquals("", failures.toString());
    }
}
