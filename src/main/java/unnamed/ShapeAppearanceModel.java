/*
 * Describes a shape by four corner treatments, four corner sizes and four edges, and builds
 * ShapeAppearanceBuilder instances from theme styles or view attributes. Reading a style falls
 * back step by step: first the per-corner attribute, then the shared corner attribute, then the
 * caller's default. A model can be turned back into a builder, used to derive a copy with mapped
 * corner sizes, or checked for whether it draws a circle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel {

    public static final PercentCornerSize HALF_SIZE_CORNER = new PercentCornerSize(0.5f);
    /**
     * hasRoundedCorners tests each of these four for RoundedCornerTreatment.
     */
    public ActionBarCompat topLeftCorner;
    public ActionBarCompat topRightCorner;
    public ActionBarCompat bottomRightCorner;
    public ActionBarCompat bottomLeftCorner;
    /**
     * Each size is resolved against drawing bounds through getCornerSize.
     */
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;
    /**
     * isCircle accepts these edges only when each is exactly RenderableShape, not a subclass.
     */
    public RenderableShape topEdge;
    public RenderableShape rightEdge;
    public RenderableShape bottomEdge;
    public RenderableShape leftEdge;

    /**
     * Rounded treatments with zero absolute size: the family is rounded, but no radius is set yet.
     */
    public ShapeAppearanceModel() {
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftSize = new AbsoluteCornerSize(0.0f);
        topRightSize = new AbsoluteCornerSize(0.0f);
        bottomRightSize = new AbsoluteCornerSize(0.0f);
        bottomLeftSize = new AbsoluteCornerSize(0.0f);
        topEdge = new RenderableShape();
        rightEdge = new RenderableShape();
        bottomEdge = new RenderableShape();
        leftEdge = new RenderableShape();
    }

    /** Returns a shape appearance builder that has been set with attributes from the provided
     * {@code defaultStyle}, and {@code customStyle} if {@code customStyle} isn't {@code 0}. */
    public static ShapeAppearanceBuilder fromStyle(Context context, int defaultStyle, int customStyle) {
        return fromStyleWithDefault(context, defaultStyle, customStyle, new AbsoluteCornerSize(0.0f));
    }

    /** Returns a shape appearance builder that has been set with attributes from the provided {@code
     * defaultStyle}, {@code customStyle} if {@code customStyle} isn't {@code 0}, and {@code
     * defaultCornerSize}. */
    public static ShapeAppearanceBuilder fromStyleWithDefault(
            Context context, int defaultStyle, int customStyle, CornerSize defaultCornerSize) {
        // The default style forms the base theme, and applying customStyle with force true lets it
        // override any attribute both styles set.
        Context styledContext = new ContextThemeWrapper(context, defaultStyle);
        if (customStyle != 0) {
            styledContext.getTheme().applyStyle(customStyle, true /* force */);
        }

        TypedArray a = styledContext.obtainStyledAttributes(Styleable.ShapeAppearance);
        try {
            // A missing per-corner family falls back to cornerFamily, which itself falls back to
            // 0; with cornerFamily 1 and no cornerFamilyTopLeft, the top-left corner gets 1.
            int cornerFamily = a.getInt(Styleable.ShapeAppearance_cornerFamily, 0);
            int cornerFamilyTopLeft = a.getInt(Styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
            int cornerFamilyTopRight =
                    a.getInt(Styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
            int cornerFamilyBottomRight =
                    a.getInt(Styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
            int cornerFamilyBottomLeft =
                    a.getInt(Styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);

            // Sizes follow the same chain: per-corner size, then cornerSize, then
            // defaultCornerSize.
            CornerSize cornerSize =
                    readCornerSize(a, Styleable.ShapeAppearance_cornerSize, defaultCornerSize);
            CornerSize cornerSizeTopLeft =
                    readCornerSize(a, Styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerSize cornerSizeTopRight =
                    readCornerSize(a, Styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerSize cornerSizeBottomRight =
                    readCornerSize(a, Styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerSize cornerSizeBottomLeft =
                    readCornerSize(a, Styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

            // Only corner treatments and sizes are set here; edges keep whatever the builder
            // starts with.
            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            builder.topLeftCorner = MathUtils.cornerTreatmentFor(cornerFamilyTopLeft);
            builder.topLeftSize = cornerSizeTopLeft;
            builder.topRightCorner = MathUtils.cornerTreatmentFor(cornerFamilyTopRight);
            builder.topRightSize = cornerSizeTopRight;
            builder.bottomRightCorner = MathUtils.cornerTreatmentFor(cornerFamilyBottomRight);
            builder.bottomRightSize = cornerSizeBottomRight;
            builder.bottomLeftCorner = MathUtils.cornerTreatmentFor(cornerFamilyBottomLeft);
            builder.bottomLeftSize = cornerSizeBottomLeft;

            return builder;
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }
    }

    /** Returns a shape appearance builder that has been set with the shape appearance and overlay
     * styles read from {@code attrs}, {@code defStyleAttr}, {@code defStyleRes}, and {@code
     * defaultCornerSize}. */
    public static ShapeAppearanceBuilder fromAttributesWithDefault(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            CornerSize defaultCornerSize) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.MaterialShape, defStyleAttr, defStyleRes);

        // Both ids are 0 when unset; an overlay of 0 is skipped by the customStyle check in
        // fromStyleWithDefault.
        int shapeAppearanceResId = a.getResourceId(Styleable.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlayResId =
                a.getResourceId(Styleable.MaterialShape_shapeAppearanceOverlay, 0);
        // Recycled before delegating, since only the two ids are needed.
        a.recycle();

        return fromStyleWithDefault(
                context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    /**
     * Returns a shape appearance builder that has been set with the shape appearance and overlay
     * styles read from {@code attrs}, {@code defStyleAttr} and {@code defStyleRes}.
     */
    public static ShapeAppearanceBuilder fromAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return fromAttributesWithDefault(context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(0.0f));
    }

    public static CornerSize readCornerSize(
            TypedArray attributes, int index, CornerSize defaultValue) {
        // peekValue gives null for an attribute the theme does not set, which yields the default.
        TypedValue value = attributes.peekValue(index);
        if (value == null) return defaultValue;

        // A dimension becomes whole pixels for the current display, so 8dp at density 2 gives 16;
        // a fraction such as 50% becomes 0.5. Any other type falls back to the default.
        if (value.type == TypedValue.TYPE_DIMENSION)
            return new AbsoluteCornerSize(
                    TypedValue.complexToDimensionPixelSize(
                            value.data, attributes.getResources().getDisplayMetrics()));
        else if (value.type == TypedValue.TYPE_FRACTION)
            return new PercentCornerSize(value.getFraction(1.0f, 1.0f));

        return defaultValue;
    }

    public boolean hasRoundedCorners() {
        // All four corners must be rounded; one cut corner makes this false.
        return (topRightCorner instanceof RoundedCornerTreatment)
                && (topLeftCorner instanceof RoundedCornerTreatment)
                && (bottomRightCorner instanceof RoundedCornerTreatment)
                && (bottomLeftCorner instanceof RoundedCornerTreatment);
    }

    /** Determines whether this ShapeAppearanceModel can draw a circle with a given bounds. */
    public boolean isCircle(RectF bounds) {
        // getClass().equals rejects subclasses, unlike instanceof.
        boolean roundedEdges = leftEdge.getClass().equals(RenderableShape.class)
                        && rightEdge.getClass().equals(RenderableShape.class)
                        && topEdge.getClass().equals(RenderableShape.class)
                        && bottomEdge.getClass().equals(RenderableShape.class);

        // Only equality among the four resolved sizes is tested, exactly as floats. With 100 by
        // 100 bounds and every corner at 50, this passes.
        float topLeftCornerSize = topLeftSize.getCornerSize(bounds);
        boolean corners =
                (topRightSize.getCornerSize(bounds) == topLeftCornerSize)
                        && (bottomLeftSize.getCornerSize(bounds) == topLeftCornerSize)
                        && (bottomRightSize.getCornerSize(bounds) == topLeftCornerSize);

        return roundedEdges && corners && hasRoundedCorners();
    }

    public ShapeAppearanceBuilder toBuilder() {
        // Copies references, so the builder shares the corner, size and edge objects with this
        // model.
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftSize = topLeftSize;
        builder.topRightSize = topRightSize;
        builder.bottomRightSize = bottomRightSize;
        builder.bottomLeftSize = bottomLeftSize;
        builder.topEdge = topEdge;
        builder.rightEdge = rightEdge;
        builder.bottomEdge = bottomEdge;
        builder.leftEdge = leftEdge;
        return builder;
    }

    /** Returns an instance of ShapeAppearanceModel with transformed corner sizes. */
    public ShapeAppearanceModel withTransformedCornerSizes(CornerSizeMapper cornerSizeMapper) {
        ShapeAppearanceBuilder builder = toBuilder();
        // Only the four sizes are replaced; treatments and edges carry over from toBuilder.
        builder.topLeftSize = cornerSizeMapper.wrapInNegatedScale(topLeftSize);
        builder.topRightSize = cornerSizeMapper.wrapInNegatedScale(topRightSize);
        builder.bottomLeftSize = cornerSizeMapper.wrapInNegatedScale(bottomLeftSize);
        builder.bottomRightSize = cornerSizeMapper.wrapInNegatedScale(bottomRightSize);
        return builder.build();
    }

    @Override
    public String toString() {
        // Lists the sizes clockwise from top-left; treatments and edges are left out.
        return "[" + topLeftSize + ", " + topRightSize + ", " + bottomRightSize + ", " + bottomLeftSize + "]";
    }

    // Leaves all fields unset.
    public ShapeAppearanceModel(int unused) {
    }
}
