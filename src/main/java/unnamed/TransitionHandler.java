/*
 * Declares one callback that applies a Transition to a SceneRoot, plus shared constant instances
 * that are created once when the interface is initialized.
 */
package unnamed;

import androidx.transition.Transition;

public interface TransitionHandler {
    void applyTransition(SceneRoot sceneRoot, Transition transition);

    ExceptionThrower DEFAULT_INSTANCE = new ExceptionThrower();
    ErrorThrower SIZE_SIX = new ErrorThrower(6);
    Logger2 SIZE_ELEVEN = new Logger2(11);
    NativeObjectConverter SIZE_NINE = new NativeObjectConverter(9);
    ConversionErrors SIZE_TEN = new ConversionErrors(10);
}
