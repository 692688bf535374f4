/*
 * Copies a registrar's components into a new list. Each component whose field a is non-null is
 * rebuilt with an m_2 factory made from that string and the original component; all others are
 * added unchanged.
 */
package component.processing;

import com.google.firebase.components.ComponentRegistrar;

import f7.m_2;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistrarProcessor {
    public final List<zr.Component<?>> processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList list = new ArrayList();
        for (zr.Component<?> component : componentRegistrar.getComponents()) {
            String s = component.a;
            if (s != null) {
                // Named components get a wrapping factory.
                m_2 newFactory = new m_2(s, component);
                // Every other field is copied as it is, so the rebuilt component differs only in
                // its factory slot.
                component = new zr.Component<>(
                        s,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        newFactory,
                        component.g
                );
            }
            list.add(component);
        }
        return list;
    }
}
