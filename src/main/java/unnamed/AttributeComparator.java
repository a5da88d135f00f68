package unnamed;

import ch.zenvovan.model.AnlageKnotenAttribut;

import java.util.Comparator;

/**
 * Order of an Anlageknoten's attributes: by sort number (attributes without one last), then by key and
 * value ignoring case.
 */
public final class AttributeComparator implements Comparator<AnlageKnotenAttribut> {
    @Override
    public int compare(AnlageKnotenAttribut a, AnlageKnotenAttribut b) {
        Integer sa = a.getSortNr();
        Integer sb = b.getSortNr();
        // Exactly one sort number is null: that attribute goes after the other.
        if (sa == null ^ sb == null) {
            return sa == null ? 1 : -1;
        }
        // Both null or equal falls through to key, then value.
        if (sa != null && !sa.equals(sb)) {
            return sa.compareTo(sb);
        }
        // Null keys and values compare as empty text, so they sort first.
        int byKey = String.CASE_INSENSITIVE_ORDER.compare(a.getKey() == null ? "" : a.getKey(), b.getKey() == null ? "" : b.getKey());
        if (byKey != 0) {
            return byKey;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(a.getWert() == null ? "" : a.getWert(), b.getWert() == null ? "" : b.getWert());
    }
}
