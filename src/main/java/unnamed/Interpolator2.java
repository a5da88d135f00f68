package unnamed;

/**
 * The app's static from a class the shrinker had merged with library code: the NFC tag text as
 * it is handed on to the task overview.
 */
public final class Interpolator2 {

    private Interpolator2() {
    }

    /** The tag text without surrounding white space and without the "#AK…#" the app's tag write puts around it; "" for none. */
    public static String normalize(String tag) {
        // Only a text that starts with "#AK" and ends with "#" after trimming is unwrapped: "
        // #AK12# " gives "12". Text with a line break stays as it is.
        return tag == null ? "" : tag.trim().replaceFirst("^#AK(.*)#$", "$1");
    }
}
