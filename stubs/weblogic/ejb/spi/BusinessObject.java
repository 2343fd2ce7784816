/*
 * Stand-in for the EJB container's class: a business object that can give a handle to itself.
 */
package weblogic.ejb.spi;

import java.rmi.RemoteException;

public interface BusinessObject {
  public BusinessHandle _WL_getBusinessObjectHandle() throws RemoteException;
}
