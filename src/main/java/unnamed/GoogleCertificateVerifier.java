package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import androidx.appcompat.view.ActionMode;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * One class serves several callbacks. Each method casts owner to the type it needs, so an instance
 * must only be used through the interface matching what owner holds.
 */
public final class GoogleCertificateVerifier
  implements MenuCallback, ClientCall, ActionMode.Callback
{
	
  public static GoogleCertificateVerifier instance;
  public final Object owner; // DocumentListFragment, androidx.appcompat.widget.b, GetSignInIntentRequest or the application context

  public GoogleCertificateVerifier(Context context)
  {
    // Keeps the application context rather than the context passed in.
    owner = context.getApplicationContext();
  }

  public static GoogleCertificateVerifier getInstance(Context context)
  {
    // A null context is rejected before the lock is taken.
    NotificationHelper2.checkNotNull(context);
    synchronized(GoogleCertificateVerifier.class)
    {
      // The instance is created once under the class lock. Later calls return the same instance,
      // whatever context they pass.
      if(instance == null)
      {
        CertificateLoader loader = CertificateRegistry.loader;
        synchronized(CertificateRegistry.class)
        {
          // The registry keeps the first application context. Later initializations only log a
          // warning.
          if(CertificateRegistry.context == null)
          {
            CertificateRegistry.context = context.getApplicationContext();
          } else
          {
            Log.w("GoogleCertificates", "GoogleCertificates has been initialized already");
          }
        }
        instance = new GoogleCertificateVerifier(context);
      }
    }
    return instance;
  }

  public static final CertificateData findMatchingSignature(PackageInfo packageinfo, CertificateData... googlesignaturepair)
  {
    Signature[] signatures = packageinfo.signatures;
    if(signatures == null)
    {
      return null;
    }
    // Anything other than exactly one signature, including an empty array, yields null.
    if(signatures.length != 1)
    {
      Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
      return null;
    }
    ByteCertificateData certificate = new ByteCertificateData(packageinfo.signatures[0].toByteArray());
    int i = 0;
    // Returns the first candidate equal to the signing certificate. With no candidates, the result
    // is null.
    do
    {
      if(i >= googlesignaturepair.length)
        break;
      if(googlesignaturepair[i].equals(certificate))
      {
        return googlesignaturepair[i];
      }
      i++;
    } while(true);
    return null;
  }

  public static final boolean isGoogleSigned(PackageInfo packageinfo, boolean flag)
  {
    // For the Play Store or Play services packages, the full certificate list is allowed only for
    // a system app. Other packages keep the flag as given.
    if(flag && packageinfo != null
        && ("com.android.vending".equals(packageinfo.packageName) || "com.google.android.gms".equals(packageinfo.packageName)))
    {
      ApplicationInfo applicationInfo = packageinfo.applicationInfo;
      // 0x81: FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
      if(applicationInfo == null)
      {
        // A package without application info counts as not being a system app.
        flag = false;
      } else
      {
        flag = (applicationInfo.flags & 0x81) != 0;
      }
    }
    // Null package info or missing signatures always fail verification.
    if(packageinfo != null && packageinfo.signatures != null)
    {
      CertificateData match;
      // Without the flag, only the first trusted certificate is accepted.
      if(flag)
      {
        match = findMatchingSignature(packageinfo, TrustedCertificates.all);
      } else
      {
        match = findMatchingSignature(packageinfo, TrustedCertificates.all[0]);
      }
      return match != null;
    } else
    {
      return false;
    }
  }

  @Override
  public void onCloseMenu(MenuModel menubuilder, boolean flag)
  {
    // Closing a submenu closes the whole root menu before the event is forwarded.
    if(menubuilder instanceof SubMenuModel)
    {
      ((SubMenuModel)menubuilder).parentMenu.getRootMenu().close(false);
    }
    // The event is forwarded to e only when e is set.
    MenuCallback callback = ((androidx.appcompat.widget.b)owner).e;
    if(callback != null)
    {
      callback.onCloseMenu(menubuilder, flag);
    }
  }

  @Override
  public void accept(Object obj, Object obj1) throws RemoteException
  {
    GetSignInIntentRequest request = (GetSignInIntentRequest)owner;
    com.google.android.gms.common.internal.a client = (IdentityGmsClient)obj;
    TaskSource taskSource = (TaskSource)obj1;
    IdentityCallbackBinder callbackBinder = new IdentityCallbackBinder(taskSource);
    BinderProxyBase service = (IdentityServiceProxy)client.p();
    Parcel parcel = service.obtainData();
    int marker = ParcelHelper.marker;
    // The binder is written before the request, and a Parcel is read back in the order it was
    // written.
    parcel.writeStrongBinder(callbackBinder);
    ParcelHelper.writeParcelable(parcel, request);
    service.transact(parcel, 3);
  }

  @Override
  public boolean onCreateActionMode(ActionMode cancelable, Menu menu)
  {
    DocumentListFragment documentListFragment = (DocumentListFragment)owner;
    MenuInflater menuinflater = documentListFragment.requireActivity().getMenuInflater();
    menuinflater.inflate(documentListFragment.menuRes, menu);
    // Returning true lets the action mode start.
    return true;
  }

  @Override
  public boolean onActionItemClicked(ActionMode cancelable, MenuItem menuitem)
  {
    DocumentListFragment documentListFragment;
    // tag holds the list position as text. A non-numeric tag throws NumberFormatException.
    int i=Integer.parseInt(cancelable.getTag().toString());
    documentListFragment = (DocumentListFragment)owner;
    // The selected document is set before the item id is checked, even for item ids that are not
    // handled.
    documentListFragment.selectedDocument = (Dokument)documentListFragment.documents.get(i);
    switch(menuitem.getItemId())
    {
    default:
      // Unknown item ids return false and leave the action mode open.
      return false;

    case 2131231042: 
        // Removes the selected document and refreshes the list.
        if(documentListFragment.documents != null)
        {
            documentListFragment.documents.remove(documentListFragment.selectedDocument);
        }
        documentListFragment.refreshList();
        cancelable.finish();
        return true;

    case 2131231043: 
        Dokument document = documentListFragment.selectedDocument;
        SambesiMobile application = documentListFragment.app;
        DatabaseHelper databasehelper = documentListFragment.database;
        DelayedRefresh refresh = new DelayedRefresh(5, documentListFragment);
        DateTimeFormatter logger = AppResources.TIMESTAMP_FORMAT;
        // The started download is kept in download.
        documentListFragment.download = AppResources.downloadDocument(documentListFragment.requireActivity(), document, application, databasehelper, refresh);
        cancelable.finish();
        return true;

    case 2131231044: 
        AppResources.viewDocumentFromFragment(documentListFragment, documentListFragment.selectedDocument);
        cancelable.finish();
        return true;

    case 2131231045: 
        // With no selected document, no dialog appears, but the mode still finishes.
        if(documentListFragment.selectedDocument != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(documentListFragment.getActivity());
            builder.setTitle(documentListFragment.getString(2131756531));
            EditText input = new EditText(documentListFragment.getActivity());
            // The field is prefilled with the current Bezeichnung, fully selected so typing
            // replaces it.
            input.setText(documentListFragment.selectedDocument.getBezeichnung(), TextView.BufferType.SPANNABLE);
            input.selectAll();
            builder.setView(input);
            builder.setPositiveButton(documentListFragment.getString(2131756448), new TextInputClickListener(1, documentListFragment, input));
            builder.setNegativeButton(documentListFragment.getString(2131756206), new CancelClickListener(3));
            builder.show();
        }
        cancelable.finish();
        return true;
    }
  }

  @Override
  public boolean onPrepareActionMode(ActionMode cancelable, Menu menu)
  {
    // Returning false means nothing in the menu changes when the mode is refreshed.
    return false;
  }

  @Override
  public void onDestroyActionMode(ActionMode cancelable)
  {
    DocumentListFragment documentListFragment = (DocumentListFragment)owner;
    // The row is unchecked only when tag, list and adapter all exist. actionMode is cleared in
    // every case.
    if(cancelable.getTag() != null && documentListFragment.listView != null && documentListFragment.listView.getAdapter() != null)
    {
      int i = Integer.parseInt(cancelable.getTag().toString());
      documentListFragment.listView.setItemChecked(i, false);
    }
    documentListFragment.actionMode = null;
  }

  @Override
  public boolean onSubMenuSelected(MenuModel menubuilder)
  {
    androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b)owner;
    // Selecting c itself is ignored and returns false. Otherwise, the submenu item id is stored in
    // y and the result comes from e, or is false if e is not set.
    if(menubuilder != presenter.c)
    {
      presenter.y = ((SubMenuModel)menubuilder).item.id;
      MenuCallback callback = presenter.e;
      if(callback != null)
      {
        return callback.onSubMenuSelected(menubuilder);
      }
    }
    return false;
  }

  /**
   * The client is not kept; only the request becomes owner.
   */
  public GoogleCertificateVerifier(IdentityClientImpl client, GetSignInIntentRequest request)
  {
    owner = request;
  }

  public GoogleCertificateVerifier(Object object)
  {
    owner = object;
  }
}
