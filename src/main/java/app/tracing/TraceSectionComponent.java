package app.tracing;

import android.os.Trace;

import v6.c_2;
import v6.d_2;
import v6.f_2;

/** Runs the wrapped component's factory inside a trace section. */
public final class TraceSectionComponent implements f_2 {
  public final String traceName;
  public final c_2<?> delegate;

  public TraceSectionComponent(String traceName, c_2<?> delegate) {
    this.traceName = traceName;
    this.delegate = delegate;
  }

  @Override
  public Object a(d_2 container) {
    // The section is closed in finally, so begin and end stay paired even when the delegate's
    // factory throws.
    try {
      Trace.beginSection(traceName);
      return delegate.f.a(container);
    } finally {
      Trace.endSection();
    }
  }
}
