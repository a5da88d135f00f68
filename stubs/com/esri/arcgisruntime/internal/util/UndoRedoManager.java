// Stand-in for the GIS SDK's internal.util.UndoRedoManager: its Action is the sketch tools'
// name for an undoable command of the editor's CommandManager.
package com.esri.arcgisruntime.internal.util;


public final class UndoRedoManager {

    private UndoRedoManager() {
    }

    public interface Action extends CommandManager.Command {
    }
}
