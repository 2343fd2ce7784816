// Deploys the document manager bean behind its remote object, as the EJB container would, and
// leaves the variable manager to call, for example:
//   manager.writeDocuments("/policies", Arrays.asList("<policy name=\"a\"/>"), "create")
//   manager.retrieveDocuments("/policies", null)
import oracle.wsm.policymanager.bean.ejb.IRemoteDocumentManager;
import oracle.wsm.policymanager.bean.ejb.impl.*;

DocumentManager_ookznn_IRemoteDocumentManagerImpl remote = new DocumentManager_ookznn_IRemoteDocumentManagerImpl();
remote.setBean(new DocumentManagerEJB());
IRemoteDocumentManager manager = remote;
System.out.println("Repository: " + System.getProperty("wsm.repository", "repository") + "; call manager, for example manager.retrieveDocumentNames(\"/\")");
