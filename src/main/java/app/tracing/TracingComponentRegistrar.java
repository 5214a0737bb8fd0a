/*
 * Rewrites a registrar's component list. Each named component is rebuilt with the same interfaces,
 * dependencies, instantiation, type and events, but with its factory wrapped in
 * TraceSectionComponent. Unnamed components pass through unchanged, and the order is kept.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    List<Component<?>> components = new ArrayList<>();

    for (Component<?> component : componentRegistrar.getComponents()) {
      String traceName = component.name;
      // Named components get their factory wrapped in a trace section
      if (traceName != null) {
        // The wrapper calls the original component's factory, not the rebuilt one's, so it never
        // calls itself; an empty registrar yields an empty list.
        Component<?> wrapped =
            new Component<>(
                traceName,
                component.providedInterfaces,
                component.dependencies,
                component.instantiation,
                component.type,
                new TraceSectionComponent(traceName, component),
                component.publishedEvents);
        components.add(wrapped);
      } else {

        components.add(component);
      }
    }
    return components;
  }
}
