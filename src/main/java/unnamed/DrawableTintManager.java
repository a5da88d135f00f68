/*
 * Keeps one shared tint manager whose ColorFilterCache is given a ColorFilterStrategy, hands out
 * drawables through that cache, and applies TintInfo to drawables as PorterDuff color filters.
 * Creating the instance, assigning the strategy and looking up filters all lock on the class.
 * getInstance runs initialize only while no instance exists, so the cache and strategy are set up
 * once, on first use.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableTintManager {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public static DrawableTintManager instance;

    public ColorFilterCache resourceManager;

    /**
     * The null check and the read of instance sit under the same class lock, so two threads cannot
     * each build a manager.
     */
    public static synchronized DrawableTintManager getInstance() {
        DrawableTintManager drawableTintManager;
        synchronized (DrawableTintManager.class) {
            if (instance == null) {
                initialize();
            }
            drawableTintManager = instance;
        }
        return drawableTintManager;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (DrawableTintManager.class) {
            porterDuffColorFilter = ColorFilterCache.getPorterDuffColorFilter(i, mode);
        }
        return porterDuffColorFilter;
    }

    /**
     * The strategy is assigned while holding the cache's own lock, so code that locks the cache
     * sees either no strategy or the complete one.
     */
    public static synchronized void initialize() {
        synchronized (DrawableTintManager.class) {
            if (instance == null) {
                DrawableTintManager drawableTintManager = new DrawableTintManager();
                instance = drawableTintManager;
                drawableTintManager.resourceManager = ColorFilterCache.create();
                ColorFilterCache colorFilterCache = instance.resourceManager;
                ColorFilterStrategy colorFilterStrategy = new ColorFilterStrategy();
                synchronized (colorFilterCache) {
                    colorFilterCache.strategy = colorFilterStrategy;
                }
            }
        }
    }

    /**
     * The tint argument is a drawable state array, not a color; the color comes from the tint list
     * entry that matches that state.
     */
    public static void applyTint(Drawable drawable, TintInfo tintInfo, int[] tint) {
        PorterDuff.Mode mode = ColorFilterCache.DEFAULT_MODE;
        ColorStateList colorStateList = null;
        PorterDuffColorFilter porterDuffColorFilter = null;
        int[] state = drawable.getState();
        // The filter is changed only when mutate returns the same object; if it returns a
        // different one, the method ends without touching any filter.
        if (drawable.mutate() == drawable) {
            // A stateful LayerDrawable is set to an empty state and then back to its saved state,
            // so its layers re-evaluate the original state after mutation.
            if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
                drawable.setState(new int[0]);
                drawable.setState(state);
            }
            // With neither a tint list nor a tint mode, any existing filter is cleared. The mode
            // starts as ColorFilterCache.DEFAULT_MODE and is replaced only when hasTintMode is
            // set.
            if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                if (tintInfo.hasTintList) {
                    colorStateList = tintInfo.tintList;
                }
                if (tintInfo.hasTintMode) {
                    mode = tintInfo.tintMode;
                }
                // A filter is built only when both a color list and a mode exist; otherwise it
                // stays null and setColorFilter(null) removes any filter. A state with no match in
                // the list yields color 0.
                if (colorStateList != null && mode != null) {
                    porterDuffColorFilter = ColorFilterCache.getPorterDuffColorFilter(colorStateList.getColorForState(tint, 0), mode);
                }
                drawable.setColorFilter(porterDuffColorFilter);
            } else {
                drawable.clearColorFilter();
            }
        }
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return resourceManager.getDrawable(context, i);
    }
}
