/*
 * Adapts a db1 supplier to ie2: a asks the supplier again on every call and reads the field a of
 * the ee2 it returns, while equality and hashing depend only on the wrapped supplier.
 */
package app.core;

import kotlin.Function;
import app.core.bc1;
import app.core.db1;
import app.core.ee2;
import app.core.ie2;
import app.core.jq1;

public final class SizeDelegate implements ie2, bc1 {
  public final db1 source;

  public SizeDelegate(db1 supplier2) {
    this.source = supplier2;
  }

  @Override
  public final long a() {
    return ((ee2) this.source.a()).a;
  }

  @Override
  public final Function b() {
    return this.source;
  }

  @Override
  public final boolean equals(Object obj) {
    // Equal to any object that is both an ie2 and a bc1 and whose b returns an equal source.
    return (obj instanceof ie2) && (obj instanceof bc1) && jq1.r(this.source, ((bc1) obj).b());
  }

  @Override
  public final int hashCode() {
    return this.source.hashCode();
  }
}
