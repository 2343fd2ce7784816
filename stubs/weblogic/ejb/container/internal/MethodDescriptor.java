/*
 * Stand-in for the EJB container's class: the descriptor of a remote method. This stand-in reads
 * nothing from it, so it is empty.
 */
package weblogic.ejb.container.internal;

public class MethodDescriptor {
}
