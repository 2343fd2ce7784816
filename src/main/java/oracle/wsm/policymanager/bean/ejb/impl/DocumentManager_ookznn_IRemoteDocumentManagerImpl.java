/*
 * Exposes the document-manager business interface to remote callers by packing each call's
 * arguments into an Object array. That array goes to SessionRemoteMethodInvoker together with a
 * per-method descriptor, a name string and an integer index. The container then calls back into
 * __WL_invoke with the bean instance and that same index, where a switch casts the target to
 * DocumentManager_ookznn_Intf and unpacks the arguments. When the bean throws,
 * __WL_handleException gets the same index and rethrows only the exceptions that method declares.
 * The index each business method passes must therefore match the case numbers in both switches.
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

import javax.xml.bind.JAXBException;

import oracle.wsm.policymanager.bean.ejb.IRemoteDocumentManager;

import weblogic.ejb.container.interfaces.Invokable;
import weblogic.ejb.container.internal.MethodDescriptor;
import weblogic.ejb.container.internal.SessionRemoteMethodInvoker;
import weblogic.ejb.container.internal.StatelessRemoteObject;
import weblogic.ejb.spi.BusinessHandle;
import weblogic.ejb.spi.BusinessObject;

public final class DocumentManager_ookznn_IRemoteDocumentManagerImpl extends StatelessRemoteObject implements IRemoteDocumentManager, BusinessObject, Invokable {
  /**
   * Passed on every invoke and reported by getImplementedBusinessInterfaceName, so both identify
   * the calls with IRemoteDocumentManager.
   */
  private static final Class bIClass = IRemoteDocumentManager.class;
  /**
   * One descriptor per remote method, public and static. This class only reads them, so whatever
   * value a field holds when a call arrives is what the invoker receives.
   */
  public static MethodDescriptor md_eo_promoteDocumentToTip_Sl;
  public static MethodDescriptor md_eo_getWriteTimestamp;
  public static MethodDescriptor md_eo_deleteDocuments_S;
  public static MethodDescriptor md_eo_deleteDocumentVersion_Sl;
  public static MethodDescriptor md_eo_isTransactionalitySupported;
  public static MethodDescriptor md_eo_retrieveDocumentNames_S;
  public static MethodDescriptor md_eo_retrieveDocuments_Sjava_util_Map;
  public static MethodDescriptor md_eo_retrieveDocumentVersions_Sjava_util_Map;
  public static MethodDescriptor md_eo_isVersioningSupported;
  public static MethodDescriptor md_eo_writeDocuments_Sjava_util_ListS;
  public static MethodDescriptor md_eo__WL_getBusinessObjectHandle;

  /**
   * Index 0. path and queryParameters go into the array in that order, matching params[0] and
   * params[1] in case 0. The returned Object is cast to Map, so the bean's result must be a Map or
   * null.
   */
  public Map retrieveDocuments(String path, Map queryParameters)
    throws IOException, ParseException, NumberFormatException, URISyntaxException, RemoteException {
    // The string names the matching DocumentManagerEJB method and is passed alongside the
    // descriptor and the index.
    return (Map)SessionRemoteMethodInvoker.invoke(this, md_eo_retrieveDocuments_Sjava_util_Map,
                                                  new Object[] {path, queryParameters}, 0, 
                                                  "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.retrieveDocuments", 
                                                  bIClass);
  }

  public void deleteDocuments(String path)
    throws IOException, ParseException, URISyntaxException, RemoteException {
    // Index 1. The invoker's result is discarded because case 1 always returns null.
    SessionRemoteMethodInvoker.invoke(this, md_eo_deleteDocuments_S, new Object[] {path}, 1, 
                                      "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.deleteDocuments", 
                                      bIClass);
  }

  public void writeDocuments(String path, List documentObjects, String action)
    throws IOException, JAXBException, URISyntaxException, RemoteException {
    // Three arguments, in the order that case 2 unpacks as String, List, String.
    SessionRemoteMethodInvoker.invoke(this, md_eo_writeDocuments_Sjava_util_ListS, 
                                      new Object[] {path, documentObjects, action}, 2, 
                                      "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.writeDocuments", 
                                      bIClass);
  }

  public void deleteDocumentVersion(String path, long version)
    throws IOException, ParseException, IllegalStateException, IllegalArgumentException, URISyntaxException, RemoteException {
    // The long version is autoboxed into a Long inside the Object array, and case 3 casts it back
    // to Long before it is unboxed for the bean's long parameter. For example, version 5 travels
    // as Long.valueOf(5) and arrives as 5.
    SessionRemoteMethodInvoker.invoke(this, md_eo_deleteDocumentVersion_Sl, new Object[] {path, version}, 3, 
                                      "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.deleteDocumentVersion", 
                                      bIClass);
  }

  public void promoteDocumentToTip(String path, long version)
    throws IOException, ParseException, IllegalStateException, IllegalArgumentException, URISyntaxException, RemoteException {
    // Packed the same way as deleteDocumentVersion, but index 4 routes the call to
    // promoteDocumentToTip instead.
    SessionRemoteMethodInvoker.invoke(this, md_eo_promoteDocumentToTip_Sl, new Object[] {path, version}, 4, 
                                      "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.promoteDocumentToTip", 
                                      bIClass);
  }

  public Set retrieveDocumentNames(String path)
    throws IOException, ParseException, IllegalStateException, RemoteException {
    return (Set)SessionRemoteMethodInvoker.invoke(this, md_eo_retrieveDocumentNames_S, new Object[] {path}, 5, 
                                                  "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.retrieveDocumentNames", 
                                                  bIClass);
  }

  public Map retrieveDocumentVersions(String name, Map queryParameters)
    throws IOException, ParseException, NumberFormatException, URISyntaxException, RemoteException {
    return (Map)SessionRemoteMethodInvoker.invoke(this, md_eo_retrieveDocumentVersions_Sjava_util_Map,
                                                  new Object[] {name, queryParameters}, 6, 
                                                  "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.retrieveDocumentVersions", 
                                                  bIClass);
  }

  public Date getWriteTimestamp() throws RemoteException {
    // No arguments, so null is passed instead of an empty array. Case 7 never reads params.
    return (Date)SessionRemoteMethodInvoker.invoke(this, md_eo_getWriteTimestamp, null, 7, 
                                                   "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.getWriteTimestamp", 
                                                   bIClass);
  }

  public boolean isTransactionalitySupported() throws IOException, RemoteException {
    // Case 8 returns the bean's boolean autoboxed as Boolean, which is cast back and unboxed here
    // with booleanValue.
    return ((Boolean)SessionRemoteMethodInvoker.invoke(this, md_eo_isTransactionalitySupported, null, 8, 
                                                       "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.isTransactionalitySupported", 
                                                       bIClass)).booleanValue();
  }

  public boolean isVersioningSupported() throws IOException, RemoteException {
    return ((Boolean)SessionRemoteMethodInvoker.invoke(this, md_eo_isVersioningSupported, null, 9, 
                                                       "oracle.wsm.policymanager.bean.ejb.impl.DocumentManagerEJB.isVersioningSupported", 
                                                       bIClass)).booleanValue();
  }

  /**
   * Called back with the bean instance and the index that the business method chose. Each case
   * casts target to DocumentManager_ookznn_Intf and params to the declared parameter types, so an
   * index that does not match its argument array would surface as ClassCastException. Void methods
   * return null so that every branch yields an Object.
   */
  public Object __WL_invoke(Object target, Object[] params, int methodIndex)
    throws Throwable {

    switch (methodIndex) {
    case 0: // retrieveDocuments
         return((DocumentManager_ookznn_Intf)target).retrieveDocuments((String)params[0], (Map)params[1]);

    case 1: // deleteDocuments
         ((DocumentManager_ookznn_Intf)target).deleteDocuments((String)params[0]);
         return null;

    case 2: // writeDocuments
         ((DocumentManager_ookznn_Intf)target).writeDocuments((String)params[0], (List)params[1], (String)params[2]);
         return null;

    case 3: // deleteDocumentVersion
         ((DocumentManager_ookznn_Intf)target).deleteDocumentVersion((String)params[0], (Long)params[1]);
         return null;

    case 4: // promoteDocumentToTip
         ((DocumentManager_ookznn_Intf)target).promoteDocumentToTip((String)params[0], (Long)params[1]);
         return null;

    case 5: // retrieveDocumentNames
         return((DocumentManager_ookznn_Intf)target).retrieveDocumentNames((String)params[0]);

    case 6: // retrieveDocumentVersions
         return((DocumentManager_ookznn_Intf)target).retrieveDocumentVersions((String)params[0], (Map)params[1]);

    case 7: // getWriteTimestamp
         return((DocumentManager_ookznn_Intf)target).getWriteTimestamp();

    case 8: // isTransactionalitySupported
         return((DocumentManager_ookznn_Intf)target).isTransactionalitySupported();

    case 9: // isVersioningSupported
         return((DocumentManager_ookznn_Intf)target).isVersioningSupported();

    default:
         // Any index outside 0 to 9 is rejected. No business method in this class passes such an
         // index.
         throw new IllegalArgumentException("No method found for index : " + methodIndex);
    }
  }

  /**
   * Receives the same index as __WL_invoke together with the throwable the bean raised. Exceptions
   * that the business method declares are rethrown unchanged, so the remote caller sees them as
   * they are. Anything else reaches break, and the method returns normally, leaving that throwable
   * to whatever called this handler.
   */
  public void __WL_handleException(int methodIndex, Throwable args)
    throws Throwable {

    switch (methodIndex) {
    case 0: // retrieveDocuments
         // NumberFormatException is unchecked, but because retrieveDocuments declares it, it is
         // rethrown as is rather than left to the caller of this handler.
         if (args instanceof IOException ||
             args instanceof ParseException ||
             args instanceof NumberFormatException ||
             args instanceof URISyntaxException) {
            throw args;
         }
         break;

    case 1: // deleteDocuments
         if (args instanceof IOException ||
             args instanceof ParseException ||
             args instanceof URISyntaxException) {
            throw args;
         }
         break;

    case 2: // writeDocuments
         if (args instanceof IOException ||
             args instanceof JAXBException ||
             args instanceof URISyntaxException) {
            throw args;
         }
         break;

    case 3: // deleteDocumentVersion
         // IllegalStateException and IllegalArgumentException are unchecked but declared, so they
         // pass through unchanged. NumberFormatException extends IllegalArgumentException, so it
         // is rethrown here too.
         if (args instanceof IOException ||
             args instanceof ParseException ||
             args instanceof IllegalStateException ||
             args instanceof IllegalArgumentException ||
             args instanceof URISyntaxException) {
            throw args;
         }
         break;

    case 4: // promoteDocumentToTip
         if (args instanceof IOException ||
             args instanceof ParseException ||
             args instanceof IllegalStateException ||
             args instanceof IllegalArgumentException ||
             args instanceof URISyntaxException) {
            throw args;
         }
         break;

    case 5: // retrieveDocumentNames
         if (args instanceof IOException ||
             args instanceof ParseException ||
             args instanceof IllegalStateException) {
            throw args;
         }
         break;

    case 6: // retrieveDocumentVersions
         if (args instanceof IOException ||
             args instanceof ParseException ||
             args instanceof NumberFormatException ||
             args instanceof URISyntaxException) {
            throw args;
         }
         break;

    // getWriteTimestamp declares no exceptions, so nothing is rethrown for index 7 and every
    // throwable falls through.
    case 7: // getWriteTimestamp
         break;

    case 8: // isTransactionalitySupported
         if (args instanceof IOException) {
            throw args;
         }
         break;

    case 9: // isVersioningSupported
         if (args instanceof IOException) {
            throw args;
         }
         break;

    default:
         // Same range check as in __WL_invoke, so an unknown index fails here as well.
         throw new IllegalArgumentException("No method found for index : " + methodIndex);
    }
  }

  public BusinessHandle _WL_getBusinessObjectHandle() throws RemoteException {
    // Hands the superclass the descriptor reserved for handle requests, separate from the ten
    // business-method descriptors.
    return super._WL_getBusinessObjectHandle(md_eo__WL_getBusinessObjectHandle);
  }

  protected String getImplementedBusinessInterfaceName() {
    // Returns the fully qualified name of IRemoteDocumentManager, taken from the same bIClass that
    // every invoke passes.
    return bIClass.getName();
  }
}
