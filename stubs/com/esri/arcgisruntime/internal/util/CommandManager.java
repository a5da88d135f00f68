// Stand-in for the GIS SDK's internal.util.CommandManager: an undo/redo history. A command added is
// executed at once; undo and redo move it between the two stacks.
package com.esri.arcgisruntime.internal.util;

import java.util.ArrayDeque;
import java.util.Deque;

public class CommandManager {

    private final Deque<Command> mUndoStack = new ArrayDeque<>();
    private final Deque<Command> mRedoStack = new ArrayDeque<>();

    public void addCommand(Command command) {
        command.execute();
        mUndoStack.push(command);
        mRedoStack.clear();
    }

    public void undo() {
        if (!mUndoStack.isEmpty()) {
            Command command = mUndoStack.pop();
            command.undo();
            mRedoStack.push(command);
        }
    }

    public void redo() {
        if (!mRedoStack.isEmpty()) {
            Command command = mRedoStack.pop();
            command.execute();
            mUndoStack.push(command);
        }
    }

    public boolean hasUndoableCommands() {
        return !mUndoStack.isEmpty();
    }

    public boolean hasRedoableCommands() {
        return !mRedoStack.isEmpty();
    }

    public void clear() {
        mUndoStack.clear();
        mRedoStack.clear();
    }

    public interface Command {

        void execute();

        void undo();
    }
}
