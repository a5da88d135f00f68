/*
 * Runs one Play services API call whose outcome goes into a TaskSource. execute hands the
 * connected client and the task source to the request's call, and each failure path it catches,
 * directly or through onFailure, ends by setting an exception on that task source. register
 * records the task source in the store's map and attaches a listener that removes it once the task
 * completes. shouldAutoResolve and getRequiredFeatures just report the request's settings.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FeatureCheckedCall extends ApiCallBase{

    public final TaskSource taskSource;
    public final StatusMapper callback;
    public final TaskCall request;

    public FeatureCheckedCall(int i, TaskCall request, TaskSource taskSource, StatusMapper rettungrequest) {
        super(i);
        this.taskSource = taskSource;
        this.request = request;
        this.callback = rettungrequest;
        // Call kind 2 cannot be combined with auto-resolving features, so the constructor rejects
        // that pairing.
        if (i == 2 && request.autoResolve) {
            Checks.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void onFailure(Status status) {
        // getClass throws NullPointerException when callback is null, before any status mapping.
        callback.getClass();
        Object obj;
        // A status whose d field is set becomes a StatusResultException, and any other a
        // StatusException.
        if(status.d != null)
            obj = new StatusResultException(status);
        else
            obj = new StatusException(status);
        taskSource.setException(((Exception) (obj)));
    }

    @Override
    public final void onError(Exception e) {
        taskSource.setException(e);
    }

    @Override
    public final void execute(RecyclerHost k) throws DeadObjectException {
        try {
            request.callHolder.call.accept(k.client, taskSource);
            return;
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            onFailure(StatusUtil.fromRemoteException(e));
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }

    @Override
    public final void register(UserStore store, boolean flag) {
        ((Map) store.picker2).put(taskSource, flag);
        ListenableTask task = taskSource.task;
        // drops the task source from the store once its task completes
        TaskRemovalListener listener = new TaskRemovalListener(store, taskSource);
        task.getClass();
        // The removal listener is run through the MAIN executor.
        TaskExecutor executor = DefaultExecutors.MAIN;
        task.listeners.add(new CompletionEntry(executor, listener));
        task.notifyListeners();
    }

    @Override
    public final boolean shouldAutoResolve(RecyclerHost k) {
        return request.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(RecyclerHost k) {
        return request.features;
    }
}
