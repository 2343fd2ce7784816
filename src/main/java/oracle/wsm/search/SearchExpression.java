/*
 * Selects the documents that a usage recorded by recordUsage refers to. Made from one String,
 * which toString returns; the bean records the filter by that text.
 */
package oracle.wsm.search;

public class SearchExpression {
  private final String expression;

  public SearchExpression(String expression) {
    this.expression = expression;
  }

  public String toString() {
    return expression;
  }
}
