package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import v6.c_2;
import v6.g_2;

/**
 * Rebuilds the registrar's component list in its original order and replaces only the components
 * that have a non-null name.
 */
public class TracingComponentRegistrar implements g_2 {
  @Override
  public List<c_2<?>> a(ComponentRegistrar componentRegistrar) {
    List<c_2<?>> components = new ArrayList<>();

    for (c_2<?> component : componentRegistrar.getComponents()) {
      String traceName = component.a;
      // Named components get their factory wrapped in a trace section
      if (traceName != null) {
        // The copy keeps every other field. The wrapper holds the original component, so its
        // factory call reaches the untraced factory.
        c_2<?> wrapped =
            new c_2<>(
                traceName,
                component.b,
                component.c,
                component.d,
                component.e,
                new TraceSectionComponent(traceName, component),
                component.g);
        components.add(wrapped);
      } else {

        components.add(component);
      }
    }
    return components;
  }
}
