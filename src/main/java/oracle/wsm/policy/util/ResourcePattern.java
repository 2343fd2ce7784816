/*
 * Names the resource whose usage recordUsage records. Made from one String, which toString
 * returns; the bean records the resource by that text.
 */
package oracle.wsm.policy.util;

public class ResourcePattern {
  private final String pattern;

  public ResourcePattern(String pattern) {
    this.pattern = pattern;
  }

  public String toString() {
    return pattern;
  }
}
