/*
 * Holds one area entry as an id, a label and a type code, all set by the constructor and then only
 * read.
 */
package ch.zenvovan.model.helper;

public class TeilgebietItem
{
    /**
     * The possible type codes, 1 to 3; the constructor stores any int without checking it against
     * them.
     */
    public static final int TeilgebietTypAlleAnlagen = 1;
    public static final int TeilgebietTypTeilgebiet = 2;
    public static final int TeilgebietTypAktuelleAnlage = 3;
    private int teilgebietID;
    private String teilgebietBezeichnung;
    private int teilgebietTyp;

    public TeilgebietItem(int teilgebietID, String teilgebietBezeichnung, int teilgebietTyp)
    {
        this.teilgebietID = teilgebietID;
        this.teilgebietBezeichnung = teilgebietBezeichnung;
        this.teilgebietTyp = teilgebietTyp;
    }

    public final String getTeilgebietBezeichnung()
    {
        return this.teilgebietBezeichnung;
    }

    public final int getTeilgebietID()
    {
        return this.teilgebietID;
    }

    public final int getTeilgebietTyp()
    {
        return this.teilgebietTyp;
    }
}
