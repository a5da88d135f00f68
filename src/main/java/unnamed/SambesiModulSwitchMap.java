/*
 * Builds, once at class initialisation, a table from each ESambesiModul ordinal to a case number
 * from 1 to 11, so a switch can test fixed numbers instead of ordinals that shift when constants
 * are reordered. Slots for constants not named here keep 0, which matches none of those cases.
 */
package unnamed;

import ch.zenvovan.model.enums.ESambesiModul;

// Maps ESambesiModul ordinals to switch case numbers; constants missing at runtime are skipped.
public abstract class SambesiModulSwitchMap
{
	/**
	 * The array has one slot per enum constant present when this class initialises; if
	 * ModulCockpit had ordinal 5, for example, slot 5 would hold 3.
	 */
	public static final int[] $SwitchMap$ch$zenvovan$model$enums$ESambesiModul = new int[ESambesiModul.values().length];
	
	static
	{
		// Each lookup sits in its own try block, so a NoSuchFieldError for one constant leaves
		// only that slot at 0 and the later assignments still run.
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulInstandhaltung.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulPendenzen.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulCockpit.ordinal()] = 3;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulDokumente.ordinal()] = 4;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulErsatzteile.ordinal()] = 5;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulBetriebsbuch.ordinal()] = 6;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulEreignisliste.ordinal()] = 7;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulGis.ordinal()] = 8;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulVerwaltung.ordinal()] = 9;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulProzessbeschreibungen.ordinal()] = 10;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			$SwitchMap$ch$zenvovan$model$enums$ESambesiModul[ESambesiModul.ModulPistenRettungsdienst.ordinal()] = 11;
		}
		catch (NoSuchFieldError e)
		{
		}
	}
}
