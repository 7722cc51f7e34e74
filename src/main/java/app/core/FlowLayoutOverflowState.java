/*
 * Holds no state: every instance equals every other, hashes to one constant and prints the same
 * text with Clip and zero limits. Its method a measures up to two optional children but keeps no
 * result.
 */
package app.core;

import app.core.ci0;
import app.core.eu1;
import app.core.f02;
import app.core.fp1;
import app.core.r81;
import app.core.u42;
import app.core.xv1;

public final class FlowLayoutOverflowState {

  /**
   * Converts p with f02.t for the horizontal direction, then for each non-null child asks y for a
   * width based on ci0.g(t) and U for the value at that width.
   */
  public final void a(u42 overflow, u42 overflowTarget, long p) {
    long t = f02.t(p, xv1.Horizontal);
    if (overflow != null) {
      int innerHorizontal = overflow.y(ci0.g(t));
      // The measured pair is built but not kept.
      long pair = fp1.a(innerHorizontal, overflow.U(innerHorizontal));
      new fp1(pair);
    }
    if (overflowTarget != null) {
      int innerHorizontal = overflowTarget.y(ci0.g(t));
      long pair = fp1.a(innerHorizontal, overflowTarget.U(innerHorizontal));
      new fp1(pair);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FlowLayoutOverflowState)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int a = eu1.a(0, r81.Clip.hashCode() * 31, 31);
    return Integer.hashCode(0) + a;
  }

  @Override
  public final String toString() {
    return "FlowLayoutOverflowState(type="
        + r81.Clip
        + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
  }
}
