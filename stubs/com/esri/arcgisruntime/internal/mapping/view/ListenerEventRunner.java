// Stand-in for the GIS SDK's internal.mapping.view.ListenerEventRunner: holds a listener and hands it
// each event. A subclass overrides handleEvent or onEvent; dispatch, dispatchEvent and fireEvent are
// its callers' names for passing an event on.
package com.esri.arcgisruntime.internal.mapping.view;

import java.util.List;

public abstract class ListenerEventRunner<L, E> {

    private final L mListener;

    protected ListenerEventRunner(L listener) {
        mListener = listener;
    }

    public L getListener() {
        return mListener;
    }

    public void handleEvent(E event) {
        onEvent(event);
    }

    public void onEvent(E event) {
    }

    public void dispatch(E event) {
        handleEvent(event);
    }

    public void dispatchEvent(E event) {
        handleEvent(event);
    }

    public void fireEvent(E event) {
        handleEvent(event);
    }

    public static <L, E> boolean removeListener(List<ListenerEventRunner<L, E>> runners, L listener) {
        return runners.removeIf(runner -> runner.getListener() == listener);
    }
}
