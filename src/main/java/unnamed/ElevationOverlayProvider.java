package unnamed;

import android.content.Context;
import android.graphics.Color;

/** A utility class that determines if it is needed and how to apply elevation overlays. */
public final class ElevationOverlayProvider {
  /**
   * Rounds 5.1 to 5, an alpha of about 2% out of 255.
   */
  public static final int OVERLAY_ACCENT_COLOR_ALPHA =
      (int) Math.round(5.1000000000000005);

  public final boolean enabled;
  public final int elevationOverlayColor;
  public final int elevationOverlayAccentColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    boolean enabled = PermissionCompat.resolveBoolean(context, ThemeAttrs.elevationOverlayEnabled, false);
    int elevationOverlayColor = StringUtils.resolveColor(context, ThemeAttrs.elevationOverlayColor, 0);
    int elevationOverlayAccentColor = StringUtils.resolveColor(context, ThemeAttrs.elevationOverlayAccentColor, 0);
    int surfaceColor = StringUtils.resolveColor(context, ThemeAttrs.colorSurface, 0);
    float displayDensity = context.getResources().getDisplayMetrics().density;
    this.enabled = enabled;
    this.elevationOverlayColor = elevationOverlayColor;
    this.elevationOverlayAccentColor = elevationOverlayAccentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  /**
   * If enabled, and if {@code backgroundColor} is the {@code surfaceColor}, then this color will be
   * composited with an overlay color under certain elevation, if needed.
   *
   * <p>If not enabled or if it is not the same as {@code surfaceColor}, the {@code
   * backgroundColor} will be returned as is.
   */
  public final int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
    // Only an opaque match with the theme surface color gets tinted; the incoming alpha is ignored
    // in the comparison and restored at the end.
    if (enabled
        && ColorBlending.setAlphaComponent(backgroundColor, 255) == surfaceColor) {
      float overlayAlphaFraction;
      // A zero or negative density or elevation gives no overlay and also avoids log1p of a
      // negative ratio.
      if (!(displayDensity <= 0) && !(elevation <= 0)) {
        final float dp = (float) Math.log1p(elevation / displayDensity);
        // Example: elevation 8 at density 2 gives log1p(4) ≈ 1.609, so 4.5 × 1.609 + 2 ≈ 9.24,
        // which is an alpha fraction of about 0.092.
        final float alphaValue = 4.5f * dp + 2.0f;
        // Capped at 1 so the overlay never goes past fully opaque.
        overlayAlphaFraction = Math.min(alphaValue / 100f, 1f);
      } else {
        overlayAlphaFraction = 0f;
      }
      int backgroundAlpha = Color.alpha(backgroundColor);
      int compositeBaseColor = ColorBlending.setAlphaComponent(backgroundColor, 255);
      int elevationOverlayAlpha =
          StringUtils.layer(compositeBaseColor, overlayAlphaFraction, elevationOverlayColor);
      // The accent tint is only added when some overlay is applied and an accent color is set.
      if (overlayAlphaFraction > 0 && elevationOverlayAccentColor != Color.TRANSPARENT) {
        int elevationOverlayAccentAlpha =
            ColorBlending.setAlphaComponent(elevationOverlayAccentColor, OVERLAY_ACCENT_COLOR_ALPHA);
        elevationOverlayAlpha = ColorBlending.compositeColors(elevationOverlayAccentAlpha, elevationOverlayAlpha);
      }
      // The composite is built opaque and then given back the caller's original alpha.
      return ColorBlending.setAlphaComponent(elevationOverlayAlpha, backgroundAlpha);
    }
    return backgroundColor;
  }
}
