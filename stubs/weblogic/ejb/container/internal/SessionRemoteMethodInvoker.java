/*
 * Stand-in for the EJB container's class: the dispatch of a remote call to the bean. The remote
 * object's __WL_invoke calls the bean; what the bean throws goes to __WL_handleException, and what
 * that rethrows (the method's declared exceptions) reaches the caller unchanged, while anything
 * else reaches it wrapped in a RemoteException.
 */
package weblogic.ejb.container.internal;

import java.rmi.RemoteException;

import weblogic.ejb.container.interfaces.Invokable;

public final class SessionRemoteMethodInvoker {
  public static Object invoke(StatelessRemoteObject remote, MethodDescriptor md, Object[] args,
                              int index, String methodName, Class businessInterface)
    throws RemoteException {
    Invokable invokable = (Invokable)remote;
    try {
      return invokable.__WL_invoke(remote.bean, args, index);
    } catch (Throwable thrown) {
      try {
        invokable.__WL_handleException(index, thrown);
      } catch (Throwable declared) {
        SessionRemoteMethodInvoker.<RuntimeException>rethrow(declared);
      }
      throw new RemoteException("EJB exception in " + methodName, thrown);
    }
  }

  /** Throws a checked exception that the caller's method declares, which invoke cannot. */
  private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
