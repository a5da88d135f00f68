/*
 * Reads a compound button's styled attributes and re-tints its button drawable. loadFromAttributes
 * prefers the buttonCompat drawable and falls back to the framework button drawable. It passes any
 * tint list and tint mode on to CompoundButtonTints. applyButtonTint mutates the button's current
 * drawable and applies the stored tint list and mode, each only when its matching has-flag is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

/**
 * Loads the button drawable and tint of a {@link CompoundButton} from its attributes
 * and applies the button tint.
 */
public final
class CompoundButtonTintHelper {

	public final CompoundButton button;
	/**
	 * Tint state read by applyButtonTint; each value takes effect only while its has-flag below is
	 * true.
	 */
	public ColorStateList buttonTintList = null;
	public PorterDuff.Mode buttonTintMode = null;
	public boolean hasButtonTint;

	public boolean hasButtonTintList = false;

	public boolean hasButtonTintMode = false;

	public CompoundButtonTintHelper(CompoundButton view) {
		this.button = view;
	}

	public final void loadFromAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
		Context context = button.getContext();
		int[] aa = StyleableAttrs.CompoundButton;
		// Raw values are read from the wrapped TypedArray, while colour state lists go through the
		// wrapper; both belong to one allocation, which is released in finally.
		LabelProvider ta = LabelProvider.obtainStyledWithDefault(context, attrs, aa, defStyleAttr);
		TypedArray typedArray = (TypedArray) ta.data;

		ViewTagStore.saveAttributeDataForStyleable(
				button,
				button.getContext(),
				StyleableAttrs.CompoundButton,
				attrs,
				(TypedArray) ta.data,
				defStyleAttr);

		try {
			final int buttonCompatId = StyleableAttrs.CompoundButton_buttonCompat;
			boolean buttonDrawableLoaded = false;

			// The compat attribute wins only when it names a real resource; a zero id or a
			// NotFoundException leaves buttonDrawableLoaded false, so the framework attribute is
			// tried next.
			if (typedArray.hasValue(buttonCompatId)) {
				int buttonDrawableResId = typedArray.getResourceId(buttonCompatId, 0);

				if (buttonDrawableResId != Resources.ID_NULL) {
					try {
						button.setButtonDrawable(NotificationHelper2.getDrawable(
								button.getContext(),
								buttonDrawableResId));
						buttonDrawableLoaded = true;
					} catch (Resources.NotFoundException ignored) {
						// Presumably the framework drawable
					}
				}
			}
			if (!buttonDrawableLoaded) {
				// If we didn't find the _compat value, try to fallback to the fw value
				int buttonId = StyleableAttrs.CompoundButton_android_button;

				if (typedArray.hasValue(buttonId)) {
					int buttonDrawableResId = typedArray.getResourceId(buttonId, 0);

					// ID_NULL is 0, the same default passed to getResourceId, so an attribute
					// without a resource reference sets no drawable.
					if (buttonDrawableResId != Resources.ID_NULL) {
						button.setButtonDrawable(NotificationHelper2.getDrawable(
								button.getContext(),
								buttonDrawableResId));
					}
				}
			}

			if (typedArray.hasValue(StyleableAttrs.CompoundButton_buttonTint)) {
				CompoundButtonTints.setButtonTintList(
						button,
						ta.getColorStateAttr(StyleableAttrs.CompoundButton_buttonTint));
			}

			if (typedArray.hasValue(StyleableAttrs.CompoundButton_buttonTintMode)) {
				CompoundButtonTints.setButtonTintMode(
						button,
						TintModeParser.parseTintMode(
								typedArray.getInt(StyleableAttrs.CompoundButton_buttonTintMode, -1),
								null));
			}
		} finally {
			// Recycling in finally releases the array even when a drawable lookup throws; it must
			// not be read afterwards.
			ta.recycleAttributes();
		}
	}

	public final void applyButtonTint() {
		Drawable buttonDrawable = CompoundButtonDrawables.getButtonDrawable(button);

		if (buttonDrawable != null) {
			if (hasButtonTintList || hasButtonTintMode) {
				// Mutating first keeps the tint from reaching other drawables that share the same
				// constant state.
				buttonDrawable = buttonDrawable.mutate();

				if (hasButtonTintList) {
					DrawableTints.setTintList(buttonDrawable, buttonTintList);
				}
				if (hasButtonTintMode) {
					DrawableTints.setTintMode(buttonDrawable, buttonTintMode);
				}

				// The drawable (or one of its children) may not have been
				// stateful before applying the tint, so let's try again.
				if (buttonDrawable.isStateful()) {
					buttonDrawable.setState(button.getDrawableState());
				}

				button.setButtonDrawable(buttonDrawable);
			}
		}
	}

}
