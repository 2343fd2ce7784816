/*
 * Tests the document manager bean through its remote object, deployed over a fresh temporary
 * repository as example/manager.jsh deploys it.
 */
package oracle.wsm.policymanager.bean.ejb.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.FileAlreadyExistsException;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Map;

import javax.xml.bind.JAXBException;

import oracle.wsm.policy.util.ResourcePattern;
import oracle.wsm.policymanager.bean.ejb.IRemoteDocumentManager;
import oracle.wsm.search.SearchExpression;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test starts on an empty repository: TemporaryFolder makes a new folder per test, and deploy
 * names a repository folder inside it that does not exist yet.
 */
public class DocumentManagerTest {
  /**
   * A and A2 share the name a, so A2 is stored as version 2 of /policies/a; B's name holds a
   * slash, so it lands in the nested folder /policies/oracle/b.
   */
  private static final String A = "<policy name=\"a\"/>";
  private static final String A2 = "<policy name=\"a\" v=\"2\"/>";
  private static final String B = "<policy name=\"oracle/b\"><x/></policy>";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private File repository;
  private DocumentManagerEJB bean;
  private DocumentManager_ookznn_IRemoteDocumentManagerImpl remote;
  private IRemoteDocumentManager manager;

  @Before
  public void deploy() {
    repository = new File(folder.getRoot(), "repository");
    // This must come before the bean is constructed, because its root field reads the property
    // only when the bean is made.
    System.setProperty("wsm.repository", repository.getPath());
    bean = new DocumentManagerEJB();
    remote = new DocumentManager_ookznn_IRemoteDocumentManagerImpl();
    remote.setBean(bean);
    // Calls through manager go through the remote object, so they see exceptions as a client
    // would; bean stays reachable for recordUsage, which the interface lacks.
    manager = remote;
  }

  /**
   * Leaves /policies/a with versions 1 (A) and 2 (A2) and /policies/oracle/b with version 1; only
   * "create" checks that a document does not exist yet.
   */
  private void writePolicies() throws Exception {
    manager.writeDocuments("/policies", Arrays.asList(A, B), "create");
    manager.writeDocuments("/policies", Arrays.asList(A2), "update");
  }

  @Test
  public void writeDocumentsStoresEachAsItsNextVersion() throws Exception {
    writePolicies();
    assertEquals(Map.of(1L, A, 2L, A2), manager.retrieveDocumentVersions("/policies/a", null));
    assertEquals(Map.of(1L, B), manager.retrieveDocumentVersions("/policies/oracle/b", null));
  }

  @Test
  public void retrieveDocumentNamesListsThoseAtOrUnderPath() throws Exception {
    writePolicies();
    // The trailing slash is stripped, so "/" walks the root with base "" and every name comes out
    // starting with "/".
    assertEquals("[/policies/a, /policies/oracle/b]", manager.retrieveDocumentNames("/").toString());
    assertEquals("[/policies/oracle/b]", manager.retrieveDocumentNames("/policies/oracle").toString());
  }

  @Test
  public void retrieveDocumentsGivesTipsOrTheQueriedVersion() throws Exception {
    writePolicies();
    assertEquals(Map.of("/policies/a", A2, "/policies/oracle/b", B), manager.retrieveDocuments("/policies", null));
    // The String "2" is parsed to 2L, and /policies/oracle/b, having no version 2, is left out.
    assertEquals(Map.of("/policies/a", A2), manager.retrieveDocuments("/policies", Map.of("version", "2")));
  }

  @Test
  public void retrieveDocumentVersionsGivesTheQueriedVersionOrNone() throws Exception {
    writePolicies();
    assertEquals(Map.of(2L, A2), manager.retrieveDocumentVersions("/policies/a", Map.of("version", 2L)));
    // A document never written has no folder, so its listing is null and the result is an empty
    // map, not an error.
    assertEquals(Map.of(), manager.retrieveDocumentVersions("/policies/none", null));
  }

  @Test
  public void promoteDocumentToTipWritesTheVersionAgain() throws Exception {
    writePolicies();
    // Version numbers only grow: the tip is 2, so the copy of version 1 becomes 3.
    manager.promoteDocumentToTip("/policies/a", 1);
    assertEquals(Map.of(1L, A, 2L, A2, 3L, A), manager.retrieveDocumentVersions("/policies/a", null));
  }

  @Test
  public void deleteDocumentVersionRemovesIt() throws Exception {
    writePolicies();
    // Version 1 is not the tip, so deleting it is allowed; the remaining version keeps its number.
    manager.deleteDocumentVersion("/policies/a", 1);
    assertEquals(Map.of(2L, A2), manager.retrieveDocumentVersions("/policies/a", null));
  }

  @Test
  public void deleteDocumentsRemovesThoseAtOrUnderPath() throws Exception {
    writePolicies();
    manager.deleteDocuments("/policies/oracle");
    // Deleting an absent path succeeds, since deleteIfExists ignores a missing file and a null
    // listing is skipped.
    manager.deleteDocuments("/none");
    assertEquals("[/policies/a]", manager.retrieveDocumentNames("/").toString());
  }

  @Test
  public void getWriteTimestampFollowsEveryChange() throws Exception {
    assertNull(manager.getWriteTimestamp());
    writePolicies();
    // The first assertion held because the folder did not exist yet; zeroing its time here shows
    // that the delete itself marks the repository changed.
    repository.setLastModified(0);
    manager.deleteDocuments("/policies/a");
    assertTrue(manager.getWriteTimestamp().getTime() > 0);
  }

  @Test
  public void isVersioningSupported() throws Exception {
    assertTrue(manager.isVersioningSupported());
  }

  @Test
  public void isTransactionalityNotSupported() throws Exception {
    assertFalse(manager.isTransactionalitySupported());
  }

  @Test
  public void declaredExceptionsReachTheCallerUnchanged() throws Exception {
    writePolicies();
    assertThrows(NumberFormatException.class, () -> manager.retrieveDocuments("/policies", Map.of("version", "x")));
    assertThrows(IllegalArgumentException.class, () -> manager.promoteDocumentToTip("/policies/a", 9));
    // After writePolicies, version 2 is the tip of /policies/a.
    assertThrows(IllegalStateException.class, () -> manager.deleteDocumentVersion("/policies/a", 2));
    assertThrows(FileAlreadyExistsException.class, () -> manager.writeDocuments("/policies", Arrays.asList(A), "create"));
    // The space makes the path an invalid URI.
    assertThrows(URISyntaxException.class, () -> manager.retrieveDocuments("/bad path", null));
    // This root element has no name attribute; the next text is not well-formed XML.
    assertThrows(JAXBException.class, () -> manager.writeDocuments("/policies", Arrays.asList("<policy/>"), "create"));
    assertThrows(JAXBException.class, () -> manager.writeDocuments("/policies", Arrays.asList("<policy"), "create"));
  }

  @Test
  public void undeclaredExceptionReachesTheCallerAsRemoteException() {
    // The bean casts each document to String, so 42 raises a ClassCastException, which no method
    // declares.
    assertThrows(RemoteException.class, () -> manager.writeDocuments("/policies", Arrays.asList(42), "create"));
  }

  @Test
  public void indexOutsideTheMethodsIsRefused() {
    assertThrows(IllegalArgumentException.class, () -> remote.__WL_invoke(bean, null, 10));
    assertThrows(IllegalArgumentException.class, () -> remote.__WL_handleException(-1, new RuntimeException()));
  }

  @Test
  public void recordUsageRecordsAUsageOnce() throws Exception {
    ResourcePattern resource = new ResourcePattern("/app/service");
    SearchExpression filter = new SearchExpression("/policies/*");
    assertTrue(bean.recordUsage(null, resource, Arrays.asList("inbound"), filter, "service"));
    assertFalse(bean.recordUsage(null, resource, Arrays.asList("inbound"), filter, "service"));
  }
}
