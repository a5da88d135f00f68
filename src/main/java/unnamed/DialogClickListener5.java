/*
 * Handles a dialog button click with an action chosen by the integer mode fixed at construction;
 * target and view are stored untyped and cast inside onClick, so each caller must pass the object
 * types its mode expects.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.control.SambesiMobile;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object target;
   public final KeyEvent.Callback view;

   public DialogClickListener5(Object target, KeyEvent.Callback view, int mode) {
      this.mode = mode;
      this.target = target;
      this.view = view;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int mode = this.mode;
      KeyEvent.Callback view = this.view;
      Object target = this.target;
      switch(mode) {
      case 0:
         // Mode 0 expects a DokumentListFragment3 and an EditText; the typed text becomes the name
         // of the fragment's pending document, and the list is refreshed so the new name shows.
         DokumentListFragment3 fragment = (DokumentListFragment3)target;
         EditText input = (EditText)view;
         fragment.pendingDokument.setBezeichnung(input.getText().toString());
         fragment.refreshList();
         return;
      // Every mode other than 0 sets the application's exitRequested and then closes the activity
      // that was passed as view.
      default:
         LabelProvider provider = (LabelProvider)target;
         Activity activity = (AppCompatActivity)view;
         ((SambesiMobile)provider.data).exitRequested = true;
         activity.finish();
      }
   }
}
