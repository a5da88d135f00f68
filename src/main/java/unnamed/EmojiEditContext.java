/*
 * Wraps one of three targets chosen by the constructor and keeps a second object in helperState,
 * whose type also depends on the constructor. The no-argument form pairs a SparseIntArray with
 * EmptyLocaleState.DEFAULT. The EditText form attaches an EmojiTextWatcher and installs one shared
 * EditableFactory. The AbsSeekBar form is the one loadFromAttributes needs: it reads the drawables
 * named in TINT_ATTRS and replaces them with copies rebuilt by tileDrawable, which caches the
 * first bitmap it meets in helperState.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.AbsSeekBar;
import android.widget.EditText;

public class EmojiEditContext {
    public static final int[] TINT_ATTRS;
    public final Object target;
    /**
     * Holds EmptyLocaleState.DEFAULT or the EmojiTextWatcher; for a seek bar it stays null until
     * tileDrawable stores the first bitmap it sees.
     */
    public Object helperState;

    static {
        TINT_ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    }

    public EmojiEditContext() {
        EmptyLocaleState emptyLocaleState = EmptyLocaleState.DEFAULT;
        this.target = new SparseIntArray();
        this.helperState = emptyLocaleState;
    }

    public EmojiEditContext(AbsSeekBar absSeekBar) {
        this.target = absSeekBar;
    }

    public EmojiEditContext(EditText editText) {
        this.target = editText;
        EmojiTextWatcher localeResolver = new EmojiTextWatcher(editText);
        this.helperState = localeResolver;
        editText.addTextChangedListener(localeResolver);
        // Double-checked creation: the outer test skips the lock once the factory exists, and the
        // inner test keeps two threads from both creating it.
        if (EditableFactory.instance == null) {
            Object lock;
            lock = EditableFactory.LOCK;
            synchronized (lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory factory = new EditableFactory();
                    try {
                        // The class is looked up without being initialized; if the lookup fails,
                        // the factory is still published and changeWatcherClass is left as it was.
                        EditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    EditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance);
    }

    /**
     * Casts target to AbsSeekBar, so this works only on an instance built with the AbsSeekBar
     * constructor.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        AbsSeekBar absSeekBar = (AbsSeekBar) this.target;
        Context context = absSeekBar.getContext();
        LabelProvider labelProvider = LabelProvider.obtainStyledWithDefault(context, attributeSet, TINT_ATTRS, i);
        Drawable drawable = labelProvider.getCachedDrawable(0);
        if (drawable != null) {
            // An animated indeterminate drawable is rebuilt frame by frame with the same one-shot
            // flag and durations; each clipped frame gets level 10000, the top of the level range,
            // so it shows in full.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable animationFrame = tileDrawable(animationDrawable.getFrame(i2), true);
                    animationFrame.setLevel(10000);
                    animationDrawable2.addFrame(animationFrame, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                drawable = animationDrawable2;
            }
            absSeekBar.setIndeterminateDrawable(drawable);
        }
        Drawable cachedDrawable2 = labelProvider.getCachedDrawable(1);
        if (cachedDrawable2 != null) {
            absSeekBar.setProgressDrawable(tileDrawable(cachedDrawable2, false));
        }
        labelProvider.recycleAttributes();
    }

    /**
     * Recurses through layer drawables, turns bitmap drawables into tiled rounded shapes and
     * returns any other drawable unchanged; the clip flag only affects the bitmap case.
     */
    public Drawable tileDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only layers with the progress or secondaryProgress id are wrapped for clipping;
                // other layers, such as a background, are tiled but not clipped.
                drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // The copy keeps each layer's id, gravity, size and insets, so the rebuilt drawable
            // lays out like the original.
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        } else if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        } else {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (((Bitmap) this.helperState) == null) {
                this.helperState = bitmap;
            }
            // Eight radii: an x and a y value of 5 for each of the four corners.
            float[] fArr = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
            RoundRectShape roundRectShape = new RoundRectShape(fArr, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            // The bitmap repeats horizontally and its edge pixels stretch vertically.
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, tileMode, tileMode2));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (z) {
                // Gravity 3 is Gravity.LEFT and 1 is ClipDrawable.HORIZONTAL, so the shape is
                // revealed from the left in proportion to the level.
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
    }
}
