/*
 * Launches an activity contract through an ActivityResultRegistry under a fixed key. launch2 looks
 * up the request code mapped to the key, appends the key to a list, and calls the registry with
 * that code, the contract and the input. unregister hands the key back to the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegisteredLauncher extends LauncherBase
{
    public final String key;
    public final ActivityContract contract;
    public final ActivityResultRegistry registry;

    public RegisteredLauncher(ActivityResultRegistry registry, String key, ActivityContract contract)
    {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void launch2(Object input)
    {
        final ActivityResultRegistry registry = this.registry;
        final String s = key;
        ArrayList launchedKeys;
        Object requestCode;
        launchedKeys = registry.d;
        final LinkedHashMap keyToCode = registry.b;
        // A key with no entry in the map has no request code. Launching it throws
        // IllegalStateException, and the message names the contract and the input.
        final Object code = keyToCode.get(s);
        if (code == null)
        {
            String exceptionMessage = "Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
            throw new IllegalStateException(exceptionMessage.toString());
        }
        else
        {
            requestCode = code;
        }
        final int requestCode_ = ((Number) requestCode).intValue();
        // The key is appended before the registry call and removed again if that call throws, so a
        // failed launch does not leave the key in the list.
        launchedKeys.add(key);
        try
        {
            registry.b(requestCode_, contract, input);
        }
        catch (Exception e)
        {
            launchedKeys.remove(key);
            throw e;
        }
    }

    @Override
    public void unregister()
    {
        registry.f(key);
    }
}
