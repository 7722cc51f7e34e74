/*
 * Abstract base that stores a single integer code fixed at construction.
 */
package app.core;

public abstract class StatusCode {
  public final int code;

  public StatusCode(int code) {
    this.code = code;
  }
}
