package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

import com.yubico.yubikit.android.ui.OtpActivity;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import java.util.ArrayList;

public final class DelayedTask implements Runnable {
    public final int type;
    public final Object obj;

    public DelayedTask(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                AnimationHandler handler = (AnimationHandler) ((AnimationHandler) obj).wrapper.handler;
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList animations = handler.animations;
                long currentTime = SystemClock.uptimeMillis();
                for (int i = 0; i < animations.size(); i++) {
                    SpringAnimation springAnimation = (SpringAnimation) animations.get(i);
                    if (springAnimation != null) {
                        SimpleArrayMap delays = handler.delays;
                        Long delayUntil = (Long) delays.get(springAnimation);
                        if (delayUntil != null) {
                            // still delayed: skip this animation in the current frame
                            if (delayUntil >= currentTime) {
                                continue;
                            }
                            delays.remove(springAnimation);
                        }
                        long lastTime = springAnimation.lastUpdateTime;
                        if (lastTime == 0) {
                            springAnimation.lastUpdateTime = uptimeMillis;
                            springAnimation.setPropertyValue(springAnimation.value);
                        } else {
                            springAnimation.lastUpdateTime = uptimeMillis;
                            float durationScale = SpringAnimation.getInstance().durationScale;
                            long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - lastTime) / durationScale);
                            boolean startValueIsSet = springAnimation.startValueIsSet;
                            int finished = 1;
                            float pendingPosition = springAnimation.pendingFinalPosition;
                            if (startValueIsSet) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    springAnimation.spring.finalPosition = pendingPosition;
                                    springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                springAnimation.value = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0f;
                                springAnimation.startValueIsSet = false;
                            } else {

                                if (pendingPosition != Float.MAX_VALUE) {
                                    long halfDelta = deltaTime / 2;
                                    FloatPair2 updateValues = springAnimation.spring.updateValues(springAnimation.value, springAnimation.velocity, halfDelta);
                                    SpringForce springForce = springAnimation.spring;
                                    springForce.finalPosition = springAnimation.pendingFinalPosition;
                                    springAnimation.pendingFinalPosition = Float.MAX_VALUE;
                                    FloatPair2 updateValues2 = springForce.updateValues(updateValues.position, updateValues.velocity, halfDelta);
                                    springAnimation.value = updateValues2.position;
                                    springAnimation.velocity = updateValues2.velocity;
                                } else {
                                    FloatPair2 updateValues = springAnimation.spring.updateValues(springAnimation.value, springAnimation.velocity, deltaTime);
                                    springAnimation.value = updateValues.position;
                                    springAnimation.velocity = updateValues.velocity;
                                }
                                springAnimation.value = Math.max(springAnimation.value, -Float.MAX_VALUE);
                                springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE);
                                float velocity = springAnimation.velocity;
                                float value = springAnimation.value;
                                SpringForce springForce2 = springAnimation.spring;
                                springForce2.getClass();
                                boolean atEquilibrium = ((double) Math.abs(velocity)) < springForce2.velocityThreshold && ((double) Math.abs(((float) springForce2.finalPosition) - value)) < springForce2.valueThreshold;
                                if (atEquilibrium) {
                                    springAnimation.value = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0f;
                                } else {
                                    finished = 0;
                                }
                            }
                            springAnimation.value = Math.max(springAnimation.value, -Float.MAX_VALUE);
                            springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE);
                            springAnimation.setPropertyValue(springAnimation.value);
                            if (finished != 0) {
                                ArrayList endListeners = springAnimation.endListeners;
                                springAnimation.isRunning = false;
                                AnimationHandler animationHandler = SpringAnimation.getInstance();
                                animationHandler.delays.remove(springAnimation);
                                ArrayList handlerAnimations = animationHandler.animations;
                                int indexOf = handlerAnimations.indexOf(springAnimation);
                                if (indexOf >= 0) {
                                    handlerAnimations.set(indexOf, null);
                                    animationHandler.needsCleanup = true;
                                }
                                springAnimation.lastUpdateTime = 0L;
                                springAnimation.isActive = false;
                                for (int j = 0; j < endListeners.size(); j++) {
                                    if (endListeners.get(j) != null) {
                                        endListeners.get(j).getClass();
                                        ConversionErrors.raise();
                                        return;
                                    }
                                }
                                for (int j = endListeners.size() - 1; j >= 0; j--) {
                                    if (endListeners.get(j) == null) {
                                        endListeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }
                if (handler.needsCleanup) {
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }
                    if (animations.size() == 0) {
                        ProcessNodeDao durationListener = handler.durationListener;
                        if (Build.VERSION.SDK_INT >= 33) {
                            ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) durationListener.source);
                            durationListener.source = null;
                        }
                    }
                    handler.needsCleanup = false;
                }
                if (animations.size() > 0) {
                    UserStore choreographerHolder = handler.choreographerHolder;
                    DelayedTask delayedTask = handler.frameCallback;
                    ((Choreographer) choreographerHolder.primary).postFrameCallback(new FrameCallback(delayedTask));
                    return;
                }
                return;
            }
            case 1: {
                ((AufgabenDetail) ((DownloadReceiver) obj).activity).swipeRefresh.setRefreshing(false);
                return;
            }
            case 2: {
                ((TaskDetailFragment) obj).refreshLayout.setRefreshing(false);
                return;
            }
            case 3: {
                ((BetriebsbuchUebersicht) obj).swipeRefresh.setRefreshing(false);
                return;
            }
            case 4: {
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$5hlDM94MjJzc7w2nd16ozsS7vqI((CredentialProviderCreatePublicKeyCredentialController) obj);
                return;
            }
            case 5: {
                Context context = (DokumenteUebersicht) ((TaskRunner2) obj).owner;
                Toast.makeText(context, context.getString(2131755208), Toast.LENGTH_SHORT).show();
                return;
            }
            case 6: {
                ((EreignislisteUebersicht) obj).swipeRefresh.setRefreshing(false);
                return;
            }
            case 7: {
                Context context = (EreignislisteUebersicht) ((SyncStatusReceiver) obj).activity;
                Toast.makeText(context, context.getString(2131755926), Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                ((ErsatzteileLagerUebersicht) obj).swipeRefresh.setRefreshing(true);
                return;
            }
            case 9: {
                ((SparePartListFragment) obj).swipeRefresh.setRefreshing(true);
                return;
            }
            case 10: {
                Context context = (Context) obj;
                Toast.makeText(context, context.getString(2131755295), Toast.LENGTH_LONG).show();
                return;
            }
            case 11: {
                OtpActivity otpActivity = (OtpActivity) obj;
                int remaining = otpActivity.l - 1;
                otpActivity.l = remaining;
                if (remaining == 0) {
                    otpActivity.runOnUiThread(new DelayedRunnable2(13, otpActivity));
                    return;
                }
                return;
            }
            case 12: {
                androidx.appcompat.widget.j expandedMenu = ((Toolbar) obj).M;
                MenuItem menuItem = expandedMenu == null ? null : expandedMenu.b;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            }
            case 13: {
                ((UnfallUebersicht) obj).swipeRefresh.setRefreshing(true);
                return;
            }
            case 14: {
                Context context = (UnfallUebersicht) ((StatusBroadcastReceiver) obj).target;
                Toast.makeText(context, context.getString(2131755926), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                YubiKeyPromptActivity yubiKeyPromptActivity = (YubiKeyPromptActivity) obj;
                yubiKeyPromptActivity.g.setText(yubiKeyPromptActivity.c ? YubiKeyStrings.yubikit_prompt_plug_in_or_tap : YubiKeyStrings.yubikit_prompt_plug_in);
                return;
            }
        }
    }
}
