package com.esri.arcgisruntime.internal.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class NumberFormatUtil {
  private static String formatDouble(double resultDouble,
      int significantDigits, boolean groupingUsed) {
    NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
    // Grouping is off here because the output is parsed back by BigDecimal, which rejects
    // separators.
    numberFormat.setGroupingUsed(false);
    String result;
    int digitsAfterDecimal = 0;

    if (significantDigits > 0) {
      // Formats in scientific notation, e.g. 1234.5 with 2 digits gives "1.2E3", which BigDecimal
      // turns into "1200".
      applySignificantDigits(numberFormat, significantDigits);
      String resultInDoubleFormat = numberFormat.format(resultDouble);
      BigDecimal bd = new BigDecimal(resultInDoubleFormat);
      result = bd.toPlainString();
      //The pattern produces scientific notation, so the value is turned into plain notation here.
      //Grouping is applied afterwards by formatting the plain value again,
      //for which the decimals are counted first.
      String[] tokens = result.split("\\.", 2);
      // Fraction length is kept so the locale formatter prints exactly those digits, e.g.
      // "0.00123" keeps 5.
      if (tokens.length == 2){
        digitsAfterDecimal = tokens[1].length();
      }

    } else {

      // Zero or negative significant digits round to a whole number.
      numberFormat.setMaximumFractionDigits(0);
      numberFormat.setMinimumFractionDigits(0);
      result = numberFormat.format(resultDouble);
    }

    // Uses the default locale, unlike the ENGLISH formatter above, so separators match the user's
    // locale.
    NumberFormat formatter = NumberFormat.getInstance();
    formatter.setMinimumFractionDigits(digitsAfterDecimal);
    formatter.setMaximumFractionDigits(digitsAfterDecimal);
    formatter.setGroupingUsed(groupingUsed);
    return removeNegativeZero(formatter.format(Double.valueOf(result)));
  }

  /**
   * Checks if a value is an instance of {@code Number} or is a valid double string that can be parsed
   * @param value to be checked
   * @return true if the value can be treated as a number
   */
  public static boolean isNumeric(Object value) {
    if (value instanceof Number) {
      return true;
    } else if (value instanceof String) {
      try {
        Double.parseDouble(value.toString());
        return true;
      } catch (NumberFormatException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * Verifies if two values match at a set precision
   * @param v1        value 1
   * @param v2        value 2
   * @param precision precision for values to match
   * @return true if the two values match at the precision
   */
  public static boolean isWithinTolerance(double v1, double v2, double precision) {
    // NaN never equals NaN, so two NaN values are matched explicitly.
    return Double.isNaN(v1) && Double.isNaN(v2) || Math.abs(v1 - v2) <= precision;
  }

  /**
   * Formats a {@code double} into a string using the given parameters.
   *
   * A significant digit has the following characteristics:
   * <ul>
   *     <li> 1, 2, 3, 4, 5, 6, 7, 8, 9 are always significant digits</li>
   *     <li> 0 are significant if they are between non-0 digits or after a decimal point and another non-0 digit</li>
   * </ul>
   *
   * @param value number to be formatted
   * @param significantDigits number of significant digits of the formatted value, or of fraction digits if
   * {@code halfUp} is set
   * @param halfUp use RoundingMode.HALF_UP when formatting
   * @param groupingUsed use locale grouping when formatting
   * @return string representing the formatted number
   */
  public static String formatNumber(double value, int significantDigits, boolean halfUp, boolean groupingUsed) {
    // Infinite and NaN values are returned as Java text, e.g. "Infinity", bypassing locale
    // formatting.
    if (Double.isInfinite(value) || Double.isNaN(value)) {
      return String.valueOf(value);
    } else if (halfUp) {
      NumberFormat numberFormat = NumberFormat.getInstance();
      numberFormat.setRoundingMode(RoundingMode.HALF_UP);
      numberFormat.setMaximumFractionDigits(significantDigits);
      numberFormat.setMinimumFractionDigits(significantDigits);
      numberFormat.setGroupingUsed(groupingUsed);
      // BigDecimal keeps the exact binary value, so HALF_UP applies to the true digits rather than
      // a printed approximation.
      BigDecimal bd = new BigDecimal(value);
      return removeNegativeZero(numberFormat.format(bd));
    } else {
      return formatDouble(value, significantDigits, groupingUsed);
    }
  }

  /**
   * Converts {@code Number} or {@code String} value to a {@code double}.
   *
   * @param value the {@code Object} to convert to a {@code double}
   * @return the value represented as a {@code double}
   */
  public static double toDouble(Object value) {
    if (value instanceof Number) {
      return ((Number)value).doubleValue();
    } else if (value instanceof String) {
      return Double.parseDouble((String)value);
    } else {
      // Any value that is neither a Number nor a String, including null, becomes 0.0.
      return 0.0;
    }
  }

  private static void applySignificantDigits(NumberFormat numberFormat, int significantDigits) {
    // Use 1 integer digit for building pattern and number format syntax.
    numberFormat.setMaximumIntegerDigits(1);
    numberFormat.setMinimumIntegerDigits(1);
    if (numberFormat instanceof DecimalFormat) {
      // One integer digit plus significantDigits-1 optional fraction digits, e.g. 3 gives
      // "#.##E0".
      String decimalPlaces = StringUtils.repeat("#", significantDigits-1);
      DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
      // Set the pattern to use exponential notation.
      decimalFormat.applyPattern("#." + decimalPlaces + "E0");
    }
  }

  private static String removeNegativeZero(String str) {
    // Rounding a small negative value can give "-0", which is shown as "0".
    return (str.equals("-0") ? "0" : str);
  }
}
