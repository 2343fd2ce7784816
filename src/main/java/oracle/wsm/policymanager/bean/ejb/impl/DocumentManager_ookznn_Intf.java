/*
 * Declares the bean-side contract that the remote object's __WL_invoke casts its target to. It
 * holds the ten business methods dispatched there by index, plus lifecycle callbacks, a
 * session-context setter, a method taking an InvocationContext, and recordUsage. Only the ten
 * business methods are reached through that switch.
 */
package oracle.wsm.policymanager.bean.ejb.impl;

import java.io.IOException;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.interceptor.InvocationContext;
import javax.xml.bind.JAXBException;

import oracle.wsm.policy.util.ResourcePattern;
import oracle.wsm.repository.ISession;
import oracle.wsm.search.SearchExpression;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

public interface DocumentManager_ookznn_Intf extends WLEnterpriseBean {
  //--------------------------Begin EJB Methods---------------------

  public boolean isTransactionalitySupported() throws IOException;

  public void ejbActivate() throws EJBException, RemoteException;

  public void ejbRemove() throws EJBException, RemoteException;

  public boolean isVersioningSupported() throws IOException;

  public Map retrieveDocuments(String path,
                               Map queryParameters) throws IOException, ParseException, NumberFormatException, URISyntaxException;

  /**
   * Takes a primitive long, so the Long unpacked in case 4 of __WL_invoke is unboxed on the way
   * in.
   */
  public void promoteDocumentToTip(String path, long version) throws IOException, ParseException, IllegalStateException, IllegalArgumentException, URISyntaxException;

  public Set retrieveDocumentNames(String path) throws IOException, ParseException, IllegalStateException;

  /**
   * Declares no checked exceptions, which is why index 7 rethrows nothing in __WL_handleException.
   */
  public Date getWriteTimestamp();

  public void setSessionContext(SessionContext sessionContext);

  public void deleteDocumentVersion(String path,
                                    long version) throws IOException, ParseException, IllegalStateException, IllegalArgumentException, URISyntaxException;

  public Map retrieveDocumentVersions(String name,
                                      Map queryParameters) throws IOException, ParseException, NumberFormatException, URISyntaxException;

  /**
   * Takes an InvocationContext and returns Object with a broad throws Exception, unlike the
   * business methods. It is not among the indexed cases.
   */
  public Object removeCurrentADFContext(InvocationContext ctx) throws Exception;

  public void writeDocuments(String path,
                             List documentObjects,
                             String action) throws IOException, JAXBException, URISyntaxException;

  public void ejbPassivate() throws EJBException, RemoteException;

  /**
   * Not dispatched by any case in the remote object's switch, so remote callers of that class
   * cannot reach it.
   */
  public boolean recordUsage(ISession session,
                             ResourcePattern resource,
                             List direction,
                             SearchExpression filter, String tag) throws IOException, URISyntaxException;

  public void deleteDocuments(String path) throws IOException, ParseException, URISyntaxException;
}
