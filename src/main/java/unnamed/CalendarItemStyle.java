/*
 * Builds and applies the look of one calendar item from a style resource. createFromStyle reads
 * insets, fill, text and stroke colors, stroke width and a shape from the MaterialCalendarItem
 * attributes, then hands them to the constructor, which checks the insets and keeps the values.
 * applyStyle turns those values into a TextView background: a shaped fill under a ripple tinted
 * from the text color, all inset by the stored margins. Every field is final, so one style can be
 * applied to many views.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

public final class CalendarItemStyle {

	// insets applied around the item background
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeModel shapeAppearance;

    public CalendarItemStyle(
        ColorStateList fillColor,
        ColorStateList textColor,
        ColorStateList strokeColor,
        int strokeWidth,
        ShapeModel shapeAppearance,
        Rect insets) {
      // Each inset side must be zero or more, and the checks run before any field is set.
      ArgChecks.checkNonNegative(insets.left);
      ArgChecks.checkNonNegative(insets.top);
      ArgChecks.checkNonNegative(insets.right);
      ArgChecks.checkNonNegative(insets.bottom);
      this.insets = insets;
      this.textColor = textColor;
      this.fillColor = fillColor;
      this.strokeColor = strokeColor;
      this.strokeWidth = strokeWidth;
      this.shapeAppearance = shapeAppearance;
    }

    public static CalendarItemStyle createFromStyle(Context context, int styleResId) {
      // A zero id would make obtainStyledAttributes read from no style, so it is rejected up
      // front.
      ArgChecks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
      TypedArray attributes = context.obtainStyledAttributes(styleResId, MaterialStyleables.MaterialCalendarItem);

      // Missing inset attributes default to 0 pixels, and getDimensionPixelOffset truncates
      // fractional pixels.
      int calSide1 = attributes.getDimensionPixelOffset(MaterialStyleables.MaterialCalendarItem_android_insetLeft, 0);
      int calSide2 = attributes.getDimensionPixelOffset(MaterialStyleables.MaterialCalendarItem_android_insetTop, 0);
      int calSide3 = attributes.getDimensionPixelOffset(MaterialStyleables.MaterialCalendarItem_android_insetRight, 0);
      int calSide4 = attributes.getDimensionPixelOffset(MaterialStyleables.MaterialCalendarItem_android_insetBottom, 0);
      Rect insets = new Rect(calSide1,calSide2,calSide3,calSide4);
      
      ColorStateList fillColor = BitmapLoader.getColorStateList(context, attributes, MaterialStyleables.MaterialCalendarItem_itemFillColor);
      ColorStateList textColor = BitmapLoader.getColorStateList(context, attributes, MaterialStyleables.MaterialCalendarItem_itemTextColor);
      ColorStateList strokeColor = BitmapLoader.getColorStateList(context, attributes, MaterialStyleables.MaterialCalendarItem_itemStrokeColor);

      // getDimensionPixelSize rounds, and a non-zero width never ends up as 0 pixels.
      int strokeWidth = attributes.getDimensionPixelSize(MaterialStyleables.MaterialCalendarItem_itemStrokeWidth, 0);
      // An unset shape appearance or overlay reads as resource id 0 and is passed on as such.
      ShapeModel shapeAppearance = ShapeModel.fromStyle(context, attributes.getResourceId(MaterialStyleables.MaterialCalendarItem_itemShapeAppearance, 0), attributes.getResourceId(MaterialStyleables.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
      // The TypedArray is recycled only after the last attribute read, because it must not be read
      // once recycled.
      attributes.recycle();

      return new CalendarItemStyle(
          fillColor,
          textColor,
          strokeColor,
          strokeWidth,
          shapeAppearance,
          insets);
    }

    public final void applyStyle(TextView textView) {
    	
      ScaleProvider fillDrawable = new ScaleProvider();
      // The second drawable carries only the shape and serves as the ripple mask, so the ripple is
      // clipped to the item outline.
      ScaleProvider strokeDrawable = new ScaleProvider();
      fillDrawable.setShapeAppearanceModel(shapeAppearance);
      strokeDrawable.setShapeAppearanceModel(shapeAppearance);

      fillDrawable.setFillColor(fillColor);
      fillDrawable.setStrokeWidth(strokeWidth);
      fillDrawable.setStrokeColor(strokeColor);

      // ColorStateList.withAlpha makes the alpha from the textColorList replaced by 30, keeps rgb
      ColorStateList rippleColor = textColor.withAlpha(30);

      // Alpha 30 of 255 is roughly 12 percent opacity, and textColor must be non-null for
      // withAlpha. The fill drawable is the ripple content and the strokeless one its mask.
      RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, fillDrawable, strokeDrawable);
      InsetDrawable insetDrawable = new InsetDrawable(rippleDrawable, insets.left, insets.top, insets.right, insets.bottom);

      textView.setTextColor(textColor);
      textView.setBackground(insetDrawable);
    }
}
