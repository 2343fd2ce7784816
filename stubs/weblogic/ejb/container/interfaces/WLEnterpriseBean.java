/*
 * Stand-in for the EJB container's class: the empty marker that every bean contract extends.
 */
package weblogic.ejb.container.interfaces;

public interface WLEnterpriseBean {
}
