/*
 * Long-click listener shared by two list screens: type 0 targets a ChecklistenUebersicht, and any
 * other type targets a DokumentListFragment3. On a press that qualifies, it starts a support
 * action mode, stores the pressed position as the mode's tag, and marks the row selected and
 * checked. It then returns true to consume the event; otherwise it returns false.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.model.Checkliste;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;

public final class LongClickHandler implements ListView.OnItemLongClickListener {

  public final int type;
  public final Object target;

  public LongClickHandler(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    switch ( type ) {
      case 0: {
        ChecklistenUebersicht uebersicht = (ChecklistenUebersicht) target;
        // Only one action mode is allowed at a time. A non-null drawerHelper means one is already
        // open, and the press is left unhandled; a missing list or adapter also returns false.
        if( uebersicht.drawerHelper == null && uebersicht.listView != null && 
            uebersicht.listView.getAdapter() != null ) {
          // Assumes the adapter is a ChecklisteAdapter. The row qualifies only if the item exists,
          // its type is positive and its data, cast to Checkliste, has a positive typ.
          TreeNode2 node2
              = ( ( ChecklisteAdapter ) uebersicht.listView.getAdapter() )
                  .getItem( position );
          if( node2 != null &&
              node2.type > 0 && 
              ( ( Checkliste ) node2.data ).getTyp() > 0 ) {
            uebersicht.drawerHelper = uebersicht
                .startSupportActionMode( uebersicht.eventHandler );
            // startSupportActionMode may return null. In that case no tag is stored, but the row
            // is still selected and checked and the press is consumed.
            if(uebersicht.drawerHelper != null ) {
              uebersicht.drawerHelper.setTag(position);
            }
            view.setSelected( true );
            uebersicht.listView.setItemChecked( position, true );
            return true;
          }
        }
        return false;
      }
      default: {
        DokumentListFragment3 fragment = (DokumentListFragment3) target;
        ListView listView = fragment.listView_document;
        // Unlike case 0, any row qualifies here. The mode is started through the hosting activity,
        // which must be an AppCompatActivity or the cast throws.
        if( fragment.helper == null && listView != null && listView.getAdapter() != null ) {
          fragment.helper = ( (AppCompatActivity) fragment.getActivity() )
              .startSupportActionMode( fragment.refreshAction );
          if( fragment.helper != null ) {
            fragment.helper.setTag(position);
          }
          view.setSelected( true );
          fragment.listView_document.setItemChecked( position, true );
          return true;
        }
        return false;
      }
    }
  }
}
