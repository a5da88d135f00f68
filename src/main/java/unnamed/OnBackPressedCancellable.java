/*
 * Handle that unregisters a back-press callback from its dispatcher. cancel removes the callback
 * from the stack and clears the dispatcher's field c if it holds this callback. It then detaches
 * this handle and fires, then clears, the enabled-changed callback.
 */
package unnamed;

public final class OnBackPressedCancellable implements Cancellable {
    public final BackPressedCallback callback;
    public final androidx.activity.a dispatcher;

    public OnBackPressedCancellable(androidx.activity.a dispatcher, BackPressedCallback backPressedCallback) {
        // getClass() here only forces a NullPointerException for a null callback.
        backPressedCallback.getClass();
        this.dispatcher = dispatcher;
        this.callback = backPressedCallback;
    }

    @Override
    public final void cancel() {
        androidx.activity.a dispatcher = this.dispatcher;
        CallbackStack callbackStack = dispatcher.b;
        BackPressedCallback backPressedCallback = this.callback;
        callbackStack.remove(backPressedCallback);
        if (StringUtils.matches(dispatcher.c, backPressedCallback)) {
            backPressedCallback.getClass();
            dispatcher.c = null;
        }
        backPressedCallback.removeCancellable(this);
        // The enabled-changed callback is invoked once and then set to null.
        Invocable enabledChangedCallback = backPressedCallback.getEnabledChangedCallback$activity_release();
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
        backPressedCallback.setEnabledChangedCallback$activity_release(null);
    }
}
