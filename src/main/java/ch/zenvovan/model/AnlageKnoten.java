/*
 * Represents one node of an installation tree, read from JSON by Gson through @SerializedName keys
 * and passed between Android components as a Parcelable. The int constants give the values meant
 * for anlageknotentyp (1 to 4) and komponentenTyp (1 to 12), but no setter enforces them.
 * writeToParcel produces the stream, and CREATOR rebuilds the object through the Parcel
 * constructor. Both must handle the same fields in the same order. getDisplayName builds the text
 * for a node from bezeichnung and one of two computed numbering strings.
 */
package ch.zenvovan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnlageKnoten implements Parcelable {

	/**
	 * Values for anlageknotentyp, numbered 1 to 4; nothing here checks that the stored value is
	 * one of them.
	 */
	public final static int AnlageKnotenTypAnlage = 1;
	public final static int AnlageKnotenTypAnlagenteil = 2;
	public final static int AnlageKnotenTypKomponentengruppe = 3;
	public final static int AnlageKnotenTypKomponente = 4;
	
	/**
	 * Values for komponentenTyp, numbered 1 to 12; the field default 0 matches none of them.
	 */
	public final static int AnlageKomponentenTypStandard = 1;
	public final static int AnlageKomponentenTypPisteRot = 2;
	public final static int AnlageKomponentenTypPisteBlau = 3;
	public final static int AnlageKomponentenTypPisteSchwarz = 4;
	public final static int AnlageKomponentenTypPisteGelb = 5;
	public final static int AnlageKomponentenTypSnowpark = 6;
	public final static int AnlageKomponentenTypWanderweg = 7;
	public final static int AnlageKomponentenTypSchlittelweg = 8;
	public final static int AnlageKomponentenTypPisteGruen = 9;
	public final static int AnlageKomponentenTypSchneeschuhtrail = 10;
	public final static int AnlageKomponentenTypLanglauf = 11;
	public final static int AnlageKomponentenTypSkiroute = 12;
	
	/**
	 * Key from AnlageKnoten_ID, distinct from the local id further down.
	 */
	@SerializedName("AnlageKnoten_ID")
	private int id_anlageknoten_sambesi = 0;
	
	@SerializedName("AnlageKnotenTyp_ID")
	private int anlageknotentyp = 0;
	
	@SerializedName("KomponentenTyp_ID")
	private int komponentenTyp = 0;
	
	/**
	 * Boxed and initially null. It is parcelled with writeValue and readValue, so null survives
	 * the round trip, which a plain writeInt could not carry.
	 */
	@SerializedName("KnotenNummer")
	private Integer knotenNummer = null;
	
	@SerializedName("Bezeichnung")
	private String bezeichnung = "";
	
    @SerializedName("AnlageKuerzel")
	private String anlagekuerzel = "";	
    
    /**
     * CalculatedKnotenNummer and CalculatedAKSCode arrive from the JSON as ready-made strings;
     * getDisplayName picks one of them as the prefix.
     */
    @SerializedName("CalculatedKnotenNummer")
	private String calculatedKnotenNummer = "";
    
    @SerializedName("CalculatedAKSCode")
	private String calculatedAKSCode = "";
    
    @SerializedName("Notiz")
	private String notiz = "";
    
    /**
     * Boxed like knotenNummer, starts as null, and is parcelled with writeValue for the same
     * reason.
     */
    @SerializedName("Parent_ID")
	private Integer parentID = null;
    
    @SerializedName("RootAnlageID")
	private int rootAnlageID = 0;
    
    @SerializedName("NfcTag")
	private String nfcTag = "";

	private long id;

	private int sync = 0;
	private int syncOK = 0;
	
	private String erfasstVon = "";
	
	@SerializedName("NfcTagBezeichnung")
	private String nfcTagBezeichnung = "";

	/**
	 * Long value, 0 by default, copied unchanged through JSON and parcel.
	 */
	@SerializedName("NfcTagBeschriebenAm")
	private long nfcTagBeschriebenAm = 0;

	@SerializedName("NfcTagBeschriebenVon")
	private String nfcTagBeschriebenVon = "";

	@SerializedName("SortKnotenNummer")
	private String sortKnotenNummer = "";
	

	/**
	 * Starts as an empty list. It is written to the parcel as a single value, so its elements must
	 * be a type Parcel.writeValue accepts, or writing throws.
	 */
	@SerializedName("Attribute")
	private List<AnlageKnotenAttribut> attribute = new ArrayList<AnlageKnotenAttribut>(); 

	
	public final void setSyncOK(int value) {
		syncOK = value;
	}
	
	public final void setSync(int value) {
		sync = value;
	}
	
	public final void setErfasstVon(String value) {
		erfasstVon = value;
	}
	
	public final void setIdAnlageknotenSambesi(int id_anlageknoten_sambesi) {
		this.id_anlageknoten_sambesi = id_anlageknoten_sambesi;
	}

	public final void setAnlageknotentyp(int anlageknotentyp) {
		this.anlageknotentyp = anlageknotentyp;
	}

	public final void setKomponentenTyp(int komponentenTyp) {
		this.komponentenTyp = komponentenTyp;
	}

	public final void setKnotenNummer(Integer knotenNummer) {
		this.knotenNummer = knotenNummer;
	}

	public final void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public final void setAnlagekuerzel(String anlagekuerzel) {
		this.anlagekuerzel = anlagekuerzel;
	}

	public final void setCalculatedKnotenNummer(String calculatedKnotenNummer) {
		this.calculatedKnotenNummer = calculatedKnotenNummer;
	}

	public final void setCalculatedAKSCode(String calculatedAKSCode) {
		this.calculatedAKSCode = calculatedAKSCode;
	}

	public final void setNotiz(String notiz) {
		this.notiz = notiz;
	}

	public final void setParentID(Integer parentID) {
		this.parentID = parentID;
	}

	public final void setRootAnlageID(int rootAnlageID) {
		this.rootAnlageID = rootAnlageID;
	}

	public final void setNfcTag(String nfcTag) {
		this.nfcTag = nfcTag;
	}

    public final void setId(long id_) {
        this.id = id_;
    }

    public final void setNfcTagBezeichnung(String nfcTagBezeichnung) {
    	this.nfcTagBezeichnung = nfcTagBezeichnung;
    }

    public final void setNfcTagBeschriebenAm(long l) {
        this.nfcTagBeschriebenAm = l;
    }
    
    public final void setNfcTagBeschriebenVon(String nfcTagBeschriebenVon) {
    	this.nfcTagBeschriebenVon = nfcTagBeschriebenVon;
    }

    public final void setSortKnotenNummer(String sortKnotenNummer) {
    	this.sortKnotenNummer = sortKnotenNummer;
    }
    
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Kept beside the Parcel constructor. Gson uses a no-argument constructor when one exists, so
     * the field initializers apply to keys absent from the JSON.
     */
    public AnlageKnoten() {

    }
    
    public final String getNotiz() {
    	return notiz;
    }
    
    public final Integer getParentID() {
    	return parentID;
    }
    
    public final int getRootAnlageID() {
    	return rootAnlageID;
    }
 
    /**
     * With showKnotenNummer true it prefixes a non-empty calculatedAKSCode; with false it prefixes
     * a non-empty calculatedKnotenNummer; otherwise it returns bezeichnung alone, with no fallback
     * between the two codes. Example: AKS code A1, number 3.2 and bezeichnung Pumpe give A1 Pumpe
     * for true and 3.2 Pumpe for false. With an empty AKS code, true gives just Pumpe.
     */
    public final String getDisplayName(boolean showKnotenNummer) {
    	if (showKnotenNummer && (calculatedAKSCode != null && calculatedAKSCode.length() > 0)) {
    		return calculatedAKSCode + " " + bezeichnung;
    	}
    	else {
    		if (!showKnotenNummer && (calculatedKnotenNummer != null && calculatedKnotenNummer.length() > 0)) {
         		return calculatedKnotenNummer + " " + bezeichnung;
        	}
    	}
    	return bezeichnung;
    }
    
    
   public final String getSortKnotenNummer() {
	   return sortKnotenNummer;
   }
   	
   public final int getSync() {
   		return sync;
   }
   	
   public final int getSyncOK() {
   		return syncOK;
   }
   
   public final String getErfasstVon() {
   		return erfasstVon;
   }
   
   public final Integer getKnotenNummer() {
	   return knotenNummer;
   }
   
   public final String getBezeichnung() {
	   return bezeichnung;
   }
   
   public final String getCalculatedKnotenNummer() {
	   return calculatedKnotenNummer;
   }
   
   public final String getCalculatedAKSCode() {
	   return calculatedAKSCode;
   }
   
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two makes every later value come from the wrong
     * position.
     */
    public AnlageKnoten(Parcel parcel) {
        id = parcel.readLong();
        id_anlageknoten_sambesi = parcel.readInt();
        anlageknotentyp = parcel.readInt();
        komponentenTyp = parcel.readInt();
        knotenNummer = (Integer)parcel.readValue(getClass().getClassLoader());
        bezeichnung = parcel.readString();
        anlagekuerzel = parcel.readString();
        calculatedKnotenNummer = parcel.readString();
        calculatedAKSCode = parcel.readString();
        notiz = parcel.readString();
        parentID = (Integer)parcel.readValue(getClass().getClassLoader());
        rootAnlageID = parcel.readInt();
        nfcTag = parcel.readString();
    	sync = parcel.readInt();
    	syncOK = parcel.readInt();
    	erfasstVon = parcel.readString();
    	nfcTagBezeichnung = parcel.readString();
    	nfcTagBeschriebenAm = parcel.readLong();
    	nfcTagBeschriebenVon = parcel.readString();
    	sortKnotenNummer = parcel.readString();
    	// The cast relies on writeToParcel having written attribute with writeValue, which
    	// Parcel.readValue returns as an ArrayList.
    	attribute = (ArrayList<AnlageKnotenAttribut>)parcel.readValue(getClass().getClassLoader());

    }

    /**
     * The flags argument is ignored and every field is written. The nullable Integers go through
     * writeValue so their null survives.
     */
    @Override
    public final void writeToParcel(Parcel out, int arg1) {
    	
        out.writeLong(id);
        out.writeInt(id_anlageknoten_sambesi);
        out.writeInt(anlageknotentyp);
        out.writeInt(komponentenTyp);
        out.writeValue(knotenNummer);
        
    	
    	out.writeString(bezeichnung);
    	out.writeString(anlagekuerzel);
    	out.writeString(calculatedKnotenNummer);
    	out.writeString(calculatedAKSCode);
    	out.writeString(notiz);
    	out.writeValue(parentID);
    	out.writeInt(rootAnlageID);
    	out.writeString(nfcTag);
    	out.writeInt(sync);
    	out.writeInt(syncOK);
    	
    	out.writeString(erfasstVon);    	
    	
    	out.writeString(nfcTagBezeichnung);
    	out.writeLong(nfcTagBeschriebenAm);
    	out.writeString(nfcTagBeschriebenVon);
    	out.writeString(sortKnotenNummer);
    	out.writeValue(attribute);
    	
    }

    /**
     * Android's unparcelling looks up this static field by name to rebuild AnlageKnoten instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<AnlageKnoten> CREATOR
            = new Parcelable.Creator<AnlageKnoten>() {
        @Override
        public AnlageKnoten createFromParcel(Parcel in) {
            return new AnlageKnoten(in);
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        @Override
        public AnlageKnoten[] newArray(int size) {
            return new AnlageKnoten[size];
        }
    };

	public final int getAnlageknotentyp() {
		return anlageknotentyp;
	}

	public final int getKomponentenTyp() {
		return komponentenTyp;
	}

	public final String getAnlagekuerzel() {
		return anlagekuerzel;
	}

	public final String getNfcTag() {
		return nfcTag;
	}

	public final int getIdAnlageknotenSambesi() {
		return id_anlageknoten_sambesi;
	}

	public final String getNfcTagBezeichnung() {
		return nfcTagBezeichnung;
	}

	public final long getNfcTagBeschriebenAm() {
		return nfcTagBeschriebenAm;
	}

	public final String getNfcTagBeschriebenVon() {
		return nfcTagBeschriebenVon;
	}
	
	/**
	 * Returns the stored list as a raw List. After unparcelling it is the ArrayList read back, and
	 * changes made by callers affect this node.
	 */
	public final List getAttribute() {
		return attribute;
	}
	
}
