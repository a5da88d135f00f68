/*
 * Adds the selected insets onto the padding held in params, writes that padding to the view and
 * only then calls the wrapped callback. The callback therefore receives params already changed in
 * place. The insets object is returned as it was received.
 */
package unnamed;

import android.view.View;

/**
 * A {@link WindowInsetsListener} which adds the window insets to the relative
 * padding of a view and then passes them on to another callback.
 */
public final class InsetsPaddingListener implements WindowInsetsListener
{
    public final boolean applyTop;
    public final boolean applyStart;
    public final boolean applyEnd;
    public final InsetsCallback listener;

    public InsetsPaddingListener(boolean applyTop, boolean applyStart, boolean applyEnd, InsetsCallback listener)
    {
        this.applyTop = applyTop;
        this.applyStart = applyStart;
        this.applyEnd = applyEnd;
        this.listener = listener;
    }

    @Override public gf2 onApplyWindowInsets(View v, gf2 insets, InsetsParams params)
    {
        if (applyTop) { params.bottom += insets.a(); }

        // In right-to-left layouts the sides swap: with applyStart set and b() equal to 24,
        // params.end grows by 24 instead of params.start.
        final boolean isRtl = ActionBarCompat.isLayoutRtl(v);

        if (applyStart)
        {
            if (isRtl)
                params.end += insets.b();
            else
                params.start += insets.b();
        }

        if (applyEnd)
        {
            if (isRtl)
                params.start += insets.c();
            else
                params.end += insets.c();
        }

        v.setPaddingRelative(params.start, params.top, params.end, params.bottom);

        listener.onApplyWindowInsets(v, insets, params);

        return insets;
    }
}
