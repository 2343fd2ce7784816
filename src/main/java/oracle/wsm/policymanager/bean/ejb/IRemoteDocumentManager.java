/*
 * The remote business interface of the document manager. The remote object
 * DocumentManager_ookznn_IRemoteDocumentManagerImpl implements it and passes its Class on every
 * call; its ten methods reach the bean DocumentManagerEJB through that remote object.
 */
package oracle.wsm.policymanager.bean.ejb;

import java.io.IOException;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBException;

/**
 * Each exception a method lists here can reach the caller as thrown, while anything else the bean
 * throws arrives wrapped in a RemoteException.
 */
public interface IRemoteDocumentManager {
  /**
   * Keys are the paths of the documents at or under path; a "version" entry, as a number or a
   * numeric String, selects that version, and a non-numeric String fails with
   * NumberFormatException.
   */
  public Map retrieveDocuments(String path, Map queryParameters)
    throws IOException, ParseException, NumberFormatException, URISyntaxException, RemoteException;

  public void deleteDocuments(String path)
    throws IOException, ParseException, URISyntaxException, RemoteException;

  public void writeDocuments(String path, List documentObjects, String action)
    throws IOException, JAXBException, URISyntaxException, RemoteException;

  /**
   * The tip version is refused with IllegalStateException, and a version the document lacks with
   * IllegalArgumentException.
   */
  public void deleteDocumentVersion(String path, long version)
    throws IOException, ParseException, IllegalStateException, IllegalArgumentException, URISyntaxException, RemoteException;

  /**
   * Copies that version's text as a new tip, so with versions 1 and 2, promoting 1 adds version 3.
   */
  public void promoteDocumentToTip(String path, long version)
    throws IOException, ParseException, IllegalStateException, IllegalArgumentException, URISyntaxException, RemoteException;

  /**
   * Names are slash-separated paths in sorted order, such as /policies/a.
   */
  public Set retrieveDocumentNames(String path)
    throws IOException, ParseException, IllegalStateException, RemoteException;

  public Map retrieveDocumentVersions(String name, Map queryParameters)
    throws IOException, ParseException, NumberFormatException, URISyntaxException, RemoteException;

  public Date getWriteTimestamp() throws RemoteException;

  public boolean isTransactionalitySupported() throws IOException, RemoteException;

  public boolean isVersioningSupported() throws IOException, RemoteException;
}
