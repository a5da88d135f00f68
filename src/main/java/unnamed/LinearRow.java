/*
 * Holds one row of a linear system, variable = constant + sum of coefficient times variable, as
 * toString prints it, with the terms kept in a RowTable. The create methods fill a fresh row from
 * a comparison, and setKey solves the row for a chosen variable. substituteVariable and
 * updateFromRow eliminate a variable by its value or by another row's expression.
 * getPivotCandidate picks the next variable to enter. A row that loses all its terms sets done and
 * flags its solver as changed.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow {

    public ConfigValues variable = null;
    public float constant = 0;
    public final ArrayList variables = new ArrayList<>();
    public boolean done = false;
    public final RowTable table;

    public LinearRow(ItemSlots block) {
        this.table = new RowTable(this, block);
    }

    /**
     * Fetches solver.getVariable(idx) twice, giving the first result +1 and the second -1.
     */
    public final void addSingleError(Solver solver, int idx) {
        ConfigValues key = solver.getVariable(idx);
        table.addCoefficient(key, 1.0F);
        key = solver.getVariable(idx);
        table.addCoefficient(key, -1.0F);
    }

    /**
     * A negative val is made positive and flips all three signs, so the constant is never
     * negative. For example, val -5 gives constant 5 with key +1, key0 -1 and key1 -1. A val of 0
     * leaves the constant as it was.
     */
    public final void createRowGreaterThan(ConfigValues key, ConfigValues key0, ConfigValues key1, int val) {
        boolean b = false;
        if (val != 0) {
            if (val < 0) {
                val = -1 * val;
                b = true;
            }

            this.constant = (float)val;
        }
        if (!b) {
            this.table.addCoefficient(key, -1.0F);
            this.table.addCoefficient(key0, 1.0F);
            this.table.addCoefficient(key1, 1.0F);
        } else {
            this.table.addCoefficient(key, 1.0F);
            this.table.addCoefficient(key0, -1.0F);
            this.table.addCoefficient(key1, -1.0F);
        }
    }

    /**
     * Same as the greater-than form except for key1's sign: val 3 gives constant 3 with key -1,
     * key0 +1 and key1 -1.
     */
    public final void createRowLowerThan(ConfigValues key, ConfigValues key0, ConfigValues key1, int val) {
        boolean b = false;
        if (val != 0) {
            if (val < 0) {
                val = -1 * val;
                b = true;
            }

            this.constant = (float)val;
        }
        if (!b) {
            this.table.addCoefficient(key, -1.0F);
            this.table.addCoefficient(key0, 1.0F);
            this.table.addCoefficient(key1, -1.0F);
        } else {
            this.table.addCoefficient(key, 1.0F);
            this.table.addCoefficient(key0, -1.0F);
            this.table.addCoefficient(key1, 1.0F);
        }
    }

    public ConfigValues pickPivot(boolean[] unrestricted) {
        return this.getPivotCandidate(unrestricted, (ConfigValues)null);
    }

    public boolean isEmpty() {
        return this.variable == null && this.constant == 0.0F && this.table.size() == 0;
    }

    /**
     * Returns the variable with the most negative coefficient among those of kind 3 or 4 that are
     * not flagged in unrestricted by index and are not ignore. For example, coefficients -1 and -3
     * give the -3 variable. Ties keep the first found, and null means no candidate.
     */
    public final ConfigValues getPivotCandidate(boolean[] unrestricted, ConfigValues ignore) {
        RowTable row = this.table;
        int elementCount = row.size();
        ConfigValues pivotKey = null;
        float pivotMagnitude = 0;

        for(int idx = 0; idx < elementCount; ++idx) {
            float elementValue = row.coefficientAt(idx);
            if (elementValue < 0.0F) {
                ConfigValues elementKey = row.variableAt(idx);
                if ((unrestricted == null || !unrestricted[elementKey.index]) && elementKey != ignore) {
                    int i = elementKey.kind;
                    if (i == 3 || i == 4) {
                        if (elementValue < pivotMagnitude) {
                            pivotKey = elementKey;
                            pivotMagnitude = elementValue;
                        }
                    }
                }
            }
        }

        return pivotKey;
    }

    /**
     * Folds an active variable's current value into the constant and drops its term, e.g.
     * coefficient 2 and value 3 add 6. Inactive variables are left alone.
     */
    public final void substituteVariable(Solver tableau, ConfigValues key, boolean updateUsage) {
        if (key.active) {
            RowTable row = this.table;
            float coefficient = row.coefficientOf(key);
            this.constant += coefficient * key.value;
            row.removeVariable(key, updateUsage);
            if (updateUsage) {
                key.addRowTo(this);
            }

            if (row.size() == 0) {
                this.done = true;
                tableau.changed = true;
            }
        }
    }

    /**
     * Replaces other.variable in this row by other's expression. For example, with 2 x here and x
     * = 1 + 3 y in other, this row gains 6 y and adds 2 to the constant. done is set only when
     * this row has a variable and no terms remain.
     */
    public void updateFromRow(Solver solver, LinearRow other, boolean updateUsage) {
        RowTable row = this.table;
        float newCoefficient = row.coefficientOf(other.variable);
        row.removeVariable(other.variable, updateUsage);
        RowTable otherRow = other.table;
        int size = otherRow.size();

        for(int idx = 0; idx < size; ++idx) {
            ConfigValues key = otherRow.variableAt(idx);
            float otherCoefficient = otherRow.coefficientOf(key);
            row.addScaledVariable(key, otherCoefficient * newCoefficient, updateUsage);
        }

        this.constant += other.constant * newCoefficient;
        if (updateUsage) {
            other.variable.addRowTo(this);
        }

        if (this.variable != null && row.size() == 0) {
            this.done = true;
            solver.changed = true;
        }
    }

    /**
     * Solves the row for key. A previous variable goes back into the table with coefficient -1 and
     * rowIndex -1. Then the row is divided by the negation of what removeVariable returns for key:
     * if it returns -2, constant 4 becomes 2 and every coefficient is halved. A divisor of exactly
     * 1 skips the division.
     */
    public final void setKey(ConfigValues key) {
        if (this.variable != null) {
            this.table.addCoefficient(this.variable, -1.0F);
            this.variable.rowIndex = -1;
            this.variable = null;
        }

        RowTable rowTable = this.table;
        float coefficientOf = rowTable.removeVariable(key, true) * -1.0F;
        this.variable = key;
        if ((coefficientOf == 1.0F)) return;
        this.constant /= coefficientOf;
        int next = rowTable.head;


        // Walks the table's linked entries from head via nextIndex, stopping at the -1 end marker
        // or after count entries.
        for (int startingSize = 0; next != -1 && startingSize < rowTable.count; next = rowTable.nextIndex[next]) {
            rowTable.coefficients[next] /= coefficientOf;
            ++startingSize;
        }
    }

    @Override
    public String toString() {
        // For example, variable x, constant 0, y at -2 and z at 1 print "x = - 2.0 y + z". A unit
        // coefficient omits its number, and a row with nothing written ends in "0.0".
        String text = this.variable == null ? "0" : this.variable.toString();

        text = text + " = ";
        boolean written = false;
        if (this.constant != 0.0F) {
            text = CalculateChecksumData.newBuilder(text).append(this.constant).toString();
            written = true;
        }

        RowTable tab = this.table;

        for(int i = 0; i < tab.size(); ++i) {
            ConfigValues key = tab.variableAt(i);
            if (key != null) {
                float coef = tab.coefficientAt(i);
                if (coef != 0.0F) {
                    String str = key.toString();
                    if (!written) {
                        if (coef < 0.0F) {
                            text = text + "- ";
                            coef *= -1.0F;
                        }
                    } else if (coef > 0.0F) {
                        text = text + " + ";
                    } else {
                        text = text + " - ";
                        coef *= -1.0F;
                    }

                    if (coef == 1.0F) {
                        text = text + str;
                    } else {
                        text = text + (coef + " " + str);
                    }

                    written = true;
                }
            }
        }

        if (!written) {
            text = text + "0.0";
        }

        return text;
    }
}
