// Stand-in for the GIS SDK's internal.util.BaseDialogFragment: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Only the arguments bundle is kept; getActivity and onCreateDialog return null, and the other
 * methods do nothing.
 */
public class BaseDialogFragment {
    private Bundle arguments;

    public BaseDialogFragment() {
    }

    public void dismiss() {
    }

    public Activity getActivity() {
        return null;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void onCancel(DialogInterface dialogInterface) {
    }

    public void onCreate(Bundle bundle) {
    }

    public Dialog onCreateDialog(Bundle bundle) {
        return null;
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void setArguments(Bundle bundle) {
        this.arguments = bundle;
    }

    public void show(FragmentManager fragmentManager, String text) {
    }
}
