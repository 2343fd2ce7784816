/*
 * Stand-in for the EJB container's class: the base of a stateless bean's remote object. It holds
 * the bean instance that every call goes to, set by whoever deploys the bean.
 */
package weblogic.ejb.container.internal;

import weblogic.ejb.spi.BusinessHandle;

public abstract class StatelessRemoteObject {
  Object bean;

  public void setBean(Object bean) {
    this.bean = bean;
  }

  protected BusinessHandle _WL_getBusinessObjectHandle(MethodDescriptor md) {
    return new BusinessHandle() {
      public Object getBusinessObject() {
        return StatelessRemoteObject.this;
      }
    };
  }

  protected abstract String getImplementedBusinessInterfaceName();
}
