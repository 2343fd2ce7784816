/*
 * Stand-in for the EJB container's class: a handle that gives its caller the business object back.
 */
package weblogic.ejb.spi;

import java.rmi.RemoteException;

public interface BusinessHandle {
  public Object getBusinessObject() throws RemoteException;
}
