/*
 * Stand-in for the EJB container's class: what a remote object gives the container so that it can
 * call the bean by method index and sort out the exceptions that the bean throws.
 */
package weblogic.ejb.container.interfaces;

public interface Invokable {
  public Object __WL_invoke(Object target, Object[] params, int methodIndex) throws Throwable;

  public void __WL_handleException(int methodIndex, Throwable args) throws Throwable;
}
