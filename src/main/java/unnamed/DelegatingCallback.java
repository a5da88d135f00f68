package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallReceiver;

import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.model.BetriebsbuchPersonal;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogDetail;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.concurrent.atomic.AtomicLong;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import androidx.appcompat.view.ActionMode;

/**
 * Serves many callback interfaces at once. kind picks the branch in the shared methods, and each
 * method casts target to its own type, so a method works only when target has that type.
 */
public final class DelegatingCallback implements ErrorCallback, ActionMode.Callback, ResultCallback, ResponseHandler, TypefaceCallback, FabMetrics, FabSizeSpec, InputGate, LayoutParamsProvider, CancellationSignal2, WebViewFactoryBoundary, WebViewFactory {
    public final int kind;
    public final Object target;

    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 2, with a counter starting at zero as target.
     */
    public DelegatingCallback() {
        kind = 2;
        target = new AtomicLong(0L);
    }

    @Override
    public final String[] getFeatureNames() {
        // This method and the other WebView factory methods need a
        // WebViewProviderFactoryBoundaryInterface target; returned objects are wrapped in proxies
        // of the boundary type.
        return ((WebViewProviderFactoryBoundaryInterface)this.target).getSupportedFeatures();
    }

    @Override
    public final void accept(Object o, Object o2) {
        // Write order must match what the receiving side reads: interface token, callback binder,
        // the flag 1, then the options. The 1 follows the AIDL convention for a non-null
        // parcelable.
        PublicKeyCredentialCreationOptions target = (PublicKeyCredentialCreationOptions)this.target;
        final FidoServiceClient client = (FidoServiceClient)o;
        final TaskCompletion completion = (TaskCompletion)o2;
        final TaskResultBinder binder = new TaskResultBinder(completion);
        ConnectionStub stub = (ConnectionStub)client.p();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(stub.descriptor);
        // value is not used
        int marker = ParcelConstants.INIT_MARKER;
        parcel.writeStrongBinder(binder);
        parcel.writeInt(1);
        target.writeToParcel(parcel, 0);
        stub.transact(parcel, 1);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionModeHandle, Menu menu) {
        // kind 3 is the staff overview, and any other kind is the trip log; both inflate a menu
        // and return true.
        switch (this.kind) {
            case 3 :
                final BetriebsbuchPersonalUebersicht personalUebersicht = (BetriebsbuchPersonalUebersicht)this.target;
                personalUebersicht.getMenuInflater().inflate(2131558402, menu);
                return true;
            default :
                final FahrtenlogUebersicht fahrtenlogUebersicht = (FahrtenlogUebersicht)this.target;
                fahrtenlogUebersicht.getMenuInflater().inflate(2131558406, menu);
                return true;
        }
    }

    @Override
    public final int getMeasuredHeight() {
        return ((ExtendedFloatingActionButton)this.target).getMeasuredHeight();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface)SplineInterpolator.createProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).createWebView(webView));
    }

    @Override
    public final boolean onActionItemClicked(final ActionMode actionModeHandle, final MenuItem menuItem) {
        switch (this.kind) {
            case 3 :
                // The action mode's tag holds the list position as text; a non-numeric tag throws
                // NumberFormatException.
                final int personalPosition = Integer.parseInt(actionModeHandle.getTag().toString());
                final BetriebsbuchPersonalUebersicht target = (BetriebsbuchPersonalUebersicht)this.target;
                final BetriebsbuchPersonal betriebsbuchPersonal = (BetriebsbuchPersonal)target.items.get(personalPosition);
                if (menuItem.getItemId() == 2131231050 ) {
                    final long id = betriebsbuchPersonal.getId();
                    final Integer serverId = betriebsbuchPersonal.getServerId();
                    // Kept on the screen because the dialog listeners get only the screen, not the
                    // item.
                    target.pendingId = id;
                    target.pendingServerId = serverId;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(target);
                    builder.setTitle(target.getString(2131755806));
                    builder.setMessage(target.getString(2131755807));
                    builder.setPositiveButton(target.getString(2131755373), new DialogActionListener(0, target));
                    builder.setNegativeButton(target.getString(2131755753), new DialogClickListener(0));
                    builder.show();
                    // The action mode ends as soon as the dialog shows; the outcome is left to the
                    // dialog.
                    actionModeHandle.finish();
                    return true;
                }
                return false;
            default :
                final int fahrtPosition = Integer.parseInt(actionModeHandle.getTag().toString());
                final FahrtenlogUebersicht fahrtenlogUebersicht = (FahrtenlogUebersicht)this.target;
                final BetriebsbuchFahrt betriebsbuchFahrt = (BetriebsbuchFahrt)fahrtenlogUebersicht.items.get(fahrtPosition);
                switch (menuItem.getItemId()) {
                    default : {
                        return false;
                    }
                    case 2131231049: {
                        final Intent intent = new Intent(fahrtenlogUebersicht, FahrtenlogDetail.class);
                        fahrtenlogUebersicht.app.lastTimestamp = 0L;
                        final Bundle bundle = new Bundle();
                        // The new entry copies the selected trip's timestamp and type and carries
                        // the IsZusatzeintrag flag.
                        bundle.putBoolean("IsZusatzeintrag", true);
                        bundle.putLong("Zeitstempel", betriebsbuchFahrt.getZeitstempel());
                        bundle.putInt("FahrtenTyp", betriebsbuchFahrt.getFahrtenTyp());
                        intent.putExtras(bundle);
                        fahrtenlogUebersicht.startActivity(intent);
                        actionModeHandle.finish();
                        return true;
                    }
                    case 2131231048: {
                        final long id = betriebsbuchFahrt.getId();
                        final int serverId = betriebsbuchFahrt.getServerId();
                        fahrtenlogUebersicht.pendingId = id;
                        fahrtenlogUebersicht.pendingServerId = serverId;
                        final AlertDialog.Builder builder = new AlertDialog.Builder(fahrtenlogUebersicht);
                        builder.setTitle(fahrtenlogUebersicht.getString(2131755279));
                        builder.setMessage(fahrtenlogUebersicht.getString(2131755280));
                        builder.setPositiveButton(fahrtenlogUebersicht.getString(2131755373), new DialogActionListener(3, fahrtenlogUebersicht));
                        builder.setNegativeButton(fahrtenlogUebersicht.getString(2131755753), new DialogClickListener(2));
                        builder.show();
                        actionModeHandle.finish();
                        return true;
                    }
                }
        }
    }

    @Override
    public final int getFabSpacingS() {
        return ((ExtendedFloatingActionButton)this.target).S;
    }

    /**
     * Every code reaches the receiver. Only 6, 7 and 8 are logged as errors, with o as the
     * throwable, so o must then be a Throwable or null. Code 9 and unknown codes get an empty
     * name.
     */
    @Override
    public final void onResultCode(final int code, Object o) {
        String s;
        switch (code) {
            case 1 : {
                s = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2 : {
                s = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3 : {
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4 : {
                s = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5 : {
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6 : {
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7 : {
                s = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8 : {
                s = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10 : {
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11 : {
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            default : {
                s = "";
                break;
            }
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, (Throwable)o);
        }
        ((ProfileInstallReceiver)this.target).setResultCode(code);
    }

    @Override
    public final int getFabSpacingR() {
        return ((ExtendedFloatingActionButton)this.target).R;
    }

    @Override
    public final DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return (DropDataContentProviderBoundaryInterface)SplineInterpolator.createProxy(DropDataContentProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).getDropDataProvider());
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)SplineInterpolator.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).getStatics());
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionModeHandle, Menu menu) {
        // Neither branch changes the menu, so both report false.
        switch (this.kind) {
            default :
                return false;
            case 3 :
                return false;
        }
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionModeHandle) {
        switch (this.kind) {
            case 3 :
                final BetriebsbuchPersonalUebersicht target = (BetriebsbuchPersonalUebersicht)this.target;
                // Unchecking is skipped when the tag, list or adapter is missing, but actionMode
                // is cleared either way.
                if (actionModeHandle.getTag() != null && target.listView != null && target.listView.getAdapter() != null) {
                    final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                    target.listView.setItemChecked(position, false);
                }
                target.actionMode = null;
                break;
            default :
                final FahrtenlogUebersicht fahrtenlogUebersicht = (FahrtenlogUebersicht)this.target;
                if (actionModeHandle.getTag() != null && fahrtenlogUebersicht.listView != null && fahrtenlogUebersicht.listView.getAdapter() != null) {
                    final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                    fahrtenlogUebersicht.listView.setItemChecked(position, false);
                }
                fahrtenlogUebersicht.actionMode = null;
        }
    }

    @Override
    public final void onQueryTextChange(String query) {
        // Unlike the other branches, kind 8 stores the search text only when the list has an
        // adapter.
        switch (this.kind) {
            case 8 : {
                final ErsatzteileLagerUebersicht target = (ErsatzteileLagerUebersicht)this.target;
                if (target.listView != null && target.listView.getAdapter() != null) {
                    ErsatzteilAdapter adapter = (ErsatzteilAdapter)target.listView.getAdapter();
                    target.searchText = query;
                    adapter.getFilter().filter(query);
                    return;
                }
                break;
            }
            case 1 : {
                AnlagenUebersicht anlagenUebersicht = (AnlagenUebersicht) this.target;
                anlagenUebersicht.searchText = query;
                anlagenUebersicht.applyFilter(query);
                break;
            }
            default: {
                final PistenkontrolleUebersicht pistenUebersicht = (PistenkontrolleUebersicht)this.target;
                pistenUebersicht.searchText = query;
                if (pistenUebersicht.listView != null && pistenUebersicht.listView.getAdapter() != null) {
                    ((PistenStatusHost) pistenUebersicht.listView.getAdapter()).getFilter().filter(query);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final boolean filter(final CharSequence charSequence, final int start, final int end, final InputState inputState) {
        // A range equal to the target string is rejected. Bits 0 and 1 of flags are kept, bit 2 is
        // set and the rest are cleared; e.g. 0xB becomes 0x7. Any other input returns true.
        if (TextUtils.equals(charSequence.subSequence(start, end), (String)this.target)) {
            inputState.flags = (inputState.flags & 0x3 | 0x4);
            return false;
        }
        return true;
    }

    @Override
    public final int getFabWidth() {
        ExtendedFloatingActionButton target = (ExtendedFloatingActionButton) this.target;
        // E.g. measured width 200, padding 16 and 16, R 12, S 8 gives 188.
        return target.getMeasuredWidth() - target.getPaddingStart() - target.getPaddingEnd() + target.R + target.S;
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final void onTypefaceLoaded(final Typeface obj) {
        final TypefaceHolder target = (TypefaceHolder) this.target;
        // Refreshes only when setTypeface reports true.
        if (target.setTypeface(obj)) {
            target.refresh(false);
        }
    }

    @Override
    public final void onCancel() {
        ((androidx.fragment.app.f0) this.target).a();
    }

    /**
     * client is ignored; the options become target under kind 17, as accept expects.
     */
    public DelegatingCallback(Fido2CredentialClient client, PublicKeyCredentialCreationOptions options) {
        this(17, options);
    }
}
