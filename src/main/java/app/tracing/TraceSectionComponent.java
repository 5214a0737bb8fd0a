/*
 * Calls a delegate component's own factory between Trace.beginSection and Trace.endSection under
 * the given name.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Runs the wrapped component's factory inside a trace section. */
public final class TraceSectionComponent implements ComponentFactory {
  public final String traceName;
  public final Component<?> delegate;

  public TraceSectionComponent(String traceName, Component<?> delegate) {
    this.traceName = traceName;
    this.delegate = delegate;
  }

  @Override
  public Object create(ComponentContainer container) {
    // endSection sits in finally, so a throwing factory still closes the section, keeping begin
    // and end paired on this thread.
    try {
      Trace.beginSection(traceName);
      return delegate.factory.create(container);
    } finally {
      Trace.endSection();
    }
  }
}
