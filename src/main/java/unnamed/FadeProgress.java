/*
 * Turns a timestamp into a fade progress value in two phases, computed only by getProgress from
 * the start, duration and hold fields.
 */
package unnamed;

public final class FadeProgress {

    public long endTime;

    public float endAlpha;

    public long startTime;

    public float startAlpha;

    public int duration;

    public int loopCount;

    public long holdStart;

    public float holdAlpha;

    public int holdDuration;

    /**
     * Before startTime the result is 0. Until holdStart, or always if holdStart is negative, it
     * rises linearly to 0.5 over duration; for example, startTime 1000, duration 400 and time 1200
     * give 0.5 × 0.5 = 0.25. From holdStart on it is holdAlpha times the elapsed fraction of
     * holdDuration, plus 1 − holdAlpha; with holdAlpha 0.5 at the halfway point that gives 0.75.
     */
    public final float getProgress(long time) {
        long startTime = this.startTime;
        if (time < startTime) {
            return 0.0f;
        }
        long holdStart = this.holdStart;
        float holdAlpha = this.holdAlpha;
        if (holdStart < 0 || time < holdStart) {
            return RangeUtils.clamp(((float) (time - startTime)) / this.duration, 0.0f, 1.0f) * 0.5f;
        }
        int holdDuration = this.holdDuration;
        return (RangeUtils.clamp(((float) (time - holdStart)) / holdDuration, 0.0f, 1.0f) * holdAlpha) + (1.0f - holdAlpha);
    }
}
