/*
 * The document manager bean: a stateless session bean that serves a repository of versioned XML
 * documents kept as files. The folder named by the system property wsm.repository (default:
 * repository in the working directory) holds a folder for each document at the document's path,
 * such as policies/a for /policies/a, and in it one file per version, named by the version number
 * and holding that version's text; the highest number is the tip. Documents are written one at a
 * time, so the repository is versioned but not transactional.
 */
package oracle.wsm.policymanager.bean.ejb.impl;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.ejb.SessionContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.wsm.policy.util.ResourcePattern;
import oracle.wsm.repository.ISession;
import oracle.wsm.search.SearchExpression;

import org.xml.sax.InputSource;

public class DocumentManagerEJB implements DocumentManager_ookznn_Intf {
  private final File root = new File(System.getProperty("wsm.repository", "repository"));
  private SessionContext sessionContext;

  public boolean isTransactionalitySupported() {
    return false;
  }

  public void ejbActivate() {
  }

  public void ejbRemove() {
  }

  public boolean isVersioningSupported() {
    return true;
  }

  /**
   * Maps the path of each document at or under path to its tip text, or to its text at the
   * version that queryParameters names, leaving out the documents without that version.
   */
  public Map retrieveDocuments(String path, Map queryParameters) throws IOException, URISyntaxException {
    Long version = versionOf(queryParameters);
    Map documents = new TreeMap();
    for (Iterator names = documentNames(uriPath(path)).iterator(); names.hasNext();) {
      String name = (String)names.next();
      TreeMap versions = versions(document(name));
      File file = (File)(version == null ? versions.lastEntry().getValue() : versions.get(version));
      if (file != null) {
        documents.put(name, Files.readString(file.toPath()));
      }
    }
    return documents;
  }

  /** Stores the next version of the document at path with that version's text. */
  public void promoteDocumentToTip(String path, long version) throws IOException, URISyntaxException {
    File dir = document(uriPath(path));
    store(dir, Files.readString(versionFile(versions(dir), version, path).toPath()));
  }

  public Set retrieveDocumentNames(String path) {
    return documentNames(path);
  }

  /** When the repository last changed, or null while its folder does not exist. */
  public Date getWriteTimestamp() {
    return root.exists() ? new Date(root.lastModified()) : null;
  }

  public void setSessionContext(SessionContext sessionContext) {
    this.sessionContext = sessionContext;
  }

  /** Removes a version of the document at path other than its tip. */
  public void deleteDocumentVersion(String path, long version) throws IOException, URISyntaxException {
    TreeMap versions = versions(document(uriPath(path)));
    File file = versionFile(versions, version, path);
    if (versions.lastKey().equals(Long.valueOf(version))) {
      throw new IllegalStateException("Version " + version + " is the tip of " + path
                                      + ": promote another version first, or delete the document");
    }
    Files.delete(file.toPath());
    touch();
  }

  /** Maps each version number of the document name to its text, or only the one queried. */
  public Map retrieveDocumentVersions(String name, Map queryParameters) throws IOException, URISyntaxException {
    Long version = versionOf(queryParameters);
    Map documents = new TreeMap();
    for (Iterator entries = versions(document(uriPath(name))).entrySet().iterator(); entries.hasNext();) {
      Map.Entry entry = (Map.Entry)entries.next();
      if (version == null || version.equals(entry.getKey())) {
        documents.put(entry.getKey(), Files.readString(((File)entry.getValue()).toPath()));
      }
    }
    return documents;
  }

  /** The bean's around-invoke interceptor. This bean sets no ADF context, so none is removed. */
  @AroundInvoke
  public Object removeCurrentADFContext(InvocationContext ctx) throws Exception {
    return ctx.proceed();
  }

  /**
   * Stores each document at path and the name that its root element gives, as the document's
   * next version. With action "create", a document that exists already is refused.
   */
  public void writeDocuments(String path, List documentObjects, String action) throws IOException, JAXBException, URISyntaxException {
    for (Iterator documents = documentObjects.iterator(); documents.hasNext();) {
      String text = (String)documents.next();
      String name = path.replaceAll("/+$", "") + "/" + nameOf(text);
      File dir = document(uriPath(name));
      if ("create".equals(action) && !versions(dir).isEmpty()) {
        throw new FileAlreadyExistsException(name);
      }
      store(dir, text);
    }
  }

  public void ejbPassivate() {
  }

  /**
   * Records that resource uses the documents that filter selects, in the directions listed, as a
   * version of the document /usages/tag. Returns false when that usage is recorded already.
   */
  public boolean recordUsage(ISession session, ResourcePattern resource, List direction,
                             SearchExpression filter, String tag) throws IOException, URISyntaxException {
    String usage = resource + " " + direction + " " + filter;
    File dir = document(uriPath("/usages/" + tag));
    for (Iterator files = versions(dir).values().iterator(); files.hasNext();) {
      if (Files.readString(((File)files.next()).toPath()).equals(usage)) {
        return false;
      }
    }
    store(dir, usage);
    return true;
  }

  /** Removes the document at path and every document under it, with all their versions. */
  public void deleteDocuments(String path) throws IOException, URISyntaxException {
    delete(document(uriPath(path)));
    touch();
  }

  private static String uriPath(String path) throws URISyntaxException {
    return new URI(path).getPath();
  }

  private File document(String path) {
    return new File(root.getPath() + "/" + path);
  }

  /** Maps each version number of the document in dir to the file that holds its text. */
  private static TreeMap versions(File dir) {
    TreeMap versions = new TreeMap();
    File[] files = dir.listFiles();
    for (int i = 0; files != null && i < files.length; i++) {
      if (files[i].isFile() && files[i].getName().matches("[0-9]+")) {
        versions.put(Long.valueOf(files[i].getName()), files[i]);
      }
    }
    return versions;
  }

  private static File versionFile(TreeMap versions, long version, String path) {
    File file = (File)versions.get(Long.valueOf(version));
    if (file == null) {
      throw new IllegalArgumentException("No version " + version + " of " + path);
    }
    return file;
  }

  /** The version that queryParameters names, as a number or a String of one, or null. */
  private static Long versionOf(Map queryParameters) {
    Object version = queryParameters == null ? null : queryParameters.get("version");
    if (version instanceof Number) {
      return Long.valueOf(((Number)version).longValue());
    }
    return version == null ? null : Long.valueOf((String)version);
  }

  private TreeSet documentNames(String path) {
    TreeSet names = new TreeSet();
    String base = path.replaceAll("/+$", "");
    collect(document(base), base, names);
    return names;
  }

  private static void collect(File dir, String path, Set names) {
    if (!versions(dir).isEmpty()) {
      names.add(path);
    }
    File[] files = dir.listFiles();
    for (int i = 0; files != null && i < files.length; i++) {
      if (files[i].isDirectory()) {
        collect(files[i], path + "/" + files[i].getName(), names);
      }
    }
  }

  /** The name that the root element of the XML document text gives. */
  private static String nameOf(String text) throws JAXBException {
    String name;
    try {
      name = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new InputSource(new StringReader(text))).getDocumentElement().getAttribute("name");
    } catch (Exception e) {
      throw new JAXBException("Not a well-formed XML document: " + text, e);
    }
    if (name.isEmpty()) {
      throw new JAXBException("The root element names no document: " + text);
    }
    return name;
  }

  /** Stores text as the next version of the document in dir. */
  private void store(File dir, String text) throws IOException {
    TreeMap versions = versions(dir);
    long next = versions.isEmpty() ? 1 : ((Long)versions.lastKey()).longValue() + 1;
    dir.mkdirs();
    Files.writeString(new File(dir, String.valueOf(next)).toPath(), text);
    touch();
  }

  private void delete(File file) throws IOException {
    File[] files = file.listFiles();
    for (int i = 0; files != null && i < files.length; i++) {
      delete(files[i]);
    }
    if (!file.equals(root)) {
      Files.deleteIfExists(file.toPath());
    }
  }

  /** Marks the repository changed, for getWriteTimestamp. */
  private void touch() {
    root.setLastModified(System.currentTimeMillis());
  }
}
